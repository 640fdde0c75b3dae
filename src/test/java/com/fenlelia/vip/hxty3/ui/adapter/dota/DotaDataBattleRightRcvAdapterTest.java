/*
 * Binds a one-row score list for a Dota game in a real RecyclerView under Robolectric and checks
 * that the row hides both dragon views. The game code is set before the data and before the
 * adapter is attached, so the row's first bind already sees it.
 */
package com.fenlelia.vip.hxty3.ui.adapter.dota;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.hxty3.model.dota.DotaDataBattle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.config2.AppCounters;
import res.ViewIds;

/**
 * A recent-matches score list of a Dota match's data page (DotaDataRecentESportsFragment sets the game code to the
 * match's type): a game other than LOL has no dragons, so its score rows show neither dragon icon.
 */
@RunWith(RobolectricTestRunner.class)
public class DotaDataBattleRightRcvAdapterTest {

    @Test
    public void aDotaScoreRowShowsNoDragons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        DotaDataBattleRightRcvAdapter adapter = new DotaDataBattleRightRcvAdapter();
        adapter.setGameCode(MatchEnum.DOTA.code);
        DotaDataBattle row = new DotaDataBattle();
        row.setItemType(AppCounters.total);
        List<DotaDataBattle> rows = new ArrayList<>();
        rows.add(row);
        adapter.setNewData(rows);
        list.setAdapter(adapter);
        // Measuring and laying out at a fixed 320 by 470 makes the list create and bind its rows
        // now; without this pass getChildAt(0) below would find no child.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        // Runs any work the bind posted to the main thread.
        ShadowLooper.idleMainLooper();

        View shown = list.getChildAt(0);
        // Both views are expected to be GONE rather than INVISIBLE, so they take up no room in the
        // row.
        assertEquals("small dragon", View.GONE, shown.findViewById(ViewIds.ivSmallDragon).getVisibility());
        assertEquals("big dragon", View.GONE, shown.findViewById(ViewIds.groupBigDragon).getVisibility());
    }
}
