package resources;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (layout), taken from R. */
public final class LayoutIds {
    private LayoutIds() {}

    public static final int mlb = R.layout.mlb;
    public static final int mlo = R.layout.mlo;
}
