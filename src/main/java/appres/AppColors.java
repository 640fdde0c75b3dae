package appres;

import com.fenlelia.vip.R;

/** color resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class AppColors {
    public static final int color_301313 = R.color.color_301313;
    public static final int color_956A6A = R.color.color_956A6A;
    public static final int color_BFA6A6 = R.color.color_BFA6A6;
    public static final int color_ef4d4d = R.color.color_ef4d4d;
    public static final int color_skin_txt_top = R.color.color_skin_txt_top;
}
