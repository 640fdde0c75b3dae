package shared;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (id), taken from R. */
public final class SharedIds {
    private SharedIds() {}

    public static final int placeholder_view = R.id.placeholder_view;
}
