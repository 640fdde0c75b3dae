/*
 * Background work for RxTaskHelper; a null result is silently dropped.
 */
package com.fenlelia.vip.common.baserx;

public interface SubThreadTask <T> {
    T onSubThread() throws Exception;
}
