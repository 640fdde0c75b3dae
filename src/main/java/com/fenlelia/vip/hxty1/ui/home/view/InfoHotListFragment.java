/*
 * Shows one news tab with an editor entry icon, a header of banners and blocks, and a list of news
 * items, on top of the shared list base class. requestData and refreshData build an InfoListParam
 * from the base fields and keyword and hand it to the view model. The view model's LiveData
 * results come back through the handlers registered in loadData: the first page replaces the
 * adapter's list and later pages append to it. Bus events change single items in place, or trigger
 * a refresh and a new editor check on login and logout. observeEvents calls methods on editorEntry
 * without a null check, so initViews must have found it first.
 */
package com.fenlelia.vip.hxty1.ui.home.view;

import router.Router;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import callback2.OwnerResultCallback;

import com.fenlelia.vip.base.user.bean.ActRule;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.widget.InformationMenu;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.hxty1.data.InfoNews;
import com.fenlelia.vip.hxty1.data.PersonalInfo;
import com.fenlelia.vip.hxty2.view.ui.activity.SpecialAuthActivity;
import com.fenlelia.vip.hxty1.ui.home.adapter.HotHeaderHelper;
import com.fenlelia.vip.hxty1.ui.home.adapter.InfoNewsListAdapter;
import com.fenlelia.vip.hxty1.ui.home.bean.InfoListParam;
import com.fenlelia.vip.hxty1.ui.home.bean.hot.InfoHotHeaderData;
import com.fenlelia.vip.hxty1.ui.home.vm.InfoHotListVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.click.DebouncedClickListener;
import app.livedata.LiveDataResult;
import app.news.api.NewsApi;
import app.resources.IdRes2;
import app.resources.StringRes2;
import app.state.AppGlobals;
import app.util.NetworkUtils;

import helper.LoginHelper;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点新闻列表
 */
public class InfoHotListFragment extends BaseInfoListFragment {

    /**
     * Set in onPrepareData, so loadData, requestData and refreshData all need onPrepareData to
     * have run before them.
     */
    private InfoHotListVM viewModel;

    private ImageView editorEntry;
    /**
     * Holds the last server answer on whether the user is an editor; it is true only when
     * getIsEditor() returned 1, and a null response leaves the old value.
     */
    private boolean isEditor = false;

    /**
     * Used only by the click handler; checkEditorStatus creates its own NewsApi on each call.
     */
    private NewsApi personalInfoApi = new NewsApi();

    @Override public boolean isLazyLoadEnabled() {
        return true;
    }

    /**
     * Read once by requestList, so only the first request passes true to setTopOnly and every
     * later one passes false.
     */
    private boolean firstLoad = true;

    @Override protected void onPrepareData() {
        super.onPrepareData();
        viewModel = getViewModel(InfoHotListVM.class);
    }

    @Override public InfoNewsListAdapter createAdapter() {
        return new InfoNewsListAdapter(new ArrayList<>(), labelType);
    }

    @Override protected void initViews() {
        super.initViews();

        // The editor entry (hidden in the layout that the other news tabs share) is looked up and
        // shown before checkEditorStatus, which may hide it when no user is logged in.
        editorEntry = (ImageView) findViewDirect(IdRes2.editor_entry);
        setEntryVisible(true);
        checkEditorStatus();
    }

    @Override
    public void loadData() {
        // The fragment is the lifecycle owner of all four observers; actRule results come from
        // loadActRule and the other three come from refresh and loadMoreNews.
        viewModel.actRuleLiveData.observe(InfoHotListFragment.this, this::onRuleLoaded);
        viewModel.headerLiveData.observe(InfoHotListFragment.this, this::onBannerLoaded);
        viewModel.newsLiveData.observe(InfoHotListFragment.this, this::onFirstPageLoaded);
        viewModel.moreNewsLiveData.observe(InfoHotListFragment.this, this::onNextPageLoaded);
    }

