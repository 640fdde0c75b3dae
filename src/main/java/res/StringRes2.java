package res;

import com.fenlelia.vip.R;

/** Strings of the news player's lock button, from R. */
public final class StringRes2 {
    private StringRes2() {
    }

    public static final int lock_tip = R.string.lock_tip;
    public static final int locked = R.string.locked;
    public static final int unlocked = R.string.unlocked;
}
