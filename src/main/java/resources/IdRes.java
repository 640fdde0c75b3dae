package resources;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (id), taken from R. */
public final class IdRes {
    private IdRes() {}

    public static final int gh = R.id.gh;
    public static final int ja1 = R.id.ja1;
    public static final int ja9 = R.id.ja9;
    public static final int jf0 = R.id.jf0;
    public static final int jf4 = R.id.jf4;
    public static final int jf8 = R.id.jf8;
    public static final int jfe = R.id.jfe;
    public static final int jfi = R.id.jfi;
    public static final int jfk = R.id.jfk;
    public static final int jfl = R.id.jfl;
    public static final int jfr = R.id.jfr;
    public static final int jq6 = R.id.jq6;
    public static final int jqc = R.id.jqc;
    public static final int jqd = R.id.jqd;
    public static final int jqg = R.id.jqg;
    public static final int jqh = R.id.jqh;
    public static final int jqj = R.id.jqj;
    public static final int jqn = R.id.jqn;
    public static final int jqp = R.id.jqp;
    public static final int jue = R.id.jue;
    public static final int lma = R.id.lma;
    public static final int lx = R.id.lx;
    public static final int mrw = R.id.mrw;
    public static final int mxg = R.id.mxg;
    public static final int r = R.id.r;
    public static final int ve = R.id.ve;
    public static final int vr = R.id.vr;
    public static final int rl_send_status = R.id.rl_send_status;
    public static final int iv_retry = R.id.iv_retry;
    public static final int pb_sending = R.id.pb_sending;
    public static final int chat_item_root = R.id.chat_item_root;
    public static final int tv_content = R.id.tv_content;
    public static final int iv_user_type = R.id.iv_user_type;
}
