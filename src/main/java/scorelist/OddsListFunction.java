/*
 * Turns a list of raw odds strings into a MatchListOdsResponse as an RxJava mapping step.
 * MatchOdsParser builds the response, then the slash values of each entry's _1 and _121 items are
 * passed through NumberFormats.negate and written back in place. Null or empty input, and any
 * failure before a response exists, give the empty-flagged response instead of null.
 */
package scorelist;

import android.util.Log;

import com.fenlelia.vip.baselib.data.match.MatchOdsItemBean;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListOdsResponse;

import app.log.Logger;
import app.match.parse.MatchOdsParser;
import app.state2.NumberFormats;

import java.util.Iterator;
import java.util.List;

public class OddsListFunction implements io.reactivex.functions.Function<List<String>, MatchListOdsResponse> {
    @Override
    public MatchListOdsResponse apply(List<String> string) throws Exception {
        MatchListOdsResponse response = null;
        try {
            if (string == null || string.isEmpty()) {
                return emptyResponse();
            }
            response = new MatchOdsParser(string).parse();
            Iterator<Integer> iterator = response.dataList.keySet().iterator();
            while (iterator.hasNext()) {
                Integer id = iterator.next();
                MatchOdsItemBean _1 = response.dataList.get(id)._1;
                MatchOdsItemBean _121 = response.dataList.get(id)._121;

                // Either item may be missing for a match, so only the present ones have their two
                // slash values rewritten.
                if (_1 != null) {
                    _1.ovalueSlash = NumberFormats.negate(_1.ovalueSlash);
                    _1.ovalue0Slash = NumberFormats.negate(_1.ovalue0Slash);
                }
                if (_121 != null) {
                    _121.ovalueSlash = NumberFormats.negate(_121.ovalueSlash);
                    _121.ovalue0Slash = NumberFormats.negate(_121.ovalue0Slash);
                }
            }
        } catch (Exception e) {
            // A failure is logged, not rethrown; a response that was already parsed is still
            // returned, even if only some of its entries were rewritten.
            Logger.debug("scorelist--> MatchListOdsResponse, e=" + Log.getStackTraceString(e));
        }

        return response == null ? emptyResponse() : response;
    }

    public static MatchListOdsResponse emptyResponse() {
        MatchListOdsResponse response = new MatchListOdsResponse();
        response.setEmpty(true);
        return response;
    }
}
