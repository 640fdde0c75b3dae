/*
 * Holds view ids read by the match screens, such as the list, the tab selector, the pager and
 * several VIP and withdraw text fields. Each one is copied from R.id.
 */
package resources;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (id), taken from R. */
public final class Ids {
    /**
     * Private, so the class holds constants only.
     */
    private Ids() {}

    public static final int rv = R.id.rv;
    public static final int tabSelector = R.id.tabSelector;
    public static final int tv1 = R.id.tv1;
    public static final int tv2 = R.id.tv2;
    public static final int tvSpreadNum = R.id.tvSpreadNum;
    public static final int tvVipEndTime = R.id.tvVipEndTime;
    public static final int tvVipTime = R.id.tvVipTime;
    public static final int tvWithdrawAmount = R.id.tvWithdrawAmount;
    public static final int tvWithdrawBalance = R.id.tvWithdrawBalance;
    public static final int vp = R.id.vp;
}
