package res3;

import com.fenlelia.vip.R;

/**
 * Layouts read by the account screens, each taken from R.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int activity_edit_nickname = R.layout.activity_edit_nickname;
    public static final int activity_edit_personal_desc = R.layout.activity_edit_personal_desc;
    public static final int activity_wallet = R.layout.activity_wallet;
    public static final int activity_wallet_web = R.layout.activity_wallet_web;
}