    @Override
    protected void observeEvents() {
        // A known editor gets the popup at once; otherwise the flag may be stale, so the server is
        // asked again before choosing between the popup and SpecialAuthActivity.
        editorEntry.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (isEditor) {
                    showEditorPopup(editorEntry);
                } else {
                    // Both outcomes below need a host activity, so a detached fragment does
                    // nothing.
                    if (InfoHotListFragment.this.getActivity() == null) {
                        return;
                    }
                    UserInfo userInfo = UserManager.getUserInfo();
                    // With no user logged in, the click has no effect.
                    if (userInfo != null) {
                        personalInfoApi.getAuthorInfo(userInfo.getUid() + "", new OwnerResultCallback<PersonalInfo>(InfoHotListFragment.this) {
                            @Override
                            public void onSuccess(PersonalInfo personalInfo) {
                                if (personalInfo != null) {
                                    // If the response is null, isEditor keeps its false value and
                                    // the user is sent to SpecialAuthActivity.
                                    isEditor = personalInfo.getIsEditor() == 1;
                                }
                                if (isEditor) {
                                    showEditorPopup(editorEntry);
                                } else {
                                    SpecialAuthActivity.start(InfoHotListFragment.this.getActivity());
                                }
                            }
                            @Override
                            public void onFailed(int code, @NonNull String message) {
                                // Any failed lookup is handled the same as a non-editor.
                                SpecialAuthActivity.start(InfoHotListFragment.this.getActivity());
                            }
                        });
                    }
                }
            }
        });

        //资讯列表的资讯收藏
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observe(InfoHotListFragment.this, InfoHotListFragment.this::onNewsGreyed);
        // Both news events use this fragment as lifecycle owner, so they follow the fragment's
        // lifetime, not the activity's.
        LiveEventBus.get("KEY_NEWS_LIKE", String.class).observe(InfoHotListFragment.this, InfoHotListFragment.this::updateLikeState);

        //登陆成功后刷新数据
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(InfoHotListFragment.this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // A null payload is ignored, so neither the list nor the editor state is reloaded.
                if (userInfo == null) {
                    return;
                }
                // Reloads the first page, then shows the entry and asks the server for the editor
                // flag again for the new user.
                requestData();
                checkEditorStatus();
            }
        });
        //退出登陆后刷新数据
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(InfoHotListFragment.this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent event) {
                if (event == null) {
                    return;
                }
                // After logout checkEditorStatus finds no user and hides the entry; isEditor is
                // not changed here.
                requestData();
                checkEditorStatus();
            }
        });

        // Marks the matching item grey, using the news id that comes with the event.
        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).observe(InfoHotListFragment.this, (newsID) -> updateGreyState(newsID));
        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).observe(InfoHotListFragment.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean tabChange) {

                // Only the visible tab reacts; it jumps to the top when it is not already there,
                // then starts a pull-to-refresh, and any exception is printed.
                if (resumed) {
                    if (recyclerView != null) {
                        try {
                            if (recyclerView.canScrollVertically(-1)) {
                                recyclerView.scrollToPosition(0);
                            }
                            refreshLayout.autoRefresh();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // Passed to onAddFriendEvent, which acts only in tabs whose labelType is 2.
        LiveEventBus.get("add_friend", Boolean.class).observe(InfoHotListFragment.this, this::onAddFriendEvent);
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).observe(InfoHotListFragment.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                // Same scroll-to-top and refresh as the home-tab event; the position payload is
                // ignored.
                if (resumed) {
                    if (recyclerView != null) {
                        try {
                            if (recyclerView.canScrollVertically(-1)) {
                                recyclerView.scrollToPosition(0);
                            }
                            refreshLayout.autoRefresh();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * A logged-out user hides the entry. A logged-in user shows the entry and updates isEditor.
     * Errors are printed and dropped.
     */
    private void checkEditorStatus() {
        try {
            UserInfo userInfo = UserManager.getUserInfo();
            if (userInfo != null) {
                setEntryVisible(true);
                // A failed lookup leaves isEditor unchanged and the entry stays visible.
                new NewsApi().getAuthorInfo(userInfo.getUid() + "", new OwnerResultCallback<PersonalInfo>(InfoHotListFragment.this) {
                    @Override
                    public void onSuccess(PersonalInfo personalInfo) {
                        if (personalInfo != null) {
                            isEditor = personalInfo.getIsEditor() == 1;
                        }
                    }

                    @Override
                    public void onFailed(int code, @NonNull String message) {

                    }
                });
            } else {
                setEntryVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setEntryVisible(boolean visible) {
        // Guards calls made before initViews has found the view.
        if (editorEntry == null) {
            return;
        }
        editorEntry.setVisibility(visible ? View.VISIBLE: View.GONE);
    }

    //滚动时动态 设置可见性
    @Override
    protected void addScrollListener() {
        // Hides the entry while the user drags the list and shows it again when scrolling stops;
        // settling is not handled, so the entry stays as dragging left it.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //能否滑动
                boolean canScrollDown = recyclerView.canScrollVertically(-1);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        //停止滚动
                        refreshEntryVisibility(true);
                        break;
                    }
                    case RecyclerView.SCROLL_STATE_DRAGGING: {
                        //拼命滚动
                        refreshEntryVisibility(false);
                        break;
                    }
                }
            }
        });
    }

    /**
     * true shows the entry when logged in and hides it when logged out, and false always hides
     * it.
     */
    private void refreshEntryVisibility(boolean visible) {
        if (visible) {
            setEntryVisible(LoginHelper.isLoggedIn());
        } else {
            setEntryVisible(false);
        }
    }

    private void showEditorPopup(View anchor) {
        Activity activity = getActivity();
        // The popup needs a live window, so it is skipped when the host is gone or finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The menu receives the current user id as a string.
        InformationMenu menu = new InformationMenu(activity, UserManager.getUserId() + "");
        menu.show(anchor);
    }

    /**
     * Handles the result of loadActRule, started by onAddFriendEvent. On success with both a user
     * and a rule, it opens the route with uid, leastMoney and ruleExplain. On failure it shows the
     * server message, or the generic request_failed text when that message is empty.
     */
    private void onRuleLoaded(LiveDataResult result) {
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            ActRule actRule = (ActRule) result.getData();
            UserInfo userInfo = UserManager.getUserInfo();
            if (userInfo == null || actRule == null) {
                return;
            }
            try {
                Router.getInstance().build("/USER/RRR")
                        .withString("uid", String.valueOf(userInfo.getUid()))
                        .withString("leastMoney", actRule.getLeastMoney())
                        .withString("ruleExplain", actRule.getRuleExplain())
                        .navigation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.show(TextUtils.isEmpty(result.getMessage()) ? getString(StringRes2.request_failed) : result.getMessage());
        }
    }

    /**
     * Passes the banner, bullet and special block lists to HotHeaderHelper, which adds them to the
     * adapter header; isSuccess is not checked here.
     */
    private void onBannerLoaded(LiveDataResult result) {
        if (result == null) {
            return;
        }
        InfoHotHeaderData hotHeaderData = (InfoHotHeaderData) result.getData();
        HotHeaderHelper.addHeader(
                adapter,
                getActivity(),
                hotHeaderData.getBannerList(),
                hotHeaderData.getBulletBlocks(),
                hotHeaderData.getSpecialBlocks()
        );
    }

    /**
     * refreshAll runs first so the refresh state is cleared even for a null result. Success with
     * items saves the first id as keyword, replaces the list and returns. Success with no items
     * but a true Boolean extra returns and keeps the current list. Success with no items and no
     * flag shows the no-data placeholder. Failure with code MIN_VALUE, or any other failure while
     * the network is up, clears the list before showing no-data. With no network it shows the
     * loading placeholder with the result message.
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
                // The first item's id goes into keyword, which requestList puts into the next
                // InfoListParam.
                keyword = keyItem.getId();
                adapter.setNewData(updateShadowTypes(news));
            }
            // Turned on only when this page had items.
            setRefreshEnabled3(hasData);
            boolean showUpdated = false;
            if (result.getExtra() != null && result.getExtra() instanceof Boolean) {
                showUpdated = (Boolean) result.getExtra();
            }
            if (hasData || showUpdated) {
                return;
            }
        } else {
            if (result.getCode() == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
                setRefreshEnabled3(false);
            } else {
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
     * Appends the transformed items, or sets them as the whole list when the adapter has none. A
     * failure with code MAX_VALUE ends load-more; every other failure is ignored.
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
                    // The whole list is redrawn after the append, not just the new range.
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
     * Only tabs with labelType 2 react. A user who is not logged in is sent to the login screen
     * with request code 3000, and getContext must then be an Activity for the cast to work. A
     * logged-in user loads the rule, which reaches onRuleLoaded.
     */
    private void onAddFriendEvent(Boolean event) {
        try {
            if (event == null) {
                return;
            }
            if (labelType != 2) {
                return;
            }

            UserInfo userInfo = UserManager.getUserInfo();
            if (!UserManager.isLoggedIn() || userInfo == null) {
                Router.getInstance().build("/USER/LoginRegisterActivity").navigation(((Activity)getContext()), 3000);
                return;
            }
            viewModel.loadActRule();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the first item whose id equals newsId and raises its comment count by one. The +1 in
     * notifyItemChanged turns the list index into an adapter position with one row ahead of the
     * data, such as the header from onBannerLoaded. A null newsId throws, and the exception is
     * printed.
     */
    private void onNewsGreyed(String newsId) {
        try {
            if (adapter == null || adapter.getData() == null || adapter.getData().isEmpty()) {
                return;
            }
            List<InfoNews> list = adapter.getData();
            int idx;
            for (idx = 0; idx < list.size(); idx++) {
                InfoNews item = list.get(idx);
                String id = item.getId();
                int commentCount = item.getCommentCount();
                if (newsId.equals(id)) {
                    commentCount = commentCount + 1;
                    item.setCommentCount(commentCount);
                    adapter.notifyItemChanged(idx+1);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the first matching item liked and adds one to its like count; each repeat of the event
     * adds one more.
     */
    private void updateLikeState(String newsId) {
        try {
            if (adapter == null || adapter.getData() == null || adapter.getData().isEmpty()) {
                return;
            }
            List<InfoNews> list = adapter.getData();
            int idx;
            for (idx = 0; idx < list.size(); idx++) {
                InfoNews item = list.get(idx);
                String id = item.getId();
                int likeCount = item.getLikeCount();
                if (newsId.equals(id)) {
                    item.setLike(true);
                    item.setLikeCount(likeCount+1);
                    adapter.notifyItemChanged(idx+1);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Greys only the first item with a matching id, then redraws the whole list.
     */
    private void updateGreyState(String newsId) {
        try {
            if (adapter == null || adapter.getData() == null || adapter.getData().isEmpty()) {
                return;
            }
            List<InfoNews> list = adapter.getData();
            int idx = -1;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                InfoNews item = list.get(i);
                String id = item.getId();
                if (newsId.equals(id)) {
                    idx = i;
                    break;
                }
            }
            if (idx != -1) {
                list.get(idx).setGray(true);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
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
    public static InfoHotListFragment newInstance(String tabId, int labelType,
                                                  String CATEGORYID, String MEDIATYPE,
                                                  String SPORTTYPE) {
        // labelType is stored as an int and the other values as strings.
        InfoHotListFragment fragment = new InfoHotListFragment();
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
        // Uses the current keyword, so after a first page arrives each request carries the first
        // id of that page.
        InfoListParam param = new InfoListParam(tabId, categoryId, sportType, keyword, mediaType);
        viewModel.setListParam(param);
        viewModel.setTopOnly(firstLoad);
        firstLoad = false;
    }

    @Override
    public void refreshData() {
        // Loads the next page, while requestData reloads from the top; both rebuild the parameters
        // first.
        requestList();
        viewModel.loadMoreNews();
    }

    @Override
    public void requestData() {
        requestList();
        viewModel.refresh();
    }
}
