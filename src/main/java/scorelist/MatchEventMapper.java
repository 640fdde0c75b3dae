/*
 * Maps a list of raw strings to a MatchEventListResponse via MatchEventParser, storing every
 * parsed event in the MatchEventCache singleton; a null or empty input list, or a null parse
 * result, yields a new response flagged empty instead.
 */
package scorelist;

import androidx.annotation.NonNull;

import app.match.parse.MatchEventParser;
import app.match.score.MatchEventCache;

import com.fenlelia.vip.baselib.data.match.MatchEventBean;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchEventListResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

/**
 * 映射函数 将json字符串转换为MatchEventListResponse对象
 */
public class MatchEventMapper implements Function<List<String>, MatchEventListResponse> {

    @Override
    public MatchEventListResponse apply(@NonNull List<String> s) throws Exception {
        if (s == null || s.isEmpty()) {
            MatchEventListResponse response = new MatchEventListResponse();
            response.setEmpty(true);
            return response;
        }
        MatchEventListResponse response = new MatchEventParser(s).parse();
        // Only the event values go to the cache; the map keys are not passed on.
        if (response != null && response.dataList != null) {
            for (Map.Entry<Integer, MatchEventBean> entry : response.dataList.entrySet()
            ) {
                MatchEventCache.getInstance().putEvent(entry.getValue());
            }
        }
        if (response == null) {
            response = new MatchEventListResponse();
            response.setEmpty(true);
        }
        return response;
    }

}
