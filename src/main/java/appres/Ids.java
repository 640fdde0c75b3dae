package appres;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (id), taken from R. */
public final class Ids {
    private Ids() {}

    public static final int placeholder_view = R.id.placeholder_view;
    public static final int range_icon = R.id.range_icon;
    public static final int range_text = R.id.range_text;
    public static final int recycler_view = R.id.recycler_view;
    public static final int region_icon = R.id.region_icon;
    public static final int region_text = R.id.region_text;
    public static final int title_bar = R.id.title_bar;
}
