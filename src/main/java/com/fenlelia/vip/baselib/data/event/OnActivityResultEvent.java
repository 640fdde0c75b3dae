/*
 * Bundles an activity result's request code, result code and optional Intent into one object so
 * they travel as a single event; every field stays settable after construction.
 */
package com.fenlelia.vip.baselib.data.event;

import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * 包装的响应数据
 */
public final class OnActivityResultEvent {
    private int requestCode;
    private int resultCode;
    /**
     * May be null, as when a result comes back without an Intent, so readers must check it before
     * use.
     */
    @Nullable
    private Intent data;

    public final int getRequestCode() {
        return this.requestCode;
    }

    public final void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public final int getResultCode() {
        return this.resultCode;
    }

    public final void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    @Nullable
    public final Intent getData() {
        return this.data;
    }

    public final void setData(@Nullable Intent data) {
        this.data = data;
    }

    public OnActivityResultEvent(int requestCode, int resultCode, @Nullable Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
