package appres;

import com.fenlelia.vip.R;

/** layout resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class LayoutRes2 {
    public static final int info_list_zone_item = R.layout.info_list_zone_item;
    public static final int info_video_list_item = R.layout.info_video_list_item;
    public static final int info_video_list_zone_item = R.layout.info_video_list_zone_item;
}
