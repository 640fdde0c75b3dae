/*
 * Maps the names the app's views are looked up by to R.id values. Most names equal their R field,
 * but like_icon and like_layout point at differently named ids.
 */
package appres;

import com.fenlelia.vip.R;

/** id resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class AppIds {
    public static final int comment_count = R.id.comment_count;
    public static final int comment_layout = R.id.comment_layout;
    public static final int divider = R.id.divider;
    public static final int function_icon = R.id.function_icon;
    public static final int function_title = R.id.function_title;
    public static final int function_view = R.id.function_view;
    public static final int image_grid = R.id.image_grid;
    public static final int like_count = R.id.like_count;
    /**
     * The field name differs from the resource: the value comes from iv_like and ll_like, so a
     * layout must declare those ids for these lookups to find the views.
     */
    public static final int like_icon = R.id.iv_like;
    public static final int like_layout = R.id.ll_like;
    public static final int share_count = R.id.share_count;
    public static final int share_icon = R.id.share_icon;
    public static final int share_layout = R.id.share_layout;
    public static final int single_image = R.id.single_image;
    public static final int title = R.id.title;
    public static final int user_info = R.id.user_info;
}
