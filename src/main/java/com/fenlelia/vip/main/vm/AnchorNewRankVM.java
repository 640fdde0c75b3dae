/*
 * Holds a LiveApi instance and a LiveDataWrap for lists of anchor contributions. Apart from the
 * constructor, which passes the Application to BaseViewModel, the class declares no methods.
 */
package com.fenlelia.vip.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.data.live.data.AnchorContribution;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import java.util.List;

import app.bridge.LiveApi;

public class AnchorNewRankVM extends BaseViewModel {
    private LiveApi api = new LiveApi();
    private LiveDataWrap<List<AnchorContribution>> contributions = new LiveDataWrap<>();


    public AnchorNewRankVM(@NonNull Application application) {
        super(application);
    }
}
