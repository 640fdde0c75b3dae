/*
 * Pairs the over/under title with a YPanAdapter for index type 3, the adapter class the handicap
 * and corner tabs also use; everything else is inherited.
 */
package strategy;

import android.app.Activity;

import com.fenlelia.vip.hxty.ui.match.score.adapter.IndexSubAdapter;
import com.fenlelia.vip.hxty.ui.match.score.adapter.YPanAdapter;

import app.resources4.StringRes2;

/** The tab of the over/under (type 3) odds. */
public class IndexType3Strategy extends IndexStrategy {
    public IndexType3Strategy() {
        super(StringRes2.index_title_over_under);
    }

    @Override
    public IndexSubAdapter createAdapter(Activity activity, int matchType) {
        return new YPanAdapter(activity, matchType, 3);
    }
}
