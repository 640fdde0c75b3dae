/*
 * Parses static-info strings into a MatchListStaticInfoResponse and saves each parsed entity to
 * MatchStaticInfoCache by id before returning the response. No exception is caught here, so a
 * parse failure propagates out of apply to the stream.
 */
package scorelist;

import com.fenlelia.vip.baselib.entity.MatchStaticInfoEntity;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListStaticInfoResponse;

import app.matchdata.MatchStaticInfoCache;
import app.match.parse.MatchStaticInfoParser;

import java.util.List;
import java.util.Map;

public class StaticInfoListFunction implements io.reactivex.functions.Function<List<String>, MatchListStaticInfoResponse> {
    @Override
    public MatchListStaticInfoResponse apply(List<String> string) throws Exception {
        if (string == null || string.isEmpty()) {
            MatchListStaticInfoResponse response =new MatchListStaticInfoResponse();
            response.setEmpty(true);
            return  response;
        }

        MatchListStaticInfoResponse response = new MatchStaticInfoParser(string).parse();

        if(null!=response&&null!=response.dataList){
            for (Map.Entry<Integer, MatchStaticInfoEntity> entry : response.dataList.entrySet()) {
                MatchStaticInfoCache.saveStaticInfoWithId(entry.getValue());
            }
        }

        // Null input, empty input and a null parse result all end in the same empty-flagged
        // response, never null.
        if(response==null){
            response =new MatchListStaticInfoResponse();
            response.setEmpty(true);
        }

        return response;
    }
}
