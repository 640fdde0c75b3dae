/*
 * Keeps one floating FloatView that shows at most one DKVideoView or MatchWebView at a time under
 * a key chosen by the caller. showVideo and showWebView move the view out of its current parent
 * into the window, record it by key through a weak reference and mark the window floating. Both do
 * nothing while something already floats. close hides the window and takes out the current view;
 * with remove true it also drops the key and, for a video, releases it. A VideoPlayObservable
 * observer dismisses the window when any other view starts playing.
 */
package app.norlalio;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.observable.VideoObserver;
import com.dueeeke.videoplayer.observable.VideoPlayObservable;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.webview.MatchWebView;
import com.fenlelia.vip.window.FloatView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.support2.ScreenUtil;

public class FloatWindowManager {

    /**
     * Weak references let a key's view be collected once nothing else holds it; the getters then
     * return null for that key.
     */
    private final Map<String, WeakReference<DKVideoView>> videoViews = new HashMap<>();
    private final Map<String, WeakReference<MatchWebView>> webViews = new HashMap<>();
    private final FloatView floatView;
    private boolean floating;
    private String currentKey;

    private FloatWindowManager() {
        int windowWidth = ScreenUtil.getScreenWidth() - FloatView.width;
        // The FloatView gets the screen width less FloatView.width, and the real screen height
        // less twice FloatView.height.
        int windowHeight = ScreenUtil.getRealHeight(ResourceUtils.getContext()) - FloatView.height * 2;
        floatView = new FloatView(ResourceUtils.getContext(), windowWidth, windowHeight);
        observer = new VideoObserver<View>() {
            @Override
            public void onStart(View view) {
                DKVideoView videoView = getVideoView(currentKey);
                // A start event from the view that is already floating is ignored; any other view
                // starting closes the window and releases the floating video.
                if (videoView != null && videoView == view) return;
                dismiss();
            }
        };
        VideoPlayObservable.register(observer);
    }

    private static volatile FloatWindowManager instance;

    /**
     * Double-checked locking on the volatile field builds the single instance once, even when the
     * first calls are concurrent.
     */
    public static FloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }

        return instance;
    }

    private void releaseVideo(DKVideoView videoView) {
        if (videoView != null) {
            try {
                videoView.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void detachFromParent(View child) {
        if (child == null) return;
        ViewParent parent = child.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            group.removeView(child);
        }
    }

    public void dismiss() {
        close(true);
    }

    public void close(boolean remove) {
        // Does nothing unless something is floating, so repeated calls have no effect.
        if (!floating) return;

        floatView.hide();
        DKVideoView currentVideoView = getVideoView(currentKey);
        if (currentVideoView != null) {
            floatView.removeView(currentVideoView);
            // With remove false the view keeps its map entry and is not released, so it can be
            // fetched by key and shown again.
            if (remove) {
                releaseVideo(currentVideoView);
                videoViews.remove(currentKey);
            }
        }
        MatchWebView currentWebView = getWebView(currentKey);
        if (currentWebView != null) {
            floatView.removeView(currentWebView);
            // A web view is only taken out of the window and the map; it is never released here.
            if (remove) {
                webViews.remove(currentKey);
            }
        }
        currentKey = "";
        floating = false;
    }

    private final VideoObserver<View> observer;

    public MatchWebView getWebView(String key) {
        WeakReference<MatchWebView> weakReference = webViews.get(key);
        if (weakReference != null) return weakReference.get();
        return null;
    }

    public DKVideoView getVideoView(String key) {
        WeakReference<DKVideoView> weakReference = videoViews.get(key);
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    public boolean isFloating() {
        return floating;
    }

    public void showVideo(String key, DKVideoView videoView) {
        // Ignored while another view floats; close or dismiss must come first.
        if (floating) return;
        detachFromParent(videoView);
        floatView.addView(videoView);
        ViewGroup.LayoutParams viewLayoutParams = videoView.getLayoutParams();
        // Layout params change only when they are already FrameLayout params; width and height are
        // set to MATCH_PARENT on that object, which is then set back on the view.
        if (viewLayoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewLayoutParams;
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            }
            viewLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            viewLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            videoView.setLayoutParams(layoutParams);
        }

        floatView.show();

        videoViews.put(key, new WeakReference<>(videoView));
        // The video resumes after the window is shown; showWebView has no matching step.
        videoView.resume();
        currentKey = key;
        floating = true;
    }

    public void showWebView(String key, MatchWebView matchWebView) {
        if (floating) return;
        // Before the move, auto rotation is turned off and the back button and switch are hidden;
        // close does not undo any of these.
        matchWebView.setAutoRotate(false, null);
        detachFromParent(matchWebView);
        matchWebView.hideBackButton();
        matchWebView.setSwitchVisible(false);
        floatView.addView(matchWebView);
        ViewGroup.LayoutParams viewLayoutParams = matchWebView.getLayoutParams();
        if (viewLayoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewLayoutParams;
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            }
            viewLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            viewLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            matchWebView.setLayoutParams(layoutParams);
        }
        floatView.show();
        webViews.put(key, new WeakReference<>(matchWebView));
        currentKey = key;
        floating = true;
    }
}
