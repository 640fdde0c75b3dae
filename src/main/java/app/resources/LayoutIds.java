package app.resources;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (layout), taken from R. */
public final class LayoutIds {
    private LayoutIds() {}

    public static final int activity_score_list = R.layout.activity_score_list;
    public static final int fragment_match_other = R.layout.fragment_match_other;
}
