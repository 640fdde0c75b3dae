/*
 * A BaseViewModel holding a LiveApi and a private contributions wrapper of AnchorContribution
 * lists. Only the constructor is defined, so this class neither loads nor exposes the list.
 */
package com.fenlelia.vip.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.bridge.LiveApi;

import com.fenlelia.vip.baselib.data.live.data.AnchorContribution;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import java.util.List;

public class SysaVioContributionVM extends BaseViewModel {

    private LiveApi api = new LiveApi();
    private LiveDataWrap<List<AnchorContribution>> contributions = new LiveDataWrap<>();

    public SysaVioContributionVM(@NonNull Application application) {
        super(application);
    }

}
