package resources;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (layout), taken from R. */
public final class LayoutRes {
    private LayoutRes() {}

    public static final int m7c = R.layout.m7c;
    public static final int m8l = R.layout.m8l;
    public static final int item_chat_message = R.layout.item_chat_message;
}
