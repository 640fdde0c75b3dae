/*
 * Holds view ids that the match screens look up with findViewById, each copied from the R.id field
 * of the same name. A field only resolves to a view inside a layout that declares that id.
 */
package resources;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (id), taken from R. */
public final class ViewIds {
    /**
     * Private constructor, so the class is a namespace of constants only.
     */
    private ViewIds() {}

    /**
     * If the inflated layout lacks the id, findViewById returns null, so each field must be paired
     * with the layout that declares it.
     */
    public static final int jd2 = R.id.jd2;
    public static final int jd3 = R.id.jd3;
    public static final int jdc = R.id.jdc;
    public static final int jdf = R.id.jdf;
    public static final int jdg = R.id.jdg;
    public static final int jdh = R.id.jdh;
    public static final int jdj = R.id.jdj;
    public static final int jdp = R.id.jdp;
    public static final int jdq = R.id.jdq;
    public static final int jdt = R.id.jdt;
    public static final int jdu = R.id.jdu;
    public static final int jdw = R.id.jdw;
    public static final int jdx = R.id.jdx;
    public static final int jf1 = R.id.jf1;
    public static final int jf3 = R.id.jf3;
    public static final int jf5 = R.id.jf5;
    public static final int jf7 = R.id.jf7;
    public static final int jf9 = R.id.jf9;
    public static final int jfa = R.id.jfa;
    public static final int jfc = R.id.jfc;
    public static final int jff = R.id.jff;
    public static final int jfq = R.id.jfq;
    public static final int jfs = R.id.jfs;
    public static final int jft = R.id.jft;
    public static final int jfw = R.id.jfw;
    public static final int jfx = R.id.jfx;
    public static final int jfy = R.id.jfy;
    public static final int jfz = R.id.jfz;
    public static final int jt0 = R.id.jt0;
    public static final int jtk = R.id.jtk;
    public static final int lxs = R.id.lxs;
    public static final int mla = R.id.mla;
}
