/*
 * Parses period and stats strings into a MatchListPeriodAndStatsResponse. As a side effect, each
 * parsed bean becomes a MatchPeriodAndStatsEntity that keeps its match id and stores its penalty
 * and period parts as JSON, and the whole batch goes to MatchPeriodSync.syncPeriodIds. The
 * response itself is returned unchanged, while null or empty input or a failed parse gives an
 * empty-flagged response.
 */
package scorelist;

import com.fenlelia.vip.baselib.entity.MatchPeriodAndStatsEntity;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchPeriodAndStatsBean;

import app.log.Logger;
import app.matchdata.MatchPeriodSync;
import app.match.parse.MatchScheduleParser;
import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PeriodAndStatsListFunction implements io.reactivex.functions.Function<List<String>, MatchListPeriodAndStatsResponse> {


    @Override
    public MatchListPeriodAndStatsResponse apply(List<String> string) throws Exception {

        MatchListPeriodAndStatsResponse response = null;
        try {
            if (string == null || string.isEmpty()) {
                return emptyResponse();
            }
            response = new MatchScheduleParser(string).parse();
            if (response != null && response.dataList != null) {
                List< MatchPeriodAndStatsEntity> periods=new ArrayList<>();
                for (Map.Entry<Integer, MatchPeriodAndStatsBean> entry : response.dataList.entrySet()) {
                    // Each entry has its own try, so a bean that fails to convert is skipped and
                    // the rest still reach the sync.
                    try {
                        MatchPeriodAndStatsBean periodAndStatsBean=entry.getValue();
                         MatchPeriodAndStatsEntity  period=new MatchPeriodAndStatsEntity();
                         period.matchId=periodAndStatsBean.matchId;
                         period.penaltyJson=JsonUtil.toJson(periodAndStatsBean.penalty);
                         period.periodJson=JsonUtil.toJson(periodAndStatsBean.period);
                        periods.add(period);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // Called once with the full batch after the loop, even when every conversion
                // failed and the list is empty.
                MatchPeriodSync.syncPeriodIds(periods);
            }

        } catch (Exception e) {
            // Errors here are swallowed; if parsing had already succeeded, that response is still
            // returned.
            e.printStackTrace();
            Logger.debug("scorelist--> MatchListPeriodAndStatsResponse, e=" + e);
        }

        return response == null ? emptyResponse() : response;
    }

    public static MatchListPeriodAndStatsResponse emptyResponse() {
        MatchListPeriodAndStatsResponse response = new MatchListPeriodAndStatsResponse();
        response.setEmpty(true);
        return response;
    }
}
