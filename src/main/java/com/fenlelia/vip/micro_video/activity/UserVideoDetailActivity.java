/*
 * Shows a full-screen, vertically paged list of short videos and plays the one in view, with like,
 * follow, favorite, comment, share, save, report and delete actions on it. The list is filled
 * either from a cached list in initViewModel or from viewModel.refresh, both ending in
 * dataObserver, which appends to videos and scrolls to the start position taken from the intent
 * params; loadMoreLiveData appends further pages. PagerLayoutManager reports page changes to
 * pageListener, whose onPageSelected sets currentPosition and calls playVideoAt, which sets
 * currentVideo and videoView. Most actions read those three fields. findViews needs viewModel and
 * commentViewModel, which onPostPresenterInit sets, and the cached path in initViewModel only
 * delivers data once initData has created dataObserver.
 */
package com.fenlelia.vip.micro_video.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videocontroller.MicroVideoController;
import com.dueeeke.videocontroller.component.micro.video.MicroVideoVodControlView;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.common.data.bean.FollowState;
import com.fenlelia.vip.common.sharesdk.MicroVideoShareDialog;
import com.fenlelia.vip.common.sharesdk.ShareLauncher;
import com.fenlelia.vip.common.widget.FollowLayout;
import com.fenlelia.vip.hxty1.ui.home.vm.CommentVM;
import com.fenlelia.vip.hxty1.ui.home.widget.DeleteMicroVideoDialog;
import com.fenlelia.vip.hxty1.ui.home.widget.MicroVideoSaveDialog;
import com.fenlelia.vip.hxty1.ui.personal.view.PersonalHomeActivity;
import com.fenlelia.vip.micro_video.adapter.MicroVideoAdapter;
import com.fenlelia.vip.micro_video.bean.MicroVideo;
import com.fenlelia.vip.micro_video.presenter.MicroVideoVM;
import com.fenlelia.vip.micro_video.widget.LoveAnimationView;
import com.fenlelia.vip.micro_video.widget.PagerLayoutManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import callback2.OwnerModelCallback;
import callback2.OwnerResultCallback;

import app.comment.CommentSheet;

import app.common2.SharedCounter;

import net.welrolor.Progress;

import community.NumberFormatUtils;

import app.misc.MicroVideoListHelper;
import app.misc.SoftKeyboardWatcher;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.livedata.LiveDataResult;

import helper.LoginHelper;

import pager.ViewPagerListener;

import permission.PermissionGranted;

import proxy.VideoProxyManager;

import pub.devrel.easypermissions.EasyPermissions;

import provider.ReportService;

import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import router.Router;

import share.ShareParams;

import statusbar.StatusBarUtils2;

import app.util.MmkvUtils;

import toast.ToastUtils;

