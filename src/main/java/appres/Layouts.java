package appres;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (layout), taken from R. */
public final class Layouts {
    private Layouts() {}

    public static final int activity_rank = R.layout.activity_rank;
}
