package app.resources;

import com.fenlelia.vip.R;

/** style resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class SkinColorRes {
    public static final int common_dialog = R.style.common_dialog;
    public static final int dialog_bottom = R.style.dialog_bottom;
    public static final int skin_20242D_ccFFFFFF = R.style.skin_20242D_ccFFFFFF;
    public static final int skin_text_505B71_ccffffff = R.style.skin_text_505B71_ccffffff;
    public static final int skin_text_9BA7BD_66ffffff = R.style.skin_text_9BA7BD_66ffffff;
}
