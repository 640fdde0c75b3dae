/*
 * Runs a refreshable news list that mixes articles with inline video. Subclasses supply the
 * adapter and the load methods (loadData, requestData, refreshData), and this class builds the
 * views, handles clicks, drives the video helper and reacts to app-wide bus events. initViews
 * reads the arguments and builds the views, then initEvents starts loading and subscribes to
 * events. currentPosition is the row the player last used, and it is shared by the helper's
 * listener, the detail-page launch, the pause/resume hooks, tab reselection and the activity
 * result. Bus events change matching items in the adapter's list in place and then redraw them.
 */
package com.fenlelia.vip.hxty1.ui.home.view;

import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.request.ApiRequester;
import app.click.LoadCallback;
import app.state.AppGlobals;
import app.util.NetworkUtils;
import app.ninegrid.NineGridImageLoader;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;
import toast.ToastUtils;
import app.video.SimpleModeVideoHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.multiview.NineGridView;
import com.fenlelia.vip.hxty1.data.InfoNews;
import com.fenlelia.vip.hxty1.ui.community.bean.InfoPlayInfoCache;
import com.fenlelia.vip.hxty1.ui.home.adapter.InfoNewsListAdapter;
import com.fenlelia.vip.hxty1.widget.MyLinearLayoutManager;
import com.fenlelia.vip.hxty1.widget.LikeAnimator;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import helper.LoginHelper;

import java.util.List;

/**资讯基类
 */
public abstract class BaseInfoListFragment extends BaseRefreshFragment {


    /**
     * Assigned in initViews4. The refresh helpers at the bottom use it with no null check, so they
     * must only run after the views are built.
     */
    protected   SmartRefreshLayout  refreshLayout   ;
    protected InfoNewsListAdapter   adapter;
    protected RecyclerView          recyclerView;
    private   LinearLayoutManager   layoutManager   ;
    private   PlaceholderView       placeholderView   ;
    private   SimpleModeVideoHelper videoPlayer;   //视频播放

    /**
     * Written by the detail launch, the video helper's position listener and tab reselection. Read
     * by setPlayerActive on resume and by onActivityResult.
     */
    private int currentPosition = 0 ;   // 列表中的位置(待播放或者正在播放)

    /**
     * Sends the like request for an item id. Built with the host activity in initViews4.
     */
    private ApiRequester likeService;

    /**
     * Filled by readArguments from the fragment's argument bundle.
     */
    protected  int     labelType ;  //标签类型
    protected  String  tabId ; //
    protected  String  categoryId;
    protected  String  mediaType;
    protected  String  sportType;
    protected  String keyword = "";
    /**
     * True only between onResume and onPause. The two tab-selection observers ignore events while
     * it is false.
     */
    protected boolean resumed5 = false;
    /**
     * Floating "+1" animation for likes. It stays null if the fragment had no context when
     * initViews4 ran.
     */
    private LikeAnimator likeAnimator;



    /**
     * Gives the helper's current playback position, or 0 before the helper exists. It is passed to
     * the detail page with the item.
     */
    private long getPlayPosition() {
        if(null != videoPlayer){
            return videoPlayer.getPlayPosition();
        }
        return 0L;
    }
    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * The subclass load runs first, then the retry, scroll and bus listeners are attached. These
     * use placeholderView and recyclerView, so initViews must already have built them.
     */
    @Override
    protected void initEvents() {
        loadData();
        bindRetryListener();
        addScrollListener();
        observeEvents();
    }

    public abstract void loadData();

    /** 上拉加载 */
    @Override
    protected void onLoadMore() {
        // Paging goes to the subclass's refreshData.
        refreshData();
    }

    @Override
    protected void onRefresh() {
        // Pull-to-refresh reloads from scratch through the subclass's requestData.
        requestData();
    }

