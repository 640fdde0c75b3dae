/*
 * Holds layout resource ids for the match screens, copied from R.layout, for inflating items,
 * dialogs and fragments. Callers read the fields statically and pass them to
 * LayoutInflater.inflate or setContentView.
 */
package resources;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (layout), taken from R. */
public final class LayoutRes {
    /**
     * Never instantiated; only the static fields are read.
     */
    private LayoutRes() {}

    /**
     * The short names are kept exactly as R spells them, since each must match a layout file name.
     */
    public static final int m7c = R.layout.m7c;
    public static final int m8l = R.layout.m8l;
    public static final int item_chat_message = R.layout.item_chat_message;
    public static final int dialog_community_post_block = R.layout.dialog_community_post_block;
    public static final int dialog_material_pay = R.layout.dialog_material_pay;
    public static final int dialog_material_pay_detail = R.layout.dialog_material_pay_detail;
    /**
     * This is its own layout, separate from fragment_base_rcv in LayoutResources and from the base
     * layouts in res2.LayoutIds.
     */
    public static final int fragment_rv_base = R.layout.fragment_rv_base;
    public static final int item_circle_hot = R.layout.item_circle_hot;
    public static final int item_circle_select = R.layout.item_circle_select;
    public static final int layout_topic_chat = R.layout.layout_topic_chat;
    public static final int m22 = R.layout.m22;
    public static final int m3h = R.layout.m3h;
    public static final int m3u = R.layout.m3u;
    public static final int m5o = R.layout.m5o;
    public static final int m9r = R.layout.m9r;
    public static final int mc6 = R.layout.mc6;
    public static final int mg6 = R.layout.mg6;
    public static final int mnk = R.layout.mnk;
    public static final int news_detail_bottom_layout = R.layout.news_detail_bottom_layout;
    public static final int view_material_detail_match = R.layout.view_material_detail_match;
    public static final int mj3 = R.layout.mj3;
    public static final int m38 = R.layout.m38;
}
