/*
 * Gathers drawable ids from the app's generated R class into public constants, so other code can
 * name them through this class.
 */
package res;

import com.fenlelia.vip.R;

/** drawable resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class DrawableIds {
    /**
     * The first three constants use upper-case names, while the rest keep the resource name
     * unchanged.
     */
    public static final int DRAWABLE_RECENT_RECORDS_BG = R.drawable.drawable_recent_records_bg;
    public static final int DRAWABLE_RECORD_DEFEAT = R.drawable.drawable_record_defeat;
    public static final int DRAWABLE_RECORD_VICTORY = R.drawable.drawable_record_victory;
    /**
     * Nine numbered level icons plus ic_level_default follow; the number exists only in each name,
     * so callers must map a level to its constant themselves.
     */
    public static final int ic_level_1 = R.drawable.ic_level_1;
    public static final int ic_level_2 = R.drawable.ic_level_2;
    public static final int ic_level_3 = R.drawable.ic_level_3;
    public static final int ic_level_4 = R.drawable.ic_level_4;
    public static final int ic_level_5 = R.drawable.ic_level_5;
    public static final int ic_level_6 = R.drawable.ic_level_6;
    public static final int ic_level_7 = R.drawable.ic_level_7;
    public static final int ic_level_8 = R.drawable.ic_level_8;
    public static final int ic_level_9 = R.drawable.ic_level_9;
    public static final int ic_level_default = R.drawable.ic_level_default;
    public static final int ic_msg_status = R.drawable.ic_msg_status;
    /**
     * The right-hand name must match the drawable resource's name exactly as spelled, or this
     * reference will not compile.
     */
    public static final int icon_priase_info_v1 = R.drawable.icon_priase_info_v1;
}
