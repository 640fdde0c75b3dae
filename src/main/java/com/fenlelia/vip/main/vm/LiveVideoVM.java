/*
 * A BaseViewModel holding a package-private LiveApi field and only a constructor, with no requests
 * of its own.
 */
package com.fenlelia.vip.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.bridge.LiveApi;

import com.fenlelia.vip.common.base.BaseViewModel;

public class LiveVideoVM extends BaseViewModel {

    LiveApi api = new LiveApi();

    public LiveVideoVM(@NonNull Application application) {
        super(application);
    }

}
