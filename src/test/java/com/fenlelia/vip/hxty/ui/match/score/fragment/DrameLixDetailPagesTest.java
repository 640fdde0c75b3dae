/*
 * Hosts two match-library pages in a Robolectric activity and waits until the page's
 * DrameLixDetailVM has its first answer from StubServer. It then overwrites that LiveData with
 * hand-built success results and checks what the page renders. The test gets the view model with
 * the page as owner, which is the store the page's fragment scope reads. The first test opens the
 * round picker on a group with no rounds and clicks in it. The second lays out the best list by
 * hand and reads each row's rank and name.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.api.data.DrameLixBest;
import com.fenlelia.vip.baselib.api.data.RoundInfo;
import com.fenlelia.vip.baselib.api.data.RoundInfoResponse;
import com.fenlelia.vip.baselib.api.data.RoundItem;
import com.fenlelia.vip.baselib.api.data.TeamArchive;
import com.fenlelia.vip.hxty.ui.match.dialog.RoundSelectDialog;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixDetailVM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.livedata.LiveDataResult;
import app.resources4.IdRes2;
import res.ViewIds;
import stubserver.StubServer;

/**
 * Pages of a league's match library. Their request paths are hidden in the code, so the stand-in server answers
 * with its error envelope; the answers that a league's server gives are handed to the page's view model.
 */
@RunWith(RobolectricTestRunner.class)
public class DrameLixDetailPagesTest {

    /**
     * Starts StubServer before the activity exists, so the page's startup requests go to it.
     * commitNow attaches the page at once, so getView is non-null on return. Draining the main
     * looper then runs work the page posted while starting.
     */
    private static <T extends Fragment> T host(T page) {
        StubServer.start();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();
        return page;
    }

    /**
     * Sets both the payload and the success flag, so the result reads as successful to code that
     * checks either one.
     */
    private static <T> LiveDataResult<T> success(T data) {
        LiveDataResult<T> result = new LiveDataResult<>();
        result.setSuccess(data);
        result.setSuccessed(true);
        return result;
    }

    @Test
    public void roundPickerOpensAndConfirmsOnAGroupWithoutRounds() throws Exception {
        DrameLixScheduleFragment page = host(DrameLixScheduleFragment.newInstance("11", 1));
        DrameLixDetailVM vm = new ViewModelProvider(page, new ViewModelProvider.AndroidViewModelFactory(page.requireActivity().getApplication())).get(DrameLixDetailVM.class);
        // Polls up to 250 times, each advancing the looper clock 100 ms and sleeping 20 ms for the
        // request thread: at most 25 s of looper time and 5 s of wall time. The server's answer
        // has to land first, or it would overwrite the test's value afterwards. The loop ends
        // silently on timeout.
        for (int i = 0; i < 250 && vm.roundInfo.getValue() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // the current group is the group stage, which has no rounds yet; the knockout stage has BO rounds
        RoundInfo groups = new RoundInfo();
        groups.setGroupId("1");
        groups.setGroupName("小组赛");
        groups.setRoundList(new ArrayList<>());
        RoundInfo knockout = new RoundInfo();
        knockout.setGroupId("2");
        knockout.setGroupName("淘汰赛");
        knockout.setRoundList(Arrays.asList(new RoundItem(Arrays.asList("BO1", "BO3"), "决赛")));
        // The response points at group 1, whose round list is empty, as the current group; the
        // knockout group carries the only RoundItem.
        RoundInfoResponse rounds = new RoundInfoResponse();
        rounds.setGroupRoundBo(Arrays.asList(groups, knockout));
        rounds.setGroupId("1");
        rounds.setRound("小组赛");
        rounds.setSelectLevel(3);
        vm.roundInfo.setValue(success(rounds));

        // The click opens a RoundSelectDialog as a child fragment of the page; idling the looper
        // lets that transaction run before the search below.
        page.getView().findViewById(ViewIds.fl_round_select).performClick();
        ShadowLooper.idleMainLooper();
        RoundSelectDialog dialog = null;
        // Keeps the last RoundSelectDialog among the child fragments; dialog stays null if the
        // click opened none.
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof RoundSelectDialog) dialog = (RoundSelectDialog) f;
        }
        assertNotNull("the round picker did not open", dialog);
        assertTrue(dialog.isDialogShowing());
        // Clicks the dialog's IdRes2.jay view. The assertions then expect tv_round to keep the
        // group name 小组赛 and the picker row to stay visible.
        dialog.getDialog().findViewById(IdRes2.jay).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("小组赛", ((TextView) page.getView().findViewById(ViewIds.tv_round)).getText().toString());
        assertEquals(View.VISIBLE, page.getView().findViewById(ViewIds.fl_round_select).getVisibility());
    }

    @Test
    public void bestTeamsShowInOrderOfTheFirstColumnWithTheirRanks() throws Exception {
        DrameLixFootballBestChildFragment page = host(DrameLixFootballBestChildFragment.newInstance("s1", 1, 1));
        DrameLixDetailVM vm = new ViewModelProvider(page, new ViewModelProvider.AndroidViewModelFactory(page.requireActivity().getApplication())).get(DrameLixDetailVM.class);
        // Same bounded wait as the first test, this time on teamArchives.
        for (int i = 0; i < 250 && vm.teamArchives.getValue() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // A single stat column, type 1 and column 1, which the best list is expected to rank by.
        TeamArchive goals = new TeamArchive();
        goals.setStatName("进球");
        goals.setStatType(1);
        goals.setColumn(1);
        goals.setColumnName("进球");
        vm.teamArchives.setValue(success(Arrays.asList(goals)));
        List<DrameLixBest> teams = new ArrayList<>();
        // Totals arrive out of order (3, 9, 5); the expected output ranks them 9, 5, 3, so Red FC
        // is 1, Green FC 2 and Blue FC 3.
        String[][] rows = {{"Blue FC", "3"}, {"Red FC", "9"}, {"Green FC", "5"}};
        for (String[] row : rows) {
            DrameLixBest team = new DrameLixBest();
            team.setTeamOrPlayerId("1");
            team.setName(row[0]);
            team.setTotal(row[1]);
            teams.add(team);
        }
        vm.bestList.setValue(success(teams));

        RecyclerView list = page.getView().findViewById(IdRes2.best_recycler);
        // The test draws no frames, so it measures and lays out the list by hand at 320 by 2000
        // px. The assertion expects all three rows as children, so that height must fit them.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each entry is the row's tv_rank text and its tv_item_name text, joined by a space.
            shown.add(((TextView) row.findViewById(IdRes2.tv_rank)).getText() + " " + ((TextView) row.findViewById(IdRes2.tv_item_name)).getText());
        }
        assertEquals(Arrays.asList("1 Red FC", "2 Green FC", "3 Blue FC"), shown);
    }
}
