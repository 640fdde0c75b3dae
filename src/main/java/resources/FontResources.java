package resources;

import com.fenlelia.vip.R;

/** Resource ids read by the app under these names; each is the id aapt gives the resource of the same name. */
public final class FontResources {
    private FontResources() {}

    public static final int din_alternate_bold = R.font.din_alternate_bold;
}
