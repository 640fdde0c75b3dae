package com.fenlelia.vip.hxty1.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty1.ui.profile.data.PlayerDatumBean;

/** A player's profile tab: its fields come from the Player handed to the fragment, so a reload only marks the tab as loaded. */
public class PlayerDatumVM extends BaseViewModel {
    public LiveDataWrap<PlayerDatumBean> datumData = new LiveDataWrap<>();

    public PlayerDatumVM(@NonNull Application application) {
        super(application);
    }

    public void reload() {
        datumData.setData(new PlayerDatumBean());
    }
}
