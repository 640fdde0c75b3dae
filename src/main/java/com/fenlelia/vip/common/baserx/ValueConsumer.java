/*
 * Receives a RxTaskHelper result on the main thread, never as null.
 */
package com.fenlelia.vip.common.baserx;

import androidx.annotation.NonNull;

public interface ValueConsumer<T> {
    void accept(@NonNull T value);
}
