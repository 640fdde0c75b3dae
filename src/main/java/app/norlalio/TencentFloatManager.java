/*
 * Keeps one floating FloatView that shows at most one SuperPlayerView at a time under a key chosen
 * by the caller. show moves the player into the window and records it by weak reference. close
 * hides the window and, with remove true, releases the player and forgets its key. A
 * VideoPlayObservable observer dismisses the window when another view starts playing. destroy
 * releases every recorded player, unregisters the observer and clears the singleton, so the next
 * getInstance builds a fresh manager.
 */
package app.norlalio;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dueeeke.videoplayer.observable.VideoObserver;
import com.dueeeke.videoplayer.observable.VideoPlayObservable;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.window.FloatView;
import com.tencent.superplayer.SuperPlayerView;

import app.log.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.support2.ScreenUtil;

public class TencentFloatManager {

    private final Map<String, WeakReference<SuperPlayerView>> playerMap = new HashMap<>();
    private final FloatView floatView;
    private boolean floating;
    private String currentKey;

    private TencentFloatManager() {
        int windowWidth = ScreenUtil.getScreenWidth() - FloatView.width;
        int windowHeight = ScreenUtil.getRealHeight(ResourceUtils.getContext()) - FloatView.height * 2;
        floatView = new FloatView(ResourceUtils.getContext(), windowWidth, windowHeight);
        observer = new VideoObserver<View>() {
            @Override
            public void onStart(View view) {
                SuperPlayerView superPlayerView = getPlayer(currentKey);
                // A start event from the floating player itself is ignored; any other start closes
                // the window and releases that player.
                if (superPlayerView != null && superPlayerView == view) return;
                dismiss();
            }
        };
        VideoPlayObservable.register(observer);
    }

    private static volatile TencentFloatManager instance;

    /**
     * Double-checked locking on the volatile field keeps at most one live instance; destroy sets
     * it back to null.
     */
    public static TencentFloatManager getInstance() {
        if (instance == null) {
            synchronized (TencentFloatManager.class) {
                if (instance == null) {
                    instance = new TencentFloatManager();
                }
            }
        }

        return instance;
    }

    private void releasePlayer(SuperPlayerView superPlayerView) {
        if (superPlayerView != null) {
            try {
                superPlayerView.release();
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

    private void resumePlayer(SuperPlayerView superPlayerView) {
        if (superPlayerView != null) {
            try {
                superPlayerView.resume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismiss() {
        close(true);
    }

    public void close(boolean remove) {
        // Does nothing unless a player is floating.
        if (!floating) return;
        floatView.hide();
        SuperPlayerView currentTencentView = getPlayer(currentKey);
        if (currentTencentView != null) {
            floatView.removeView(currentTencentView);
            // With remove false the player keeps its map entry and is not released, so it can be
            // shown again under the same key.
            if (remove) {
                releasePlayer(currentTencentView);
                playerMap.remove(currentKey);
            }
        }
        currentKey = "";
        floating = false;
    }

    private final VideoObserver<View> observer;

    public SuperPlayerView getPlayer(String key) {
        WeakReference<SuperPlayerView> weakReference = playerMap.get(key);
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    public boolean isFloating() {
        return floating;
    }

    public void resume() {
        Logger.infoTagged("0xPIPManager", "resume");
        // The window is made visible even when nothing floats; a player is resumed only when one
        // is floating.
        floatView.setVisibility(View.VISIBLE);

        if (floating) {
            SuperPlayerView superPlayerView = getPlayer(currentKey);
            resumePlayer(superPlayerView);
        }
    }

    public void destroy() {
        // dismiss releases the floating player and drops its key first, so the loop below sees
        // only the remaining entries.
        if (isFloating()) {
            dismiss();
        }

        Iterator<Map.Entry<String, WeakReference<SuperPlayerView>>> iterator = playerMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, WeakReference<SuperPlayerView>> next = iterator.next();
            if (next != null) {
                WeakReference<SuperPlayerView> value = next.getValue();
                // Entries whose player was already collected are still removed, just without
                // detaching or releasing.
                if (value != null && value.get() != null) {
                    detachFromParent(value.get());
                    releasePlayer(value.get());
                }
                iterator.remove();
            }
        }
        VideoPlayObservable.unregister(observer);
        synchronized (TencentFloatManager.class) {
            // The singleton is cleared only if it still points to this object, so an instance
            // created after this one is kept.
            if (instance == this) {
                instance = null;
            }
        }
    }

    public void show(String key, SuperPlayerView superPlayerView) {
        // Ignored while a player floats. Layout params are left as they are, and the player is not
        // resumed here.
        if (floating) return;
        detachFromParent(superPlayerView);
        floatView.addView(superPlayerView);
        floatView.show();
        playerMap.put(key, new WeakReference<>(superPlayerView));
        currentKey = key;
        floating = true;
    }
}
