/*
 * Base for paged lists of material entries: subclasses supply a LoadMoreVM through getViewModel,
 * assign the adapter field and provide the refresh layout. Pull-to-refresh and load-more are
 * forwarded to the view model, whose refreshLiveData and loadMoreLiveData results replace or
 * extend the adapter's data and drive the loading, no-more-data and placeholder states. Purchase
 * and publish events from LiveEventBus reach the onMaterialChanged hook, which does nothing here.
 * onPrepareData reads MaterialParams before the views exist, and initEvents only wires what is
 * already non-null.
 */
package com.fenlelia.vip.hxty2.view.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty1.data.MaterialParams;
import com.fenlelia.vip.hxty1.ui.personal.view.PersonalHomeActivity;
import com.fenlelia.vip.hxty2.model.entity.EventMtlBuyBean;
import com.fenlelia.vip.hxty2.model.entity.MaterialData;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishSuccessEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.livedata.LiveDataResult;
import app.resources.IdRes2;
import resources.StringRes2;
import app.util.StringUtils;

import helper.LoginHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseMaterialListFragment extends BaseRefreshFragment {
    protected BaseQuickAdapter<MaterialData, BaseViewHolder> adapter;

    /**
     * Never null after onPrepareData; it defaults to a fresh MaterialParams when the arguments
     * carry none.
     */
    protected MaterialParams params;

    /**
     * Stays empty unless params carries a non-empty anchor user id.
     */
    protected String anchorUserId = "";

    @Override
    protected void initEvents() {
        // Subclasses create their view model in onPrepareData; without one, no result observers
        // are attached.
        if (getViewModel() != null) {
            getViewModel().refreshLiveData.observe(this, new Observer<LiveDataResult<List<MaterialData>>>() {
                @Override
                public void onChanged(LiveDataResult<List<MaterialData>> listLiveDataResult) {
                    onRefreshResult(listLiveDataResult);
                }
            });

            getViewModel().loadMoreLiveData.observe(this, new Observer<LiveDataResult<List<MaterialData>>>() {
                @Override
                public void onChanged(LiveDataResult<List<MaterialData>> listLiveDataResult) {
                    onLoadMoreResult(listLiveDataResult);
                }
            });

        }

        // Subclasses assign the adapter in initViews, so the click listeners attach only if that
        // has already run.
        if (getAdapter() != null) {
            getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    onChildClick(getAdapter(), view, position);
                }
            });

            getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    BaseMaterialListFragment.this.onItemClick(getAdapter(), view, position);
                }
            });
        }

        LiveEventBus.get("KEY_MATERIAL_BUY_SUCCESS", EventMtlBuyBean.class)
                .observe(this, new Observer<EventMtlBuyBean>() {
                    @Override
                    public void onChanged(EventMtlBuyBean eventMtlBuyBean) {
                        // A null event becomes an empty id. Purchases pass buyNumber 1, while
                        // publishes below pass an empty id and 0.
                        String materialId = eventMtlBuyBean != null ? eventMtlBuyBean.getProId() : "";
                        onMaterialChanged(materialId, 1);
                    }
                });

        LiveEventBus.get("KEY_MATERIAL_PUBLISH_SUCCESS", MaterialPublishSuccessEvent.class)
                .observe(this, new Observer<MaterialPublishSuccessEvent>() {
                    @Override
                    public void onChanged(MaterialPublishSuccessEvent eventMtlBuyBean) {
                        onMaterialChanged("", 0);
                    }
                });
    }

    @Override
    protected void onLoadMore() {
        if (getViewModel() != null) {
            getViewModel().loadMore();
        }
    }

    public abstract LoadMoreVM<MaterialData> getViewModel();

    @Override
    protected void onRefresh() {
        if (getViewModel() != null) {
            getViewModel().refresh();
        }
    }

    /**
     * A refresh always clears the no-more-data state left by earlier load-more calls before it
     * handles the result.
     */
    protected void onRefreshResult(LiveDataResult<List<MaterialData>> result) {
        showPlaceholderContent();

        hideLoadingDialog();
        getRefreshLayout().finishRefresh();
        getRefreshLayout().finishLoadMore();

        getRefreshLayout().resetNoMoreData();

        if (result != null && getAdapter() != null) {
            if (result.isSuccess()) {
                List<MaterialData> newList = null;

                // On success the adapter's own list is emptied and refilled, so 5 old rows plus 3
                // new ones end as just those 3; load-more is then enabled only when rows remain.
                if (getAdapter().getData() != null) {
                    newList = getAdapter().getData();

                    getAdapter().getData().clear();
                    getAdapter().notifyDataSetChanged();
                } else {
                    newList = new ArrayList<>();
                }

                newList.addAll(result.getData());

                if (!newList.isEmpty()) {
                    getAdapter().notifyDataSetChanged();
                } else {
                    //显示没有数据
                    if (getAdapter().getHeaderLayoutCount() > 0) {
                        showToast("暂无数据");
                    } else {
                        showPlaceholderError(getEmptyHint());
                    }
                }

                //有数据时才允许加载更多
                getRefreshLayout().setEnableLoadMore(!newList.isEmpty());
            } else {
                // A failure clears the list and disables load-more. A code of Integer.MIN_VALUE is
                // handled like an empty result, and any other code shows the loading placeholder
                // with a fixed string.
                getAdapter().setNewData(new ArrayList<>());
                getRefreshLayout().setEnableLoadMore(false);

                if (result.getCode() == Integer.MIN_VALUE) {
                    //显示没有数据
                    if (getAdapter().getHeaderLayoutCount() > 0) {
                        showToast("暂无数据");
                    } else {
                        showPlaceholderError(getEmptyHint());
                    }
                } else {
                    showPlaceholderLoading(getString(StringRes2.d1));
                }
            }
        }
    }

    /**
     * Unlike refresh, this neither hides the loading dialog nor resets the no-more-data state;
     * pages that load successfully are appended to the existing rows.
     */
    protected void onLoadMoreResult(LiveDataResult<List<MaterialData>> result) {
        showPlaceholderContent();

        getRefreshLayout().finishRefresh();
        getRefreshLayout().finishLoadMore();

        if (result != null && getAdapter() != null) {
            if (result.isSuccess()) {
                if (getAdapter().getData() == null) {
                    getAdapter().setNewData(result.getData());
                } else {
                    getAdapter().getData().addAll(result.getData());
                    getAdapter().notifyDataSetChanged();
                }
            } else {
                // Only a failure coded Integer.MAX_VALUE marks the end of the list; other failures
                // just stop the loading indicator.
                if (result.getCode() == Integer.MAX_VALUE) {
                    getRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    protected void onChildClick(BaseQuickAdapter<MaterialData, BaseViewHolder> adapter, View view, int position) {
        MaterialData material = null;

        // An out-of-range position is caught and leaves material null, so the click is ignored.
        try {
            material = adapter.getData().get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (material == null) {
            return;
        }

        int id = view.getId();

        // Only the view with IdRes2.lac reacts, opening PersonalHomeActivity with the user id as a
        // string and the constant 3.
        if (id == IdRes2.lac) {
            PersonalHomeActivity.start(getContext(), material.getUserId() + "", 3);
        }
    }

    protected String getEmptyHint() {
        return getString(StringRes2.yn);
    }

    protected void onItemClick(BaseQuickAdapter<MaterialData, BaseViewHolder> adapter, View view, int position) {
        MaterialData material = null;

        try {
            material = adapter.getData().get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (material == null) {
            return;
        }

        // Casts the context to Activity, so the fragment must be attached to one.
        LoginHelper.openMaterialDetail((Activity) context, material.getId() + "");
    }

    @Override
    protected void onViewClicked(View view) {

    }

    protected BaseQuickAdapter<MaterialData, BaseViewHolder> getAdapter() {
        return adapter;
    }

    @Override
    public void onPrepareData() {
        Bundle argument = getArguments();
        if (argument != null) {
            // The instanceof check already rejects null; any other type stored under "params" is
            // ignored, and the default applies.
            Serializable params = argument.getSerializable("params");
            if (params != null && params instanceof MaterialParams) {
                this.params = (MaterialParams) params;
            }
        }

        if (this.params == null) {
            this.params = new MaterialParams();
        }

        if (!StringUtils.isNullOrEmpty(this.params.getAnchorUserId())) {
            anchorUserId = this.params.getAnchorUserId();
        }
    }

    /**
     * 素材产生了变更
     */
    protected void onMaterialChanged(String materialId, int buyNumber) {

    }
}
