/*
 * Holds string resource ids for the match screens' titles, empty states and lock labels. Each
 * field copies the id R gives the string of the same name, and is read statically.
 */
package res;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (string), taken from R. */
public final class StringRes {
    /**
     * Private constructor: the class is a holder of constants only.
     */
    private StringRes() {}

    public static final int analysisTitle = R.string.analysisTitle;
    public static final int anchorTitle = R.string.anchorTitle;
    /**
     * The field keeps the resource's spelling exactly, because it has to match the R name.
     */
    public static final int htoher_havent_followed_yet = R.string.htoher_havent_followed_yet;
    public static final int j0 = R.string.j0;
    public static final int j8 = R.string.j8;
    public static final int lineupTitle = R.string.lineupTitle;
    public static final int matchOutsTitle = R.string.matchOutsTitle;
    public static final int matchTipsTitle = R.string.matchTipsTitle;
    public static final int no_more_material = R.string.no_more_material;
    public static final int playerStatTitle = R.string.playerStatTitle;
    public static final int tf = R.string.tf;
    public static final int to = R.string.to;
    public static final int you_havent_followed = R.string.you_havent_followed;
    /**
     * These three follow the alphabetical run above. Their place has no effect, since each field
     * is independent.
     */
    public static final int lock_tip = R.string.lock_tip;
    public static final int locked = R.string.locked;
    public static final int unlocked = R.string.unlocked;
}
