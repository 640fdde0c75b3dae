/*
 * A BaseViewModel with a LiveApi field and only a constructor; it defines no requests or
 * observable data.
 */
package com.fenlelia.vip.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.bridge.LiveApi;

import com.fenlelia.vip.common.base.BaseViewModel;

public class LiveLuckyPkgVM extends BaseViewModel {

    private LiveApi api = new LiveApi();

    public LiveLuckyPkgVM(@NonNull Application application) {
        super(application);
    }

}
