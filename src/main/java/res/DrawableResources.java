/*
 * Holds drawable resource ids for the account screens, each copied from R, for calls such as
 * ImageView.setImageResource.
 */
package res;

import com.fenlelia.vip.R;

/**
 * Drawables read by the account screens, each taken from R.
 */
public final class DrawableResources {

    /**
     * Only static fields, so no instance is ever made.
     */
    private DrawableResources() {
    }

    /**
     * Ten fields, named level 0 through level 9. R does not promise that their ids are
     * consecutive, so pick one by its field and not by adding a level number to ic_member_level_0.
     */
    public static final int ic_member_level_0 = R.drawable.ic_member_level_0;
    public static final int ic_member_level_1 = R.drawable.ic_member_level_1;
    public static final int ic_member_level_2 = R.drawable.ic_member_level_2;
    public static final int ic_member_level_3 = R.drawable.ic_member_level_3;
    public static final int ic_member_level_4 = R.drawable.ic_member_level_4;
    public static final int ic_member_level_5 = R.drawable.ic_member_level_5;
    public static final int ic_member_level_6 = R.drawable.ic_member_level_6;
    public static final int ic_member_level_7 = R.drawable.ic_member_level_7;
    public static final int ic_member_level_8 = R.drawable.ic_member_level_8;
    public static final int ic_member_level_9 = R.drawable.ic_member_level_9;
}
