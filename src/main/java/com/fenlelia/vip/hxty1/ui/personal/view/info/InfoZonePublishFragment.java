/*
 * Shows one user's published news items as a paged list with pull-to-refresh and load-more, and
 * lets readers like items, preview images and play videos. Arguments are read and views, the
 * adapter and the like animator are built in initViews. initEvents and initData then depend on
 * these, and on the presenter from onPrepareData. initData passes the load parameters to the
 * presenter and calls refresh; its LiveData results go to handleInfoResult and
 * handleLoadMoreResult, which fill the adapter, set the placeholder and post the total count.
 * checkEditorStatus sets isEditor, which the scroll listener reads to show or hide the floating
 * publish menu.
 */
package com.fenlelia.vip.hxty1.ui.personal.view.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback2.OwnerResultCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.InformationMenu;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty1.data.InfoNews;
import com.fenlelia.vip.hxty1.data.PersonalInfo;
import com.fenlelia.vip.hxty2.view.ui.activity.SpecialAuthActivity;
import com.fenlelia.vip.hxty1.ui.community.bean.InfoPlayInfo;
import com.fenlelia.vip.hxty1.ui.personal.adapter.info.InfoZonePublishAdapter;
import com.fenlelia.vip.hxty1.ui.personal.bean.info.InfoPublishLoadParams;
import com.fenlelia.vip.hxty1.ui.personal.vm.info.InfoZonePublishPresenter;
import com.fenlelia.vip.hxty1.widget.LikeAnimator;
import com.fenlelia.vip.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import helper.LoginHelper;

import net.welrolor.ApiResponse2;

import java.util.ArrayList;
import java.util.List;

import app.util.NetworkUtils;

import app.resources.ColorIds;
import res.DrawableIds;
import res.LayoutIds;
import res.StringIds;
import res.ViewIds;

import app.news.api.NewsApi;

import model.NewsModel;

import community.TextFormatUtils;

import app.video.VideoPlayerHelper;

import toast.ToastUtils;

import app.state.AppGlobals;

import app.livedata.LiveDataResult;

import router.Router;

import callback.DataCallback;

import app.listener.InfoAndTextListener;

import app.like.NewsCollector;

/**
 * Routable fragment listing a user's published news, built by newInstance with the profile id, a
 * type flag, an index and the parent's hash code.
 */
@Route(path = "/INFORMATION/InfoZonePublishFragment")
public class InfoZonePublishFragment extends BaseRefreshFragment {

    /**
     * Created in onPrepareData; it is read by every observer and load call, so those must run
     * after that step.
     */
    private InfoZonePublishPresenter presenter;

    /**
     * Id of the profile being listed; when empty, initData shows the empty state and never loads
     * or creates the video helper.
     */
    private String personalUserId;

    /**
     * A value of 100 skips the editor check and the scroll listener, and sends "1" as the second
     * load parameter.
     */
    private int type;

    /**
     * Sent with the total count so the parent can tell which tab the count belongs to.
     */
    private int index;

    /**
     * Appended to the count event key so only the matching parent receives this fragment's count.
     */
    private int parentHashCode;

    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    private InfoZonePublishAdapter adapter;

    private PlaceholderView placeholderView;

    private VideoPlayerHelper videoHelper;

    private Button publishButton;

    private ImageView publishFloatView;

    private InformationMenu sharePopup;

    /**
     * Set only by checkEditorStatus; the scroll listener shows the floating menu again only when
     * this is true.
     */
    private boolean isEditor;

    /**
     * Read from the arguments under "isHomePageJump", defaulting to false; newInstance never puts
     * that key, so it is true only when other code supplies it.
     */
    private boolean isHomePageJump;

