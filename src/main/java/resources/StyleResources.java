package resources;

import com.fenlelia.vip.R;

/** Resource ids read by the app under these names; each is the id aapt gives the resource of the same name. */
public final class StyleResources {
    private StyleResources() {}

    public static final int common_dialog = R.style.common_dialog;
}
