/*
 * Holds int copies of the picker's dimension resource ids, so other code can use these constants
 * and references to the generated R class stay in this one place.
 */
package app.picker.attrs;

import com.fenlelia.vip.R;

public final class PickerDimenIds {
    /**
     * The private constructor leaves only the static constants for use.
     */
    private PickerDimenIds() {}

    public static final int pickerview_textsize = R.dimen.pickerview_textsize;
    public static final int pickerview_topbar_btn_textsize = R.dimen.pickerview_topbar_btn_textsize;
    public static final int pickerview_topbar_height = R.dimen.pickerview_topbar_height;
    public static final int pickerview_topbar_padding = R.dimen.pickerview_topbar_padding;
    public static final int pickerview_topbar_title_textsize = R.dimen.pickerview_topbar_title_textsize;
}