@Route(path = "/INFORMATION/UserVedioDetail")
public class UserVideoDetailActivity extends BaseRefreshActivity {
    /**
     * Built in initGestureDetector and handed to the adapter in initPlayList, so it must exist
     * before initPlayList runs.
     */
    private GestureDetector gestureDetector;
    /**
     * Holds one page per video; its measured height is the distance scrollToPage scrolls per page.
     */
    private RecyclerView recyclerView;
    private PagerLayoutManager layoutManager;
    /**
     * Wraps the same videos list, so items appended to videos show up once the adapter is
     * notified.
     */
    private MicroVideoAdapter adapter;
    /**
     * Grows only by appending, on refresh and on load-more; it is also the list whose size
     * removeCurrentVideo checks.
     */
    private List<MicroVideo> videos = new ArrayList<>();
    private MicroVideoVM viewModel;
    /**
     * Player inside the page now selected; playVideoAt replaces it on every page change, and the
     * lifecycle methods below pause, resume and release only this one.
     */
    private DKVideoView videoView;
    /**
     * Written only by onPageSelected; the like, follow, comment count, share count and delete code
     * all act on the item at this index.
     */
    private int currentPosition = 0;//当前滚动到的position
    private RelativeLayout commentLayout;
    private ProgressBar progressBar;
    private boolean isFirstPlay = true;
    private ViewPagerListener pageListener;
    private LoveAnimationView loveAnimation;
    private SoftKeyboardWatcher swipeHelper;
    private VideoProxyManager proxyManager;
    private RelativeLayout guideLayout;
    private ImageView guideImage;
    private TextView guideText;
    /**
     * Placeholder; showShareDialog rebuilds it from currentVideo each time the share dialog opens.
     */
    private ShareParams shareInfo = new ShareParams("", "", "", "", "");
    /**
     * Replaced in playVideoAt with the item at currentPosition; until the first page plays it is
     * an empty MicroVideo.
     */
    private MicroVideo currentVideo = new MicroVideo();
    private LinearLayout backLayout;
    /**
     * Created in initData and also called directly by initViewModel to push a cached list through
     * the same path as a network refresh.
     */
    private Observer<LiveDataResult<List<MicroVideo>>> dataObserver;
    /**
     * Created once on first delete and reused; confirmDelete swaps its listener on each call.
     */
    private DeleteMicroVideoDialog deleteDialog = null;//删除二跳视频dialog
    /**
     * Created lazily by showSaveProgress and kept for later downloads.
     */
    private MicroVideoSaveDialog saveDialog = null;//保存二跳视频dialog
    /**
     * Stays -1 until the RecyclerView has been laid out and measured; scrollToPositionSafely uses
     * any value above 0 to know layout is done.
     */
    private int recyclerHeight = -1;//记录recycleview的高度
    /**
     * Runs the delayed page reselection after a delete.
     */
    private LifecycleHandler handler = new LifecycleHandler(this);
    /**
     * Set on the first onPageInit callback and not read anywhere else.
     */
    private boolean pageInitialized = false; // 页面是否初始化
    /**
     * False until the first onPageRelease call, which therefore releases no player; every later
     * release does.
     */
    private boolean hasPlayedOnce = false; // 是否已经播放过一次
    /**
     * Obtained from the router in findViews; when the lookup returns null, the report action does
     * nothing.
     */
    private ReportService reportProvider;
    /**
     * Play URL of the video the user asked to save, kept across the storage permission request so
     * saveImage can resume the download after the grant.
     */
    String pendingSaveUrl = "";
    /**
     * Incremented on each double tap and cleared by the next confirmed single tap.
     */
    private int doubleTapCount = 0;
    /**
     * Extras read from the intent in onPostPresenterInit; also used to pick the start position and
     * the author id that openAuthorPage compares against.
     */
    Map<String, String> params;
    private CommentSheet commentPanel;
    private CommentVM commentViewModel;
    /**
     * 启动方式
     *
     * @param aty  指定Activity或Fragment
     * @param data 附加数据
     */
    public static void start(LifecycleOwner aty, Map<String, String> data, int requestCode) {
        // A null owner starts nothing, and so does an owner that is neither an Activity nor a
        // Fragment. The map goes in under the "params" extra, which onPostPresenterInit reads
        // back.
        if (aty == null) {
            return;
        }

        if (aty instanceof Activity) {
            Intent intent = new Intent((Context) aty, UserVideoDetailActivity.class);
            intent.putExtra("params", (Serializable) data);
            ((Activity) aty).startActivityForResult(intent, requestCode);
        } else if (aty instanceof Fragment) {
            Intent intent = new Intent(((Fragment) aty).getActivity(), UserVideoDetailActivity.class);
            intent.putExtra("params", (Serializable) data);
            ((Fragment) aty).startActivityForResult(intent, requestCode);
        }
    }

