/*
 * Plays one list video at a time inside a RecyclerView: attach stores the activity and list,
 * builds a single DKVideoView with its controller components, then registers scroll and detach
 * listeners. When scrolling stops with autoplay on, the first row whose video container is fully
 * visible is played. startPlay moves the shared video view into that row's container and records
 * playingPosition; release resets it to -1 and restores portrait. Subclasses hook in through
 * onControllerReady, onPlayStarted and applyMuteState.
 */
package app.video;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsGestureView;
import com.dueeeke.videocontroller.component.news.NewsListTitleView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.dueeeke.videoplayer.player.DKVideoViewManager;
import com.fenlelia.vip.hxty1.ui.community.bean.PlayInfo;

import app.suspension.SuspensionWindowManager;
import app.util.NetworkUtils;
import app.util.ImageLoader;
import app.resources.IdRes2;

/**
 * 视频播放辅助类
 */
public class VideoPlayerHelper {
    protected RecyclerView recyclerView;

    /**
     * Data index of the row now playing, header rows excluded; -1 means none. startPlay uses it to
     * skip replaying the same row.
     */
    protected int playingPosition = -1;
    private NewsVideoController controller; //视频播放控制器
    private CompleteView completeView; //播放完成界面
    private NewsErrorView errorView; //播放错误（断网） 界面
    protected NewsPrepareView prepareView; //播放前界面
    private NewsListTitleView titleView; //标题界面
    private NewsVodControlView vodControlView; //视频控制界面
    /**
     * Single player view reused for every row; it is moved between row containers rather than
     * recreated.
     */
    protected DKVideoView videoView;

    private boolean autoPlay = true; //滑动停止时自动播放
    protected Activity activity;

    /**
     * 播放的数据
     */
    protected PlayInfo playInfo;

    public VideoPlayerHelper(PlayInfo playInfo) {
        this.playInfo = playInfo;
    }

    /*滑动到某个视频时播放*/
    private void tryPlay(BaseViewHolder holder) {
        // Plays only when a network connection is reported, and always from the start.
        if (NetworkUtils.isConnected())
            startPlay(holder, 0);
    }

    private void setupListeners() {
        // Both must have been set by attach; otherwise no listener is added.
        if (recyclerView == null || activity == null)
            return;

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state counts, so autoplay is checked once when scrolling settles
                // rather than on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView == null)
                        return;
                    if (!autoPlay)
                        return;
                    int childCount = recyclerView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View itemView = recyclerView.getChildAt(i);
                        if (itemView == null) continue;
                        try {
                            // Row views are expected to carry their BaseViewHolder as the view
                            // tag; a row that does not, or lacks the video container, throws and
                            // is skipped by the catch.
                            BaseViewHolder viewHolder = (BaseViewHolder) itemView.getTag();
                            Rect rect = new Rect();
                            viewHolder.getView(IdRes2.ingots_question_video).getLocalVisibleRect(rect);
                            int height = viewHolder.getView(IdRes2.ingots_question_video).getHeight();
                            // Fully visible means the visible rect spans the whole container, e.g.
                            // top 0 and bottom 300 for a 300-pixel-high view; a zero height never
                            // counts. The first such row wins.
                            if (rect.top == 0 && height != 0 && rect.bottom == height) {
                                tryPlay(viewHolder);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // A row leaving the window releases playback when its container holds the player
                // as first child, unless the player is in full screen.
                FrameLayout playerContainer =  view.findViewById(IdRes2.ingots_question_video);
                if (playerContainer != null) {
                    View v = playerContainer.getChildAt(0);
                    if (v != null && v == videoView && !videoView.isFullScreen()) {
                        release();
                    }
                }
            }
        });

