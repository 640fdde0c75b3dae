/*
 * Lists the posts a user has favorited, one page at a time, under sticky date headers, and keeps
 * that list in step with post events from elsewhere in the app. The presenter loads pages into two
 * LiveData streams, and the fragment filters each page and shows it in the adapter. `posts` and
 * the adapter's data are kept pointing to the same list, so positions found in `posts` are also
 * adapter positions. Event-bus observers edit that list in place for likes, comment counts, admin
 * deletions and removed favorites. Each removal or first load posts the total count to the parent
 * zone fragment, whose channel key comes from the ZoneParams hash and index.
 */
package com.fenlelia.vip.hxty1.ui.personal.view.community;

import app.community.popup.CommunityPostMenu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.data.bean.VoteItem;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.sharesdk.ShareLauncher;
import com.fenlelia.vip.common.widget.sticky.StickyDecoration;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.data.ZoneParams;
import com.fenlelia.vip.hxty1.ui.community.adapter.PostCollectionAdapter;
import com.fenlelia.vip.hxty1.ui.community.bean.CommunityPlayInfo;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityBlockBean;
import com.fenlelia.vip.hxty1.ui.community.view.ANS;
import com.fenlelia.vip.hxty1.ui.personal.view.AZV;
import com.fenlelia.vip.hxty1.ui.personal.vm.community.PostPersonalCollectionPresenter;
import com.fenlelia.vip.hxty1.widget.VoteItemClickListener;
import com.fenlelia.vip.hxty1.widget.VoteLayout;
import com.fenlelia.vip.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.personal.CommunityAdminManager;
import app.state.AppGlobals;
import app.livedata.LiveDataResult;
import app.strings.StringConstants;
import app.util.NetworkUtils;
import config.FilterSwitch;
import app.resources.ColorIds;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;
import app.video.VideoPlayerHelper;
import app.video.VoteHelper;
import share.ShareParams;
import community.LikeHelper;
import community.TextFormatUtils;
import ui.view.ItemViewProvider;
import ui.view.ViewHelper;
import density.DensityUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PersonalPostCollectionFragment extends BaseRefreshFragment {
    /**
     * Passed to the adapter at construction and reassigned wherever setNewData replaces the
     * adapter's list, so lookups by index here match adapter positions.
     */
    private List<CommunityPost> posts = new ArrayList<>();
    private PostCollectionAdapter adapter;
    private CommunityPostMenu mPostMenu;

    /**
     * Built in onPrepareData from the arguments, or left empty; its parent hash and index route
     * count updates to the right tab of the parent.
     */
    private ZoneParams params;

    private PostPersonalCollectionPresenter presenter;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private CompositeDisposable disposables;

    private VideoPlayerHelper playerManager;


    /**
     * Runs only while FilterSwitch is not disabled. It removes, in place, any CommunityPost whose
     * circleName contains the text from StringConstants.getText2(). Null entries, other types and
     * posts with an empty circle name are kept, and any exception stops the pass and is printed.
     */
    private void filterBlockedPosts(List list) {
        if(!FilterSwitch.isDisabled()){
            try {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Object item = it.next();
                    if (null != item) {
                        if (item instanceof CommunityPost) {
                            CommunityPost post = (CommunityPost) item;
                            if (!TextUtils.isEmpty(post.circleName)) {
                                if (post.circleName.contains(StringConstants.getText2())) {
                                    it.remove();
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private void observeViewModel() {
        presenter.firstPageLiveData.observe(this, this::onFirstPageLoaded);
        presenter.nextPageLiveData.observe(this, this::onNextPageLoaded);
    }

    private void setRetryListener() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
    }

    /**
     * Created in initViews once the adapter exists; the vote listener checks it for null before
     * use.
     */
    private VoteHelper<CommunityPost> voteHandler;
    public static PersonalPostCollectionFragment newInstance(ZoneParams params) {
        PersonalPostCollectionFragment fragment = new PersonalPostCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEvents() {
        // Created before any subscription is added; removeByPostId adds to it, and onDestroy
        // disposes it.
        disposables = new CompositeDisposable();
        observeViewModel();
        setRetryListener();

        // A favorite removed elsewhere takes out the matching row here, but only when this list
        // belongs to the signed-in user (see onRemoveIndex).
        LiveEventBus.get("KEY_TOPIC_REMOVE_COLLECT", String.class).observe(this, this::removeByPostId);

        LiveEventBus.get("KEY_TOPIC_COLLECT", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A new favorite can't be placed locally, so the whole list reloads from the first
                // page.
                presenter.refresh();
            }
        });

        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost o) {
                // For postType 1 the event carries a reply, so its replyId is used instead of its
                // id. The result is compared with each row's postId, and only the first match gets
                // its sonNum raised by one.
                String postId = (o.getPostType() == 1
                        ? String.valueOf(o.getReplyId()) : String.valueOf(o.getId()));
                if (posts.size() ==0) {
                    return;
                }

                for (int i = 0; i < posts.size(); i++) {
                    CommunityPost bean = posts.get(i);
                    int commentCount = bean.getSonNum();

                    if (postId.equals(String.valueOf(bean.getPostId()))) {
                        bean.setSonNum(commentCount+1);
                        try {
                            adapter.notifyItemChanged(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        });


        LiveEventBus.get("KEY_TOPIC_LIKE", String.class).observe(this, this::onTopicLiked);
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Unlike removeAt, an admin deletion updates neither the total count nor the empty
                // placeholder.
                if (posts.size() ==0) {
                    return;
                }

                for (int i = 0; i < posts.size(); i++) {
                    CommunityPost bean = posts.get(i);
                    if (s.equals(String.valueOf(bean.getPostId()))) {
                        try {
                            // Removing from the adapter's data also shrinks `posts`, since both
                            // name the same list; the loop breaks at once, so the shifted indexes
                            // are never read.
                            adapter.getData().remove(bean);
                            adapter.notifyItemRemoved(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                try {
                    // Opens the post by id; a stale position throws and is caught.
                    CommunityPost item = (CommunityPost) adapter.getData().get(postion);
                    ANS.start(context, "" + item.getPostId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.setOnVoteItemClickListener(new VoteItemClickListener<CommunityPost>() {
            @Override
            public void onVoteItemClick(VoteLayout voteLayout, CommunityPost data, VoteItem item) {
                if (voteHandler != null) {
                    voteHandler.vote(voteLayout, data, item);
                }
            }
        });
    }

    /**
     * Marks the first row whose postId matches as liked and adds one to its like count; an empty
     * list or no match changes nothing.
     */
    private void onTopicLiked(String postId) {
        if (posts.size() ==0) {
            return;
        }

        for (int i = 0; i < posts.size(); i++) {
            CommunityPost bean = posts.get(i);
            if (postId.equals(String.valueOf(bean.getPostId()))) {
                bean.setLike(true);
                bean.setLikeCount(bean.getLikeCount()+1);
                try {
                    adapter.notifyItemChanged(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }


    /**
     * Only the owner's own list drops the row; lists of other users keep it.
     */
    private void onRemoveIndex(Integer integer) throws Exception {
        if (isCurrentUser()) {
            removeAt(integer);
        }
    }

    // Removes the post at the given position and posts the updated count to the zone tabs
    private void removeAt(int position) {
        // Any index outside 0..size-1, including the -1 from findPostPosition, is ignored.
        if (posts != null && position >= 0 && posts.size() > position) {
            CommunityPost post = posts.get(position);
            if (posts.contains(post)) {
                posts.remove(post);
            }
            adapter.notifyDataSetChanged();
            if (posts.size() == 0) {
                placeholderView.showEmpty(ResourceUtils.getString(StringRes2.no_data));
            }
            if (adapter.getData() != null) {
                // Lowers the presenter's total by one and posts it for this tab: a total of 10
                // becomes 9, and the parent tab at params.getIndex() shows "(9)".
                presenter.setTotalCount(presenter.getTotalCount() - 1);
                LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + params.getParentHashCode(), Count.class)
                        .post(new Count(presenter.getTotalCount(), params.getIndex()));
            }
        }
    }

    private void removeByPostId(String postId) {
        // The search runs on the main thread, where the adapter also changes `posts`.
        this.disposables.add(findPostPosition(postId)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onRemoveIndex));
    }


    private boolean isCurrentUser() {
        // The parent builds the user id from an int, so an unknown user is "-1", which matches
        // only a session id of -1.
        return String.valueOf(UserSession.getUserId()).equals(params.getUserId());
    }

    private Observable<Integer> findPostPosition(final String postId) {
        // Emits the index of each row whose postId matches, then always emits -1. removeAt ignores
        // the -1, so a post that is absent removes nothing.
        return Observable.create(emitter -> {
            List<CommunityPost> bodylist = posts;
            int index;
            for (index = 0; index < bodylist.size(); index++) {
                if (postId.equals(String.valueOf(bodylist.get(index).getPostId()))) {
                    emitter.onNext(index);
                }
            }
            emitter.onNext(-1);
        });
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_personal_post_collection;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        // The placeholder shows until the first LiveData result arrives; admin mode is on only
        // when getIsNewsAdmin() returns 1.
        showPlaceholderDefault();
        presenter.refresh();
        adapter.setAdminMode(1 == CommunityAdminManager.getInstance().getPersonalInfo().getIsNewsAdmin());
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable data = bundle.getSerializable("params");
            // Arguments that are missing or of another type leave params null, and the next check
            // replaces it with an empty ZoneParams.
            if (data != null && data instanceof ZoneParams) {
                params = (ZoneParams) data;
            }
        }
        if (params == null) {
            params = new ZoneParams();
        }

        // The presenter and player are created here and used in initViews and initData, so this
        // step must run first.
        presenter = getViewModel2(PostPersonalCollectionPresenter.class);
        presenter.setZoneParams(params);
        playerManager = new VideoPlayerHelper(new CommunityPlayInfo());
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        initRefresh();
        adapter = new PostCollectionAdapter(getActivity(), posts);
        recyclerView.setAdapter(adapter);
        ItemViewProvider provider = new ItemViewProvider() {
            @Override
            public String getLabel(int position) {
                try {
                    CommunityPost post = adapter.getData().get(position);
                    // Formats the post date once and caches it in tempDate, so later calls reuse
                    // the stored text; any exception, such as a stale position, yields an empty
                    // label.
                    if (TextUtils.isEmpty(post.getTempDate())) {
                        post.setTempDate(PostPersonalCollectionPresenter.formatDateText(post.getPostDate()));
                    }

                    return post.getTempDate();
                } catch (Exception e) {
                    return "";
                }
            }

            @Override
            public void bindItemView(View view, int position, View itemView) {
                ViewHelper.bindView(this, view, position, itemView);
            }

            @Override
            public View getItemView(int position) {
                // Inflates a fresh date header for each call and fills tv_date the same cached way
                // as getLabel.
                View convertView = getLayoutInflater().inflate(LayoutRes2.item_sticky_date, null, false);
                try {
                    CommunityPost post = adapter.getData().get(position);
                    if (TextUtils.isEmpty(post.getTempDate())) {
                        post.setTempDate(PostPersonalCollectionPresenter.formatDateText(post.getPostDate()));
                    }
                    TextView tv = convertView.findViewById(IdRes2.tv_date);
                    tv.setText(post.getTempDate());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return convertView;
            }

            @Override
            public View getFooterView(int position) {
                return ViewHelper.findView(this, position);
            }
        };
        // The headers are 30 dp tall, converted with DensityUtils.dp, and the decoration is given
        // its own LinearLayoutManager.
        StickyDecoration.attach(recyclerView, DensityUtils.dp(getContext(), 30.0F), new LinearLayoutManager(getContext()), provider);
        // The vote helper and the post menu take this fragment and the adapter, so they must be
        // built after the adapter above.
        voteHandler = new VoteHelper<>(this, adapter);
        playerManager.attach(getActivity(), recyclerView);
        placeholderView.setBackgroundColor(context.getResources().getColor(ColorIds.grey_f7));

        mPostMenu = new CommunityPostMenu(getActivity(), this);
    }

    private void onFirstPageLoaded(LiveDataResult res) {
        // Runs before the null check, so the refresh spinner stops and the tab count is posted
        // even for a null result.
        finishRefreshing();

        LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + params.getParentHashCode(), Count.class)
                .post(new Count(presenter.getTotalCount(), params.getIndex()));

        if (res == null) {
            return;
        }
        if (res.isSuccessed()) {
            List list = (List) res.getData();
            if (list !=null && list.size() >0) {
                // Filtering runs after the non-empty check, so a page made only of filtered posts
                // ends empty and reaches the empty placeholder below.
                filterBlockedPosts((List) res.getData());
                posts = list;
                adapter.setNewData(list);
            } else {
                posts = new ArrayList<>();
                adapter.setNewData(posts);
            }

            // A non-empty result keeps load-more on and returns with content shown; an empty one
            // turns load-more off and falls through to the empty placeholder.
            boolean empty = adapter.getData() == null || adapter.getData().size() <= 0;
            setLoadMoreEnabled(!empty);
            if(!empty){
                return;
            }
        } else {
            // For Integer.MIN_VALUE, or any error while the network is up, the list is cleared and
            // shown as empty. Offline, the current rows stay and the loading placeholder shows the
            // error message.
            if (res.getErrorCode() == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList());
            } else {
                if (NetworkUtils.isConnected(AppGlobals.getContext())) {
                    adapter.setNewData(new ArrayList());
                } else {
                    showPlaceholderLoading(res.getErrorMsg());
                    return;
                }
            }
            // Re-links `posts` to the adapter's new list so later index lookups stay aligned.
            posts = adapter.getData();
            setLoadMoreEnabled(false);
        }
        showPlaceholderEmpty(ResourceUtils.getString(StringRes2.no_data));
    }

    private void onNextPageLoaded(LiveDataResult res) {
        finishRefreshing();
        if (res == null) {
            return;
        }

        if (res.isSuccessed()) {
            List list = (List) res.getData();
            // Each next page is filtered and appended to the existing list. An empty page changes
            // nothing, and load-more stays on.
            if (list !=null && list.size() >0) {
                filterBlockedPosts((List) res.getData());
                if (adapter.getData() == null) {
                    adapter.replaceData(list);
                } else {
                    adapter.getData().addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // Integer.MAX_VALUE marks the end of the data, so load-more stops for good; other
            // errors only end the spinner.
            if (res.getErrorCode() == Integer.MAX_VALUE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    protected void onRefresh() {
        presenter.refresh();
    }

    private void onRetryClick(View v) {
        presenter.refresh();
    }

    /**
     * Shows content and ends both the refresh and the load-more animation, whichever one was
     * running.
     */
    private void finishRefreshing() {
        showPlaceholderContent();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }

        // Stops playback along with the subscriptions, so no video keeps playing after the
        // fragment is gone.
        if (playerManager != null) {
            playerManager.stop();
        }
    }

    @Override
    protected void onViewClicked(View v) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updatePlayerVisibility(isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        updatePlayerVisibility(false);
    }

    /**
     * Releases the player whenever the page becomes hidden or paused; becoming visible does not
     * start anything.
     */
    private void updatePlayerVisibility(boolean userVisibleHint) {
        if (playerManager != null) {
            if (!userVisibleHint) {
                playerManager.release();
            }
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CommunityPost item = null;
        try {
            // A stale position leaves item null, and the click is dropped.
            item = (CommunityPost) adapter.getItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (item == null) {
            return;
        }
        if (view.getId() == IdRes2.iv_like) {
            // A like needs a signed-in user; otherwise the login screen opens. A post already
            // liked is not liked again.
            if (UserSession.getUserInfo() == null) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
            } else {
                if (!item.isLike()) {
                    //执行点赞操作
                    likePost(item, position, view);
                }
            }
        }  else if (view.getId() == IdRes2.iv_share) {
            try {
                // The shortened content is the share title, the web share url is passed twice, and
                // the post id and "2" go along with it.
                ShareParams share = new ShareParams(TextFormatUtils.shortenName(item.getContent())
                        , item.getWebShareUrl()
                        , item.getContent()
                        , item.getImgUrl()
                        , item.getWebShareUrl(), item.getPostId(), "2");
                ShareLauncher.showInfoShareDialog(getActivity(), share);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == IdRes2.iv_more) {
            // The menu anchors to the row's more icon, and only while that row's view exists.
            final View anchor = adapter.getViewByPosition(recyclerView, position, IdRes2.iv_more);
            if (anchor != null) {
                CommunityBlockBean data = new CommunityBlockBean();
                data.setUserId(item.getPostUserId());
                data.setNickName(item.getNickname());
                data.setPostId(item.getPostId());
                mPostMenu.showMenu(data, anchor);
            }
        } else if ((view.getId() == IdRes2.user_avatar) ||
                view.getId() == IdRes2.user_name ||
                view.getId() == IdRes2.user_info) {
            // Avatar, name and info clicks all open the author by user id with 1.
            AZV.start(context, String.valueOf(item.getPostUserId()), 1);
        } else if (view.getId() == IdRes2.btn_play) {
            if (playerManager != null) {
                playerManager.play(position);
            }
        } else if (view.getId() == IdRes2.btn_post_detail) {
            ANS.start(context, "" + item.getPostId());
        }
    }

    private void likePost(CommunityPost post, int position, View view) {
        // LikeHelper gets the view and this fragment along with the post, and does the request and
        // any UI update itself.
        LikeHelper.likePost(post.getPostId(), view, post, this);
    }
}
