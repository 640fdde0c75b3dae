package loading;

import android.view.View;
import android.view.ViewGroup;

/**
 * A shown loading skeleton; hide() takes it out and hides its container.
 */
public class LoadingDialog2 {
    private final View target;
    private final View skeleton;

    LoadingDialog2(View target, View skeleton) {
        this.target = target;
        this.skeleton = skeleton;
    }

    public void hide() {
        if (skeleton != null && skeleton.getParent() instanceof ViewGroup) {
            ((ViewGroup) skeleton.getParent()).removeView(skeleton);
        }
        if (target != null) {
            target.setVisibility(View.GONE);
        }
    }
}
