package j;

import com.fenlelia.vip.R;

/** Error texts of the super player, from R. */
public final class StringRes2 {
    private StringRes2() {
    }

    public static final int superplayer_error_can_not_switch_window = R.string.superplayer_error_can_not_switch_window;
    public static final int superplayer_error_snapshot_faild = R.string.superplayer_error_snapshot_faild;
}
