/*
 * Holds mipmap image ids for the e-sports screens, each copied from R. A mipmap id is read with
 * the same calls as a drawable id, such as setImageResource or ContextCompat.getDrawable. Each
 * right-hand name must match a file in the mipmap folders letter for letter, so renaming an image
 * file means changing its R reference here too.
 */
package res;

import com.fenlelia.vip.R;

/**
 * Mipmap images read by the e-sports screens, each taken from R.
 */
public final class Mipmaps {

    /**
     * Only static fields, so no instance is ever made.
     */
    private Mipmaps() {
    }

    /**
     * arrowdown and arrowtop are two separate images. The caller picks one of them, since nothing
     * here links them.
     */
    public static final int arrowdown = R.mipmap.arrowdown;
    public static final int arrowtop = R.mipmap.arrowtop;
    public static final int attentionred2 = R.mipmap.attentionred2;
    public static final int awaywindlables = R.mipmap.awaywindlables;
    public static final int firstblood = R.mipmap.firstblood;
    public static final int firstlord = R.mipmap.firstlord;
    public static final int firsttower = R.mipmap.firsttower;
    public static final int firsttyrant = R.mipmap.firsttyrant;
    public static final int fivekills = R.mipmap.fivekills;
    public static final int fiveroundsfisrt = R.mipmap.fiveroundsfisrt;
    public static final int fiveroundswin = R.mipmap.fiveroundswin;
    public static final int homewindlables = R.mipmap.homewindlables;
    /**
     * The lol-prefixed fields read their own R entries, separate from the unprefixed ones such as
     * firsttower, so the two sets can hold different images.
     */
    public static final int lolfirstdratyrant = R.mipmap.lolfirstdratyrant;
    public static final int lolfirstlord = R.mipmap.lolfirstlord;
    public static final int lolfirsttower = R.mipmap.lolfirsttower;
    public static final int lolfivekills = R.mipmap.lolfivekills;
    public static final int lollord = R.mipmap.lollord;
    public static final int lolnotfirsttower = R.mipmap.lolnotfirsttower;
    public static final int lolnottenkills = R.mipmap.lolnottenkills;
    public static final int lolratyrant = R.mipmap.lolratyrant;
    public static final int loltenkills = R.mipmap.loltenkills;
    public static final int lonotfivekills = R.mipmap.lonotfivekills;
    public static final int lord = R.mipmap.lord;
    public static final int notattentionred = R.mipmap.notattentionred;
    /**
     * Each not- field, such as notfirstblood, is a separate image from its plain partner. Choosing
     * between the two is left to the caller.
     */
    public static final int notfirstblood = R.mipmap.notfirstblood;
    public static final int notfirsttower = R.mipmap.notfirsttower;
    public static final int notfivekills = R.mipmap.notfivekills;
    public static final int nottenkills = R.mipmap.nottenkills;
    public static final int nsideprobs = R.mipmap.nsideprobs;
    public static final int nsideprobsfirst = R.mipmap.nsideprobsfirst;
    public static final int tenkills = R.mipmap.tenkills;
    public static final int tenroundsfisrt = R.mipmap.tenroundsfisrt;
    public static final int tenroundswin = R.mipmap.tenroundswin;
    public static final int twsideprobs = R.mipmap.twsideprobs;
    public static final int twsideprobsfisrt = R.mipmap.twsideprobsfisrt;
    /**
     * tyrant, like lord, has a lol-prefixed counterpart above that is a separate resource.
     */
    public static final int tyrant = R.mipmap.tyrant;
}
