package app.support;

import com.fenlelia.vip.R;

/** The icon of a live category by its key: "1" football, "2" basketball, "3" baseball, "5" tennis; others the hot icon. */
public final class SupportResources {

    private SupportResources() {
    }

    public static int getImageResId(String key) {
        if ("1".equals(key)) return R.drawable.icon_football;
        if ("2".equals(key)) return R.drawable.icon_basketball;
        if ("3".equals(key)) return R.drawable.icon_baseball;
        if ("5".equals(key)) return R.drawable.icon_tennis;
        return R.drawable.ic_hot;
    }
}
