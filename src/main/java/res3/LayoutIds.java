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
    /** WAActivity's wallet and recharge; activity_wallet itself is the records screens' (WalletActivity, AnchorWalletActivity). */
    public static final int activity_wallet = R.layout.activity_wallet_pay;
    public static final int activity_wallet_web = R.layout.activity_wallet_web;
}
