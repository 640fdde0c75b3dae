package res;

import com.fenlelia.vip.R;

/** style resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class Styles {
    public static final int LiveInputTextDialog = R.style.LiveInputTextDialog;
}
