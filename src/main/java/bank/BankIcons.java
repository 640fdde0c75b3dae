package bank;

import com.fenlelia.vip.R;

/**
 * The card background and the logo of a bound bank card, looked up by the bank's name. Every bank
 * shares the one plain card style and logo here.
 */
public class BankIcons {

    public static int getBankBackground(String bankName) {
        return R.drawable.user_bg_bank_card;
    }

    public static int getBankIcon(String bankName) {
        return R.drawable.user_ic_bank;
    }
}
