/*
 * Lists the user's messages of one type in a pull-to-refresh, paged list built on BaseRcvFragment.
 * The type and user id come from the arguments. They are given to the adapter and set as the view
 * model's filter. MyMessageVM then publishes full pages through listData and further pages through
 * moreData, and the two handle methods turn these into adapter data and placeholder states.
 * Tapping a message's image or video opens its content through the router.
 */
package com.fenlelia.vip.user.ui.account.fragment;

import router.Router;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRcvFragment;
import com.fenlelia.vip.user.data.MessageInfo;
import com.fenlelia.vip.user.ui.account.adapter.MyMessageAdapter;
import com.fenlelia.vip.user.ui.presenter.MyMessageVM;

import java.util.ArrayList;
import java.util.List;

import app.res3.ViewIds;

import app.livedata.LiveDataResult;

public class MyMessageFragment extends BaseRcvFragment {

    private MyMessageVM messageVM;
    private int messageType;
    private String userId;
    private PlaceholderView placeholderView2;

    @Override
    protected void onPreInit() {
        super.onPreInit();
        Bundle arguments = getArguments();
        // Arguments must be present and are read under the keys type and userId. createAdapter and
        // initData both use these fields.
        messageType = arguments.getInt("type");
        userId = arguments.getString("userId");
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        messageVM = getViewModel2(MyMessageVM.class);
    }

    @Override
    protected void initViews() {
        super.initViews();
        placeholderView2 = (PlaceholderView) this.findView(ViewIds.xxwlp_cl_placeholder);
    }

    /**
     * Built with the message type and user id, so onPreInit must have run first.
     */
    @Override
    protected BaseQuickAdapter createAdapter() {
        return new MyMessageAdapter(new ArrayList<>(), messageType, userId);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView2;
    }

    @Override
    protected void initData() {
        // The filter is applied before the base initialisation runs, so loads use this type and
        // user.
        messageVM.setFilter(messageType, userId);
        super.initData();
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        messageVM.listData.observe(this, result -> {
            handleListResult(result);
        });
        messageVM.moreData.observe(this, result -> {
            handleLoadMoreResult(result);
        });
    }

    /**
     * The spinners stop first, even for a null result. A successful but empty page shows the
     * no-data placeholder and disables load more. A failure empties the list; it shows the error
     * placeholder only for error code Integer.MIN_VALUE, and otherwise the loading placeholder
     * with the message.
     */
    private void handleListResult(LiveDataResult<List<MessageInfo.MessageBean>> result) {
        showPlaceholderContent();
        getRefreshLayout().finishRefresh();
        getRefreshLayout().finishLoadMore();

        if (result == null) {
            return;
        }

        if (result.isSuccessed()) {
            adapter.setNewData(result.getData());
            boolean canRefresh = adapter.getData() != null
                    && adapter.getData().size() > 0;
            getRefreshLayout().setEnableLoadMore(canRefresh);
            if (!canRefresh) {
                showPlaceholderError("暂无数据");
            }
        } else {
            adapter.setNewData(new ArrayList<>());
            getRefreshLayout().setEnableLoadMore(false);
            int errorCode = result.getErrorCode();
            String errorMsg = result.getErrorMsg();
            if (errorCode == Integer.MIN_VALUE) {
                showPlaceholderError(errorMsg);
            } else {
                showPlaceholderLoading(errorMsg);
            }
        }
    }

    /**
     * Adds the next page to the current rows. Error code Integer.MAX_VALUE marks the end and
     * switches the footer to its no-more-data state, and other errors leave the list as it is.
     */
    private void handleLoadMoreResult(LiveDataResult<List<MessageInfo.MessageBean>> result) {

        showPlaceholderContent();
        getRefreshLayout().finishRefresh();
        getRefreshLayout().finishLoadMore();

        if (result == null) {
            return;
        }

        if (result.isSuccessed()) {
            if (adapter.getData() == null) {
                adapter.setNewData(result.getData());
            } else {
                adapter.getData().addAll(result.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            int errorCode = result.getErrorCode();
            if (errorCode == Integer.MAX_VALUE) {
                getRefreshLayout().finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected void loadMoreData() {
        messageVM.loadMore();
    }

    @Override
    protected void loadData() {
        messageVM.refresh();
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        MessageInfo.MessageBean bean = (MessageInfo.MessageBean) adapter.getItem(position);
        // Only the image and video views navigate. Type 2 messages go to the topic route with
        // isToFirst set. Other messages are routed by media type: 1 goes to the detail screen and
        // any other value to the second article route, both with IS_REVIEW "2".
        if (view.getId() == ViewIds.message_image || view.getId() == ViewIds.message_video) {
            int mediaType = bean.getMediaType();

            if(bean.getType()==2){
                Router.getInstance().build("/INFORMATION/ANS").withString("topicId",bean.getId()).withBoolean("isToFirst",true).navigation(getContext());
                return;
            }
            if (1 == mediaType) {
                Router.getInstance().build("/INFORMATION/InformationDetailActivity")
                        .withString("NEWS_ID", bean.getId())
                        .withString("IS_REVIEW","2")
                        .navigation(getContext());
            } else {
                Router.getInstance().build("/INFORMATION/ARG")
                        .withString("NEWS_ID", bean.getId())
                        .withString("IS_REVIEW","2")
                        .navigation(getContext());
            }
        }
    }


}
