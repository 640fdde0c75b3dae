package app.support;

import com.fenlelia.vip.baselib.data.live.data.entity.TitleInfo;

/** The title row of a live category's group: its name and the category's icon. */
public final class TitleUtils {

    private TitleUtils() {
    }

    public static TitleInfo buildTitleInfo(String name, String matchType) {
        return new TitleInfo(name, SupportResources.getImageResId(matchType), "");
    }
}
