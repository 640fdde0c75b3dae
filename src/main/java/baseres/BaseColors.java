package baseres;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (color), taken from R. */
public final class BaseColors {
    private BaseColors() {}

    public static final int transparent = R.color.transparent;
}