    // 安全地执行滚动操作
    private void scrollToPositionSafely(RecyclerView recyclerView, int position) {
        // 方案1：直接获取高度并滚动
        if (recyclerHeight > 0) {
            // When the height is already known, layout is done and scrolling can run at once;
            // otherwise it is posted so it runs after the next layout pass, and the height is
            // recorded first.
            scrollToPage(recyclerView, position);
        } else {
            // 方案2：使用post确保在布局完成后获取高度
            UserVideoDetailActivity.this.recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // Stores the height so later calls take the direct branch.
                    recyclerHeight = UserVideoDetailActivity.this.recyclerView.getHeight();
                    scrollToPage(recyclerView, position);
                }
            });
        }
    }

    // 分页滚动
    private void scrollToPage(RecyclerView recyclerView, int position) {
        try {
            List<MicroVideo> data = adapter.getData();
            // An empty list or an out-of-range position returns without scrolling or selecting a
            // page.
            if (data == null || data.isEmpty() || position < 0 || position >= data.size()) return;

            // This branch is taken when the target is the page already current, for example the
            // first load with position 0, where no scroll happens and the page has to be selected
            // here or playback would not start.
            if (position == currentPosition) {
                // Scrolls by an absolute offset of position pages, so it assumes the list sits at
                // the top; with a 2000 px height and position 3 it moves 6000 px.
                recyclerView.scrollBy(0, position * recyclerView.getHeight());
                // The view can be null when the item is not laid out yet, and then no page is
                // selected.
                View itemView = adapter.getViewByPosition(recyclerView, position, IdRes2.video_item_layout);
                if (itemView != null && pageListener != null) {
                    pageListener.onPageSelected(position, position == data.size() - 1, itemView);
                }
            } else {
                // 处理页面切换逻辑
                if (currentPosition > 0 && currentPosition < data.size()) {
                    View previousView = adapter.getViewByPosition(recyclerView, currentPosition, IdRes2.video_item_layout);
                    if (previousView != null && pageListener != null) {
                        pageListener.onPageRelease(false, currentPosition, previousView);
                    }
                }
                // 安全滚动并设置当前页面
                recyclerView.scrollBy(0, position * recyclerView.getHeight());
                View itemView = adapter.getViewByPosition(recyclerView, position, IdRes2.video_item_layout);
                if (itemView != null && pageListener != null) {
                    pageListener.onPageSelected(position, position == data.size() - 1, itemView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 对某个视频点赞
    private void toggleLike(View v, int position) {
        // Not logged in goes to the login screen and sends nothing.
        if (LoginHelper.isLogin()) {
            MicroVideo item = adapter.getData().get(position);
            String videoId = item.getId();
            boolean like = item.isLike();
            String likeCount = item.getLikeCount();
            // Both views are looked up before the request, so the callback updates those views
            // even if the user has since scrolled; either may be null when the page is not laid
            // out.
            ImageView likeState = (ImageView) adapter.getViewByPosition(recyclerView, position, IdRes2.iv_like);
            TextView likeCountText = (TextView) adapter.getViewByPosition(recyclerView, position, IdRes2.tv_like_count);
            // Blocks repeat taps until the callback re-enables the view in either outcome.
            v.setEnabled(false);
            // Sends the video id with the like state as it was before the tap.
            viewModel.toggleFollow(videoId, like, new OwnerResultCallback<String>(this) {
                @Override
                public void onSuccess(String data) {
                    if (likeState != null) {
                        likeState.setSelected(!like);
                    }
                    if (likeCountText != null) {
                        // Derives the new count from the old one: "12" while not liked becomes 13
                        // and is formatted, while "1" while liked becomes 0 and shows the plain
                        // like label.
                        int count = NumberUtils.parseInt(likeCount);
                        if (!like) {
                            count++;
                        } else {
                            count--;
                        }

                        String countText = "";
                        if (count > 0) {
                            countText = NumberFormatUtils.formatCount(String.valueOf(count));
                        } else {
                            countText = getString(StringRes2.like_label);
                        }
                        likeCountText.setText(countText);
                        // The model's like state and count are written only inside this block, so
                        // they change only when the count view was found.
                        item.setLike(!like);
                        item.setLikeCount(String.valueOf(count));
                    }
                    v.setEnabled(true);
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils.show(msg);
                    v.setEnabled(true);
                }
            });
        } else {
            LoginHelper.goLogin((Activity) activityContext);
        }
    }

    // 对某个视频收藏
    private void toggleFavorite(boolean favorite,String id) {
        // Sends the favorite state as it was before the action.
        viewModel.togglePraise(favorite, id, new OwnerResultCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                ToastUtils.show(data);
                // Flips the flag on currentVideo, not on the item looked up by id, so it assumes
                // the user has not changed pages since.
                currentVideo.setFavorite(!favorite);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    // 关注/取关用户
    private void followUser(View v, int position) {
        // Same pattern as toggleLike: login check, view disabled during the request, and the
        // follow layout captured up front.
        if (LoginHelper.isLogin()) {
            MicroVideo item = adapter.getData().get(position);
            boolean follow = item.getUser().isAttentionStatus();
            FollowLayout followLayout = (FollowLayout) adapter.getViewByPosition(recyclerView, position, IdRes2.follow_layout);
            v.setEnabled(false);
            // Sends the author's attention status as it was before the tap, together with the
            // author's user id.
            viewModel.setFavorite(follow, item.getUserId(), new OwnerResultCallback<String>(this) {
                @Override
                public void onSuccess(String data) {
                    if (followLayout != null) {
                        followLayout.setSelected(!follow);
                    }
                    // The model is flipped only on success, so a failed request leaves both view
                    // and data as they were.
                    item.getUser().setAttentionStatus(!follow);
                    ToastUtils.show(data);
                    v.setEnabled(true);
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils.show(msg);
                    v.setEnabled(true);
                }
            });
        } else {
            LoginHelper.goLogin((Activity) activityContext);
        }
    }

    // 评论
    private void openComments(boolean isNewComment) {
        // Both branches bind the panel to the current video and its comment count; false shows the
        // comment list and true opens new-comment input directly. A user who is not logged in
        // reaches goLogin below.
        if (!isNewComment) {
            if (LoginHelper.isLogin()) {
                int count = 0;
                // An empty count string is treated as 0 comments.
                if (!TextUtils.isEmpty(currentVideo.getCommentCount())) {
                    count = Integer.parseInt(currentVideo.getCommentCount());
                }
                this.commentPanel.bind(currentVideo.getId(),count, commentViewModel);
                this.commentPanel.show();
                return;
            }
        } else {
            if (LoginHelper.isLogin()) {
                int count = 0;
                if (!TextUtils.isEmpty(currentVideo.getCommentCount())) {
                    count = Integer.parseInt(currentVideo.getCommentCount());
                }
                this.commentPanel.bind(currentVideo.getId(),count, commentViewModel);
                this.commentPanel.openNewComment();
                return;
            }
        }

        // Reached only when the user is not logged in, since each logged-in path returns.
        LoginHelper.goLogin(this);
    }

    // 删除二跳视频
    private void confirmDelete(String videoId) {
        // The dialog is built only once, on the first delete.
        if (deleteDialog == null) {
            deleteDialog = new DeleteMicroVideoDialog(this, "", getString(StringRes2.delete_video_confirm));
        }
            deleteDialog.setListener(new DeleteMicroVideoDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // The dialog is created once. Its listener is set on every call, so it keeps
                    // the videoId passed to the latest call.
                    deleteDialog.dismiss();
                    // On confirm the video id goes to viewModel.likeVideo, and only its success
                    // removes the page locally.
                    viewModel.likeVideo(videoId, new OwnerResultCallback<String>(UserVideoDetailActivity.this) {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show(data);
                            removeCurrentVideo();
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            ToastUtils.show(msg);
                        }
                    });

                }

                @Override
                public void cancel() {
                    deleteDialog.dismiss();
                }
            });
        // Shown again on each call, whether newly built or reused.
        deleteDialog.show();
    }

    // 删除当前视频
    private void removeCurrentVideo() {
        // With one video left, deleting it leaves nothing to show, so the screen closes.
        if (videos.size() == 1) {
            finish();
        } else {
            try{
                // 记录删除时的位置，延迟任务中使用
                int position = currentPosition;
                // When the last page is removed, the page before it becomes current; with 5 videos
                // and index 4 removed, index 3 is selected and, as the new last item, also
                // triggers loadMore through playVideoAt.
                if (position == videos.size() - 1) {
                    adapter.remove(currentPosition);
                    // The 500 ms delay gives the RecyclerView time to lay out again after the
                    // removal before the view is looked up; the handler is tied to this activity's
                    // lifecycle.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                View currentView = adapter.getViewByPosition(recyclerView, position - 1, IdRes2.video_item_layout);
                                if (currentView != null && pageListener != null) {
                                    pageListener.onPageSelected(position - 1, position - 1 == adapter.getData().size() - 1, currentView);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 500);
                } else {
                    // Otherwise the next item slides into the same index; removing index 1 of 5
                    // selects the old index 2 at index 1, which is not last (1 != 3).
                    adapter.remove(currentPosition);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                View currentView = adapter.getViewByPosition(recyclerView, position, IdRes2.video_item_layout);
                                if (currentView != null && pageListener != null) {
                                    pageListener.onPageSelected(position, position == adapter.getData().size() - 1, currentView);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 500);
                }
            } catch (Exception e){
              e.printStackTrace();
            }
        }
    }

    // 分享
    private void showShareDialog() {
        // Built from currentVideo before the login check, so it always reflects the page now
        // playing.
        shareInfo = new ShareParams(currentVideo.getTitle(), currentVideo.getWebShareUrl(), currentVideo.getTitle(), currentVideo.getCoverPicture(), currentVideo.getWebShareUrl(), currentVideo.getId(), "4");
        if (LoginHelper.isLogin()) {
            // Without an id there is nothing to share, and only a toast is shown.
            if (!TextUtils.isEmpty(currentVideo.getId())) {
                shareInfo.setSsoEnabled(true);
                shareInfo.setShareType(1);
                shareInfo.setThumbUrl(currentVideo.getId());
                // The self flag tells the dialog whether the current user owns the video, and the
                // favorite flag gives its current collect state.
                ShareLauncher.showMicroVideoShareDialog(this, shareInfo, LoginHelper.isSelf(currentVideo.getUserId()), false, currentVideo.isFavorite(), new MicroVideoShareDialog.OnItemActionListener() {
                    @Override
                    public void onItemAction(int action, View v) {
                        if (action == 6) {//collect
                            toggleFavorite(currentVideo.isFavorite(),currentVideo.getId());
                        } else if (action == 7) {//save
                            // Saved in a field so the download can resume from saveImage if a
                            // permission grant is needed first.
                            pendingSaveUrl = currentVideo.getPlayUrl();
                            // 检查是否有存储权限
                            if (hasStoragePermission()) {
                                downloadVideo(pendingSaveUrl);
                            } else {
                                // Request code 1204 matches the annotation on saveImage.
                                EasyPermissions.requestPermissions(UserVideoDetailActivity.this,
                                        "这个应用程序需要申请以下权限", 1204,
                                        "android.permission.WRITE_EXTERNAL_STORAGE",
                                        "android.permission.READ_EXTERNAL_STORAGE");
                            }
                        } else if (action == 8) {//report
                            if (reportProvider != null) {
                                reportProvider.report(currentVideo.getId(), 6);//举报
                            }
                        } else if (action == 9) {//delete
                            confirmDelete(currentVideo.getId());
                        }
                    }
                });
            } else {
                showLongToast(getString(StringRes2.share_unavailable));
            }
        } else {
            LoginHelper.goLogin(this);
        }
    }

    // 通过EasyPermissions检查是否已经获得了存储读写的权限
    private boolean hasStoragePermission() {
        // Returns true only when both read and write storage permissions are held.
        return EasyPermissions.hasPermissions(this,
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
    }

    /**
     * Tagged with the same code, 1204, used when the storage permissions are requested; it does
     * nothing if no save was pending.
     */
    @PermissionGranted(1204)
    protected void saveImage() {
        if (!TextUtils.isEmpty(pendingSaveUrl)) {
            downloadVideo(pendingSaveUrl);
        }
    }

    // 保存二跳视频
    private void downloadVideo(String videoUrl) {
        // A local path is kept under the play URL as its key after each successful save.
        String videoPath = MmkvUtils.getStringOrDefault(videoUrl, "");
        if (!TextUtils.isEmpty(videoPath)) {
            try {
                File videoFile = new File(videoPath);
                // When the saved file still exists, the user is told it is saved and no download
                // starts; a stale path falls through and downloads again.
                if (videoFile.isFile() && videoFile.exists()) {
                    ToastUtils.show(getString(StringRes2.video_saved));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Opens the progress dialog at 0 before the request so it is visible from the start.
        showSaveProgress(0);
        viewModel.downloadVideo(this, videoUrl, new OwnerModelCallback<String>(this) {
            @Override
            public void handle(Progress progress) {
                // Each progress report updates the same dialog, which showSaveProgress reopens if
                // it has been closed.
                showSaveProgress(progress.getProgress());
            }

            @Override
            public void onSuccess(String path) {
                dismissSaveDialog();
                ToastUtils.show(getString(StringRes2.video_saved));
                String filePath = path;
                Uri uri = Uri.fromFile(new File(filePath));
                //发送更新相册的广播
                Intent intentBroadcast = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                // The media scanner broadcast makes the new file visible to gallery apps.
                sendBroadcast(intentBroadcast);
                // Records the path so a later save of the same URL finds the file and skips the
                // download.
                MmkvUtils.putString(videoUrl, path);
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissSaveDialog();
                ToastUtils.show(getString(StringRes2.video_save_failed));
            }
        });
    }

    // 关闭保存二跳视频Dialog
    private void dismissSaveDialog() {
        // Safe to call when the dialog was never created or is already closed.
        if (saveDialog != null && saveDialog.isShowing()) {
            saveDialog.dismiss();
        }
    }

    // 显示保存二跳视频dialog
    private void showSaveProgress(int progress) {
        // Made non-cancelable so the user cannot dismiss it while the download runs; it closes
        // only through dismissSaveDialog.
        if (saveDialog == null) {
            saveDialog = new MicroVideoSaveDialog(this);
            saveDialog.setCancelable(false);
        }
        if (!saveDialog.isShowing()) {
            saveDialog.show();
        }
        // Progress is set on every call, whether the dialog was just opened or already showing.
        saveDialog.setProgress(progress);
    }

    // 作者头像点击
    private void openAuthorPage() {
        String userID = MicroVideoListHelper.getAuthorId(params);
        // When the screen was opened for this same author, it is finished rather than opening
        // another author page; any other author, or no author id in params, opens
        // PersonalHomeActivity with request code 2.
        if(!TextUtils.isEmpty(userID) && userID.equals(currentVideo.getUserId())){
          finish();
        }else {
          PersonalHomeActivity.start(this, currentVideo.getUserId(),2);
        }
    }

    // 展示Tip
    private void showGuide() {
        // A stored step counter, 1 by default, chooses which of three tips to show; each visit
        // shows one and moves it on.
        int index = MmkvUtils.getIntOrDefault("guide_int", 1);
        if (index == 1) {
            guideImage.setImageResource(DrawableRes2.guide_image_first);
            guideText.setText(getString(StringRes2.guide_text_first));
            guideLayout.setVisibility(View.VISIBLE);
            // The first visit shows tip one and stores 2, so the next visit shows tip two.
            MmkvUtils.putInt("guide_int", 2);

        } else if (index == 2) {
            guideImage.setImageResource(DrawableRes2.guide_image_second);
            guideText.setText(getString(StringRes2.guide_text_second));
            guideLayout.setVisibility(View.VISIBLE);
            MmkvUtils.putInt("guide_int", 3);

        } else if (index == 3) {
            guideImage.setImageResource(DrawableRes2.guide_image_third);
            guideText.setText(getString(StringRes2.guide_text_third));
            guideLayout.setVisibility(View.VISIBLE);
            // After the third tip the counter is stored as -1, so every later visit takes the else
            // branch and hides the guide.
            MmkvUtils.putInt("guide_int",-1);

        } else {
            guideLayout.setVisibility(View.GONE);
        }
    }

    // 滑动监听
    private void initGestureDetector() {
        // 创建手势监听器
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            // Belongs to this listener only; it limits the heart animation and does not affect the
            // like request.
            private long lastClickTime = 0;

            @Override
            public boolean onDoubleTap(MotionEvent e) {// 双击点赞
                // A double tap only likes; an already liked video is not unliked. toggleLike also
                // sends a logged-out user to login.
                View likeView = adapter.getViewByPosition(recyclerView, currentPosition, IdRes2.iv_like);
                if (!currentVideo.isLike()) {
                    toggleLike(likeView, currentPosition);
                }
                if (LoginHelper.isLogin()) {
                    long currentTime = System.currentTimeMillis();
                    // Limits the animation: taps at 1000 and 1300 ms show one heart, since 300 is
                    // not above 500, but a tap at 1600 ms shows again because it is measured from
                    // 1000.
                    if (lastClickTime == 0 || currentTime - lastClickTime > 500) {// 500ms内再次双击，只有第一个展示动画
                        loveAnimation.showLoveAnimation(e);
                        lastClickTime = currentTime;
                    }
                }
                doubleTapCount += 1;
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // 获取滑动距离
                float diffX = e1.getX() - e2.getX();
                float diffY = e1.getY() - e2.getY();

                // 纵向滑动距离过大时不处理
                if (Math.abs(diffY) > 50) {
                    return true;
                }

                // 判断是否为向左滑动
                if (diffX > 50 && Math.abs(velocityX) > 0) {
                    // 向左滑动进入作者主页
                    openAuthorPage();
                    return true;
                }

                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) { // 单击控制播放和暂停
                // A confirmed single tap resets the double tap counter and still toggles play or
                // pause.
                if (doubleTapCount > 0) {
                    doubleTapCount = 0;
                }
                // Toggles the current page's player; videoView is the player playVideoAt set up
                // most recently.
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.resume();
                }
                return true;
            }
        });
    }

    // 点击关注、推荐按钮显示的用户关注状态变化
    private void onFollowStateChanged(FollowState followState) {
        // Applies the new follow state to the item and view at currentPosition without checking
        // which user the event was for.
        if (followState != null) {
            boolean follow = followState.isFollow();
            MicroVideo data = adapter.getData().get(currentPosition);
            if (data != null) {
                data.getUser().setAttentionStatus(follow);
            }
            FollowLayout followLayout = (FollowLayout) adapter.getViewByPosition(recyclerView, currentPosition, IdRes2.follow_layout);
            if (followLayout != null) {
                followLayout.setSelected(follow);
            }
        }
    }

    private void setupWindowStyle() {
        // Any exception is printed and ignored, leaving the default window style in place.
        try{
            Window window = getWindow();
            StatusBarUtils2.applyStatusBarStyle(window);
            StatusBarUtils2.applyNavigationBarStyle(window);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initPlayList() {
        adapter = new MicroVideoAdapter(videos);
        recyclerView.setAdapter(adapter);
        // One proxy manager is shared by the layout manager and playVideoAt for preloading, and it
        // is released in onDestroy.
        proxyManager = VideoProxyManager.create(this);
        layoutManager = new PagerLayoutManager(this, LinearLayoutManager.VERTICAL);
        layoutManager.setVideoProxyManager(proxyManager);
        recyclerView.setLayoutManager(layoutManager);

        //设置滚动监听
        pageListener = new ViewPagerListener() {
            @Override
            public void onPageRelease(boolean isNext, int position, View view) {
                // The first release is skipped, so the first call to this callback never releases
                // a player.
                if (hasPlayedOnce) {
                    DKVideoView player = view.findViewById(IdRes2.video_view);
                    if(player != null){
                        player.release();
                    }
                }
                hasPlayedOnce = true;
            }

            @Override
            public void onPageInit(View view) {
                if (!pageInitialized) {
                    pageInitialized = true;
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom, View view) {
                // Must be set before playVideoAt, which reads the video at currentPosition.
                currentPosition = position;
                // Resets the bar so the new video does not show the old one's progress.
                progressBar.setProgress(0);
                playVideoAt(view, isBottom);
            }
        };
        layoutManager.setOnViewPagerListener(pageListener);
        //设置点击监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Dispatches child clicks by view id; the avatar and nickname both open the author
                // page.
                if (IdRes2.iv_avatar == id || IdRes2.tv_nickname == id) {
                    openAuthorPage();
                } else if (IdRes2.iv_like == id) {
                    toggleLike(view, position);
                } else if (IdRes2.btn_comment == id) {
                    openComments(false);
                } else if (IdRes2.btn_share == id) {
                    showShareDialog();
                } else if (IdRes2.follow_layout == id) {
                    followUser(view, position);
                }
            }
        });
        // The adapter gets the detector built in initGestureDetector, which findViews runs before
        // this method.
        adapter.setGestureDetector(gestureDetector);
    }
    //播放当前点
    private void playVideoAt(View view, boolean isRecored) {
        if (view != null) {
            // Each selected page brings its own player, so videoView and its controller are
            // rebuilt on every page change.
            videoView = view.findViewById(IdRes2.video_view);
            MicroVideoController controller = new MicroVideoController(this);
            controller.setEnableOrientation(false);
            MicroVideoVodControlView component = new MicroVideoVodControlView(this);
            component.showBottomProgress(false);
            controller.addControlComponent(component);

            // Adds no view, since getView returns null; it exists only to receive play state and
            // progress callbacks from the controller.
            IControlComponent mRate = new IControlComponent() {
                @Override
                public void attach(@NonNull ControlWrapper controlWrapper) {
                }

                @Override
                public View getView() {
                    return null;
                }

                @Override
                public void show(Animation anim) {
                }

                @Override
                public void hide(Animation anim) {
                }

                @Override
                public void onPlayStateChanged(int playState) {
                    switch (playState) {
                        case 5: // 播放完成后重新播放
                            // Restarts the same video so it loops.
                            videoView.replay(true);
                            break;
                    }
                }

                @Override
                public void onPlayerStateChanged(int playerState) {
                }

                //获取播放进度
                @Override
                public void setProgress(int duration, int position) {
                    if (duration > 0) {
                        // Scales playback position to the bar's range: 15000 ms of 60000 ms with a
                        // max of 1000 gives 250.
                        int progress = (int) (1.0 * position / duration * progressBar.getMax());
                        progressBar.setProgress(progress);
                    }
                    int bufferedPercentage = videoView.getBufferedPercentage();
                    // At 95 percent buffered or more the secondary bar is filled; below that the
                    // percentage is multiplied by 10, so 40 percent gives 400.
                    if (bufferedPercentage >= 95) {
                        progressBar.setSecondaryProgress(progressBar.getMax());
                    } else {
                        progressBar.setSecondaryProgress(bufferedPercentage * 10);
                    }
                }

                //锁定状态改变
                @Override
                public void onLockStateChanged(boolean isLocked) {
                }

                @Override
                public void adjustView(int bottomMargin, int topMargin) {

                }
            };
            controller.addControlComponent(mRate, true);
            videoView.setVideoController(controller);

            // Depends on onPageSelected having set currentPosition before this call.
            currentVideo = videos.get(currentPosition);
            // 视频预加载
            proxyManager.preload(currentVideo.getPlayUrl());
            videoView.setUrl(currentVideo.getPlayUrl());
            videoView.start();

            // Called once for each video that starts playing; both callbacks ignore the result.
            viewModel.removeVideo(currentVideo.getId(), new OwnerResultCallback<String>(this) {
                @Override
                public void onSuccess(String data) {

                }

                @Override
                public void onFailed(int code, String msg) {

                }
            });

            // Set when the selected page is the last item, which asks the view model for the next
            // page.
            if (isRecored) {// 当前是最后一条
                viewModel.loadMore();
            }
        }
    }

    private void observeCommentCount() {
        // Events on this key carry a new comment count for the video now playing.
        LiveEventBus.get("KEY_MICVIDEO_COMMENT_COUNT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                TextView commentCount = (TextView) adapter.getViewByPosition(recyclerView, currentPosition, IdRes2.tv_comment_count);
                if (null != commentCount) {
                    // Counts of 0 or less show the comment label instead of a number.
                    commentCount.setText(integer > 0 ? NumberFormatUtils.formatCount(String.valueOf(integer)) : getString(StringRes2.comment_label));
                }
                // Stores the count on currentVideo so openComments passes it to the panel next
                // time.
                currentVideo.setCommentCount(String.valueOf(integer));
            }
        });
    }

    @Override
    protected void applyImmersionBar() {
        // Makes the status bar transparent; findViews pushes the back button down by the status
        // bar height to make up for it.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_user_video_detail;
    }

    @Override
    protected void initViewModel() {
        //优先拿预缓存
        List<MicroVideo> videos = MicroVideoListHelper.getCachedVideos();
        // A cached list is turned into a synthetic success result and fed straight to
        // dataObserver, so it takes the same path as a refresh; with dataObserver still null,
        // nothing is shown and no refresh is sent.
        if(null != videos && !videos.isEmpty()){
            if (dataObserver != null) {
                LiveDataResult<List<MicroVideo>> dataResult = new LiveDataResult<>();
                dataResult.setSuccess(videos);
                dataObserver.onChanged(dataResult);
            }
        }else {
            //没有预缓存，从服务端拉取
            viewModel.refresh();
        }
    }

    @Override
    protected void onPostPresenterInit() {
        super.onPostPresenterInit();
        // Both view models must be set here, since findViews uses them.
        viewModel = getViewModel(MicroVideoVM.class);
        commentViewModel = getViewModel(CommentVM.class);
        Intent intent = getIntent();
        if (intent != null) {
            // Unchecked cast of the map that start placed under the "params" extra.
            params = (Map<String, String>) intent.getSerializableExtra("params");
        }
        if (params == null) {
            // A missing extra becomes an empty map, so later code reads params without null
            // checks.
            params = new HashMap<>();
        }
        viewModel.setParams(params);
    }

    @Override
    protected void initData() {
        // Follow changes raised elsewhere are mirrored onto the current page through
        // onFollowStateChanged.
        FollowState.registerFollowChangeEvent(this, (FollowState followState) -> {
            onFollowStateChanged(followState);
        });
        dataObserver = new Observer<LiveDataResult<List<MicroVideo>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MicroVideo>> dataResult) {
                if (dataResult == null) {
                    return;
                }
                try {
                    if (dataResult.isSuccessed()) {
                        List<MicroVideo> data = dataResult.getData();
                        if (null != data && !data.isEmpty()) {
                            // Results are appended to videos, not used to replace them.
                            videos.addAll(data);
                            adapter.notifyDataSetChanged();
                            //定位到首次进来的item
                            if(params != null) {
                                // The start index comes from params; an index outside the list
                                // skips the scroll, and then no page is selected here.
                                int position = MicroVideoListHelper.getPosition(params);
                                if (position >= 0 && position < adapter.getData().size()) {
                                    scrollToPositionSafely(recyclerView, position);
                                }
                            }else {
                                scrollToPositionSafely(recyclerView, 0);
                            }
                        } else {
                            // A successful but empty result is shown the same way as a failure.
                            showPlaceholderError(getString(StringRes2.no_video_data));
                        }
                    } else {
                        showPlaceholderError(getString(StringRes2.no_video_data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        viewModel.refreshLiveData.observe(this, dataObserver);

        viewModel.loadMoreLiveData.observe(this, new Observer<LiveDataResult<List<MicroVideo>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MicroVideo>> dataResult) {
                if (dataResult == null) {
                    return;
                }

                if (dataResult.isSuccessed()) {
                    List<MicroVideo> data = dataResult.getData();
                    // Taken before appending, as the index of the first new item; with 10 items
                    // and 5 new ones, items 10 to 14 are reported as inserted.
                    int lastPosition = videos.size();
                    if (null != data) {
                        videos.addAll(data);
                    }

                    if (null != data && !data.isEmpty()) {
                        adapter.notifyItemRangeInserted(lastPosition, data.size());
                    } else {
                        // An empty or null page still refreshes the whole list.
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A failed load-more is read here but leaves the list unchanged.
                    dataResult.getErrorCode();
                }
            }
        });

        observeCommentCount();

        //分享次数
        LiveEventBus.get("KEY_MICRO_SHARE_STATISTICS", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String config) {
                TextView shareCount = (TextView) adapter.getViewByPosition(recyclerView, currentPosition, IdRes2.tv_share_count);
                if (null != shareCount) {
                    // Each event adds one to the current video's share count, parsed with
                    // NumberUtils; the count is updated only when the count view is found.
                    String count = String.valueOf(NumberUtils.parseInt(currentVideo.getSharesCount()) + 1);
                    shareCount.setText(NumberFormatUtils.formatCount(count));
                    currentVideo.setSharesCount(count);
                }
            }
        });
    }

    @Override
    protected void findViews() {
        // The panel must exist before it is set as the comment view model's like listener on the
        // next line.
        commentPanel = new CommentSheet(this);
        commentViewModel.setLikeListener(commentPanel);
        // Runs before initPlayList, which passes this detector to the adapter.
        initGestureDetector();
        setupWindowStyle();
        recyclerView = findViewById(IdRes2.video_recycler);
        viewModel.setRecyclerView(recyclerView);
        // 在布局完成后安全获取高度
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerHeight = recyclerView.getHeight();
            }
        });

        loveAnimation = findViewById(IdRes2.love_animation);
        commentLayout = findViewById(IdRes2.comment_layout);
        progressBar = findViewById(IdRes2.progress_bar);
        guideLayout = findViewById(IdRes2.guide_layout);
        guideImage = findViewById(IdRes2.guide_image);
        guideText = findViewById(IdRes2.guide_text);
        backLayout = findViewById(IdRes2.back_layout);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backLayout.getLayoutParams();
        // Because the status bar is transparent, the back button is moved down by its height so
        // the two do not overlap.
        params.topMargin = getStatusBarHeight();
        backLayout.setLayoutParams(params);

        initPlayList();
        initLoadingView();
        SharedCounter.setCount(0);

        //举报
        reportProvider = (ReportService) Router.getInstance().build("/INFORMATION/ireport_provider").navigation();
        if (reportProvider != null) {
            reportProvider.attach(this);
        }
        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping this area opens comment input directly rather than the list.
                openComments(true);
            }
        });

        guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guideLayout.setVisibility(View.GONE);
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Runs last, after the guide views have been found.
        showGuide();
    }

    @Override
    protected boolean shouldHideKeyboardOnTouch() {
        // Returning false keeps touches on this screen from hiding the keyboard.
        return false;
    }

    // 软键盘显示/隐藏监听
    private void initLoadingView() {
        swipeHelper = new SoftKeyboardWatcher(this);
        swipeHelper.setListener(new SoftKeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {

            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {

            }
        });
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void onDestroy() {
        // Only the player of the last selected page is released here; players on earlier pages are
        // released as the pager leaves them.
        if (videoView != null) {
            videoView.release();
        }
        if (proxyManager != null) {
            proxyManager.release();
        }
        if (reportProvider != null) {
            reportProvider.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            // Muting as well as pausing keeps a player from being heard while the screen is in the
            // background; onResume reverses both.
            videoView.pause();
            videoView.setMute(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
            videoView.setMute(false);
        }
    }
}
