package baseres;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (string), taken from R. */
public final class BaseStrings {
    private BaseStrings() {}

    public static final int reply_prefix = R.string.reply_prefix;
}
