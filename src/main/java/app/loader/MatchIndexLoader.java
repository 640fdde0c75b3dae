package app.loader;

import com.fenlelia.vip.common.baserx.ValueConsumer;
import com.fenlelia.vip.hxty.data.MatchIndex;

import java.util.List;

/** Picks the bookmaker rows an odds table shows. */
public interface MatchIndexLoader {
    List<MatchIndex> filter(List<MatchIndex> indexes);

    /** Hands the picked rows to the consumer. */
    void load(List<MatchIndex> indexes, ValueConsumer<List<MatchIndex>> consumer);
}
