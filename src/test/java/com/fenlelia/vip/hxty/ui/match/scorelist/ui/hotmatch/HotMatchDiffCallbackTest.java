/*
 * Runs DiffUtil over HotMatchDiffCallback and records each update the result dispatches. One shown
 * hot match is compared with a loaded list that holds the same match with a later clock plus a new
 * match. hot wraps a MatchScheduleListItemBean that carries only matchId and timePlayed, passing 1
 * as the second argument. The expected updates show matches paired by matchId and compared on
 * contents that include timePlayed.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.hotmatch;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.hxty.data.HotMatchScoreBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.ListItem;

/** The hot match list's diff: a match whose clock moved is changed, a new match inserted. */
public class HotMatchDiffCallbackTest {

    private static HotMatchScoreBean hot(int matchId, long timePlayed) {
        MatchScheduleListItemBean match = new MatchScheduleListItemBean();
        match.matchId = matchId;
        match.timePlayed = timePlayed;
        return new HotMatchScoreBean(match, 1);
    }

    @Test
    public void clockChangeAndNewMatchAreDispatched() {
        // Old list: match 1 at 600. New list: match 1 at 660 and match 2 at 0. The same id with a
        // moved clock gives a change at 0, and match 2 is inserted at 1.
        List<ListItem> shown = new ArrayList<>(Arrays.asList(hot(1, 600)));
        List<HotMatchScoreBean> loaded = Arrays.asList(hot(1, 660), hot(2, 0));
        List<String> updates = new ArrayList<>();
        // Updates are recorded in the order DiffUtil dispatches them, here the insert before the
        // change, and the list is compared in that exact order.
        DiffUtil.calculateDiff(new HotMatchDiffCallback(shown, loaded)).dispatchUpdatesTo(new ListUpdateCallback() {
            @Override public void onInserted(int position, int count) { updates.add("inserted " + position + "+" + count); }
            @Override public void onRemoved(int position, int count) { updates.add("removed " + position + "+" + count); }
            @Override public void onMoved(int from, int to) { updates.add("moved " + from + ">" + to); }
            // The payload is ignored, so the test does not care whether a partial-change payload
            // is sent.
            @Override public void onChanged(int position, int count, Object payload) { updates.add("changed " + position + "+" + count); }
        });
        assertEquals(Arrays.asList("inserted 1+1", "changed 0+1"), updates);
    }
}
