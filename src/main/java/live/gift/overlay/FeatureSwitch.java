package live.gift.overlay;

import android.app.Activity;
import android.view.View;

/**
 * The room's feature switches: the server-side ones by id (as app.config.FeatureSwitch), and the
 * chat's animation preference, which the room's button toggles and whose listener redraws it.
 */
public class FeatureSwitch extends app.config.FeatureSwitch {

    public interface OnChangeListener {
        void onChange();
    }

    private Activity activity;
    private boolean prefEnabled;
    private OnChangeListener listener;

    public FeatureSwitch(Activity activity, boolean prefEnabled) {
        this.activity = activity;
        this.prefEnabled = prefEnabled;
    }

    public static boolean isFeatureOn(String id) {
        return isEnabled(id);
    }

    public void setListener(OnChangeListener listener) {
        this.listener = listener;
    }

    public boolean isPrefEnabled() {
        return prefEnabled;
    }

    public void setPrefEnabled(boolean prefEnabled) {
        this.prefEnabled = prefEnabled;
    }

    public void onToggle(View view) {
        if (activity == null || activity.isFinishing()) return;
        prefEnabled = !prefEnabled;
        refresh();
    }

    public void refresh() {
        if (listener != null) listener.onChange();
    }

    public void release() {
        listener = null;
        activity = null;
    }
}
