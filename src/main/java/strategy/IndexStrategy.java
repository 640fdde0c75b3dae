/*
 * Base for one odds tab: subclasses supply a title string id and an adapter factory, while
 * filtering and loading are shared. load runs synchronously and hands the consumer a new list with
 * null entries dropped and order kept; a null input yields an empty list, never null.
 */
package strategy;

import android.app.Activity;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.baserx.ValueConsumer;
import com.fenlelia.vip.hxty.data.MatchIndex;
import com.fenlelia.vip.hxty.ui.match.score.adapter.IndexSubAdapter;

import java.util.ArrayList;
import java.util.List;

import app.loader.MatchIndexLoader;

/** What an odds tab of one index type shows: its title, its table adapter and its rows (the non-null ones). */
public abstract class IndexStrategy implements MatchIndexLoader {
    private final int titleRes;

    protected IndexStrategy(int titleRes) {
        this.titleRes = titleRes;
    }

    public String getTitle() {
        return ResourceUtils.getString(titleRes);
    }

    public abstract IndexSubAdapter createAdapter(Activity activity, int matchType);

    @Override
    public List<MatchIndex> filter(List<MatchIndex> indexes) {
        List<MatchIndex> rows = new ArrayList<>();
        if (indexes != null) {
            for (MatchIndex index : indexes) {
                if (index != null) {
                    rows.add(index);
                }
            }
        }
        return rows;
    }

    @Override
    public void load(List<MatchIndex> indexes, ValueConsumer<List<MatchIndex>> consumer) {
        // consumer must be non-null; it is called once, on the caller's thread.
        consumer.accept(filter(indexes));
    }
}
