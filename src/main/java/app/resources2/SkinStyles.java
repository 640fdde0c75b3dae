package app.resources2;

import com.fenlelia.vip.R;

/** style resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class SkinStyles {
    public static final int skin_text_505B71_ccffffff = R.style.skin_text_505B71_ccffffff;
    public static final int skin_text_9BA7BD_66ffffff = R.style.skin_text_9BA7BD_66ffffff;
}
