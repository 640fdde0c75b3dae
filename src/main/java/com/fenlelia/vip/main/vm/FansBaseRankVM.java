/*
 * Exposes a public rankList wrapper of AnchorRankBean lists for a view to observe. Apart from the
 * BaseViewModel constructor, the class defines no method of its own.
 */
package com.fenlelia.vip.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.bridge.LiveApi;

import com.fenlelia.vip.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import java.util.List;

public class FansBaseRankVM extends BaseViewModel {

    private LiveApi api = new LiveApi();

    public FansBaseRankVM(@NonNull Application application) {
        super(application);
    }

    //榜单
    public LiveDataWrap<List<AnchorRankBean>> rankList = new LiveDataWrap<>();

}
