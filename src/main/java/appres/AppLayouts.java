package appres;

import com.fenlelia.vip.R;

/** layout resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class AppLayouts {
    public static final int view_info_function = R.layout.view_info_function;
    public static final int view_info_list_item = R.layout.view_info_list_item;
}
