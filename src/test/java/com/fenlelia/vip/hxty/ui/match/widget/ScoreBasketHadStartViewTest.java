package com.fenlelia.vip.hxty.ui.match.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.R;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.hxty.data.MatchScheduleScoreBean;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.basketball.ScoreBasketballAdapter;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import adapter.ListItem;

/** A started basketball match's row in the basketball score list. */
@RunWith(RobolectricTestRunner.class)
public class ScoreBasketHadStartViewTest {

    private static MatchScheduleScoreBean row(String json, int dataType) {
        return new MatchScheduleScoreBean(new Gson().fromJson(json, MatchScheduleListItemBean.class), 1, dataType);
    }

    /** A row that showed a live match and is then bound to a match of the list's other section shows that match's scores. */
    @Test
    public void reboundRowShowsItsOwnMatchsScores() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setItemAnimator(null); // the row rebinds in place, as a scrolled list reuses its rows
        List<ListItem> items = new ArrayList<>();
        items.add(row("{\"matchId\":7001,\"sportType\":2,\"status\":2,\"hostTeamName\":\"Lakers\",\"guestTeamName\":\"Celtics\","
                + "\"hostTeamScore\":88,\"guestTeamScore\":90}", 2));
        ScoreBasketballAdapter adapter = new ScoreBasketballAdapter(2, items);
        list.setAdapter(adapter);
        activity.setContentView(list);
        ShadowLooper.idleMainLooper();
        assertEquals("88", ((TextView) list.findViewById(R.id.tv_host_score)).getText().toString());

        // the list's unknown section: a match whose status is not a started one, with its handicap open
        items.set(0, row("{\"matchId\":7002,\"sportType\":2,\"status\":0,\"hostTeamName\":\"Bulls\",\"guestTeamName\":\"Heat\","
                + "\"hostTeamScore\":0,\"guestTeamScore\":0,\"adO\":{\"121\":{\"active\":\"1\",\"ovalue\":\"-3.5\"}}}", 4));
        adapter.notifyItemChanged(0);
        ShadowLooper.idleMainLooper();
        assertEquals("Bull", ((TextView) list.findViewById(R.id.txt_home_team_name)).getText().toString().substring(0, 4));
        assertEquals("the row keeps the other match's score", "0", ((TextView) list.findViewById(R.id.tv_host_score)).getText().toString());
    }
}
