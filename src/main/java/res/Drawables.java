package res;

import com.fenlelia.vip.R;

/**
 * Drawables read by the account screens, each taken from R.
 */
public final class Drawables {

    private Drawables() {
    }

    public static final int shape_member_tab_undo_task = R.drawable.shape_member_tab_undo_task;
}
