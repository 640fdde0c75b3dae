package appres;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (drawable), taken from R. */
public final class Drawables {
    private Drawables() {}

    public static final int bg_match_lib_basketball = R.drawable.bg_match_lib_basketball;
    public static final int bg_match_lib_football = R.drawable.bg_match_lib_football;
}
