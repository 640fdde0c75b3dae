package appres;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (color), taken from R. */
public final class Colors {
    private Colors() {}

    public static final int color_16a854 = R.color.color_16a854;
    public static final int color_956A6A = R.color.color_956A6A;
    public static final int color_ff6060 = R.color.color_ff6060;
    public static final int transparent = R.color.transparent;
}
