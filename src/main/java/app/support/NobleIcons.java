package app.support;

import com.fenlelia.vip.R;

/**
 * The five noble ranks by level (1 骑士, 2 子爵, 3 侯爵, 4 公爵, 5 皇帝): badge icon, name, banner
 * backgrounds and the key of the entrance animation. Any other level is no noble: icon and
 * backgrounds 0, name and key "".
 */
public final class NobleIcons {

    private static final String[] NAMES = {"骑士", "子爵", "侯爵", "公爵", "皇帝"};
    private static final int[] ICONS = {R.drawable.ic_rank_knight, R.drawable.ic_rank_viscount,
            R.drawable.ic_rank_marquis, R.drawable.ic_rank_duke, R.drawable.ic_rank_emperor};
    private static final int[] BACKGROUNDS = {R.drawable.bg_noble_1, R.drawable.bg_noble_2,
            R.drawable.bg_noble_3, R.drawable.bg_noble_4, R.drawable.bg_noble_5};

    private NobleIcons() {
    }

    private static boolean known(int level) {
        return level >= 1 && level <= NAMES.length;
    }

    public static int getIconRes(int level) {
        return known(level) ? ICONS[level - 1] : 0;
    }

    public static int getNobleIcon(int level) {
        return getIconRes(level);
    }

    public static int getIcon(int level) {
        return getIconRes(level);
    }

    public static int getNobleLevelIcon(int level) {
        return getIconRes(level);
    }

    public static int checkNoble(int level) {
        return getIconRes(level);
    }

    public static String getNobleName(int level) {
        return known(level) ? NAMES[level - 1] : "";
    }

    public static String getName(int level) {
        return getNobleName(level);
    }

    /** Background of a noble's gift banner; the large banner and the combo strip share it. */
    public static int getBackgroundRes(int level, boolean large) {
        return known(level) ? BACKGROUNDS[level - 1] : 0;
    }

    public static int getMarqueeBackgroundRes(int level) {
        return getBackgroundRes(level, true);
    }

    /** Key of the noble's entrance animation for the SVGA parser and its cache. */
    public static String getKey(int level) {
        return known(level) ? "noble_" + level + ".svga" : "";
    }
}
