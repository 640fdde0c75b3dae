package support;

import com.fenlelia.vip.baselib.data.live.data.entity.TitleInfo;

/** Title rows shown when the server sends none. */
public final class DefaultTitles {
    private DefaultTitles() {}

    /** The hot-anchor group's title: its name, no icon, no right-hand text. */
    public static TitleInfo defaultTitleInfo() {
        return new TitleInfo("热门主播", 0, "");
    }
}