        // 轻微滚动一下以触发滚动监听
        recyclerView.smoothScrollBy(0, 1);
        // Scrolling back by the same pixel leaves the list where it was while still reaching the
        // idle state that runs the first autoplay check.
        recyclerView.smoothScrollBy(0, -1);
    }

    private DKVideoViewManager getManager() {
        return DKVideoViewManager.instance();
    }

    private void initPlayer() {
        try {
            if (activity == null)
                return;

            // Created once per attach call; a null activity returns above and leaves the player
            // and controller unset.
            videoView = new DKVideoView(activity);

            videoView.setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {
                    if (activity != null) {
                        // 11: 全屏状态
                        if (11 == playerState) {
                            // Hides the floating window while full screen and asks to show it
                            // again for every other player state.
                            SuspensionWindowManager.getInstance().hideWindow(activity);
                        } else {
                            SuspensionWindowManager.getInstance().revealIfPermitted(activity);
                        }
                    }
                }

                @Override
                public void onPlayStateChanged(int playState) {
                    // 0: 空闲状态
                    if (playState == 0) {
                        // Idle means the video stopped, so the view is detached from its row and
                        // the slot cleared, letting the same row be played again.
                        removeFromParent(videoView);
                        playingPosition = -1;
                    }
                }
            });

            controller = new NewsVideoController(activity);
            //封面播放区域控件
            prepareView = new NewsPrepareView(activity);
            prepareView.setClickStart();
            controller.addControlComponent(prepareView);

            //错误提示控件
            errorView = new NewsErrorView(activity);
            controller.addControlComponent(errorView);

            //视频播放完成对于控件
            completeView = new CompleteView(activity);
            controller.addControlComponent(completeView);

            //标题控件
            titleView = new NewsListTitleView(activity);
            controller.addControlComponent(titleView);

            //视频播放控件
            vodControlView = new NewsVodControlView(activity);
            controller.addControlComponent(vodControlView);

            //手势控件
            NewsGestureView gestureControlView = new NewsGestureView(activity);
            controller.addControlComponent(gestureControlView);

            // Starts in normal mode; SimpleModeVideoHelper turns simple portrait mode on in
            // onControllerReady, which runs after this.
            controller.setSimplePortraitMode(false);
            //设置开启旋转屏幕功能
            controller.setEnableOrientation(true);

            //将控制器添加到videoview
            videoView.setVideoController(controller);
            // Thumbnails requested by the shared prepare view load through
            // ImageLoader.displayHorizontalIcon.
            prepareView.setOnLoadThumbCallback((imageView, thumbURL) -> ImageLoader.displayHorizontalIcon(activity, thumbURL, imageView));

            // Runs last, after all base components are in place, so subclasses can add their own
            // and change modes.
            onControllerReady(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startPlay(BaseViewHolder holder, long skipPosition) {
        if (holder == null) return;
        try {
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();

            // Converts layout position to data index, e.g. layout 3 with one header row becomes
            // item 2, matching playingPosition and adapter.getItem.
            int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
            // Returns early for the row already playing; a different row stops the current video
            // first.
            if (playingPosition == position) return;
            if (playingPosition != -1)
                release();

            // Rows without their own prepare view are not played.
            NewsPrepareView itemPrepareView = holder.getView(IdRes2.ingots_question_thumb);
            if (itemPrepareView == null)
                return;
            Object data = adapter.getItem(position);
            String url = playInfo.getVideoUrl(data);
            String title = playInfo.getTitle(data);
            String landscapeCover = playInfo.getThumbUrl(data);

            // Null values become empty strings before reaching the player and views.
            url = url != null ? url:"";
            title = title != null ? title:"";
            landscapeCover = landscapeCover != null ? landscapeCover:"";
            videoView.setUrl(url);

            //标题控件
            titleView.setTitle(title);
            controller.addControlComponent(itemPrepareView, true);
            controller.setEnableOrientation(true);
            // Detaches the player from any previous row container before it is added here at index
            // 0, as a view can have only one parent.
            removeFromParent(videoView);
            itemPrepareView.setThumbURL(landscapeCover);
            if (this.prepareView != null) {
                this.prepareView.setThumbURL(landscapeCover);
            }
            ImageView bgView = videoView.getVideoBgView();
            if (bgView != null)
                ImageLoader.displayRoundedBanner(activity, landscapeCover, bgView);

            FrameLayout videoViewContainer = holder.getView(IdRes2.ingots_question_video);
            videoViewContainer.addView(videoView, 0);
            // Registers the player under the tag list, the same tag release removes.
            getManager().add(videoView, "list");
            videoView.setLooping(true);
            // A positive skipPosition resumes from that point; 0 starts from the beginning.
            if (skipPosition > 0)
                videoView.skipPositionWhenPlay(skipPosition);
            videoView.start();

            //设置是否有声音播放
            applyMuteState();

            // Set only after start, so a failure above does not mark this row as playing.
            playingPosition = position;
            onPlayStarted(holder, data, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeFromParent(View view) {
        if (view == null)
            return;

        ViewParent parent = view.getParent();
        // Only FrameLayout parents are handled; the row containers used here are FrameLayouts.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(view);
        }
    }

    /**
     * Hook run at the end of initPlayer with the new controller; the base does nothing.
     */
    protected void onControllerReady(NewsVideoController controller) {
    }

    /**
     * Must be called before play, playAt or autoplay can do anything, as they need the list and
     * the player built here.
     */
    public void attach(Activity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        initPlayer();
        setupListeners();
    }

    public void stop() {
        release();
    }

    /** Pauses the playing video; it stays attached, so playback can go on later. */
    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Hook run after a row starts playing, with its data item and data index; the base does
     * nothing.
     */
    protected void onPlayStarted(BaseViewHolder holder, Object data, int position) {
    }

    public void release() {
        try {
            // Turns rotation off before stopping, then leaves full screen and forces portrait, so
            // a release while rotated returns the activity to portrait.
            if (controller != null)
                controller.setEnableOrientation(false);
            if (videoView != null) {
                videoView.release();
                if (videoView.isFullScreen()) {
                    videoView.stopFullScreen();
                }
            }

            if (activity != null && activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            // Clears the slot and the manager entry under the list tag, matching what startPlay
            // set.
            playingPosition = -1;
            getManager().remove("list");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAutoPlay(boolean auto) {
        autoPlay = auto;
    }

    /**
     * Default plays with sound; subclasses override it, and startPlay calls it after every start.
     */
    protected void applyMuteState() {
        if (videoView != null)
            videoView.setMute(false);
    }

    public void play(int position) {
        playAt(position, 0);
    }

    /**
     * Takes a data index and adds the header count to find the holder, e.g. item 2 with one header
     * is layout position 3. Rows not currently laid out give no holder, so nothing plays.
     */
    public void playAt(int position, long currentPostion) {
        if (recyclerView == null)
            return;

        RecyclerView.ViewHolder holder = null;
        try {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null && adapter instanceof BaseQuickAdapter) {
                BaseQuickAdapter multiItemQuickAdapter = (BaseQuickAdapter) adapter;
                position += multiItemQuickAdapter.getHeaderLayoutCount();
                holder = recyclerView.findViewHolderForLayoutPosition(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (holder != null && holder instanceof BaseViewHolder)
            startPlay((BaseViewHolder) holder, currentPostion);
    }
}