    /**
     * Stores the four values under the keys that initViews reads back, so renaming a key here
     * means renaming it there too.
     */
    public static InfoZonePublishFragment newInstance(String personalUserId,int type,int index,int parentHashCode) {
        InfoZonePublishFragment fragment = new InfoZonePublishFragment();
        Bundle bundle = new Bundle();
        try {
            bundle.putString("personal_user_id", personalUserId);
            bundle.putInt("type", type);
            bundle.putInt("index",index);
            bundle.putInt("parentHashCode",parentHashCode);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Used only for like requests from the like listener; NewsCollector.bind gets its own separate
     * NewsModel.
     */
    private NewsModel newsModel = new NewsModel();

    /**
     * Built in initViews with the text "+1" and a praise drawable, and played over the tapped like
     * view.
     */
    private LikeAnimator likeAnimator;

    // Editors get the floating publish menu, everyone else the publish button
    private void checkEditorStatus() {
        // With type 100 no request is made, so the publish views keep whatever state the layout
        // and initViews gave them.
        if (type == 100){
            return;
        }
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            // The logged-in user's uid is turned into a String by prefixing an empty string, and
            // that user's author info decides which publish control is visible.
            new NewsApi().getAuthorInfo("" + userInfo.getUid(),
                    new OwnerResultCallback<PersonalInfo>(this) {
                        @Override
                        public void onSuccess(PersonalInfo info) {
                            if (info != null) {
                                if(info.getIsEditor() == 1){
                                    publishButton.setVisibility(View.GONE);
                                    // Opened from the home page, the floating menu stays hidden
                                    // even for editors; isEditor is still set.
                                    if(!isHomePageJump){
                                        publishFloatView.setVisibility(View.VISIBLE);
                                    }
                                    isEditor = true;
                                }else{
                                    publishButton.setVisibility(View.VISIBLE);
                                    publishFloatView.setVisibility(View.GONE);
                                    isEditor = false;
                                }
                            }
                        }

                        // On failure nothing changes, so the visibility and isEditor from the last
                        // success, or the initial state, remain.
                        @Override
                        public void onFailed(int code, String msg) {

                        }
                    });
        }
    }

    /**
     * Both observers are bound to this fragment's lifecycle, so results arriving after it is
     * destroyed are not delivered.
     */
    private void observePresenter() {
        presenter.infoResult.observe(this, result -> {
            handleInfoResult(result);
        });
        presenter.loadMoreResult.observe(this, result -> {
            handleLoadMoreResult(result);
        });
    }

    /**
     * Compares the session id in decimal text with the given id. A session id of 0 counts as no
     * session. With session id 42, "42" matches but "042" does not.
     */
    private boolean isCurrentUser(String userId){
        if(TextUtils.isEmpty(userId)){
            return false;
        }

        long currentId = UserSession.getUserId();

        if(currentId == 0){
            return false;
        }

        return (String.valueOf(currentId)).equals(userId);
    }

    /**
     * Scans the loaded rows for the first id equal to commentId, raises its comment count by one
     * and redraws only that row; if no row matches, nothing changes.
     */
    private void increaseCommentCount(String commentId) {
        if (null != adapter && adapter.getData() != null && adapter.getData().size() > 0) {
            List<InfoNews> list = adapter.getData();
            int totalLength = list.size();
            for (int i = 0; i < totalLength; i++) {
                InfoNews infoNews = list.get(i);
                String newsId = infoNews.getId();
                int commentCount = infoNews.getCommentCount();
                if (commentId.equals(newsId)) {
                    infoNews.setCommentCount(++commentCount);
                    try {
                        adapter.notifyItemChanged(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }
        }
    }

    /**
     * Wired as the placeholder's retry action; it reloads the first page through the presenter.
     */
    private void onRetry(View view) {
        presenter.refresh();
    }

    /**
     * Marks the first row with a matching id as liked and redraws it; unlike the click handler, it
     * leaves the like count unchanged.
     */
    private void markLiked(String newsId) {
        if (null != adapter && adapter.getData() != null && adapter.getData().size() > 0) {
            List<InfoNews> list = adapter.getData();
            int totalLength = list.size();
            for (int i = 0; i < totalLength; i++) {
                InfoNews infoNews = list.get(i);
                String item_newsId = infoNews.getId();
                if (newsId.equals(item_newsId)) {
                    infoNews.setIsLike(true);
                    try {
                        adapter.notifyItemChanged(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }
        }
    }

    /**
     * Handles a first-page result. A successful non-empty page replaces the rows after un-graying
     * each item. A successful empty page leaves the earlier rows, and hasData then reflects those.
     * The count event is posted for every non-null result, whether it succeeded or failed.
     */
    private void handleInfoResult(LiveDataResult result) {
        finishLoading();
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            List<InfoNews> list = (List<InfoNews>) result.getData();
            if (list != null && list.size() > 0) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    InfoNews news = list.get(i);
                    news.setGray(false);
                }
                adapter.setNewData(list);
            }

            boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;

            // Load-more turns on only once rows are present; initEvents starts it off.
            setLoadMoreEnabled(hasData);

            if (!hasData) {
                showPlaceholderError(ResourceUtils.getString(StringIds.empty_content));
            }
        } else {
            // A code of Integer.MIN_VALUE clears the rows and shows the empty state even when
            // offline, so no retry message appears.
            if (result.getCode() == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
                setLoadMoreEnabled(false);
                showPlaceholderError(ResourceUtils.getString(StringIds.empty_content));
            } else {
                // Without a connection the error message is shown, otherwise the list is treated as empty
                if (!NetworkUtils.isConnected(AppGlobals.getContext())) {
                    // Offline, the loading placeholder carries the presenter's message, and the
                    // old rows stay in the adapter.
                    showPlaceholderLoading(result.getMessage());
                } else {
                    adapter.setNewData(new ArrayList<>());
                    setLoadMoreEnabled(false);
                    showPlaceholderError(ResourceUtils.getString(StringIds.empty_content));
                }
            }
        }

        // With parentHashCode 12345 the key is "KEY_EVENT_INFO_ZONE_COUNT_12345", and the payload
        // pairs the presenter's total count with this tab's index.
        LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_"+parentHashCode, Count.class).post(new Count(presenter.getTotalCount(),index));
    }

    /**
     * Handles a following-page result by appending rows. A code of Integer.MAX_VALUE marks the end
     * of the list. Other failures only stop the loading indicator.
     */
    private void handleLoadMoreResult(LiveDataResult result) {
        finishLoading();
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            List<InfoNews> list = (List<InfoNews>) result.getData();
            if (list != null && list.size() > 0) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    InfoNews news = list.get(i);
                    news.setGray(false);
                }
                // With no backing list the page becomes the data; otherwise it is appended in
                // place and the whole list is redrawn, not just the new range.
                if (adapter.getData() == null) {
                    adapter.replaceData(list);
                } else {
                    adapter.getData().addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (result.getCode() == Integer.MAX_VALUE) {
            // Runs after finishLoading has already ended the load-more, switching the footer to
            // the no-more-data state so further load-more is blocked.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * The content placeholder is shown first so that the result handlers can override it with an
     * error or empty state afterwards.
     */
    private void finishLoading() {
        showPlaceholderContent();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        observePresenter();

        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observe(this, newsId -> {
            increaseCommentCount(newsId);
        });

        placeholderView.setPageErrorRetryListener(this::onRetry);
        // Stays off until handleInfoResult finds rows and enables it.
        refreshLayout.setEnableLoadMore(false);

        NewsCollector.bind(adapter, new NewsModel(), likeAnimator);

        LiveEventBus.get("KEY_INFO_LIKE", String.class).observe(this, newsId -> {
            markLiked(newsId);
        });

        // A tap on an item image opens a preview of the item's image list at the tapped position.
        // Its title is shortened from the content, and its share URL and id are passed along. Any
        // exception is caught and printed.
        adapter.setItemCallback(new DataCallback<InfoNews>() {
            @Override
            public void onResult(InfoNews infoNews, String originResultderUserId, int type, int position, List<String> imageList) {
                try {
                    LoginHelper.openImagePreview(getContext(), imageList, position, TextFormatUtils.shortenName(infoNews.getContent()), infoNews.getWebShareUrl(), infoNews.getContent(), infoNews.getWebShareUrl(), infoNews.getId(), "1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Only taps on like_layout count. A logged-out user is routed to the login screen. An item
        // that is already liked ignores the tap, since no unlike exists here.
        adapter.setOnElementLikeClickListener(new InfoZonePublishAdapter.OnElementLikeClickListener() {
            @Override
            public void onLikeClick(BaseQuickAdapter adapter, View view, int position) {
                Object object = adapter.getItem(position);
                if (!(object instanceof InfoNews)) {
                    return;
                }
                InfoNews news = (InfoNews) object;
                if (view.getId() == ViewIds.like_layout) {
                    UserInfo userInfo = UserSession.getUserInfo();
                    if (userInfo == null) {
                        Router.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                        return;
                    }
                    String newsId = news.getId();
                    int likeCount = news.getLikeCount();
                    boolean isLike = news.isIsLike();
                    ImageView likeIcon = view.findViewById(ViewIds.like_icon);
                    // If the tapped view holds no like icon, the handler returns before changing
                    // anything.
                    if (likeIcon == null) {
                        return;
                    }
                    if (isLike) {
                        return;
                    }
                    // The count and flag change locally, and the row redraws before the request is
                    // sent. The request's callbacks leave these values as they are whatever the
                    // server answers.
                    news.setLikeCount(++likeCount);
                    news.setIsLike(true);
                    adapter.notifyItemChanged(position);

                    ToastUtils.show(ResourceUtils.getString(StringIds.like_success));
                    likeAnimator.start(view);
                    newsModel.like(newsId, 0, new InfoAndTextListener() {
                        @Override
                        public void onInfo(ApiResponse2 baseData) {

                        }

                        @Override
                        public void onText(String errorMsg) {

                        }
                    });
                }
            }
        });

        adapter.setOnPlayItemChildClickListener(new InfoZonePublishAdapter.OnPlayItemChildClickListener() {
            @Override
            public void onPlayClick(int position) {
                // videoHelper is created only in initData when a profile id is present, so play
                // taps do nothing otherwise.
                if (videoHelper != null) {
                    videoHelper.play(position);
                }
            }
        });

        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserSession.isLoggedIn()) {
                    LoginHelper.toLogin(getActivity());
                    return;
                }
                // Logged-in users go to SpecialAuthActivity; after success, the
                // KEY_SPECIAL_AUTH_SUCCESS_EVENT observer below re-runs the editor check.
                SpecialAuthActivity.start(getActivity());
            }
        });

        publishFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserSession.isLoggedIn()) {
                    LoginHelper.toLogin(getActivity());
                    return;
                }
                // The menu is built once with the uid at that moment and reused on later taps.
                if (sharePopup == null){
                    UserInfo userInfo = UserSession.getUserInfo();
                    sharePopup = new InformationMenu(getActivity(),""+userInfo.getUid());
                }
                sharePopup.show(view);
            }
        });

        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // After a login, the editor check runs for the new session's user without checking
                // whether this is that user's own profile.
                checkEditorStatus();
            }
        });

        // Hide the floating publish menu while dragging and show it again when idle
        if(type != 100){
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // When opened from the home page the floating menu is never shown, so scroll
                    // changes are ignored.
                    if(isHomePageJump){
                        return;
                    }
                    switch (newState){
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            if(isEditor){
                                publishFloatView.setVisibility(View.GONE);
                            }
                            break;
                        // Idle falls through to the empty default; settling changes nothing, so
                        // the menu stays hidden until scrolling stops.
                        case RecyclerView.SCROLL_STATE_IDLE:
                            if(isEditor){
                                publishFloatView.setVisibility(View.VISIBLE);
                            }
                        default:
                            break;
                    }
                }
            });
        }

        LiveEventBus.get("KEY_SPECIAL_AUTH_SUCCESS_EVENT",Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                checkEditorStatus();
            }
        });
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }

    /**
     * Reloads the first page; the editor check runs again only when a user is logged in and views
     * their own profile.
     */
    @Override
    protected void onRefresh() {
        presenter.refresh();
        if(UserSession.isLoggedIn() && isCurrentUser(personalUserId)){
            checkEditorStatus();
        }
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_info_zone_publish;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Needs the presenter from onPrepareData and the views and adapter from initViews.
     */
    @Override
    protected void initData() {
        if (TextUtils.isEmpty(personalUserId)) {
            showPlaceholderError(ResourceUtils.getString(StringIds.empty_content));
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        videoHelper = new VideoPlayerHelper(new InfoPlayInfo());
        videoHelper.attach(getActivity(), recyclerView);

        // The second parameter is "1" only for type 100, and the third is "2" only when viewing
        // someone else. For example, type 100 on another user's profile gives (id, "1", "2"), and
        // type 0 on one's own gives (id, "", "").
        InfoPublishLoadParams params = new InfoPublishLoadParams(personalUserId,
                (100 == type) ? "1" : "",
                (!isCurrentUser(personalUserId))?"2":"");
        presenter.applyParams(params);

        presenter.refresh();
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        // The presenter comes from getViewModel2, so it must exist before initEvents observes it
        // and initData loads with it.
        presenter = getViewModel2(InfoZonePublishPresenter.class);
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            personalUserId = bundle.getString("personal_user_id");
            type = bundle.getInt("type");
            index = bundle.getInt("index");
            parentHashCode = bundle.getInt("parentHashCode");
            // The menu is hidden here at once, before any editor check, when opened from the home
            // page.
            isHomePageJump = bundle.getBoolean("isHomePageJump",false);
        }

        publishButton = (Button) findView(ViewIds.publish_button);
        publishFloatView = (ImageView) findView(ViewIds.publish_float);
        if(isHomePageJump){
            publishFloatView.setVisibility(View.GONE);
        }

        refreshLayout = (SmartRefreshLayout) findView(ViewIds.refresh_layout);
        recyclerView = (RecyclerView) findView(ViewIds.recycler_view);
        placeholderView = (PlaceholderView) findView(ViewIds.placeholder_view);
        // The header layout is hidden on every instance of this fragment.
        findView(ViewIds.header_layout).setVisibility(View.GONE);
        initRefresh();

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with an empty list so that getData has a list to append to and to
        // scan for likes and comments.
        adapter = new InfoZonePublishAdapter(getContext(), new ArrayList<>(), false, personalUserId);
        recyclerView.setAdapter(adapter);

        likeAnimator = new LikeAnimator(context);
        likeAnimator.setText("+1");

        likeAnimator.setDrawable(getResources().getDrawable(DrawableIds.icon_priase_info_v1));
        placeholderView.setBackgroundColor(context.getResources().getColor(ColorIds.grey_f7));

        // Only the owner of the profile gets the publish controls adjusted at startup.
        if (UserSession.isLoggedIn() && isCurrentUser(personalUserId)) {
            checkEditorStatus();
        }
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Any value posted on this key triggers a full refresh, including the owner's editor
        // check; the Boolean itself is not read.
        LiveEventBus.get("REFRESH_MISSION_AUTHOR_LIST", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                onRefresh();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoHelper != null) {
            // Releases the player only if initData created it.
            videoHelper.release();
        }
    }

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing false here means the player always pauses when the fragment pauses.
        releaseVideoIfHidden(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The player pauses when the fragment becomes invisible; becoming visible does not resume
        // it.
        releaseVideoIfHidden(isVisibleToUser);
    }

    /**
     * Does nothing when visible or when no player was created.
     */
    private void releaseVideoIfHidden(boolean isVisible) {
        if (videoHelper != null && !isVisible) {
            videoHelper.pause();
        }
    }


}