    /**
     * 绑定adapter
     */
    private void bindAdapterListeners() {

        //  list 点赞回调
        adapter.setOnInfoNewsListItemChildClickListener(new InfoNewsListAdapter.OnItemChildClickListener(){
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                try {
                    int id = v.getId();
                    // The callback parameter named adapter hides the field, so the field is
                    // reached through BaseInfoListFragment.this.
                    if (BaseInfoListFragment.this.adapter == null ) {
                        return;
                    }
                    final InfoNews news = BaseInfoListFragment.this.adapter.getItem(position);
                    if (news == null) {
                        return;
                    }

                    if(IdRes2.ll_like == id){ // 点赞没有登录时
                        //    点击没有登录，跳转到登录页面
                        if (UserSession.getUserInfo() == null) {
                            // Not logged in: open the login route and stop before any count
                            // changes.
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(v.getContext());
                            return;
                        }
                        //   点击过，不再记录
                        if (news.isLike()) {
                            return;
                        }
                        //  是否有网络
                        if (!NetworkUtils.isNetworkAvailable(AppGlobals.getContext())) {
                            // No network: show a toast and leave the item unchanged.
                            ToastUtils.show(StringRes2.network_unavailable);
                            return;
                        }
                        //  赞+1
                        final int temLikeCount = news.getLikeCount();
                        final String tempId = news.getId();
                        // The screen updates before the server answers. For example, a count of 7
                        // becomes 8 and the item is marked liked, so the isLike check above stops
                        // a second tap.
                        news.setLikeCount(temLikeCount+1);
                        news.setLike(true);
                        BaseInfoListFragment.this.adapter.updateLikeState(v, news);
                        BaseInfoListFragment.this.likeAnimator.show(v);
                        LoginHelper.playLikeAnimation(AppGlobals.getContext(),v.findViewById(IdRes2.iv_like));
                        //   网络请求
                        likeService.requestData(tempId, new LoadCallback(){
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onFailure() {
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any failure in the handler, such as a stale position, is only logged.
                    e.printStackTrace();
                }
            }
        });

        //   视频信息的
        adapter.setOnPlayItemChildClickListener( (position)->this.playItemAt(position));
        //   文件信息的
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                try {
                    // A tap on the row itself opens the detail page with the item's id and media
                    // type.
                    InfoNews bean = (InfoNews) adapter.getData().get( position);
                    String content_id = bean.getId();
                    int type = bean.getMediaType();
                    openNewsDetail(content_id,type,position);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }});
    }

    /***
     * 点击的详细页
     * @param content_id
     * @param type
     * @param position
     */
    public void openNewsDetail(String content_id,int type,int position){
        // Remembering the row lets onActivityResult resume this item's video at the offset the
        // detail page sends back.
        currentPosition = position;
        // Media type 1 becomes the boolean flag, and the current playback offset is passed along.
        LoginHelper.startNewsDetail(this,content_id,type == 1,getPlayPosition(),0);
    }

    /**
     *   获取传入的数据
     */
    private void readArguments() {
        BaseBundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // A missing key leaves labelType at 0 and the string fields null. A missing bundle leaves
        // every field untouched.
        labelType = arguments.getInt("LABELTYPE",0);
        tabId = arguments.getString("TAB_ID");
        categoryId = arguments.getString("CATEGORYID");
        mediaType = arguments.getString("MEDIATYPE");
        sportType = arguments.getString("SPORTTYPE");

    }

    /**
     * 重试
     */
    private void bindRetryListener() {
        placeholderView.setPageErrorRetryListener( (view)->this.onRetryClicked(view));
    }

    /**
     * 初始化 View
     */
    private void initViews4() {
        //   点赞动画
        if(getContext() != null){
            // Gets its text and icon once. Every like tap reuses it.
            likeAnimator = new LikeAnimator(getContext());
            likeAnimator.setText("+1");
            likeAnimator.setDrawable(ContextCompat.getDrawable(getContext(), DrawableRes2.icon_priase_info_v1));
        }

        //  点赞请求
        likeService = new ApiRequester(this.getActivity());
        //   占位
        placeholderView = (PlaceholderView) findView(IdRes2.mPlaceholderView);
        recyclerView = (RecyclerView) findView(IdRes2.rv_info_list);
        refreshLayout = (SmartRefreshLayout)  findView(IdRes2.refreshLayout);
        
        //   刷新加载
        initRefresh();

        layoutManager =  new MyLinearLayoutManager(this.getActivity());

        recyclerView.setLayoutManager(layoutManager);
        //    InfoNewsListAdapter
        adapter = createAdapter();
        adapter.setInfoListFragment(this);
        recyclerView.setAdapter(adapter);
        //  adapter 子项目监听
        bindAdapterListeners();
        //   视频播放控制器
        videoPlayer = new SimpleModeVideoHelper(new InfoPlayInfoCache());
        // The helper is attached to the activity and this list after the adapter is set. Its
        // position listener keeps currentPosition matched to taps inside the player.
        videoPlayer.attach(this.getActivity(),recyclerView);
        videoPlayer.setListener(new SimpleModeVideoHelper.PositionListener() {
            @Override
            public void onPositionClick(int position) {
                // 拿到 position
                currentPosition = position;
            }
        });
    }

    /**
     * 创建具体功能的adapter
     */
    public abstract InfoNewsListAdapter createAdapter();

    /**
     *   播放列表中的某一项目
     * @param position
     */
    private void playItemAt(int position) {
        if (videoPlayer != null) {
            videoPlayer.play(position);
        }
    }

    /**
     * Arguments are read before the views are built, so createAdapter already sees labelType,
     * tabId and the other fields.
     */
    @Override
    protected void initViews() {
        //  获取传入的数据
        readArguments();
        //  初始化视图
        initViews4();
    }

    /**
     *   相关的事件获取
     */
    protected void observeEvents() {
    	 // These two observers use this fragment as lifecycle owner, like the others below.
    	 LiveEventBus.get("KEY_NEWS_COLLECTION",String.class).observe( this, (newsId)->this.onCommentAdded(newsId));
    	 //   点赞
    	 LiveEventBus.get("KEY_NEWS_LIKE",String.class).observe( this, (tempId)->this.onLikeUpdated(tempId));
    	 //  登录成功
    	 LiveEventBus.get("KEY_UserLoginSuccess", com.fenlelia.vip.baselib.data.UserInfo.class).observe(this, new Observer<com.fenlelia.vip.baselib.data.UserInfo>() {
    		 @Override
    		 public void onChanged(com.fenlelia.vip.baselib.data.UserInfo user) {
    			 // Any non-null login payload reloads the list through requestData.
    			 if (user == null) return;
    			 requestData();
    		 }
    	 });
    	 //  退出登录
    	 LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
    		 @Override
    		 public void onChanged(LogoutEvent logoutEvent) {
    			 if (logoutEvent == null) return;
    			 requestData();
    		 }
    	 });
         // 广播 ，内容置灰
         LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).observe(this, (tmpId)->this.onNewsGreyed(tmpId));

         //  首页tab栏的选择
        String eventName = "KEY_MAIN_HOME_TAB_SELECTED____";
        // Home-tab reselection, handled only while resumed. If the list is scrolled below its top,
        // it jumps to row 0, plays that row and resets currentPosition to 0. The auto-refresh runs
        // whether or not it scrolled.
        LiveEventBus.get( eventName,Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bean) {
               if(resumed5 ){
                   if (recyclerView!=null) {
                       try {
                           // canScrollVertically(-1) is true while the list can still move up,
                           // which means it is not at its top.
                           if (recyclerView.canScrollVertically(-1)) {
                               recyclerView.scrollToPosition(0);
                               if(videoPlayer != null){
                                   videoPlayer.play(0);
                               }
                               currentPosition =  0;
                           }
                           refreshLayout.autoRefresh();
                       }catch (Exception e){
                           e.printStackTrace();
                       }
                   }
               }
            }
        });

        //   当前tab中选项事件
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT",Integer.class).observe(this, new Observer<Integer>() {
            // The same handling for a selection inside the info tab bar. The Integer payload is
            // not read.
            @Override
            public void onChanged(Integer bean) {
                if(resumed5 ){
                    if (recyclerView!=null) {
                        try {
                            if (recyclerView.canScrollVertically(-1)) {
                                recyclerView.scrollToPosition(0);
                                if(videoPlayer != null){
                                    videoPlayer.play(0);
                                }
                                currentPosition =  0;
                            }
                            refreshLayout.autoRefresh();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    protected void addScrollListener(){
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
    }

    /**
     * 子项点击
     * @param view
     */
    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of Integer.MAX_VALUE carries a resume point back from the player
        // page.
        if(resultCode == Integer.MAX_VALUE) {
            if(data == null){
                return;
            }
            try{
                // This local hides the field. Here it is the playback offset, -1 when absent,
                // while this.currentPosition is the row.
                long currentPosition = data.getLongExtra("CurrentPosition", -1);  //break point
                String news_url = data.getStringExtra("KEY_PLAYER_URL_");
                String news_id = data.getStringExtra("KEY_PLAYER_NEWS_ID");

                if(TextUtils.isEmpty(news_url) || TextUtils.isEmpty(news_id)){
                    return;
                }
                if(adapter == null){
                    return;
                }
                // Bounds check on the remembered row. For example, row 5 in a list of 5 items
                // returns early.
                if(this.currentPosition == -1 || this.currentPosition>= adapter.getData().size()) {
                    return;
                }
                InfoNews bean = adapter.getData().get(this.currentPosition);
                if (bean == null) {
                    return;
                }
                String id = bean.getId();
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                // Resumes only if the returned id matches the item still at that row, so a reload
                // that shifted the list does not start another item's video.
                if (news_id.equals(id)) {
                    if(videoPlayer != null){
                        videoPlayer.playAt(this.currentPosition,currentPosition);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The player is stopped before the base class tears the fragment down.
        if(videoPlayer != null){
            videoPlayer.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }


    @Override
    public int getLayoutId() {
        return LayoutRes2.fragment_info_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page releases the player, and onResume plays currentPosition again.
        setPlayerActive(false);
        resumed5 = false;
    }

    @Override
    public void onResume() {
            super.onResume();
            setPlayerActive(true);
            // Set after the player restarts. This opens the window in which tab-selection events
            // are handled.
            resumed5 = true;

    }

    /**
     *  播放控制
     * @param isPlay
     */
    private void setPlayerActive(boolean isPlay) {
        if (videoPlayer !=null) {
            if(!isPlay){  // 暂停
                videoPlayer.release();
            }else{  // 播放
                videoPlayer.play(currentPosition);
            }
        }
    }


    /**评论数+1
     */
    private void onCommentAdded(String tmpId) {
        // Finds the first item whose id equals the event id and raises its comment count by one
        // (for example 12 to 13), redrawing only that row. An unknown id or an empty list changes
        // nothing.
        try {
            if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0 ) {
                return;
            }

            List<InfoNews> list = adapter.getData();
            for (int i = 0, len = list.size(); i < len; ++i) {
                InfoNews bean = list.get(i);
                String id = bean.getId();
                int commentCount = bean.getCommentCount();
                if (tmpId.equals(id)) {
                    bean.setCommentCount(commentCount+1);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 点赞
     * @param tmpId
     */
    private void onLikeUpdated(String tmpId) {
        // Marks the first item with the event id as liked and adds one to its count, then redraws
        // only that row.
        try {
            if (adapter == null || adapter.getData() == null ||  adapter.getData().size() <= 0 ) {
                return;
            }

            List<InfoNews> list = adapter.getData();
            for (int i = 0, len = list.size(); i < len; ++i) {
                InfoNews bean = list.get(i);
                String id = bean.getId();
                int likeCount = bean.getLikeCount();
                if (tmpId.equals(id)) {
                    bean.setLike(true);
                    bean.setLikeCount(likeCount + 1);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


        /**
         * 内容置灰
         */
        private void onNewsGreyed(String tmpId) {
            // Sets the gray flag on the first item with the event id and redraws the whole list.
            // With no match it returns unchanged.
            try {
                List<InfoNews> list = adapter.getData();
                int tmpIndex = -1;
                String id;
                for (int i = 0, len = list.size(); i < len; ++i) {
                    InfoNews  bean = list.get(i);
                    id = bean.getId();
                    if (tmpId.equals(id)) {
                        tmpIndex = i;
                        break;
                    }
                }
                if (tmpIndex == -1 || tmpIndex >= list.size()) {
                    return;
                }
                InfoNews  bean = list.get(tmpIndex);
                bean.setGray(true);
                adapter.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        }


    /**
     *  重试
     * @param view
     */
    private void onRetryClicked(View view) {
        // The default placeholder is shown again before the reload starts.
        showPlaceholderDefault();
        requestData();  //请求数据
    }


    /**
     * 请求数据
     */
    public abstract void requestData();

    /**
     * 更新数据
     */
    public abstract void refreshData();


    @Override
    protected void initData() {
        // Shows the default placeholder and starts the first request, then sets the process-wide
        // image loader used by every NineGridView.
        showPlaceholderDefault();
        requestData();

        //9 宫格
        NineGridView.setImageLoader(new NineGridImageLoader());
    }

    protected void setRefreshEnabled3(boolean enabled){
        // Turns load-more on or off.
        refreshLayout.setEnableLoadMore(enabled);
    }

    protected void finishRefresh4(){
        refreshLayout.finishRefresh();
    }

    protected void finishLoadMore3(){
        // Ends load-more and marks that there is no more data, so the layout stops asking for
        // further pages.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }
    /**没有更多数据
     */
    protected  void finishLoadMoreWithNoMoreData(){
        // Ends load-more without the no-more-data mark, so later pages can still be loaded.
        refreshLayout.finishLoadMore();

    }

    /**所有刷新完毕
     */
    protected void refreshAll(){
        // Shows the content, ends the refresh and ends load-more while leaving further paging
        // possible.
        showPlaceholderContent();
        finishRefresh4();
        finishLoadMoreWithNoMoreData();
    }



    //   更新阴影效果
    protected List<InfoNews>  updateShadowTypes(List<InfoNews> list){
        // Gives each item a shadow type from 0 to 3 by how it groups with its neighbours on the
        // user's editor value. In a run of equal values, 1 opens the run, 2 continues it and 3
        // closes it, and 0 stands alone. Items change in place and the same list is returned; an
        // empty list comes back untouched.
        InfoNews previous = null;
        InfoNews current;
        for(int i=0; i< list.size(); i++){
            current = list.get(i);
            // Null entries are skipped and never become previous, so the next item is compared
            // with the last non-null one.
            if(current == null){
                continue;
            }

            if (previous == null) {    //首条数据
                current.setShadowType(1);
            } else{    //次条数据
                // A change of editor value ends the previous run: its 2 becomes 3 and a lone 1
                // becomes 0. For example, values 0,0,0 give 1,2,2, and the last-item step then
                // turns the final 2 into 3.
                if(current.getUser().getIsEditor() == previous.getUser().getIsEditor()){
                    current.setShadowType(2);
                }else {
                    current.setShadowType(1);
                    if(previous.getShadowType() == 2){
                        previous.setShadowType(3);
                    }else if(previous.getShadowType() == 1){
                        previous.setShadowType(0);
                    }
                }
            }

            //如果是最条数据
            if(i== list.size()-1){
                // The last item closes a run (3) if the item before it had 1 or 2, otherwise it
                // gets 0. A one-item list gets 0, and values 0,0 give 1,3.
                if(previous != null
                        && (previous.getShadowType() == 1 ||previous.getShadowType() == 2)){
                    current.setShadowType(3);
                }else {
                    current.setShadowType(0);
                }
            }

            // An editor value of 1 always ends as type 0, and that 0 is what the next item sees as
            // previous.
            if(current.getUser().getIsEditor() == 1){
                current.setShadowType(0);
            }

            previous = current;
        }
        return list;
    }
}
