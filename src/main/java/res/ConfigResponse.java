package res;

import com.fenlelia.vip.R;

/**
 * Strings of the e-sports match list and detail screens, each taken from R.
 */
public final class ConfigResponse {

    private ConfigResponse() {
    }

    public static final int cancel = R.string.cancel;
    public static final int cast_url_empty = R.string.cast_url_empty;
    public static final int choose_signal = R.string.choose_signal;
    public static final int empty_tip = R.string.empty_tip;
    public static final int no_live_source = R.string.no_live_source;
    public static final int retry_text = R.string.retry_text;
}
