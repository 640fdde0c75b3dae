/*
 * Callback type that receives two typed values and an int together in one dispatch call.
 */
package com.fenlelia.vip.common.api;

public interface ResultDispatcher<T1, T2> {
    void dispatch(T1 first, T2 second, int value);
}
