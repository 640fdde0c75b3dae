/*
 * Supplies the paging base class with video pages by passing the loaded flag, every list filter,
 * the page params and the shared load callback to getVideoList.
 */
package com.fenlelia.vip.hxty1.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

public class InfoVideoListVM extends BaseInfoListVM {

    public InfoVideoListVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        repository.getVideoList(isLoaded(),getListParam().getTabId(),getListParam().getCategoryId(),
                getListParam().getSportType(),getListParam().getTargetId(),getListParam().getMediaType(),getPageParams(),getLoadCallback());
    }
}
