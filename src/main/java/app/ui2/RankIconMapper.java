/*
 * Maps a rank name to a drawable resource id. Five known names each get their own icon, and any
 * other name falls back to the default icon.
 */
package app.ui2;

import androidx.annotation.DrawableRes;

import app.resources2.DrawableIds;

public class RankIconMapper {
    @DrawableRes
    public static int getRankIcon(String rankName) {
        // Switching on a null String throws NullPointerException, so the caller must pass a
        // non-null name.
        switch (rankName) {
            case "侯爵":
                return DrawableIds.ic_rank_marquis;
            case "公爵":
                return DrawableIds.ic_rank_duke;
            case "子爵":
                return DrawableIds.ic_rank_viscount;
            case "皇帝":
                return DrawableIds.ic_rank_emperor;
            case "骑士":
                return DrawableIds.ic_rank_knight;
            // Unknown or empty names land here.
            default:
                return DrawableIds.ic_rank_default;
        }
    }
}
