/*
 * Holds the view ids that the account screens look up: nickname and description editing, the
 * wallet's pay and exchange tabs, and the balance and error text. Each is copied from R.id.
 */
package res3;

import com.fenlelia.vip.R;

/**
 * View ids read by the account screens, each taken from R.
 */
public final class ViewIds {

    /**
     * Private, so the class is used only for its static fields.
     */
    private ViewIds() {
    }

    public static final int btn_action = R.id.btn_action;
    public static final int btn_save = R.id.btn_save;
    public static final int et_desc = R.id.et_desc;
    public static final int et_nickname = R.id.et_nickname;
    public static final int fragment_container = R.id.fragment_container;
    public static final int iv_close = R.id.iv_close;
    public static final int layout_exchange = R.id.layout_exchange;
    public static final int layout_pay = R.id.layout_pay;
    public static final int stv_nickname = R.id.stv_nickname;
    /**
     * Shares R.id.title_bar with res2.ViewIds, so the value is identical in both classes.
     */
    public static final int title_bar = R.id.title_bar;
    public static final int tv_balance = R.id.tv_balance;
    public static final int tv_count = R.id.tv_count;
    public static final int tv_error = R.id.tv_error;
    /**
     * tv_tab_exchange, tv_tab_pay and tv_third_tab are three separate ids. Each one resolves only
     * in a layout that declares it.
     */
    public static final int tv_tab_exchange = R.id.tv_tab_exchange;
    public static final int tv_tab_pay = R.id.tv_tab_pay;
    public static final int tv_third_tab = R.id.tv_third_tab;
    public static final int tv_title = R.id.tv_title;
    public static final int view_hint = R.id.view_hint;
    public static final int view_pager = R.id.view_pager;
}
