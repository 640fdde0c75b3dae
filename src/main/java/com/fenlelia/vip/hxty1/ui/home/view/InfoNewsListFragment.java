/*
 * Shows one plain news tab using the same first-page and next-page flow as the hot list, with no
 * header, editor entry or bus events. requestData reloads and refreshData loads the next page.
 * Each request first rebuilds an InfoListParam from the base fields and keyword. Results come back
 * through the two LiveData observers registered in loadData.
 */
package com.fenlelia.vip.hxty1.ui.home.view;

import android.os.Bundle;

import com.fenlelia.vip.hxty1.data.InfoNews;
import com.fenlelia.vip.hxty1.ui.home.adapter.InfoNewsListAdapter;
import com.fenlelia.vip.hxty1.ui.home.bean.InfoListParam;
import com.fenlelia.vip.hxty1.ui.home.vm.InfoNewsListVM;

import java.util.ArrayList;
import java.util.List;

import app.livedata.LiveDataResult;
import app.resources.StringRes2;
import app.state.AppGlobals;
import app.util.NetworkUtils;

/**
 * 通用新闻列表
 */
public class InfoNewsListFragment extends BaseInfoListFragment {

    /**
     * Set in onPrepareData, which must run before loadData and before any request.
     */
    private InfoNewsListVM viewModel;

    /**
     * Read once by requestList: the first request passes true to setLoaded and every later one
     * passes false.
     */
    private boolean firstLoad = true;

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        viewModel = getViewModel(InfoNewsListVM.class);
    }

    @Override
    public InfoNewsListAdapter createAdapter() {
        return new InfoNewsListAdapter(new ArrayList<>(), labelType);
    }

    @Override
    public void loadData() {
        viewModel.refreshLiveData.observe(InfoNewsListFragment.this, this::onFirstPageLoaded);
        viewModel.loadMoreLiveData.observe(InfoNewsListFragment.this, this::onNextPageLoaded);
    }

    /**
     * Same outcomes as the hot list, except that success with no items always shows the no-data
     * placeholder, because there is no extra flag to check. For example, an empty page with the
     * network up clears nothing and shows no-data.
     */
    private void onFirstPageLoaded(LiveDataResult result) {
        refreshAll();
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            List<InfoNews> news = (List<InfoNews>) result.getData();
            boolean hasData = false;
            if (news != null && news.size() > 0) {
                hasData = true;
                InfoNews keyItem = news.get(0);
                // The first item's id becomes the keyword for the next InfoListParam.
                keyword = keyItem.getId();
                adapter.setNewData(updateShadowTypes(news));
            }
            setRefreshEnabled3(hasData);
            if (hasData) {
                return;
            }
        } else {
            // MIN_VALUE, or any other failure while the network is up, clears the list; with no
            // network, the loading placeholder shows the result message.
            if (result.getCode() == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
                setRefreshEnabled3(false);
            } else {//资讯列表
                if (NetworkUtils.isNetworkConnected(AppGlobals.getContext())) {
                    adapter.setNewData(new ArrayList<>());
                    setRefreshEnabled3(false);
                } else {
                    showPlaceholderLoading(result.getMessage());
                    return;
                }
            }
        }
        showPlaceholderError(getString(StringRes2.no_data));
    }

    /**
     * Appends each non-empty page; a failure with code MAX_VALUE ends load-more, and every other
     * failure is ignored.
     */
    private void onNextPageLoaded(LiveDataResult result) {
        refreshAll();
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            List<InfoNews> news = (List<InfoNews>) result.getData();
            if (news != null && news.size() > 0) {
                List<InfoNews> updated = updateShadowTypes(news);

                if (adapter.getData() == null) {
                    adapter.setNewData(updated);
                } else {
                    adapter.getData().addAll(updated);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            if (result.getCode() == Integer.MAX_VALUE) {//结束
                finishLoadMore3();
            }
        }
    }

    /**
     * 新建一个实例
     *
     * @param tabId     资讯的分类ID 也就是某个分类的id
     * @param labelType 标签类型
     * @param CATEGORYID 分类ID
     * @param MEDIATYPE 媒体类型
     * @param SPORTTYPE 运动类型
     * @return 实例
     */
    public static InfoNewsListFragment newInstance(String tabId, int labelType,
                                                    String CATEGORYID, String MEDIATYPE,
                                                    String SPORTTYPE) {
        InfoNewsListFragment fragment = new InfoNewsListFragment();
        Bundle args = new Bundle();
        args.putInt("LABELTYPE", labelType);
        args.putString("TAB_ID", tabId);
        args.putString("CATEGORYID", CATEGORYID);
        args.putString("MEDIATYPE", MEDIATYPE);
        args.putString("SPORTTYPE", SPORTTYPE);
        fragment.setArguments(args);
        return fragment;
    }

    private void requestList() {
        InfoListParam param = new InfoListParam(tabId, categoryId, sportType, keyword, mediaType);
        viewModel.setListParam(param);
        viewModel.setLoaded(firstLoad);
        firstLoad = false;
    }

    @Override
    public void refreshData() {
        // Loads the next page, while requestData reloads the first page.
        requestList();
        viewModel.loadMore();
    }

    @Override
    public void requestData() {
        requestList();
        viewModel.refresh();
    }
}
