package com.fenlelia.vip.hxty1.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty1.ui.profile.data.ClubDatumBean;

/** A club's profile tab: its fields come from the club page's basics (posted on the event bus), so a reload only marks the tab as loaded. */
public class ClubDatumVM extends BaseViewModel {
    public LiveDataWrap<ClubDatumBean> datumData = new LiveDataWrap<>();

    public ClubDatumVM(@NonNull Application application) {
        super(application);
    }

    public void reload() {
        datumData.setData(new ClubDatumBean());
    }
}
