/*
 * Feeds the live manager of type 1 a schedule response whose only filled list holds one match an
 * hour ahead. It then checks that the list built for all matches ends with that match's score
 * bean, with match id 7001.
 */
package pe;

import static org.junit.Assert.assertEquals;

import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayResponse;
import com.fenlelia.vip.baselib.data.response.MathScheduleTodayResponseItem;
import com.fenlelia.vip.hxty.data.MatchScheduleScoreBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adapter.ListItem;
import scorelist.LoadingType;

/** The score list's "all" tab, built from a day's schedule response. */
@RunWith(RobolectricTestRunner.class)
public class BaseLiveManagerTest {

    @Test
    public void allListBuildsWhenNoMatchHasFinished() {
        MatchScheduleListItemBean match = new MatchScheduleListItemBean();
        match.matchId = 7001;
        match.status = 1;
        // 3_600_000 ms is one hour, so the match time lies after the current time.
        match.matchTime = System.currentTimeMillis() + 3_600_000L;
        List<MatchScheduleListItemBean> matches = new ArrayList<>();
        matches.add(match);
        MathScheduleTodayResponseItem uncoming = new MathScheduleTodayResponseItem(1, matches, null);
        BaseLiveManager manager = BaseLiveManager.createForType(1);
        manager.updateFromResponse(new MatchScheduleTodayResponse(null, null, uncoming, null, null), LoadingType.LOADING);

        List<ListItem> all = manager.getAllData(0, false);
        // Only the last item is checked, at size minus one, so items the list places before the
        // match do not affect the result.
        assertEquals(7001, ((MatchScheduleScoreBean) all.get(all.size() - 1)).match.matchId);
    }
}
