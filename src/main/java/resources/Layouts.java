package resources;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (layout), taken from R. */
public final class Layouts {
    private Layouts() {}

    public static final int mic = R.layout.mic;
    public static final int mij = R.layout.mij;
}
