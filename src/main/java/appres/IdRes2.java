package appres;

import com.fenlelia.vip.R;

/** id resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class IdRes2 {
    public static final int footer_view = R.id.footer_view;
    public static final int function_view = R.id.function_view;
    public static final int news_prepare_view = R.id.news_prepare_view;
    public static final int nine_grid_view = R.id.nine_grid_view;
    public static final int player_container = R.id.player_container;
    public static final int single_image_view = R.id.single_image_view;
    public static final int thumb = R.id.thumb;
    public static final int title_text = R.id.title_text;
    public static final int user_info_view = R.id.user_info_view;
}
