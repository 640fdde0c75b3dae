package com.fenlelia.vip.common.base.template;

import android.view.View;

import com.fenlelia.vip.R;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.livedata.ValueHolder;

/**
 * A screen that shows one item loaded by its ItemTemplateVM. The template layout holds the title bar
 * (title_bar), the refresh layout (refresh_layout) and the state view (placeholder_view). Subclasses
 * take their view model in onPostPresenterInit; the item or the error then arrives in onDataLoaded
 * or onLoadError, and pulling to refresh loads it again.
 */
public abstract class ItemTemplateActivity<T> extends BaseRefreshActivity {
    protected CommonTitleBar commonTitleBar;
    protected PlaceholderView stateLayout;
    private SmartRefreshLayout refreshLayout;

    public abstract int getTemplateLayoutId();

    public abstract ItemTemplateVM getTemplateViewModel();

    protected abstract String getPageTitle();

    protected abstract void onPostPresenterInit();

    public abstract void onLoadError(int code, String error);

    public abstract void onDataLoaded(ValueHolder holder);

    @Override
    public int getLayoutId() {
        return getTemplateLayoutId();
    }

    @Override
    protected void findViews() {
        commonTitleBar = findViewById(R.id.title_bar);
        refreshLayout = findViewById(R.id.refresh_layout);
        stateLayout = findViewById(R.id.placeholder_view);
        String title = getPageTitle();
        if (title != null && commonTitleBar != null) {
            commonTitleBar.setCenterTitle(title);
        }
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public PlaceholderView getStateLayout() {
        return stateLayout;
    }

    @Override
    protected void initData() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initViewModel() {
        onPostPresenterInit();
        ItemTemplateVM viewModel = getTemplateViewModel();
        viewModel.result.observe(this, result -> {
            app.livedata.LiveDataResult<ValueHolder> value = (app.livedata.LiveDataResult<ValueHolder>) result;
            finishRefresh();
            if (value.isSuccessed()) {
                onDataLoaded(value.getData());
            } else {
                onLoadError(value.getErrorCode(), value.getErrorMsg());
            }
        });
        initRefresh();
        viewModel.refresh();
    }

    @Override
    protected void onRefresh() {
        getTemplateViewModel().refresh();
    }

    /** The back and close actions of the title bar close the screen. */
    protected void handleTitleBarAction() {
        finish();
    }

    @Override
    protected void onViewClick(View view) {
    }
}
