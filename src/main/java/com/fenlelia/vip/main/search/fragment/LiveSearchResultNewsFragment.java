/*
 * Shows the news results of a live search as a list. onPrepareData gets the view model and seeds
 * its keyword from the "search" argument. initEvents then subscribes to the view model's refresh
 * results, and showNewsResult renders each one. Before items reach the adapter, they are tagged
 * with shadow types that group neighbouring items. A tap opens one of two routes chosen by the
 * item's media type. doSearch lets the host swap the keyword and reload.
 */
package com.fenlelia.vip.main.search.fragment;

import router.Router;

import android.os.BaseBundle;
import android.view.View;

import app.res.DrawableIds;
import app.livedata.LiveDataResult;
import app.state.AppGlobals;
import app.util.NetworkUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.common.base.BaseRcvFragment;
import com.fenlelia.vip.hxty1.data.InfoNews;
import com.fenlelia.vip.main.anchor.adapter.AnchorSearchNewsAdapter;
import com.fenlelia.vip.main.search.vm.LiveSearchResultNewsVM;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchResultNewsFragment extends BaseRcvFragment {

    /**
     * The single adapter instance, returned by createAdapter; every result update replaces its
     * data through setNewData.
     */
    private AnchorSearchNewsAdapter newsAdapter = new AnchorSearchNewsAdapter(new ArrayList<>());

    private LiveSearchResultNewsVM viewModel;

    @Override
    protected void initEvents() {
        super.initEvents();
        // viewModel is only assigned in onPrepareData, so that must have run before this point or
        // the observe call hits a null reference; the fragment is the lifecycle owner of the
        // subscription.
        viewModel.refreshLiveData.observe(this, result -> {
            showNewsResult(result);
        });
    }

    private void showNewsResult(LiveDataResult result) {
        // Page state is reset for every delivery, even a null one, before anything else is shown.
        resetPageState();
        if (result == null) {
            return;
        }
        if (result.isSuccessed()) {
            // Unchecked cast: the view model must deliver a List of InfoNews here.
            List<InfoNews> data = (List<InfoNews>) result.getData();
            if (data != null && data.size() > 0) {
                List<InfoNews> infoNews = assignShadowTypes(data);
                newsAdapter.setNewData(infoNews);
            } else {
                showPlaceholderError("暂无相关头条");
            }
        } else {
            // On failure the list is cleared either way. Offline, the error message goes into the
            // loading placeholder; online, the same "no results" text as an empty success is
            // shown.
            if (!NetworkUtils.isNetworkAvailable(AppGlobals.getContext())) {
                newsAdapter.setNewData(new ArrayList<>());
                showPlaceholderLoading(result.getErrorMsg());
            } else {
                newsAdapter.setNewData(new ArrayList<>());
                showPlaceholderError("暂无相关头条");
            }
        }
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return newsAdapter;
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            List<InfoNews> data = newsAdapter.getData();
            // Ignores positions beyond the current data, e.g. a tap arriving after the list was
            // replaced.
            if (data == null || position >= data.size()){
                return;
            }
            InfoNews infoNews = data.get(position);
            if (infoNews == null){
                return;
            }
            int mediaType = infoNews.getMediaType();
            // Media type 0 opens the "/INFORMATION/ARG" route and any other value opens the detail
            // activity; both pass the id and IS_REVIEW "2".
            if (mediaType == 0) {
                Router.getInstance().build("/INFORMATION/ARG").
                        // 头条的id
                                withString("NEWS_ID", infoNews.getId()).
                                withString("IS_REVIEW", "2").
                        // 跳转
                                        navigation(getContext());
            } else {
                Router.getInstance().build("/INFORMATION/InformationDetailActivity").
                        // 头条的id
                                withString("NEWS_ID", infoNews.getId()).
                                withString("IS_REVIEW", "2").
                        // 跳转
                                        navigation(getContext());
            }
        } catch (Exception e) {
            // Any routing exception is only printed, so a bad item never crashes the tap.
            e.printStackTrace();
        }
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child-view taps behave exactly like a tap on the row.
        onItemClick(adapter, view, position);
    }

    @Override
    protected void loadData() {
        viewModel.refresh();
    }

    public void doSearch(String keyword) {
        // The keyword is set before refresh so the new request uses it.
        viewModel.setKeyword(keyword);
        viewModel.refresh();
    }

    // 按相邻条目是否同为编辑发布来分组设置阴影类型
    protected List<InfoNews> assignShadowTypes(List<InfoNews> datas) {
        // Runs of neighbours with the same getIsEditor value get shadow types: 1 opens a run, 2
        // continues it, 3 closes it, and 0 is a lone or flattened item. Nulls are skipped without
        // resetting previousItem. Example: isEditor [0,0,0,1,0] gives [1,2,3,0,0].
        InfoNews previousItem = null;
        for (int i = 0; i < datas.size(); i++) {
            InfoNews item = datas.get(i);
            if (item == null) {
                continue;
            }
            if (previousItem == null) {
                item.setShadowType(1);
            } else {
                int previousMediaType = previousItem.getUser().getIsEditor();
                int mediaType = item.getUser().getIsEditor();
                if (previousMediaType == mediaType) {
                    item.setShadowType(2);
                }
                else {
                    // A change of group closes the previous run: a middle (2) becomes an end (3),
                    // and a lone start (1) becomes 0.
                    item.setShadowType(1);
                    if (previousItem.getShadowType() == 2) {
                        previousItem.setShadowType(3);
                    } else if (previousItem.getShadowType() == 1) {
                        previousItem.setShadowType(0);
                    }
                }
            }

            // The last item overrides what was just set. It gets 3 if it extends a run (previous
            // is 1 or 2), else 0; a one-item list gives 0.
            if (i == datas.size() - 1) {
                if (previousItem != null &&
                        (previousItem.getShadowType() == 1 || previousItem.getShadowType() == 2)) {
                    item.setShadowType(3);
                } else {
                    item.setShadowType(0);
                }
            }
            // Items with getIsEditor 1 always end as 0, after the run rules above.
            if (item.getUser().getIsEditor() == 1) {
                item.setShadowType(0);
            }
            previousItem = item;
        }
        // The list is changed in place, and that same list is returned.
        return datas;
    }

    @Override
    public void onPrepareData() {
        viewModel = getViewModel2(LiveSearchResultNewsVM.class);
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            // If the argument is missing, the keyword stays null until doSearch sets it.
            viewModel.setKeyword(bundle.getString("search"));
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        placeholderView.setEmptyImage(DrawableIds.bg_live_search_empty_img);
        // Nested scrolling and load-more are both switched off for this list.
        setNestedScrollingEnabled2(false);
        setLoadMoreEnabled(false);
    }

    @Override
    protected void loadMoreData() {
        viewModel.loadMore();
    }
}
