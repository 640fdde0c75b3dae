package loading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A placeholder shown while a detail page loads: the given skeleton layout is put into the target
 * container until hide() is called. The shimmer settings are kept for the look of the skeleton.
 */
public class LoadingBuilder {
    private final View target;
    private int layoutRes;
    private int duration;
    private boolean shimmer;
    private int color;
    private int angle;

    private LoadingBuilder(View target) {
        this.target = target;
    }

    public static LoadingBuilder bind(View target) {
        return new LoadingBuilder(target);
    }

    public LoadingBuilder load(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public LoadingBuilder duration(int duration) {
        this.duration = duration;
        return this;
    }

    public LoadingBuilder shimmer(boolean shimmer) {
        this.shimmer = shimmer;
        return this;
    }

    public LoadingBuilder color(int color) {
        this.color = color;
        return this;
    }

    public LoadingBuilder angle(int angle) {
        this.angle = angle;
        return this;
    }

    public LoadingDialog2 show() {
        View skeleton = null;
        if (target instanceof ViewGroup && layoutRes != 0) {
            ViewGroup container = (ViewGroup) target;
            skeleton = LayoutInflater.from(container.getContext()).inflate(layoutRes, container, false);
            container.addView(skeleton);
        }
        if (target != null) {
            target.setVisibility(View.VISIBLE);
        }
        return new LoadingDialog2(target, skeleton);
    }
}
