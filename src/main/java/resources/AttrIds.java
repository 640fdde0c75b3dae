package resources;

import com.fenlelia.vip.R;

/** Resource ids read by the app under these names; each is the id aapt gives the resource of the same name. */
public final class AttrIds {
    private AttrIds() {}

    public static final int toolbarForeground = R.attr.toolbarForeground;
}
