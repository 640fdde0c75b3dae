/*
 * Re-exports the SuperView attribute array and three indices into it from R.
 */
package j;

import com.fenlelia.vip.R;

/** The super player's layout attributes, from R. */
public final class StyleableRes2 {
    private StyleableRes2() {
    }

    /**
     * Pass this array to obtainStyledAttributes, and the indices below select entries in the
     * TypedArray it returns.
     */
    public static final int[] SuperView = R.styleable.SuperView;
    public static final int SuperView_svenableAudioFocus = R.styleable.SuperView_svenableAudioFocus;
    public static final int SuperView_svlooping = R.styleable.SuperView_svlooping;
    public static final int SuperView_svscreenScaleType = R.styleable.SuperView_svscreenScaleType;
}
