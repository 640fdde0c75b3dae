// Stand-in for DKVideoPlayer's VideoView, named DKVideoView in the fork (not served; its engines are
// native code): a player view whose play state moves on start/pause/resume/seek/release and is told
// to its controller and listeners. The engine (SilentPlayer) keeps a clock; nothing is decoded or
// drawn, so the view shows its background image only.
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.observable.VideoObservable;
import com.dueeeke.videoplayer.observable.VideoPlayObservable;
import com.dueeeke.videoplayer.util.PlayerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DKVideoView<P extends SilentPlayer> extends FrameLayout implements MediaPlayerControl, SilentPlayer.Listener {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;
    public static final int PLAYER_TINY_SCREEN = 12;

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }

    protected P mMediaPlayer;
    @SuppressWarnings("rawtypes")
    protected PlayerFactory mPlayerFactory = IjkPlayerFactory.create();
    protected BaseVideoController mVideoController;
    protected final FrameLayout mPlayerContainer;
    protected final ImageView mVideoBgView;
    protected final VideoObservable observable = new VideoObservable();
    protected List<OnStateChangeListener> mOnStateChangeListeners;
    protected ProgressManager mProgressManager;

    protected String mUrl;
    protected Map<String, String> mHeaders;
    protected long mCurrentPosition;
    protected int mCurrentPlayState = STATE_IDLE;
    protected int mCurrentPlayerState = PLAYER_NORMAL;
    protected boolean mIsMute;
    protected boolean mIsLooping;
    protected boolean mIsFullScreen;
    protected boolean mIsTinyScreen;
    protected int mCurrentScreenScaleType;
    protected float mSpeed = 1f;
    protected final int[] mVideoSize = {0, 0};

    public DKVideoView(Context context) {
        this(context, null);
    }

    public DKVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DKVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mProgressManager = DKVideoViewManager.getConfig().mProgressManager;
        mPlayerContainer = new FrameLayout(getContext());
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        mVideoBgView = new ImageView(getContext());
        mVideoBgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mPlayerContainer.addView(mVideoBgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The image shown behind the (never drawn) video, such as a cover. */
    public ImageView getVideoBgView() {
        return mVideoBgView;
    }

    @SuppressWarnings("rawtypes")
    public void setPlayerFactory(PlayerFactory playerFactory) {
        if (playerFactory == null) {
            throw new IllegalArgumentException("PlayerFactory can not be null!");
        }
        mPlayerFactory = playerFactory;
    }

    public void setUrl(String url) {
        setUrl(url, null);
    }

    public void setUrl(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    public String getmUrl() {
        return mUrl;
    }

    public void setProgressManager(ProgressManager progressManager) {
        mProgressManager = progressManager;
    }

    public void skipPositionWhenPlay(long position) {
        mCurrentPosition = position;
    }

    public void setLooping(boolean looping) {
        mIsLooping = looping;
        if (mMediaPlayer != null) mMediaPlayer.setLooping(looping);
    }

    public void setVideoController(BaseVideoController controller) {
        mPlayerContainer.removeView(mVideoController);
        mVideoController = controller;
        if (controller != null) {
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            controller.setMediaPlayer(this, observable);
            mPlayerContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public BaseVideoController getVideoController() {
        return mVideoController;
    }

    // ---- listeners ----
    public void addOnStateChangeListener(OnStateChangeListener listener) {
        if (mOnStateChangeListeners == null) mOnStateChangeListeners = new ArrayList<>();
        mOnStateChangeListeners.add(listener);
    }

    public void removeOnStateChangeListener(OnStateChangeListener listener) {
        if (mOnStateChangeListeners != null) mOnStateChangeListeners.remove(listener);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        if (mOnStateChangeListeners == null) {
            mOnStateChangeListeners = new ArrayList<>();
        } else {
            mOnStateChangeListeners.clear();
        }
        mOnStateChangeListeners.add(listener);
    }

    public void clearOnStateChangeListeners() {
        if (mOnStateChangeListeners != null) mOnStateChangeListeners.clear();
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) mVideoController.setPlayState(playState);
        if (mOnStateChangeListeners != null) {
            for (OnStateChangeListener l : new ArrayList<>(mOnStateChangeListeners)) {
                if (l != null) l.onPlayStateChanged(playState);
            }
        }
    }

    protected void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) mVideoController.setPlayerState(playerState);
        if (mOnStateChangeListeners != null) {
            for (OnStateChangeListener l : new ArrayList<>(mOnStateChangeListeners)) {
                if (l != null) l.onPlayerStateChanged(playerState);
            }
        }
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    public int getCurrentPlayerState() {
        return mCurrentPlayerState;
    }

    // ---- playback ----
    protected boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentPlayState != STATE_ERROR && mCurrentPlayState != STATE_IDLE
                && mCurrentPlayState != STATE_PREPARING && mCurrentPlayState != STATE_START_ABORT
                && mCurrentPlayState != STATE_PLAYBACK_COMPLETED;
    }

    /** False (and STATE_START_ABORT) when on mobile data and the config forbids playing there. */
    protected boolean showNetWarning() {
        return !DKVideoViewManager.getConfig().mPlayOnMobileNetwork
                && PlayerUtils.getNetworkType(getContext()) == PlayerUtils.NETWORK_MOBILE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void start() {
        // No audio focus is requested here and the config's mEnableAudioFocus is never read,
        // whereas the library's VideoView asks for focus when that flag is set.
        if (mCurrentPlayState == STATE_IDLE || mCurrentPlayState == STATE_START_ABORT) {
            if (showNetWarning()) {
                setPlayState(STATE_START_ABORT);
                return;
            }
            if (mProgressManager != null && mCurrentPosition == 0) {
                mCurrentPosition = mProgressManager.getSavedProgress(mUrl);
            }
            mMediaPlayer = (P) mPlayerFactory.createPlayer(getContext());
            mMediaPlayer.setListener(this);
            mMediaPlayer.setLooping(mIsLooping);
            mMediaPlayer.setSpeed(mSpeed);
            mMediaPlayer.setVolume(mIsMute ? 0f : 1f);
            startPrepare();
        } else if (isInPlaybackState()) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        } else {
            return;
        }
        setKeepScreenOn(true);
        VideoPlayObservable.getObservable().onStartPlay(this);
    }

    protected void startPrepare() {
        if (TextUtils.isEmpty(mUrl)) {
            setPlayState(STATE_ERROR);
            return;
        }
        mMediaPlayer.setDataSource(mUrl, mHeaders);
        mMediaPlayer.prepareAsync();
        setPlayState(STATE_PREPARING);
        setPlayerState(isFullScreen() ? PLAYER_FULL_SCREEN : isTinyScreen() ? PLAYER_TINY_SCREEN : PLAYER_NORMAL);
    }

    @Override
    public void onPrepared() {
        setPlayState(STATE_PREPARED);
        if (mCurrentPosition > 0) {
            mMediaPlayer.seekTo(mCurrentPosition);
        }
        mMediaPlayer.start();
        setPlayState(STATE_PLAYING);
    }

    @Override
    public void onCompletion() {
        setKeepScreenOn(false);
        mCurrentPosition = 0;
        if (mProgressManager != null) mProgressManager.saveProgress(mUrl, 0);
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onError() {
        setKeepScreenOn(false);
        setPlayState(STATE_ERROR);
    }

    @Override
    public void pause() {
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
            setKeepScreenOn(false);
        }
    }

    public void resume() {
        if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
            setKeepScreenOn(true);
        }
    }

    public void release() {
        if (mCurrentPlayState != STATE_IDLE) {
            if (mMediaPlayer != null) {
                saveProgress();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            setKeepScreenOn(false);
            mCurrentPosition = 0;
            setPlayState(STATE_IDLE);
        }
    }

    protected void saveProgress() {
        if (mProgressManager != null && mMediaPlayer != null) {
            long position = mMediaPlayer.getCurrentPosition();
            if (position > 0) mProgressManager.saveProgress(mUrl, position);
        }
    }

    @Override
    public void replay(boolean resetPosition) {
        if (resetPosition) mCurrentPosition = 0;
        if (mMediaPlayer == null) {
            setPlayState(STATE_IDLE);
            start();
            return;
        }
        mMediaPlayer.reset();
        mMediaPlayer.setListener(this);
        startPrepare();
        setKeepScreenOn(true);
        VideoPlayObservable.getObservable().onStartPlay(this);
    }

    @Override
    public long getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        if (isInPlaybackState()) {
            mCurrentPosition = mMediaPlayer.getCurrentPosition();
            return mCurrentPosition;
        }
        return 0;
    }

    @Override
    public void seekTo(long pos) {
        if (isInPlaybackState()) mMediaPlayer.seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferedPercentage() {
        // Fixed at 100 once an engine exists in this stub, whereas DKVideoPlayer's VideoView asks
        // its engine for the buffered percentage.
        return mMediaPlayer != null ? 100 : 0;
    }

    @Override
    public void setMute(boolean isMute) {
        mIsMute = isMute;
        if (mMediaPlayer != null) mMediaPlayer.setVolume(isMute ? 0f : 1f);
        observable.onMuteChange(isMute);
    }

    @Override
    public boolean isMute() {
        return mIsMute;
    }

    @Override
    public void setScreenScaleType(int screenScaleType) {
        // Only stored in this stub, so nothing on screen changes; the library's VideoView also
        // applies the scale type to its render view.
        mCurrentScreenScaleType = screenScaleType;
    }

    @Override
    public void setSpeed(float speed) {
        mSpeed = speed;
        if (isInPlaybackState()) mMediaPlayer.setSpeed(speed);
    }

    @Override
    public long getTcpSpeed() {
        // Always 0 in this stub; the library's VideoView reads the network speed from its engine.
        return 0;
    }

    @Override
    public void setMirrorRotation(boolean enable) {
        // This stub flips the whole player container, controller included, where the library's
        // VideoView mirrors only its render view.
        mPlayerContainer.setScaleX(enable ? -1f : 1f);
    }

    @Override
    public Bitmap doScreenShot() {
        // Always null in this stub, while the library's VideoView takes the bitmap from its render
        // view.
        return null;
    }

    @Override
    public int[] getVideoSize() {
        // Stays {0, 0} in this stub, as no engine here reports a video size; the library's
        // VideoView fills it in when its engine reports the size.
        return mVideoSize;
    }

    // ---- screen modes ----
    protected Activity getActivity() {
        Activity activity = mVideoController != null ? PlayerUtils.scanForActivity(mVideoController.getContext()) : null;
        return activity != null ? activity : PlayerUtils.scanForActivity(getContext());
    }

    protected ViewGroup getDecorView() {
        Activity activity = getActivity();
        return activity == null ? null : (ViewGroup) activity.getWindow().getDecorView();
    }

    /** Moves the player into the activity's decor view. */
    @Override
    public void startFullScreen() {
        if (mIsFullScreen) return;
        ViewGroup decorView = getDecorView();
        if (decorView == null) return;
        mIsFullScreen = true;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        removeView(mPlayerContainer);
        decorView.addView(mPlayerContainer);
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    @Override
    public void stopFullScreen() {
        if (!mIsFullScreen) return;
        ViewGroup decorView = getDecorView();
        if (decorView == null) return;
        mIsFullScreen = false;
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        decorView.removeView(mPlayerContainer);
        addView(mPlayerContainer);
        setPlayerState(PLAYER_NORMAL);
    }

    @Override
    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    @Override
    public void startTinyScreen() {
        if (mIsTinyScreen) return;
        // Only the flag and the player state change in this stub; the library's VideoView also
        // moves the player container into a small window on the decor view.
        mIsTinyScreen = true;
        setPlayerState(PLAYER_TINY_SCREEN);
    }

    @Override
    public void stopTinyScreen() {
        if (!mIsTinyScreen) return;
        mIsTinyScreen = false;
        setPlayerState(PLAYER_NORMAL);
    }

    @Override
    public boolean isTinyScreen() {
        return mIsTinyScreen;
    }

    /** Back press: the controller first, then leaving full screen. */
    public boolean onBackPressed() {
        if (mVideoController != null && mVideoController.onBackPressed()) return true;
        if (mIsFullScreen) {
            Activity activity = getActivity();
            if (activity != null) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            stopFullScreen();
            return true;
        }
        return false;
    }
}
