/*
 * Shared base for paged info-list view models. It holds a NewsRepository for subclasses, a loaded
 * flag and an InfoListParam filter, which subclasses read inside loadData. The filter starts as a
 * fresh default and can be replaced as a whole.
 */
package com.fenlelia.vip.hxty1.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.news.api.NewsRepository;

import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty1.data.InfoNews;
import com.fenlelia.vip.hxty1.ui.home.bean.InfoListParam;

public abstract class BaseInfoListVM extends LoadMoreVM<InfoNews> {
    protected NewsRepository repository = new NewsRepository();
    /**
     * Subclasses pass this flag as the first argument of their repository list calls.
     */
    private boolean loaded = false;
    private InfoListParam listParam = new InfoListParam();

    public BaseInfoListVM(@NonNull Application application) {
        super(application);
    }

    public InfoListParam getListParam() {
        return listParam;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setListParam(InfoListParam listParam) {
        this.listParam = listParam;
    }
}
