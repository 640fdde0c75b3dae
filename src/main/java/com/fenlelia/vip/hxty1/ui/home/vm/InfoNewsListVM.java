/*
 * Supplies the paging base class with news pages by passing the loaded flag, every list filter,
 * the page params and the shared load callback to getNewsList.
 */
package com.fenlelia.vip.hxty1.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

public class InfoNewsListVM extends BaseInfoListVM {

    public InfoNewsListVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        repository.getNewsList(isLoaded(),getListParam().getTabId(),getListParam().getCategoryId(),
                getListParam().getSportType(),getListParam().getTargetId(),getListParam().getMediaType(),getPageParams(),getLoadCallback());
    }

}
