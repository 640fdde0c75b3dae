package app.sportpush;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenlelia.vip.baselib.data.MatchItem;
import com.fenlelia.vip.common.im.entity.ESportPush;
import com.fenlelia.vip.hxty3.widget.MatchPushAnimView;

/**
 * Shows e-sports push events in a MatchPushAnimView laid over the screen that is in front, and
 * plays the short highlights of changed scores in the match lists.
 */
public final class PushAnimManager {
    private static final PushAnimManager INSTANCE = new PushAnimManager();

    private MatchPushAnimView view;
    private boolean wanted;

    private PushAnimManager() {
    }

    public static PushAnimManager getInstance() {
        return INSTANCE;
    }

    /** Asks for the overlay: it is made on the next attachTo. */
    public void ensureView() {
        wanted = true;
    }

    /** Lays the overlay over the activity's content. */
    public void attachTo(Activity activity) {
        if (activity == null || !wanted) {
            return;
        }
        if (view == null) {
            view = new MatchPushAnimView(activity.getApplicationContext());
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || view.getParent() == content) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Takes the overlay off the activity, if it is on it. */
    public void detachFrom(Activity activity) {
        if (view == null || activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && view.getParent() == content) {
            content.removeView(view);
        }
    }

    /** Drops the overlay and its pending events. */
    public void releaseView() {
        if (view != null) {
            view.clearEvents();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view = null;
        }
        wanted = false;
    }

    /** Queues the push's events on the overlay; without an overlay the push is not shown. */
    public void showPushAnim(ESportPush push) {
        if (view != null && push != null) {
            view.enqueueEvents(push.getEvents());
        }
    }

    /** Marks the team whose score a push changed. */
    public static void updateScoreView(TextView teamView, MatchItem item) {
        playHighlightThenReset(teamView, false);
    }

    /** A short swell of the view; repeat plays it twice. */
    public static void playGoalHighlight(View target, boolean repeat) {
        if (target == null) {
            return;
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, 1f, 1.3f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 1f, 1.3f, 1f);
        if (repeat) {
            scaleX.setRepeatCount(1);
            scaleY.setRepeatCount(1);
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(400);
        set.start();
    }

    /** A blink of the view that ends fully shown; repeat blinks twice. */
    public static void playHighlightThenReset(View target, boolean repeat) {
        if (target == null) {
            return;
        }
        ObjectAnimator blink = ObjectAnimator.ofFloat(target, View.ALPHA, 1f, 0.3f, 1f);
        if (repeat) {
            blink.setRepeatCount(1);
        }
        blink.setDuration(600);
        blink.start();
    }
}
