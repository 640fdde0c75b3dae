/*
 * Pairs the handicap title with a YPanAdapter for index type 1; filtering and loading are
 * inherited from IndexStrategy unchanged.
 */
package strategy;

import android.app.Activity;

import com.fenlelia.vip.hxty.ui.match.score.adapter.IndexSubAdapter;
import com.fenlelia.vip.hxty.ui.match.score.adapter.YPanAdapter;

import app.resources4.StringRes2;

/** The tab of the handicap (type 1) odds. */
public class DefaultIndexStrategy extends IndexStrategy {
    public DefaultIndexStrategy() {
        super(StringRes2.index_title_handicap);
    }

    @Override
    public IndexSubAdapter createAdapter(Activity activity, int matchType) {
        // The third argument tells the shared adapter which odds type to render.
        return new YPanAdapter(activity, matchType, 1);
    }
}
