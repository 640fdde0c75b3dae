/*
 * Pairs the corner title with a YPanAdapter for index type 9; filtering and loading are inherited
 * from IndexStrategy unchanged.
 */
package strategy;

import android.app.Activity;

import com.fenlelia.vip.hxty.ui.match.score.adapter.IndexSubAdapter;
import com.fenlelia.vip.hxty.ui.match.score.adapter.YPanAdapter;

import app.resources4.StringRes2;

/** The tab of the corner (type 9) odds. */
public class IndexType9Strategy extends IndexStrategy {
    public IndexType9Strategy() {
        super(StringRes2.index_title_corner);
    }

    @Override
    public IndexSubAdapter createAdapter(Activity activity, int matchType) {
        return new YPanAdapter(activity, matchType, 9);
    }
}
