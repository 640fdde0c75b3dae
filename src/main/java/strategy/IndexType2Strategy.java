package strategy;

import android.app.Activity;

import com.fenlelia.vip.hxty.ui.match.score.adapter.EuropeanIndexAdpater;
import com.fenlelia.vip.hxty.ui.match.score.adapter.IndexSubAdapter;

import app.resources4.StringRes2;

/** The tab of the European (type 2) odds, laid out per sport. */
public class IndexType2Strategy extends IndexStrategy {
    public IndexType2Strategy() {
        super(StringRes2.index_title_european);
    }

    @Override
    public IndexSubAdapter createAdapter(Activity activity, int matchType) {
        return new EuropeanIndexAdpater(activity, matchType);
    }
}
