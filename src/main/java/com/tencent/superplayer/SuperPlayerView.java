package com.tencent.superplayer;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;
import com.dueeeke.videoplayer.observable.VideoObservable;
import com.dueeeke.videoplayer.observable.VideoPlayObservable;
import com.dueeeke.videoplayer.player.DKVideoViewConfig;
import com.dueeeke.videoplayer.player.DKVideoViewManager;
import com.dueeeke.videoplayer.player.ProgressManager;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.superplayer.model.SuperPlayerImpl;
import com.tencent.superplayer.model.SuperPlayerObserver;
import com.tencent.superplayer.model.entity.PlayImageSpriteInfo;
import com.tencent.superplayer.model.entity.PlayKeyFrameDescInfo;
import com.tencent.superplayer.model.entity.VideoQuality;
import com.tencent.superplayer.model.net.LogReport;
import com.tencent.superplayer.model.utils.NetWatcher;
import com.tencent.superplayer.ui.player.Player;
import com.tencent.superplayer.util.PlayerUtils;

import j.IdRes2;
import j.LayoutRes2;
import j.StringRes2;
import j.StyleableRes2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SuperPlayerView extends RelativeLayout implements MediaPlayerControl {

    /**
     * Created in startPlay only when mEnableAudioFocus is true, and dropped in release; every use
     * checks it for null, so a view without audio focus skips those steps.
     */
    protected AudioFocusHelper mAudioFocusHelper;
    /**
     * Parent of the controller view set by setVideoController; it is looked up by id in initView.
     */
    protected FrameLayout controllerContainer;
    protected FrameLayout maskContainer;
    protected String definitionName;

    protected boolean mEnableAudioFocus;
    /**
     * Start position to seek to once the engine is prepared. It is filled from the ProgressManager
     * in startPlay or by skipPositionWhenPlay, and reset to 0 on completion, on release and by
     * replay(true). It is separate from currentPosition, which tracks the engine's progress
     * reports.
     */
    protected long mCurrentPosition;
    /**
     * Guards enterFullScreen and exitFullScreen so that repeated calls do nothing, and makes
     * onWindowFocusChanged hide the system bars again.
     */
    protected boolean mIsFullScreen;
    protected boolean mIsTinyScreen;
    protected boolean mIsMute;
    protected boolean mIsLooping;
    protected int mCurrentScreenScaleType;
    /**
     * Created lazily by the first add or set call. addOnStateChangeListener does not reject null,
     * so both dispatch loops skip null entries.
     */
    protected List<OnStateChangeListener> mOnStateChangeListeners;
    protected FrameLayout mDanmuContainer;
    private ImageView imageView;
    /**
     * URL source. setAssetFileDescriptor sets it to null and setUrl clears the descriptor, so only
     * one of the two sources is active at a time; prepareDataSource and isLocalDataSource check
     * the descriptor first.
     */
    protected String mUrl = "";
    protected Map<String, String> mHeaders;
    protected AssetFileDescriptor mAssetFileDescriptor;
    /**
     * {width, height} written by onVideoSizeChanged. getVideoSize returns this same array, so a
     * caller's reference shows later updates.
     */
    protected int[] mVideoSize = {0, 0};
    /**
     * sizes[0] is the width and sizes[1] the height; setTinyScreenSize stores the caller's array
     * itself.
     */
    protected int[] mTinyScreenSize = {0, 0};

    protected BaseVideoController mVideoController;
    /**
     * Defaults to the global DKVideoViewConfig value in initialize. Saved progress is keyed by
     * mUrl.
     */
    protected ProgressManager mProgressManager;

    private static final String TAG = "SuperPlayerView";
    private final int OP_SYSTEM_ALERT_WINDOW = 24;
    /**
     * Play states held in mCurrentPlayState. STATE_ERROR is the only negative value.
     * STATE_START_ABORT marks a start that was refused or stopped, and start() treats it like
     * STATE_IDLE and runs the full setup again.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;
    public static final int STATE_ERROR = -1;

    /**
     * Starts at STATE_IDLE, so the first start() takes the full startPlay path; release puts it
     * back to IDLE.
     */
    protected int mCurrentPlayState = STATE_IDLE;
    /**
     * PLAYER_NORMAL is used here before its declaration. Java allows this because it is a static
     * compile-time constant and is inlined.
     */
    protected int mCurrentPlayerState = PLAYER_NORMAL;

    public static final int PLAYER_NORMAL = 10;        // 普通播放器
    public static final int PLAYER_FULL_SCREEN = 11;   // 全屏播放器
    public static final int PLAYER_TINY_SCREEN = 12;   // 窗口播放器

    /**
     * Both callbacks run synchronously, in list order, on the thread that called setPlayState or
     * setPlayerState.
     */
    public interface OnStateChangeListener {
        /**
         * 播放状态发生变化
         *
         * @param playState 播放状态：
         *                  <ul>
         *                  <li>{@link SuperPlayerView#STATE_IDLE}</li>
         *                  <li>{@link SuperPlayerView#STATE_PREPARING}</li>
         *                  <li>{@link SuperPlayerView#STATE_PREPARED}</li>
         *                  <li>{@link SuperPlayerView#STATE_PLAYING}</li>
         *                  <li>{@link SuperPlayerView#STATE_PAUSED}</li>
         *                  <li>{@link SuperPlayerView#STATE_PLAYBACK_COMPLETED}</li>
         *                  <li>{@link SuperPlayerView#STATE_BUFFERING}</li>
         *                  <li>{@link SuperPlayerView#STATE_BUFFERED}</li>
         *                  <li>{@link SuperPlayerView#STATE_START_ABORT}</li>
         *                  <li>{@link SuperPlayerView#STATE_ERROR}</li>
         *                  </ul>
         */
        void onPlayStateChanged(int playState);

        /**
         * 播放器模式发生变化
         *
         * @param playerState 播放器模式：
         *                    <ul>
         *                    <li>{@link SuperPlayerView#PLAYER_NORMAL}</li>
         *                    <li>{@link SuperPlayerView#PLAYER_FULL_SCREEN}</li>
         *                    <li>{@link SuperPlayerView#PLAYER_TINY_SCREEN}</li>
         *                    </ul>
         */
        void onPlayerStateChanged(int playerState);
    }

    /**
     * 状态改变监听器。
     */
    public static class SimpleOnStateChangeListener implements SuperPlayerView.OnStateChangeListener {
        /**
         * Both callbacks are empty, so a subclass overrides only the one it needs.
         */
        @Override
        public void onPlayStateChanged(int playState) {

        }

        @Override
        public void onPlayerStateChanged(int playerState) {

        }
    }

    /**
     * All three constructors lead to initialize. This one passes null attributes, so only the
     * global config defaults apply.
     */
    public SuperPlayerView(Context context) {
        super(context);
        initialize(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    /**
     * The constructor context. It is used for toasts, engine creation and startActivity, and it is
     * cast to Activity in rotateScreenOrientation.
     */
    private Context mContext;
    /**
     * Rendering surface inflated in initView. It is handed to each new SuperPlayerImpl and rebound
     * when the player leaves the floating mode.
     */
    private TXCloudVideoView mTXCloudVideoView;
    /**
     * Inflated root that enterFullScreen and exitFullScreen move between this view and the decor
     * view.
     */
    private ViewGroup mRootView;

    /**
     * Global DKVideoViewConfig values are read first. XML attributes then override audio focus and
     * scale type, while looping falls back to false instead of to a global value. initView runs
     * last so that the child views exist before any setter touches them.
     */
    private void initialize(Context context, AttributeSet attrs) {
        mContext = context;
        DKVideoViewConfig config = DKVideoViewManager.getConfig();
        mEnableAudioFocus = config.mEnableAudioFocus;
        mProgressManager = config.mProgressManager;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes2.SuperView);
            mEnableAudioFocus = typedArray.getBoolean(StyleableRes2.SuperView_svenableAudioFocus, mEnableAudioFocus);
            mIsLooping = typedArray.getBoolean(StyleableRes2.SuperView_svlooping, false);
            mCurrentScreenScaleType = typedArray.getInt(StyleableRes2.SuperView_svscreenScaleType, mCurrentScreenScaleType);
            // Returns the TypedArray to the framework's pool; it must not be read after this call.
            typedArray.recycle();
        }
        initView();
    }

    public void setEnableAudioFocus(boolean enableAudioFocus) {
        mEnableAudioFocus = enableAudioFocus;
    }

    /**
     * The flag is kept so that setOptions can apply it to each new engine, and it is also
     * forwarded to the current engine if one exists.
     */
    public void setLooping(boolean isLooping) {
        mIsLooping = isLooping;
        if (mSuperPlayer != null) {
            mSuperPlayer.setLooping(isLooping);
        }
    }

    /**
     * 设置播放器模式。
     *
     * @param playerState 播放器模式：
     *                    <ul>
     *                    <li>{@link SuperPlayerView#PLAYER_NORMAL}</li>
     *                    <li>{@link SuperPlayerView#PLAYER_FULL_SCREEN}</li>
     *                    <li>{@link SuperPlayerView#PLAYER_TINY_SCREEN}</li>
     *                    </ul>
     */
    protected void setPlayerState(int playerState) {
        // The field is updated before anyone is notified, so a listener that calls
        // getCurrentPlayerState sees the new mode.
        this.mCurrentPlayerState = playerState;
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
        if (mOnStateChangeListeners != null) {
            for (OnStateChangeListener l : mOnStateChangeListeners) {
                if (l != null) {
                    l.onPlayerStateChanged(playerState);
                }
            }
        }
    }

    /**
     * 设置播放状态。
     *
     * @param playState 播放状态：
     *                  <ul>
     *                  <li>{@link SuperPlayerView#STATE_IDLE}</li>
     *                  <li>{@link SuperPlayerView#STATE_PREPARING}</li>
     *                  <li>{@link SuperPlayerView#STATE_PREPARED}</li>
     *                  <li>{@link SuperPlayerView#STATE_PLAYING}</li>
     *                  <li>{@link SuperPlayerView#STATE_PAUSED}</li>
     *                  <li>{@link SuperPlayerView#STATE_PLAYBACK_COMPLETED}</li>
     *                  <li>{@link SuperPlayerView#STATE_BUFFERING}</li>
     *                  <li>{@link SuperPlayerView#STATE_BUFFERED}</li>
     *                  <li>{@link SuperPlayerView#STATE_START_ABORT}</li>
     *                  <li>{@link SuperPlayerView#STATE_ERROR}</li>
     *                  </ul>
     */
    protected void setPlayState(int playState) {
        // The same order as setPlayerState: the field first, then the controller, then the
        // listeners. getCurrentPlayState and isInpBackState are therefore already up to date
        // inside the callbacks.
        this.mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
        if (mOnStateChangeListeners != null) {
            for (OnStateChangeListener l : mOnStateChangeListeners) {
                if (l != null) {
                    l.onPlayStateChanged(playState);
                }
            }
        }
    }

    /**
     * 添加一个播放状态监听器，与{@link #removeOnStateChangeListener(OnStateChangeListener)} 成对使用。
     *
     * @param listener {@link OnStateChangeListener}
     */
    public void addOnStateChangeListener(OnStateChangeListener listener) {
        if (mOnStateChangeListeners == null) {
            mOnStateChangeListeners = new ArrayList<>();
        }
        // Duplicates are allowed, so a listener added twice is notified twice. remove deletes only
        // its first occurrence.
        mOnStateChangeListeners.add(listener);
    }

    /**
     * 移除某个播放状态监听
     *
     * @param listener {@link OnStateChangeListener}
     */
    public void removeOnStateChangeListener(OnStateChangeListener listener) {
        if (mOnStateChangeListeners != null) {
            mOnStateChangeListeners.remove(listener);
        }
    }

    /**
     * 设置一个播放状态监听器，与{@link #clearOnStateChangeListeners()} 成对使用。
     *
     * @param listener {@link OnStateChangeListener}
     */
    public void setOnStateChangeListener(OnStateChangeListener listener) {
        // Replaces every listener added before, including any added through
        // addOnStateChangeListener.
        if (mOnStateChangeListeners == null) {
            mOnStateChangeListeners = new ArrayList<>();
        } else {
            mOnStateChangeListeners.clear();
        }
        mOnStateChangeListeners.add(listener);
    }

    /**
     * 清空播放状态监听器
     */
    public void clearOnStateChangeListeners() {
        if (mOnStateChangeListeners != null) {
            mOnStateChangeListeners.clear();
        }
    }

    /**
     * 设置控制器，传null表示移除控制器
     */
    public void setVideoController(BaseVideoController mediaController) {
        // The old controller is detached before the field is replaced. The new one receives this
        // view as its MediaPlayerControl together with the shared observable, and then fills the
        // container.
        controllerContainer.removeView(mVideoController);
        mVideoController = mediaController;
        if (mVideoController != null) {
            mVideoController.setMediaPlayer(this, observable);
            controllerContainer.addView(mVideoController, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * assets文件
     */
    public void setAssetFileDescriptor(AssetFileDescriptor assetFileDescriptor) {
        // Nulling mUrl makes the descriptor the only source. Saved progress keyed by mUrl then
        // uses a null key.
        mUrl = null;
        mAssetFileDescriptor = assetFileDescriptor;
    }

    /**
     * 设置视频地址
     *
     */
    public void setUrl(String url) {
        setUrl(url, null);
    }

    /**
     * 设置视频地址和请求头
     *
     */
    public void setUrl(String url, Map<String, String> headers) {
        // Clearing the descriptor lets prepareDataSource reach the URL branch, because it checks
        // the descriptor first.
        mAssetFileDescriptor = null;
        mUrl = url;
        mHeaders = headers;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    /**
     * 获取url
     */
    public String getmUrl() {
        return mUrl;
    }

    /**
     * 获取定义的definitionName
     */
    public String getDefinitionName() {
        // Callers get "" instead of null when no name has been set.
        if (definitionName == null) return "";
        return definitionName;
    }

    /**
     * 设置视频的清晰度名称
     */
    public void setDefinitionName(String definitionName) {
        this.definitionName = definitionName;
    }

    /**
     * 设置进度管理器，用于保存播放进度
     */
    public void setProgressManager(ProgressManager progressManager) {
        mProgressManager = progressManager;
    }

    public ProgressManager getProgressManager() {
        return mProgressManager;
    }

    /**
     * 小屏时，设置小屏的大小，
     * 如果不做限制，可能会出现各种奇怪的效果。
     * sizes[0] : 小屏宽度，sizes[1]: 小屏高度
     */
    public void setTinyScreenSize(int[] sizes) {
        mTinyScreenSize = sizes;
    }

    /**
     * Needs mSuperPlayer to be set, which initPlayer does. It returns false when neither source is
     * set, and startPrepare then leaves the play state unchanged.
     */
    protected boolean prepareDataSource() {
        if (mAssetFileDescriptor != null) {
            mSuperPlayer.setDataSource(mAssetFileDescriptor);
            return true;
        } else if (!TextUtils.isEmpty(mUrl)) {
            mSuperPlayer.setDataSource(mUrl, mHeaders);
            return true;
        }
        return false;
    }

    /**
     * 判断播发资源是不是本地资源。
     *
     * @return true：本地资源，false：非本地资源。
     */
    protected boolean isLocalDataSource() {
        if (mAssetFileDescriptor != null) {
            return true;
        } else if (!TextUtils.isEmpty(mUrl)) {
            Uri uri = Uri.parse(mUrl);
            return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme())
                    || ContentResolver.SCHEME_FILE.equals(uri.getScheme())
                    || "rawresource".equals(uri.getScheme());
        } else {
            return false;
        }
    }

    @Override
    public boolean isPlaying() {
        // Only STATE_PLAYING counts; PREPARED, BUFFERING and BUFFERED all report false.
        return mCurrentPlayState == STATE_PLAYING;
    }

    @Override
    public boolean isMute() {
        return mIsMute;
    }

    /**
     * From IDLE or START_ABORT this runs startPlay and then plays a model whose url is mUrl
     * decoded as UTF-8, so "a+b%20c.mp4" becomes "a b c.mp4". A malformed escape throws
     * IllegalArgumentException, which is caught and printed. From any other active state the
     * existing engine is resumed. Keeping the screen on, audio focus and the global start
     * notification happen only when playState ends up true.
     */
    @Override
    public void start() {
        boolean playState = false;
        if (isInIdleState() || isInStartAbortState()) {
            playState = startPlay();
            SuperPlayerModel model = new SuperPlayerModel();
            try {
                model.url = URLDecoder.decode(mUrl, "UTF-8");
                playWithModel(model);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isInpBackState()) {
            startInpBackState();
            playState = true;
        }
        if (playState) {
            setKeepScreenOn(true);
            if (mAudioFocusHelper != null) {
                mAudioFocusHelper.requestFocus();
            }
            VideoPlayObservable.getObservable().onStartPlay(this);
        }
    }

    /**
     * 从播放状态继续播放
     */
    protected void startInpBackState() {
        // Resumes the existing engine instance without preparing it again.
        mSuperPlayer.resume();
    }

    /**
     * 是否是处于起播错误状态
     */
    private boolean isInStartAbortState() {
        return mCurrentPlayState == STATE_START_ABORT;
    }

    /**
     * 开始播放前的一些检查。
     */
    protected boolean startPlay() {
        // Order matters: the network check can abort before any engine exists, saved progress is
        // read before preparation so that onPrepared can seek to it, and initPlayer replaces
        // mSuperPlayer with a fresh instance before startPrepare binds the source to it.
        if (showNetWarning()) {
            // With START_ABORT a later start() goes through this whole setup again instead of
            // trying to resume.
            setPlayState(STATE_START_ABORT);
            return false;
        }
        if (mEnableAudioFocus) {
            mAudioFocusHelper = new AudioFocusHelper(this);
        }
        if (mProgressManager != null) {
            mCurrentPosition = mProgressManager.getSavedProgress(mUrl);
        }
        initPlayer();
        startPrepare(false);
        return true;
    }

    /**
     * 开始准备播放（直接播放）
     */
    protected void startPrepare(boolean reset) {
        // Only the replay path passes true: it stops the current engine and reapplies options
        // before the source is bound again.
        if (reset) {
            resetPlayer();
            setOptions();
        }
        if (prepareDataSource()) {
            setPlayState(STATE_PREPARING);
            // Full screen takes priority over tiny screen when both flags are set.
            setPlayerState(isFullScreen() ? PLAYER_FULL_SCREEN : isTinyScreen() ? PLAYER_TINY_SCREEN : PLAYER_NORMAL);
        }
    }

    /**
     * 当从设置的开始位置播放时，需要调用此方法
     */
    public void skipPositionWhenPlay(long position) {
        // Takes effect at the next onPrepared, and only if the value is greater than 0, so it must
        // be called before preparation finishes. startPlay overwrites it when a ProgressManager is
        // set.
        mCurrentPosition = position;
    }

    /**
     * 初始化播放器
     */
    protected void initPlayer() {
        // A new engine is built on every call. The observer is attached before anything plays so
        // that engine events reach setPlayState. The NetWatcher is created once and reused across
        // engines.
        mSuperPlayer = new SuperPlayerImpl(mContext, mTXCloudVideoView);
        mSuperPlayer.setObserver(mSuperPlayerObserver);
        setOptions();
        LogReport.getInstance().setAppName(mContext);
        LogReport.getInstance().setPackageName(mContext);
        if (mWatcher == null) mWatcher = new NetWatcher(mContext);
    }

    /**
     * 更多个性化的设置可以在此方法内。
     */
    protected void setOptions() {
        // Runs for each new engine and after each reset, so the looping setting survives when the
        // engine is recreated. Subclasses can add further options here.
        mSuperPlayer.setLooping(mIsLooping);
    }

    /**
     * 是否显示移动网络警告
     *
     * @return true:显示，false:不显示
     */
    protected boolean showNetWarning() {
        // Returns false here, so startPlay never aborts unless a subclass overrides this.
        return false;
    }

    public void onVideoSizeChanged(int width, int height) {
        mVideoSize[0] = width;
        mVideoSize[1] = height;
    }

    /**
     * The seek happens only for a positive saved position. Because the state is now PREPARED and
     * an engine exists, isInpBackState is true and seekTo passes it on.
     */
    public void onPrepared() {
        setPlayState(STATE_PREPARED);
        if (mCurrentPosition > 0) {
            seekTo(mCurrentPosition);
        }
    }

    /**
     * The stored progress is zeroed, so the next start of this URL begins from the start instead
     * of the old position.
     */
    public void onCompletion() {
        setPlayState(STATE_PLAYBACK_COMPLETED);
        setKeepScreenOn(false);
        mCurrentPosition = 0;
        if (mProgressManager != null) {
            mProgressManager.saveProgress(mUrl, 0);
        }
    }

    public void onError() {
        setPlayState(STATE_ERROR);
    }

    /**
     * Both this and onResume call the engine directly and need a started player.
     */
    public void onPause() {
        mSuperPlayer.pauseVod();
    }

    public void onResume() {
        mSuperPlayer.resume();
    }

    /**
     * 是否处于播放状态
     */
    protected boolean isInpBackState() {
        // True for PREPARING, PREPARED, PLAYING, PAUSED, BUFFERING and BUFFERED when an engine
        // exists. After completion, for example, resume, pause, seekTo and setSpeed all do
        // nothing.
        return mSuperPlayer != null
                && mCurrentPlayState != STATE_ERROR
                && mCurrentPlayState != STATE_IDLE
                && mCurrentPlayState != STATE_START_ABORT
                && mCurrentPlayState != STATE_PLAYBACK_COMPLETED;
    }

    /**
     * 是否是处于空闲状态
     */
    protected boolean isInIdleState() {
        return mCurrentPlayState == STATE_IDLE;
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    public int getCurrentPlayerState() {
        return mCurrentPlayerState;
    }

    @Override
    public void setScreenScaleType(int screenScaleType) {
        mCurrentScreenScaleType = screenScaleType;
    }

    @Override
    public void startFullScreen() {
        // Entering full screen is delayed by 50 ms on the handler. The runnable checks the
        // activity again, because it may have started finishing during the delay.
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!(getActivity() == null || getActivity().isFinishing())) {
                        enterFullScreen();
                    }
                }
            }, 50);

        }
    }

    @Override
    public void stopFullScreen() {
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!(getActivity() == null || getActivity().isFinishing())) {
                        exitFullScreen();
                    }
                }
            }, 50);
        }
    }

    /**
     * Sets the decor view's system UI flags outright, replacing its other bits; hideSysBar and
     * showSysBar change only their own bits.
     */
    private void fullScreen(boolean status) {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (status) {
                if(activity.getWindow().getDecorView() == null){
                    return;
                }
                activity.getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else {
                if(activity.getWindow().getDecorView() == null){
                    return;
                }
                activity.getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    /**
     * 进入全屏，主要是讲播放器从当前的FrameLayout中移除，然后添加到全屏的FrameLayout中。
     */
    public void enterFullScreen() {
        // An activity with a decor view is required. The flag is set before the views move, so a
        // second call returns at once.
        if (mIsFullScreen) return;
        ViewGroup decorView = getDecorView();
        if (decorView == null) return;
        mIsFullScreen = true;
        // 隐藏状态栏和导航栏
        hideSysBar(decorView);
        // A view can have only one parent, so mRootView has to be removed here before the decor
        // view accepts it; otherwise addView throws IllegalStateException.
        removeView(mRootView);
        decorView.addView(mRootView);
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    /**
     * 退出全屏，主要是讲播放器从全屏的ViewGroup中移除，然后添加到非全屏的FrameLayout中。
     */
    public void exitFullScreen() {
        // The reverse of enterFullScreen. Any exception thrown while moving views is printed and
        // does not propagate, which may leave the flags and views out of step.
        try {
            if (!mIsFullScreen) return;
            ViewGroup decorView = getDecorView();
            if (decorView == null) return;
            mIsFullScreen = false;
            showSysBar(decorView);
            decorView.removeView(mRootView);
            addView(mRootView);
            setPlayerState(PLAYER_NORMAL);
            if (null != imageView) {
                imageView.setVisibility(INVISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public Bitmap doScreenShot() {
        return null;
    }

    /**
     * 是否处于全屏状态
     */
    @Override
    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    /**
     * 开始小窗播放
     */
    @Override
    public void startTinyScreen() {
    }

    /**
     * 退出小窗
     */
    @Override
    public void stopTinyScreen() {
    }

    /**
     * 是否处于小屏状态
     */
    @Override
    public boolean isTinyScreen() {
        return mIsTinyScreen;
    }

    /**
     * 开始播放
     */
    public void play(int appId, String fileId) {
        mSuperPlayer.play(appId, fileId);
    }

    /**
     * 开始播放
     */
    public void play(int appId, List<SuperPlayerModel.SuperPlayerURL> urls, int defaultPlayIndex) {
        mSuperPlayer.play(appId, urls, defaultPlayIndex);
    }

    /**
     * 开始播放
     */
    public void play(String url) {
        mSuperPlayer.play(url);
    }

    /**
     * 播放视频，根据model 类型区分三种不同的播放
     */
    public void playWithModel(SuperPlayerModel model) {
        // Choice by priority: videoId first, then videoIdV2 (nothing is played), then a non-empty
        // multiURLs list, and otherwise url. A model with both multiURLs and url plays multiURLs;
        // an empty list falls through to url.
        if (model.videoId != null) {
            mSuperPlayer.play(model.appId, model.videoId.fileId, model.videoId.pSign);
        } else if (model.videoIdV2 != null) {
            // videoIdV2 不做处理
        } else if (model.multiURLs != null && !model.multiURLs.isEmpty()) {
            mSuperPlayer.play(model.appId, model.multiURLs, model.playDefaultIndex);
        } else {
            mSuperPlayer.play(model.url);
        }
    }

    /**
     * 开始播放
     */
    public void play(int appId, String fileId, String psign) {
        mSuperPlayer.play(appId, fileId, psign);
    }

    /**
     * 重新播放
     *
     * @param resetPosition true：从头开始播放，false：接着当前位置继续播放
     */
    @Override
    public void replay(boolean resetPosition) {
        // With resetPosition true the saved position becomes 0, so onPrepared skips its seek. The
        // engine is stopped, options are reapplied and the source is bound again before reStart is
        // called.
        if (resetPosition) {
            mCurrentPosition = 0;
        }
        startPrepare(true);
        mSuperPlayer.reStart();
        VideoPlayObservable.getObservable().onStartPlay(this);
    }

    /**
     * 继续播放
     */
    public void resume() {
        // Acts only in the active states checked by isInpBackState, and takes audio focus back
        // that pause gave up.
        if (isInpBackState()) {
            mSuperPlayer.resume();
            if (mAudioFocusHelper != null) {
                mAudioFocusHelper.requestFocus();
            }
            setKeepScreenOn(true);
        }
    }

    /**
     * 暂停播放。
     */
    @Override
    public void pause() {
        // STATE_PAUSED is set at once instead of waiting for the engine's onPlayPause, which sets
        // the same value.
        if (isInpBackState()) {
            mSuperPlayer.pause();
            setPlayState(STATE_PAUSED);
            setKeepScreenOn(false);
            if (mAudioFocusHelper != null) {
                mAudioFocusHelper.abandonFocus();
            }
        }
    }

    /**
     * 停止播放
     */
    private void stopPlay() {
        // Stops the engine and the NetWatcher together. resetPlayer uses this, so it needs a
        // started engine.
        mSuperPlayer.stop();
        if (mWatcher != null) mWatcher.stop();
    }


    /**
     * 释放播放器
     */
    public void release() {
        // Does nothing when already idle, so a second call changes nothing. saveProgress must run
        // before mCurrentPosition is zeroed, or it would see 0 and save nothing. Afterwards
        // mSuperPlayer is null and only start() builds a new engine.
        if (!isInIdleState()) {
            if (mSuperPlayer != null) {
                mSuperPlayer.stop();
                mSuperPlayer = null;
            }
            if (mAssetFileDescriptor != null) {
                try {
                    mAssetFileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (mAudioFocusHelper != null) {
                mAudioFocusHelper.abandonFocus();
                mAudioFocusHelper = null;
            }
            setKeepScreenOn(false);
            saveProgress();
            mCurrentPosition = 0;
            setPlayState(STATE_IDLE);
            mIsMute = false;
        }
    }

    /**
     * 重置播放器
     */
    public void resetPlayer() {
        stopPlay();
    }

    /**
     * 保存播放进度
     */
    protected void saveProgress() {
        // Stores mCurrentPosition under mUrl only when it is positive; a zero position is never
        // written here.
        if (mProgressManager != null && mCurrentPosition > 0) {
            mProgressManager.saveProgress(mUrl, mCurrentPosition);
        }
    }

    @Override
    public void setSpeed(float speed) {
        // Applied only in the active states checked by isInpBackState.
        if (isInpBackState()) {
            mSuperPlayer.setRate(speed);
        }
    }

    @Override
    public long getTcpSpeed() {
        return 0;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Progress is saved whenever the framework asks this view for its instance state.
        saveProgress();
        return super.onSaveInstanceState();
    }

    /**
     * 获得缓冲百分比
     */
    @Override
    public int getBufferedPercentage() {
        return 0;
    }

    @Override
    public int[] getVideoSize() {
        return mVideoSize;
    }

    /**
     * Shared with the controller through setVideoController; setMute reports mute changes on it.
     */
    protected VideoObservable observable = new VideoObservable();

    @Override
    public void setMirrorRotation(boolean enable) {
        if (null != mSuperPlayer) {
            mSuperPlayer.setMirror(enable);
        }
    }

    /**
     * 设置是否静音
     */
    @Override
    public void setMute(boolean isMute) {
        // Without an engine the call is ignored and mIsMute keeps its old value; release resets
        // mIsMute to false.
        if (mSuperPlayer != null) {
            mIsMute = isMute;
            mSuperPlayer.setMute(isMute);
            //事件分发
            if (observable != null) observable.onMuteChange(isMute);
        }
    }

    /**
     * 设置音量
     */
    public void setVolume(float leftVolume, float rightVolume) {
        if (mSuperPlayer != null) {
            mSuperPlayer.setVolume(leftVolume);
        }
    }

    public void snapShot(TXLivePlayer.ITXSnapshotListener listener) {
        if (mSuperPlayer != null) {
            mSuperPlayer.snapshot(listener);
        }
    }

    /**
     * True only when a controller exists and reports that it handled the back press.
     */
    public boolean onBackPressed() {
        return mVideoController != null && mVideoController.onBackPressed();
    }

    @Override
    public void setRotation(float rotation) {
        if (null != mSuperPlayer) {
            // Overrides View.setRotation without calling super, so the degrees go to the engine
            // and are cut to an int: 90.7 becomes 90.
            mSuperPlayer.setRotation((int) rotation);
        }
    }

    /**
     * 获取总时长
     */
    @Override
    public long getDuration() {
        // The last duration from onPlayProgress, or 0 before the first report.
        return totalDuration;
    }

    /**
     * 获取当前播放位置
     */
    @Override
    public long getCurrentPosition() {
        // The last position from onPlayProgress, or 0 before the first report.
        return currentPosition;
    }

    /**
     * 设置播放位置
     */
    @Override
    public void seekTo(long pos) {
        // Ignored outside the active states; the position is narrowed to int for the engine.
        if (isInpBackState()) {
            mSuperPlayer.seek((int) pos);
        }
    }

    /**
     * Created with the no-argument constructor when the view is constructed, so it posts to that
     * thread's looper.
     */
    private Handler handler = new Handler();
    private long currentPosition = 0;
    private long totalDuration = 0;

    /**
     * Receives requests from the player controls and turns them into engine calls and window
     * changes. Most handlers call mSuperPlayer without a null check, so they need a started
     * engine.
     */
    private Player.Callback mControllerCallback = new Player.Callback() {

        @Override
        public void onBackPressed(SuperPlayerDef.PlayerMode playerType) {
            // From full screen, back switches to window mode; in window or floating mode it is
            // handed to the host's small-return or float-close callback, if one is set.
            switch (playerType) {
                case FULLSCREEN:
                    onSwitchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                    break;
                case WINDOW:
                    if (null != mPlayerViewCallback) {
                        mPlayerViewCallback.onClickSmallReturnBtn();
                    }
                    break;
                case FLOAT:
                    if (null != mPlayerViewCallback) {
                        mPlayerViewCallback.onClickFloatCloseBtn();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPause() {
            mSuperPlayer.pause();
            // For any player type other than VOD, the NetWatcher is stopped as well.
            if (mSuperPlayer.getPlayerType() != SuperPlayerDef.PlayerType.VOD) {
                if (null != mWatcher) {
                    mWatcher.stop();
                }
            }
        }

        @Override
        public void onResume() {
            // An ended playback is started again from the start, a paused one is resumed, and any
            // other state is left alone.
            if (mSuperPlayer.getPlayerState() == SuperPlayerDef.PlayerState.END) {
                mSuperPlayer.reStart();
            } else if (mSuperPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
                mSuperPlayer.resume();
            }
        }

        @Override
        public void onSeekTo(int position) {
            mSuperPlayer.seek(position);
        }

        @Override
        public void onResumeLive() {
            mSuperPlayer.resumeLive();
        }

        @Override
        public void onSwitchPlayMode(SuperPlayerDef.PlayerMode 	playerType) {
            // System UI is updated first, then each mode does its own work: full screen turns to
            // landscape and notifies the host; window mode either relaunches the activity from
            // floating mode or turns back to portrait from full screen; floating mode needs the
            // global enable flag and overlay permission. Unless an early return stops it, the
            // engine's mode is switched at the end.
            if (playerType == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                fullScreen(true);
            } else {
                fullScreen(false);
            }

            if (playerType == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                rotateScreenOrientation(SuperPlayerDef.Orientation.LANDSCAPE);
                if (null != mPlayerViewCallback) {
                    mPlayerViewCallback.onStartFullScreenPlay();
                }
            } else if (playerType == SuperPlayerDef.PlayerMode.WINDOW) {
                if (mSuperPlayer.getPlayerMode() == SuperPlayerDef.PlayerMode.FLOAT) {

                    try {
                        Context context = getContext();
                        if (!(context instanceof Activity)) {
                            // Without an Activity context the switch is refused with a toast, and
                            // the engine mode stays unchanged.
                            showToast(StringRes2.superplayer_error_can_not_switch_window);
                            return;
                        }
                        // Starts the current context's own activity class. The engine is then
                        // paused, bound back to this view's surface and resumed, so rendering
                        // returns to mTXCloudVideoView.
                        Intent intent = new Intent(context, context.getClass());
                        mContext.startActivity(intent);
                        mSuperPlayer.pause();
                        mSuperPlayer.setPlayerView(mTXCloudVideoView);
                        mSuperPlayer.resume();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (mSuperPlayer.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                    rotateScreenOrientation(SuperPlayerDef.Orientation.PORTRAIT);
                    if (null != mPlayerViewCallback) {
                        mPlayerViewCallback.onStopFullScreenPlay();
                    }
                }
            } else if (playerType == SuperPlayerDef.PlayerMode.FLOAT) {
                TXCLog.i(TAG, "requestPlayMode Float :" + Build.MANUFACTURER);
                SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
                // With floating windows disabled globally, the request ends before the engine mode
                // changes.
                if (!prefs.enableFloatWindow) {
                    return;
                }
                int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                // Without overlay permission the system settings page for this package opens and
                // the request ends; after granting, the mode has to be requested again.
                if (!Settings.canDrawOverlays(mContext)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                    mContext.startActivity(intent);
                    return;
                } else {
                    mSuperPlayer.pause();
                    mWindowParams = new WindowManager.LayoutParams();
                    // From API 26 apps use TYPE_APPLICATION_OVERLAY for overlays;
                    // TYPE_SYSTEM_ALERT is used on older releases.
                    if (currentapiVersion >= 26) {
                        mWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                    } else {
                        mWindowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                    }
                    // Not focusable and not touch-modal, so key input and touches outside the
                    // window go to the windows behind it.
                    mWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                    mWindowParams.format = PixelFormat.TRANSLUCENT;
                    mWindowParams.gravity = Gravity.LEFT | Gravity.TOP;
                    // Position and size come from the global floatViewRect; onFloatPositionChange
                    // later updates only x and y.
                    SuperPlayerGlobalConfig.TXRect rect = prefs.floatViewRect;

                    mWindowParams.x = rect.x;
                    mWindowParams.y = rect.y;
                    mWindowParams.width = rect.width;
                    mWindowParams.height = rect.height;

                    LogReport.getInstance().upLogs("floatmode", 0, 0);
                }
            }
            mSuperPlayer.switchPlayMode(playerType);
        }

        @Override
        public void onSpeedChange(float speedLevel) {
            mSuperPlayer.setRate(speedLevel);
        }

        @Override
        public void onHWAccelerationToggle(boolean enable) {
            mSuperPlayer.enableHardwareDecode(enable);
        }

        @Override
        public void onDanmuToggle(boolean enable) {
        }

        @Override
        public void onQualityChange(VideoQuality definition) {
            // Whether the switch worked is reported later through onSwitchStreamStart and
            // onSwitchStreamEnd.
            mSuperPlayer.switchStream(definition);
        }

        @Override
        public void onSnapshot() {
            // A non-null bitmap is shown in a popup and saved; a null one produces an error toast.
            mSuperPlayer.snapshot(new TXLivePlayer.ITXSnapshotListener() {
                @Override
                public void onSnapshot(Bitmap bmp) {
                    if (null != bmp) {
                        showSnapshotWindow(bmp);
                    } else {
                        showToast(StringRes2.superplayer_error_snapshot_faild);
                    }
                }
            });
        }

        @Override
        public void onFloatPositionChange(int x, int y) {
            // Needs mWindowParams, which exists only after a switch to floating mode has built it.
            mWindowParams.x = x;
            mWindowParams.y = y;
        }

        @Override
        public void onMirrorToggle(boolean isMirror) {
            mSuperPlayer.setMirror(isMirror);
        }
    };

    /**
     * Optional host hooks for mode changes and button presses; every call site checks for null
     * first.
     */
    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();
    }

    private OnSuperPlayerViewCallback mPlayerViewCallback;

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        mPlayerViewCallback = callback;
    }


    private WindowManager.LayoutParams mWindowParams;

    /**
     * Inflates the layout attached to this view, then looks up children by id; a field stays null
     * if the layout lacks that id.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.superplayer_video_view, this, true);
        mRootView = (ViewGroup) findViewById(IdRes2.superplayer_root);
        mTXCloudVideoView = (TXCloudVideoView) findViewById(IdRes2.superplayer_cloud_view);
        controllerContainer = findViewById(IdRes2.app_video_controller);
        maskContainer = findViewById(IdRes2.app_video_mask);
        mDanmuContainer = findViewById(IdRes2.app_video_danmu);
    }

    /**
     * Both getters read the engine directly and need a started player.
     */
    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return mSuperPlayer.getPlayerMode();
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return mSuperPlayer.getPlayerState();
    }

    /**
     * Only WINDOW and FLOAT go on; any other mode returns without effect. The host is told that
     * floating play is starting before the global flag and permission checks in onSwitchPlayMode,
     * which may still refuse it.
     */
    public void switchPlayMode(SuperPlayerDef.PlayerMode playerType) {
        if (playerType == SuperPlayerDef.PlayerMode.WINDOW) {
            if (mControllerCallback == null) return;
        } else if (playerType == SuperPlayerDef.PlayerMode.FLOAT) {
            if (null != mPlayerViewCallback) {
                mPlayerViewCallback.onStartFloatWindowPlay();
            }
            if (mControllerCallback == null) return;
        } else {
            return;
        }
        mControllerCallback.onSwitchPlayMode(playerType);
    }

    private NetWatcher mWatcher;
    private SuperPlayerImpl mSuperPlayer;

    /**
     * Maps engine events onto play states: begin gives PLAYING, stop gives START_ABORT, loading
     * gives BUFFERING, pause gives PAUSED, preparing gives PREPARING, and error gives ERROR.
     */
    private SuperPlayerObserver mSuperPlayerObserver = new SuperPlayerObserver() {

        @Override
        public void onPlayBegin(String playUrl) {
            setPlayState(STATE_PLAYING);
            if (mWatcher != null) {
                // Loading ends when playback begins; onPlayLoading starts it again. The two calls
                // form a pair on the NetWatcher.
                mWatcher.exitLoading();
            }
        }

        @Override
        public void onPlayStop() {
            Log.w("--x--", "onPlayStop");
            // START_ABORT makes the next start() run the full setup again.
            setPlayState(STATE_START_ABORT);
            if (mWatcher != null) {
                mWatcher.stop();
            }
        }

        @Override
        public void onPlayLoading() {
            setPlayState(STATE_BUFFERING);
            if (mWatcher != null) {
                mWatcher.enterLoading();
            }
        }

        @Override
        public void onPlayPause() {
            setPlayState(STATE_PAUSED);
        }

        @Override
        public void onPlayProgress(long current, long duration) {
            // Cached for getCurrentPosition and getDuration, in whatever units the engine reports.
            currentPosition = current;
            totalDuration = duration;
        }

        @Override
        public void onSwitchStreamStart(boolean isSuccess, SuperPlayerDef.PlayerType playerType, VideoQuality quality) {
            // Toasts appear only for LIVE; switch results for other player types are not shown.
            if (playerType == SuperPlayerDef.PlayerType.LIVE) {
                Toast.makeText(mContext, isSuccess ? "正在切换到" + quality.title + "..." : "切换" + quality.title + "清晰度失败，请稍候重试", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSwitchStreamEnd(boolean isSuccess, SuperPlayerDef.PlayerType playerType, VideoQuality quality) {
            if (playerType == SuperPlayerDef.PlayerType.LIVE) {
                Toast.makeText(mContext, isSuccess ? "清晰度切换成功" : "清晰度切换失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onPlayTimeShiftLive(TXLivePlayer player, String playUrl) {
            // The watcher is created if missing and then bound to this live player and URL.
            if (mWatcher == null) mWatcher = new NetWatcher(mContext);
            mWatcher.start(playUrl, player);
        }

        @Override
        public void onPlayerTypeChange(SuperPlayerDef.PlayerType playerType) {

        }

        @Override
        public void onVideoQualityListChange(List<VideoQuality> videoQualityList, VideoQuality defaultQuality) {

        }

        @Override
        public void onVideoImageSpriteAndKeyFrameChanged(PlayImageSpriteInfo imageSpriteInfo, List<PlayKeyFrameDescInfo> keyFrameDescInfoList) {

        }

        @Override
        public void onPreparing() {
            setPlayState(STATE_PREPARING);
        }

        @Override
        public void onSeek(int second) {
            // A seek on any type other than VOD stops the watcher.
            if (mSuperPlayer.getPlayerType() != SuperPlayerDef.PlayerType.VOD) {

                if (null != mWatcher) {
                    mWatcher.stop();
                }
            }
        }

        @Override
        public void onError(int errCode, String message) {
            setPlayState(STATE_ERROR);
            showToast(message);
        }
    };

    /**
     * Null when no Activity can be found from the controller's or this view's context.
     */
    protected ViewGroup getContentView() {
        Activity activity = getActivity();
        if (activity == null) {
            return null;
        }
        return activity.findViewById(android.R.id.content);
    }


    protected ViewGroup getDecorView() {
        Activity activity = getActivity();
        if (activity == null) {
            return null;
        }
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    /**
     * The controller's context is tried first; this view's context is the fallback when there is
     * no controller or it yields no Activity.
     */
    protected Activity getActivity() {
        Activity activity = null;
        if (mVideoController != null) {
            activity = PlayerUtils.scanForActivity(mVideoController.getContext());
            if (activity != null) {
                return activity;
            }
        }
        activity = PlayerUtils.scanForActivity(getContext());
        return activity;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        try {
            release();
        } catch (Throwable ex) {
            TXCLog.e(TAG, Log.getStackTraceString(ex));
        }
    }

    /**
     * 隐藏系统状态栏
     */
    private void hideSysBar(ViewGroup decorView) {
        // Adds the hide-navigation and sticky-immersive bits to the current flags, keeping the
        // others, and sets the window's FLAG_FULLSCREEN. A finishing activity is skipped.
        try {
            if (getActivity() == null || decorView == null) {
                return;
            }

            if (getActivity().isFinishing()) {
                return;
            }
            int newUiOptions = decorView.getSystemUiVisibility();
            newUiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            newUiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(newUiOptions);
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 旋转屏幕方向
     *
     * @param orientation Orientation 横向或者竖向
     */
    private void rotateScreenOrientation(SuperPlayerDef.Orientation orientation) {
        // mContext is cast to Activity, so a non-Activity context throws ClassCastException here.
        switch (orientation) {
            case LANDSCAPE:
                ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case PORTRAIT:
                ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
    }

    /**
     * 取消系统状态栏
     */
    private void showSysBar(ViewGroup decorView) {
        try {
            if (getActivity() == null || decorView == null) {
                return;
            }

            if (getActivity().isFinishing()) {
                return;
            }
            // Clears only the two bits that hideSysBar adds; other visibility bits are kept.
            int newUiOptions = decorView.getSystemUiVisibility();
            newUiOptions &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            newUiOptions &= ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(newUiOptions);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Each time the window regains focus in full screen, the system bars are hidden again.
        if (hasWindowFocus && mIsFullScreen) {
            hideSysBar(getDecorView());
        }
    }


    /**
     * The popup is placed at a fixed offset of (1800, 300) from the top of mRootView's window.
     * Saving runs on AsyncTask's background executor, and the popup is dismissed 3000 ms later
     * through this view's message queue.
     */
    private void showSnapshotWindow(final Bitmap bmp) {
        final PopupWindow popupWindow = new PopupWindow(mContext);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        View snapshotView = LayoutInflater.from(mContext).inflate(LayoutRes2.superplayer_layout_snapshot, null);

        ImageView imageView = (ImageView) snapshotView.findViewById(IdRes2.iv_snapshot);
        imageView.setImageBitmap(bmp);
        popupWindow.setContentView(snapshotView);
        popupWindow.setOutsideTouchable(true);

        popupWindow.showAtLocation(mRootView, Gravity.TOP, 1800, 300);
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                save2MediaStore(mContext, bmp);
            }
        });

        postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, 3000);
    }

    /**
     * Writes a JPEG at quality 100 into superplayer under the app-specific external files
     * directory, inserts a MediaStore row, writes the bitmap again through the returned URI, then
     * updates the row's SIZE. With currentTimeMillis 5000 the file is named "5.jpg".
     */
    public static void save2MediaStore(Context context, Bitmap bitmap) {
        File file = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable; nothing is saved
        // then.
        if (file == null) {
            return;
        }
        File dir = new File(file, "superplayer");
        if (!dir.exists()) {
            dir.mkdir();
        }
        long timeSeconds = System.currentTimeMillis() / 1000;
        String insertImgeName = timeSeconds + ".jpg";

        String path = new File(dir, insertImgeName).getAbsolutePath();
        File f = new File(path);
        // Two snapshots within the same second share a name, so the later one replaces the earlier
        // file.
        if (f.exists()) {
            f.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Any failure from here on is logged; the file already written in the app directory stays.
        try {
            // save image here
            ContentValues localContentValues = new ContentValues();
            ContentResolver resolver = context.getContentResolver();

            localContentValues.put(MediaStore.Images.Media.DATA, path);
            localContentValues.put(MediaStore.Images.Media.TITLE, insertImgeName);
            localContentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, insertImgeName);
            localContentValues.put(MediaStore.Images.ImageColumns.DATE_ADDED, timeSeconds);
            localContentValues.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, timeSeconds);
            localContentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            localContentValues.put(MediaStore.Images.ImageColumns.WIDTH, bitmap.getWidth());
            localContentValues.put(MediaStore.Images.ImageColumns.HEIGHT, bitmap.getHeight());

            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localContentValues);

            OutputStream outputStream = resolver.openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

            localContentValues.clear();
            // The size is read from the app-directory file, not from the copy written through the
            // MediaStore URI.
            long size = new File(path).length();
            localContentValues.put(MediaStore.Images.ImageColumns.SIZE, size);
            resolver.update(uri, localContentValues, null, null);
        } catch (Exception e) {
            TXCLog.e(TAG, Log.getStackTraceString(e));
        }
    }

    private void showToast(final String content) {

        Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
    }

    private void showToast(int resId) {
        Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * The view is added last, so it draws above the other children, at the end edge and centered
     * vertically. The RelativeLayout rules take effect only if the inflated root is a
     * RelativeLayout.
     */
    public void addFocusView(View view){
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        view.setLayoutParams(layoutParams);
        mRootView.addView(view,mRootView.getChildCount());
    }

    public void setDanmuContainerMarginTop(int topMargin) {
        if (mDanmuContainer == null) {
            return;
        }
        // The cast assumes the container's parent gives it MarginLayoutParams; any other type
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mDanmuContainer.getLayoutParams();
        layoutParams.topMargin = topMargin;
        mDanmuContainer.setLayoutParams(layoutParams);
    }

    /**
     * 通过反射调用 AppOpsManager.checkOp 检查权限
     */
    private boolean checkOp(Context context, int op) {
        // Calls checkOp by reflection with the calling uid and this package, and reports true when
        // the result is MODE_ALLOWED. If the reflective lookup or call throws, the error is logged
        // and the method returns true.
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Class atom = AppOpsManager.class;
            Method method = atom.getDeclaredMethod("checkOp", new Class[]{int.class, int.class, String.class});
            Integer result = (Integer) method.invoke(manager, new Object[]{op, Binder.getCallingUid(), context.getPackageName()});
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            TXCLog.e(TAG, Log.getStackTraceString(e));
            return true;
        }
    }

}
