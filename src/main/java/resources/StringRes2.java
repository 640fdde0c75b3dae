package resources;

import com.fenlelia.vip.R;

/** string resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class StringRes2 {
    public static final int d1 = R.string.d1;
    public static final int fy = R.string.fy;
    public static final int to = R.string.to;
    public static final int w1 = R.string.w1;
    public static final int wf = R.string.wf;
    public static final int wt = R.string.wt;
    public static final int wx = R.string.wx;
    public static final int yn = R.string.yn;
}
