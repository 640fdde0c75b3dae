/*
 * Provides drawable ids for match, back, launcher, clear and password icons as constants read from
 * R. Its simple name matches app.res3.DrawableRes2, so callers pick the set they get by import.
 */
package app.resources2;

import com.fenlelia.vip.R;

/** Resource ids read by the app under these names; each is the id aapt gives the resource of the same name. */
public final class DrawableRes2 {
    private DrawableRes2() {}

    public static final int ic_back = R.drawable.ic_back;
    public static final int ic_baseball_match = R.drawable.ic_baseball_match;
    public static final int ic_basketball_match = R.drawable.ic_basketball_match;
    public static final int ic_football_match = R.drawable.ic_football_match;
    public static final int ic_launcher_5 = R.drawable.ic_launcher_5;
    public static final int ic_match_live = R.drawable.ic_match_live;
    public static final int ic_tennis_match = R.drawable.ic_tennis_match;
    public static final int m69 = R.drawable.m69;
    public static final int mdp = R.drawable.mdp;
    public static final int mgz = R.drawable.mgz;
    public static final int mn1 = R.drawable.mn1;
    public static final int mnj = R.drawable.mnj;
    /**
     * ic_password_visible and ic_password_hidden are two separate drawables, so showing the other
     * state means swapping which id is set. The order of the fields has no effect on their values.
     */
    public static final int ic_password_visible = R.drawable.ic_password_visible;
    public static final int ic_clear = R.drawable.ic_clear;
    public static final int ic_password_hidden = R.drawable.ic_password_hidden;
}
