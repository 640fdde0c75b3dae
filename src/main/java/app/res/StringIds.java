package app.res;

import com.fenlelia.vip.R;

/**
 * String ids read by the live, anchor and search screens, each taken from R.
 */
public final class StringIds {

    private StringIds() {
    }

    public static final int ja = R.string.ja;
    public static final int live_anchor_contribution_anchor_tip = R.string.live_anchor_contribution_anchor_tip;
}
