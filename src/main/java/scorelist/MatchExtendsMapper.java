/*
 * Maps a list of raw strings to a MatchListExtendsResponse via MatchExtendsParser and syncs the
 * parsed entries into MatchIdCache; empty or null input and a null parse result each yield a new
 * response flagged empty.
 */
package scorelist;

import app.match.parse.MatchExtendsParser;
import app.matchdata.MatchIdCache;

import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListExtendsResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

public class MatchExtendsMapper implements Function<List<String>, MatchListExtendsResponse> {

    @Override
    public MatchListExtendsResponse apply(List<String> s) throws Exception {
        if (s == null || s.isEmpty()) {
            MatchListExtendsResponse response = new MatchListExtendsResponse();
            response.setEmpty(true);
            return response;
        }
        MatchListExtendsResponse response = new MatchExtendsParser(s).parse();
        if (response != null && response.dataList != null) {
            // The values are copied into a new ArrayList before being handed to the cache.
            MatchIdCache.syncMatchIds(new ArrayList<>(response.dataList.values()));
        }
        if (response == null) {
            response = new MatchListExtendsResponse();
            response.setEmpty(true);
        }
        return response;
    }


}
