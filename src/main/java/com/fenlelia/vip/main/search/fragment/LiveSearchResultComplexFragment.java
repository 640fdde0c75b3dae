/*
 * Builds a combined search results page with six sections: anchors, live rooms, matches, news,
 * community posts and teams. The fragment reads the keyword from its arguments in onPrepareData,
 * and initData or refreshSearch asks the view model to search. Each section's LiveData result goes
 * to its own handler, which trims the list to a section cap and fills that section's adapter.
 * Every handler then calls updateEmptyState, which shows or hides the sections and the placeholder
 * from what all six adapters hold at that moment. Following an anchor goes through the view model,
 * and the result is shared with other screens through FollowState events, which this fragment also
 * listens to.
 */
package com.fenlelia.vip.main.search.fragment;

import router.Router;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.common.TouchFeedback;
import app.state.AppGlobals;
import app.livedata.LiveDataResult;
import app.res.ColorRes2;
import app.res.DimenRes;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.util.LayoutManagers;
import app.util.NetworkUtils;
import app.link.MatchNavigator;
import ui.view.ItemViewProvider;
import ui.view.ViewHelper;
import toast.ToastUtils;
import live.LiveRoomLauncher;
import density.DensityUtils;
import skin.ColorUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearchAnchor;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearchLive;
import com.fenlelia.vip.baselib.data.live.data.entity.Teams;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.data.bean.FollowState;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.widget.sticky.PowerfulStickyDecoration;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.data.InfoNews;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.main.anchor.adapter.AnchorSearchMatchAdapter;
import com.fenlelia.vip.main.anchor.adapter.AnchorSearchNewsAdapter;
import com.fenlelia.vip.main.anchor.adapter.AnchorSearchPostAdapter;
import com.fenlelia.vip.main.anchor.adapter.AnchorSearchTeamAdapter;
import com.fenlelia.vip.main.search.activity.SearchResultActivity;
import com.fenlelia.vip.main.search.vm.LiveSearchResultComplexVM;
import com.fenlelia.vip.main.ui.adapter.LiveSearchResultAnchorAdapter;
import com.fenlelia.vip.main.ui.adapter.LiveSearchResultLiveAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchResultComplexFragment extends BaseRefreshFragment {

    private PlaceholderView placeholderView;
    private ViewGroup anchorContainer;
    private RelativeLayout headerLayout;
    private RecyclerView anchorRecycler;
    private LinearLayout anchorMoreLayout;
    /**
     * All adapters start with empty lists, so getData() is non-empty only after a handler has
     * called setNewData. updateEmptyState relies on this when it decides which sections to show.
     */
    private LiveSearchResultAnchorAdapter anchorAdapter = new LiveSearchResultAnchorAdapter(new ArrayList<>());
    private ViewGroup liveContainer;
    private RelativeLayout teamHeaderLayout;
    private RecyclerView liveRecycler;
    private LinearLayout liveMoreLayout;
    private LiveSearchResultLiveAdapter liveAdapter = new LiveSearchResultLiveAdapter(new ArrayList<>());
    private ViewGroup matchContainer;
    private RecyclerView matchRecycler;
    private LiveSearchResultComplexVM viewModel;
    private ViewGroup newsContainer;
    private RecyclerView newsRecycler;
    private ViewGroup newsMoreContainer;
    private AnchorSearchMatchAdapter matchAdapter = new AnchorSearchMatchAdapter(new ArrayList<>());
    private AnchorSearchNewsAdapter newsAdapter = new AnchorSearchNewsAdapter(new ArrayList<>());
    private ViewGroup postContainer;
    private RecyclerView postRecycler;
    private ViewGroup postMoreContainer;
    private AnchorSearchPostAdapter postAdapter = new AnchorSearchPostAdapter(new ArrayList<>());
    private ViewGroup teamContainer;
    private RecyclerView teamRecycler;
    private ViewGroup teamMoreButton;
    private ViewGroup extraContainer;
    private AnchorSearchTeamAdapter teamAdapter = new AnchorSearchTeamAdapter(new ArrayList<>());
    /**
     * Remembers the anchor whose follow request is in flight, so the success callback of the error
     * LiveData knows which row to toggle. It is never cleared, so a later success updates the most
     * recently requested anchor again if it is still in the list.
     */
    private LiveSearchAnchor pendingFollowAnchor;

    /**
     * Team section handler, capped at five rows. It is the only handler that sets its own
     * container's visibility, because updateEmptyState counts team data but never shows or hides
     * teamContainer. On failure or a null list, the container and adapter keep whatever they held
     * before.
     */
    private void handleTeamResult(LiveDataResult<List<Teams>> listLiveDataResult) {
        if (listLiveDataResult != null && listLiveDataResult.isSuccessed()) {
            List<Teams> teams = listLiveDataResult.getData();
            if (teams != null) {
                if (teams.size() > 5) {
                    // subList returns a view over the first five elements, so the adapter gets
                    // that view rather than a new list.
                    teams = teams.subList(0, 5);
                }
                if (teams.size() > 0) {
                    teamAdapter.setNewData(teams);
                    teamContainer.setVisibility(View.VISIBLE);
                } else {
                    teamContainer.setVisibility(View.GONE);
                }
            }
        }
        // An error message is computed on success too. It only reaches the screen when every
        // section is empty and the device is offline, and then the fixed network-failure text
        // replaces a null or empty message.
        String errorMsg = listLiveDataResult != null ? listLiveDataResult.getErrorMsg() : "";
        updateEmptyState(TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg);
    }

    /**
     * The "search" argument is read back in onPrepareData to seed the view model's keyword.
     */
    public static LiveSearchResultComplexFragment newInstance(String search) {
        Bundle bundle = new Bundle();
        bundle.putString("search", search);
        LiveSearchResultComplexFragment fragment = new LiveSearchResultComplexFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Lets the "more" rows jump to a dedicated tab by name. Nothing happens when the host is not a
     * SearchResultActivity or the fragment is detached.
     */
    private void switchSearchTab(String tabName) {
        if (getActivity() != null) {
            if (getActivity() instanceof SearchResultActivity) {
                ((SearchResultActivity) getActivity()).selectTab(tabName);
            }
        }
    }

    /**
     * Opens the login screen with request code 3000 when a signed-out user taps follow.
     */
    private void navigateToLogin() {
        Router.getInstance()
                .build("/USER/LoginRegisterActivity")
                .navigation(getActivity(), 3000);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_live_search_result_complex;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initViews() {
        // Views are looked up and wired here. Adapters are attached before any data arrives, so
        // the handlers only need to swap data.
        placeholderView = findView(ViewIds.placeholder_view);
        placeholderView.setEmptyImage(DrawableIds.bg_live_search_empty_img);
        anchorMoreLayout = findView(ViewIds.anchor_more_layout);
        anchorRecycler = findView(ViewIds.anchor_recycler);
        headerLayout = findView(ViewIds.header_layout);
        liveMoreLayout = findView(ViewIds.live_more_layout);
        liveRecycler = findView(ViewIds.live_recycler);
        teamHeaderLayout = findView(ViewIds.team_header_layout);
        anchorContainer = findView(ViewIds.anchor_container);
        liveContainer = findView(ViewIds.live_container);
        anchorRecycler.setLayoutManager(LayoutManagers.newVerticalLayoutManager(getContext()));
        anchorRecycler.setAdapter(anchorAdapter);
        teamContainer = findView(ViewIds.team_container);
        teamMoreButton = findView(ViewIds.team_more_button);
        teamRecycler = findView(ViewIds.team_recycler);
        teamRecycler.setLayoutManager(LayoutManagers.newVerticalLayoutManager(getContext()));
        teamRecycler.setAdapter(teamAdapter);
        // Horizontal padding of dp_5 on each side frames the two-column grid set on the next line.
        // With a cap of six rooms, the grid shows at most three rows.
        liveRecycler.setPadding((int) getResources().getDimension(DimenRes.dp_5), 0, (int) getResources().getDimension(DimenRes.dp_5), 0);
        liveRecycler.setLayoutManager(LayoutManagers.newGridLayoutManager(getContext(), 2));
        liveRecycler.setAdapter(liveAdapter);
        matchContainer = findView(ViewIds.match_container);
        extraContainer = findView(ViewIds.extra_container);
        matchRecycler = findView(ViewIds.match_recycler);
        matchRecycler.setLayoutManager(LayoutManagers.newVerticalLayoutManager(getContext()));
        matchRecycler.setAdapter(matchAdapter);
        // Sticky date headers for the match list, grouped by each item's match date. Item views
        // are not cached, so each header is inflated fresh through getItemView.
        PowerfulStickyDecoration powerfulStickyDecoration = PowerfulStickyDecoration.Builder.init(new ItemViewProvider() {
            // Group key for the sticky header. Adjacent matches with the same date share one
            // header. If the lookup throws, for example for an out-of-range position, the label
            // falls back to the empty string.
            @Override
            public String getLabel(int position) {
                String matchDate = "";
                try {
                    List<MatchInfo> data = matchAdapter.getData();
                    MatchInfo matchInfo = data.get(position);
                    matchDate = matchInfo.getMatchDate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return matchDate;
            }

            @Override
            public void bindItemView(View itemView, int position, View header) {
                ViewHelper.bindView(this, itemView, position, header);
            }

            @SuppressLint("MissingInflatedId")
            @Override
            public View getItemView(int position) {
                // A fresh header view is inflated for every call, matching setCacheEnable(false)
                // below. Its text is the match date of the item at this position, or left unset if
                // the lookup throws.
                View view = LiveSearchResultComplexFragment.this.getLayoutInflater().inflate(LayoutIds.item_match_date_header, null, false);
                try {
                    List<MatchInfo> data = matchAdapter.getData();
                    MatchInfo matchInfo = data.get(position);
                    String matchDate = matchInfo.getMatchDate();
                    ((TextView) view.findViewById(ViewIds.match_date_text)).setText(matchDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return view;
            }

            @Override
            public View getFooterView(int position) {
                return ViewHelper.findView(this, position);
            }
        })
                .setGroupHeight(DensityUtils.dp2px(matchRecycler.getContext(), 40.0F))
                .setCacheEnable(false)
                .setGroupBackground(ColorUtils.getColor(matchRecycler.getContext(), ColorRes2.ps_color_transparent))
                .setDivideColor(ColorUtils.getColor(matchRecycler.getContext(), ColorRes2.skin_eef1f7_transparent))
                .build();
        // The decoration reads matchAdapter.getData() lazily, so headers follow whatever
        // handleMatchResult last set.
        matchRecycler.addItemDecoration(powerfulStickyDecoration);
        newsContainer = findView(ViewIds.news_container);
        newsMoreContainer = findView(ViewIds.news_more_container);
        newsRecycler = findView(ViewIds.news_recycler);
        newsRecycler.setLayoutManager(LayoutManagers.newVerticalLayoutManager(getContext()));
        newsRecycler.setAdapter(newsAdapter);
        postContainer = findView(ViewIds.post_container);
        postMoreContainer = findView(ViewIds.post_more_container);
        postRecycler = findView(ViewIds.post_recycler);
        postRecycler.setLayoutManager(LayoutManagers.newVerticalLayoutManager(getContext()));
        postRecycler.setAdapter(postAdapter);
    }

    @Override
    public void onPrepareData() {
        // The view model must be assigned here before initEvents, initData or refreshSearch run,
        // because all of them dereference viewModel. Without arguments the keyword is left as the
        // view model already had it.
        viewModel = getViewModel2(LiveSearchResultComplexVM.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            viewModel.setKeyword(arguments.getString("search"));
        }
    }

    @Override
    protected void initData() {
        // Shows the default placeholder before the search so the page does not display stale or
        // empty sections while results load.
        showPlaceholderDefault();
        viewModel.search();
    }

    private void onAnchorMoreClick(View view) {
        switchSearchTab("主播");
    }

    private void onLiveMoreClick(View view) {
        switchSearchTab("直播");
    }

    private void onTeamMoreClick(View view) {
        switchSearchTab("球队");
    }

    /**
     * Retry from the error placeholder repeats the same steps as initData with the keyword already
     * stored in the view model.
     */
    private void onErrorRetryClick(View view) {
        showPlaceholderDefault();
        viewModel.search();
    }
    /**
     * Anchor handler, capped at three rows. As in the other handlers, a failed or null result
     * leaves the previous anchors in place, and updateEmptyState runs in every case.
     */
    private void handleAnchorResult(LiveDataResult<List<LiveSearchAnchor>> listLiveDataResult) {
        if (listLiveDataResult != null && listLiveDataResult.isSuccessed()) {
            List<LiveSearchAnchor> anchors = listLiveDataResult.getData();
            if (anchors != null) {
                if (anchors.size() > 3) {
                    anchors = anchors.subList(0, 3);

                }
                anchorAdapter.setNewData(anchors);
            }
        }
        String errorMsg = listLiveDataResult != null ? listLiveDataResult.getErrorMsg() : "";
        updateEmptyState(TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg);
    }

    /**
     * Live-room handler, capped at six items, which fills the two-column grid.
     */
    private void handleLiveResult(LiveDataResult<List<LiveSearchLive>> listLiveDataResult) {
        if (listLiveDataResult != null && listLiveDataResult.isSuccessed()) {
            List<LiveSearchLive> lives = listLiveDataResult.getData();
            if (lives != null) {
                if (lives.size() > 6) {
                    lives = lives.subList(0, 6);
                }
                liveAdapter.setNewData(lives);
            }
        }
        String errorMsg = listLiveDataResult != null ? listLiveDataResult.getErrorMsg() : "";
        updateEmptyState(TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg);
    }

    /**
     * Match handler, capped at three items. The sticky date headers recompute from this trimmed
     * list.
     */
    private void handleMatchResult(LiveDataResult<List<MatchInfo>> listLiveDataResult) {
        if (listLiveDataResult != null && listLiveDataResult.isSuccessed()) {
            List<MatchInfo> matches = listLiveDataResult.getData();
            if (matches != null) {
                if (matches.size() > 3) {
                    matches = matches.subList(0, 3);
                }
                matchAdapter.setNewData(matches);
            }
        }
        String errorMsg = listLiveDataResult != null ? listLiveDataResult.getErrorMsg() : "";
        updateEmptyState(TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg);
    }

    /**
     * News handler, capped at five items. Shadow types are assigned after trimming, so the last
     * visible item is treated as the end of the list.
     */
    private void handleNewsResult(LiveDataResult<List<InfoNews>> listLiveDataResult) {
        if (listLiveDataResult != null && listLiveDataResult.isSuccessed()) {
            List<InfoNews> infoNews = listLiveDataResult.getData();
            if (infoNews != null) {
                if (infoNews.size() > 5) {
                    infoNews = infoNews.subList(0, 5);
                }
                newsAdapter.setNewData(markShadowTypes(infoNews));
            }
        }
        String errorMsg = listLiveDataResult != null ? listLiveDataResult.getErrorMsg() : "";
        updateEmptyState(TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg);
    }

    /**
     * Post handler, capped at five items. Taps are handled by the post item listener set in
     * initEvents.
     */
    private void handlePostResult(LiveDataResult<List<CommunityPost>> listLiveDataResult) {
        if (listLiveDataResult != null && listLiveDataResult.isSuccessed()) {
            List<CommunityPost> communityPosts = listLiveDataResult.getData();
            if (communityPosts != null) {
                if (communityPosts.size() > 5) {
                    communityPosts = communityPosts.subList(0, 5);
                }
                postAdapter.setNewData(communityPosts);
            }
        }
        String errorMsg = listLiveDataResult != null ? listLiveDataResult.getErrorMsg() : "";
        updateEmptyState(TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg);
    }

    /**
     * Starts a new search on the same fragment instance. Old section data stays in the adapters
     * until each new result replaces it.
     */
    public void refreshSearch(String keyword) {
        viewModel.setKeyword(keyword);
        viewModel.search();
    }

    /**
     * Sets a shadow type on each news item in place and returns the same list. From the trace, a
     * run of consecutive non-editor items is marked 1 at its start, 2 in the middle and 3 at its
     * end, and a run of length one is marked 0. Editor items are always forced to 0. For example,
     * three non-editor items give 1, 2, 3, and a non-editor followed by an editor gives 0, 0.
     */
    protected List<InfoNews> markShadowTypes(List<InfoNews> data) {
        InfoNews lastIn = null;
        for (int position = 0; position < data.size(); position++) {
            InfoNews newInfoNews = data.get(position);
            // Null entries are skipped without updating lastIn, so the comparison bridges over
            // them to the previous non-null item.
            if (newInfoNews == null) continue;
            // 初始化默认值
            if (lastIn == null) {
                newInfoNews.setShadowType(1);
            } else { // 当前是否和前一条记录同个状态
                // Groups items by the user's editor flag. This dereferences getUser() on both
                // items, so any exception thrown here propagates to handleNewsResult, which has no
                // catch.
                if (newInfoNews.getUser().getIsEditor() == lastIn.getUser().getIsEditor()) {
                    newInfoNews.setShadowType(2);
                } else {
                    newInfoNews.setShadowType(1);
                    // 前一条记录变更状态
                    if (lastIn.getShadowType() == 2) {
                        lastIn.setShadowType(3);
                    } else if (lastIn.getShadowType() == 1) {
                        lastIn.setShadowType(0);
                    }
                }
            }
            // 列表最后一条数据
            if (position == data.size() - 1) {
                // At the end of the list, if the previous item was still open (1 or 2), this item
                // closes the run with 3; otherwise it stands alone as 0. For a two-item same-flag
                // list, the second item first gets 2 and is then overwritten with 3.
                if (lastIn != null && (lastIn.getShadowType() == 1 ||
                        lastIn.getShadowType() == 2)) {
                    newInfoNews.setShadowType(3);
                } else {
                    newInfoNews.setShadowType(0);
                }
            }
            // 编辑账号默认没有阴影
            if (newInfoNews.getUser().getIsEditor() == 1) {
                // Runs after the run logic, so an editor item is 0 whatever it was given above.
                // The next item then sees a previous shadow of 0 and leaves it alone.
                newInfoNews.setShadowType(0);
            }
            // 当前记录在前面循环中变为前一条记录
            lastIn = newInfoNews;
        }
        // The adapter receives the same list object with its items mutated.
        return data;
    }

    /**
     * Derives page state from the current contents of all six adapters, not from the result that
     * triggered the call. A section whose latest request failed still counts if it holds earlier
     * data.
     */
    public void updateEmptyState(String msg) {
        boolean hasAnchorData = anchorAdapter.getData() != null && !anchorAdapter.getData().isEmpty();
        boolean hasLiveData = liveAdapter.getData() != null && !liveAdapter.getData().isEmpty();
        boolean hasMatchData = matchAdapter.getData() != null && !matchAdapter.getData().isEmpty();
        boolean hasNewsData = newsAdapter.getData() != null && !newsAdapter.getData().isEmpty();
        boolean hasPostData = postAdapter.getData() != null && !postAdapter.getData().isEmpty();
        boolean hasTeamData = teamAdapter.getData() != null && !teamAdapter.getData().isEmpty();
        anchorContainer.setVisibility(hasAnchorData ? View.VISIBLE : View.GONE);
        anchorMoreLayout.setVisibility(hasAnchorData ? View.VISIBLE : View.GONE);
        anchorRecycler.setVisibility(hasAnchorData ? View.VISIBLE : View.GONE);
        liveContainer.setVisibility(hasLiveData ? View.VISIBLE : View.GONE);
        liveMoreLayout.setVisibility(hasLiveData ? View.VISIBLE : View.GONE);
        liveRecycler.setVisibility(hasLiveData ? View.VISIBLE : View.GONE);
        matchContainer.setVisibility(hasMatchData ? View.VISIBLE : View.GONE);
        newsContainer.setVisibility(hasNewsData ? View.VISIBLE : View.GONE);
        postContainer.setVisibility(hasPostData ? View.VISIBLE : View.GONE);
        // The placeholder is used only when all six sections are empty. If any one has data, the
        // content is shown.
        if (!hasAnchorData && !hasLiveData && !hasMatchData && !hasNewsData && !hasPostData && !hasTeamData) {
            // With a connection, an all-empty page means no matches, so the error placeholder asks
            // the user to try another keyword.
            if (NetworkUtils.isConnected(AppGlobals.getContext())) {
                showPlaceholderError("换个关键词试试");
                return;
            } else {
                // Offline, the placeholder shows the handler's message, either the server error or
                // the fixed network-failure text.
                showPlaceholderLoading(msg);
                return;
            }
        }
        // Reached when at least one section has data.
        showPlaceholderContent();
    }

    @Override
    protected void onViewClicked(View v) {
    }

    @Override
    protected void initEvents() {
        // Every section is observed with this fragment as the lifecycle owner, so handlers only
        // run while the fragment's lifecycle is active.
        placeholderView.setPageErrorRetryListener(v -> onErrorRetryClick(v));
        anchorMoreLayout.setOnClickListener(v -> onAnchorMoreClick(v));
        liveMoreLayout.setOnClickListener(v -> onLiveMoreClick(v));
        teamMoreButton.setOnClickListener(v -> onTeamMoreClick(v));
        viewModel.anchorsLiveData.observe(this, this::handleAnchorResult);
        viewModel.liveRoomsLiveData.observe(this, this::handleLiveResult);
        viewModel.matchesLiveData.observe(this, this::handleMatchResult);
        viewModel.newsLiveData.observe(this, this::handleNewsResult);
        viewModel.postsLiveData.observe(this, this::handlePostResult);
        viewModel.teamsLiveData.observe(this, this::handleTeamResult);
        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转到直播间
                List<LiveSearchLive> data = liveAdapter.getData();
                // Guards against taps that arrive after the list shrank from a new search.
                if (data == null || position >= data.size()) return;
                LiveSearchLive searchLive = data.get(position);
                if (searchLive != null) {
                    // Live-room taps always open the room with the same fixed type label, unlike
                    // anchor taps, which choose the label by live status.
                    LiveRoomLauncher.launch(LiveSearchResultComplexFragment.this.getActivity(), new LiveParams(searchLive.getAnchorId(), "清谈"));
                }
            }
        });
        anchorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<LiveSearchAnchor> data = ((LiveSearchResultAnchorAdapter) adapter).getData();
                if (data == null || position >= data.size()) return;
                LiveSearchAnchor searchAnchor = data.get(position);
                if (searchAnchor != null) {
                    // Anchor taps choose the room type from the live flag. An isLive value of "1"
                    // selects one label; any other value, including null, selects the other.
                    String liveType = "1".equals(searchAnchor.getIsLive()) ? "清谈" : "主播";
                    LiveRoomLauncher.launch(LiveSearchResultComplexFragment.this.getActivity(), new LiveParams(searchAnchor.getAnchorId(), liveType));
                }
            }
        });
        anchorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The cast and lookup sit inside the try, so a bad position or a row type that
                    // is not LiveSearchAnchor is swallowed and logged.
                    LiveSearchAnchor searchAnchor = ((LiveSearchAnchor) adapter.getData().get(position));
                    int viewId = view.getId();
                    // This row id comes from res.ViewIds, not from the app.res.ViewIds used for
                    // the other views in this fragment.
                    if (viewId == res.ViewIds.follow_layout) {
                        TouchFeedback.INSTANCE.vibrate();
                        String isFollow = searchAnchor.getIsAttention();
                        // Tapping follow on an anchor already followed does not unfollow. It
                        // reuses the item click and opens the live room.
                        if ("1".equals(isFollow)) {
                            BaseQuickAdapter.OnItemClickListener itemClickListener = anchorAdapter.getOnItemClickListener();
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(adapter, view, position);
                            }
                        } else {
                            // 调用关注接口
                            UserInfo userInfo = UserManager.getUserInfo();
                            // A signed-out user is sent to login instead. A signed-in user gets a
                            // loading dialog that the error LiveData observer hides on either
                            // outcome.
                            if (userInfo != null) {
                                showLoadingDialog();
                                // 发送请求
                                viewModel.followAnchor(userInfo.getUid(), searchAnchor.getUserId());
                                // Set right after the request is issued. The success callback
                                // later uses it to find the row to update.
                                pendingFollowAnchor = searchAnchor;
                            } else {
                                navigateToLogin();
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The follow request reports through this LiveData. Errors are shown as a toast, and a
        // successful result flips the pending anchor.
        viewModel.getErrorLiveData().observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                hideLoadingDialog();
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(String stringLiveDataResult) {
                try {
                    hideLoadingDialog();
                    List<LiveSearchAnchor> data = anchorAdapter.getData();
                    // If a new search replaced the anchor list since the request, the pending
                    // anchor is no longer in the list and nothing is updated.
                    if (pendingFollowAnchor != null && data.contains(pendingFollowAnchor)) {
                        String isFollow = pendingFollowAnchor.getIsAttention();
                        // Toggles between "1" and "0"; any value other than "1" becomes "1". The
                        // follow button path only sends requests for anchors not followed, so this
                        // normally goes from "0" to "1".
                        pendingFollowAnchor.setIsAttention("1".equals(isFollow)?"0":"1");
                        boolean followStatus = "1".equals(pendingFollowAnchor.getIsAttention());
                        // The fan count is kept as a string. For example, "120" with the new state
                        // "1" becomes "121", and unfollowing "120" would give "119".
                        long fans = NumberUtils.parseLong(pendingFollowAnchor.getFans());
                        long newFans = followStatus ? fans + 1 : fans - 1;
                        pendingFollowAnchor.setFans(String.valueOf(newFans));
                        anchorAdapter.notifyDataSetChanged();
                        // Broadcasts the change with this fragment's hashCode so the listener
                        // below can recognise and ignore its own event.
                        FollowState.postFollowChangeEvent("1".equals(pendingFollowAnchor.getIsAttention()), pendingFollowAnchor.getUserId(), LiveSearchResultComplexFragment.this.hashCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Applies follow changes made on other screens to the anchor rows shown here.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                // Returns when followState.hashCode() equals this fragment's hashCode, the same
                // value this fragment passes when it posts.
                if (followState == null || anchorAdapter == null || LiveSearchResultComplexFragment.this.hashCode() == followState.hashCode()) return;
                List<LiveSearchAnchor> data = anchorAdapter.getData();
                if (data == null || data.size() <= 0) return;
                for (LiveSearchAnchor searchAnchor : data) {
                    if (searchAnchor != null) {
                        String uid = searchAnchor.getUserId();
                        // Updates only when the user id matches and the shown state differs from
                        // the event. This avoids double counting fans when the row already
                        // reflects the change.
                        if (!TextUtils.isEmpty(uid) && uid.equals(followState.getUserId())
                                && followState.isFollow() != "1".equals(searchAnchor.getIsAttention())) {
                            searchAnchor.setIsAttention(followState.isFollow() ? "1" : "0");
                            boolean followStatus = "1".equals(searchAnchor.getIsAttention());
                            long fans = NumberUtils.parseLong(searchAnchor.getFans());
                            long newFans = followStatus ? (fans + 1) : (fans - 1);
                            searchAnchor.setFans(String.valueOf(newFans));
                            anchorAdapter.notifyDataSetChanged();
                            // Stops at the first matching anchor, so only one row is changed even
                            // if the same user appears twice.
                            return;
                        }
                    }
                }
            }
        });
        matchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    List<MatchInfo> data = adapter.getData();
                    MatchInfo matchInfo = data.get(position);
                    // A match with status "2" that lists anchors opens a live room for the anchor
                    // chosen by the view model. Otherwise the match's own page opens. Any parsing
                    // or lookup exception is logged and the tap does nothing.
                    if ("2".equals(matchInfo.getStatus())) {
                        if (matchInfo.getAnchors() != null && !matchInfo.getAnchors().isEmpty()) {
                            // 跳转到直播间
                            List<AnchorInfo2> anchors = matchInfo.getAnchors();
                            String anchorId = viewModel.getTopAnchorId(anchors);
                            LiveRoomLauncher.launch(LiveSearchResultComplexFragment.this.getActivity(), new LiveParams(anchorId));
                            return;
                        }
                    }
                    // Match id and sport type arrive as strings and are parsed to ints before
                    // opening the named tab.
                    MatchNavigator.openMatchTabWithName(LiveSearchResultComplexFragment.this.getActivity(),
                            NumberUtils.parseInt(matchInfo.getMatchId()),
                            NumberUtils.parseInt(matchInfo.getSportType()),
                            "直播");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    List<InfoNews> data = newsAdapter.getData();
                    if (data == null || position >= data.size()) return;
                    InfoNews news = data.get(position);
                    if (news != null) {
                        // News with media type 1 opens the detail screen, and every other media
                        // type opens the alternative route. Both pass the news id and the same
                        // review flag "2".
                        if (1 == news.getMediaType()) {
                            Router.getInstance().build("/INFORMATION/InformationDetailActivity").withString("NEWS_ID", news.getId())
                                    .withString("IS_REVIEW", "2").navigation(getContext());
                        } else {
                            Router.getInstance().build("/INFORMATION/ARG").withString("NEWS_ID", news.getId())
                                    .withString("IS_REVIEW", "2").navigation(getContext());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        newsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child-view taps on a news row behave exactly like tapping the row itself.
                BaseQuickAdapter.OnItemClickListener itemClickListener = newsAdapter.getOnItemClickListener();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(adapter, view, position);
                }
            }
        });
        postAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CommunityPost> data = postAdapter.getData();
                if (data == null || position >= data.size()) return;
                CommunityPost communityPost = data.get(position);
                if (communityPost != null) {
                    // Opens the post's topic screen, asking it to start at the first entry.
                    Router.getInstance().build("/INFORMATION/ANS").withString("topicId", communityPost.id)
                            .withBoolean("isToFirst", true).navigation(getContext());
                }
            }
        });
        postAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BaseQuickAdapter.OnItemClickListener itemClickListener = postAdapter.getOnItemClickListener();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(adapter, view, position);
                }
            }
        });
        teamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<Teams> data = teamAdapter.getData();
                if (data == null || position >= data.size()) return;
                Teams teams = data.get(position);
                if (teams != null) {
                    try {
                        // Sport and team ids are passed as Serializable extras. Routing failures
                        // are caught so a bad tap cannot crash the list.
                        Router.getInstance().build("/SCORE/DrameLixDetailTeamActivity")
                                .withSerializable("sportId", teams.getSportId())
                                .withSerializable("teamId", teams.getTeamId())
                                .navigation(LiveSearchResultComplexFragment.this.context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        teamAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child-view taps on a team row reuse the team item click, so both open the same
                // team detail screen.
                BaseQuickAdapter.OnItemClickListener itemClickListener = teamAdapter.getOnItemClickListener();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(adapter, view, position);
                }
            }
        });
    }
}
