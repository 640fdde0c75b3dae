/*
 * Drives four e-sports list fragments in a Robolectric host activity, each started with StubServer
 * running so that the page's own first request is answered before the test acts. Every test
 * follows the same steps. show() attaches the fragment, and vm() fetches the view model stored
 * under that fragment. The test then waits until that first answer lands, pushes its own data into
 * the view model's LiveDataWrap with setData, and idles the main looper so that the observers
 * rebuild the list. The checks read RecyclerView adapters or tap rows and inspect the result.
 */
package com.fenlelia.vip.hxty3.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.fenlelia.vip.R;
import com.fenlelia.vip.baselib.data.PageResponse;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty3.model.CompetetionRecentMatchBean;
import com.fenlelia.vip.hxty3.model.CompetetionTeamInfoBean;
import com.fenlelia.vip.hxty3.model.MatchOdsItem;
import com.fenlelia.vip.hxty3.model.MatchOdsLogData;
import com.fenlelia.vip.hxty3.model.dota.DotaDataMatch;
import com.fenlelia.vip.hxty3.ui.fragment.dota.DotaDataRecentESportsFragment;
import com.fenlelia.vip.hxty3.vm.CompetitionTeamVM;
import com.fenlelia.vip.hxty3.vm.MatchDetailVM;
import com.fenlelia.vip.hxty3.vm.dota.DotaDataRecentVM;
import com.fenlelia.vip.user.ui.login.LoginRegisterActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.config2.AppCounters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import router.Router;
import stubserver.StubServer;

/**
 * E-sports list pages fed as their view models are: a team's players and matches, a match's odds and their logs, and a
 * Dota match's recent matches. Their request paths are hidden in the code, so the server's own answer comes first; the
 * answers after it are put where the requests put them.
 */
@RunWith(RobolectricTestRunner.class)
public class ESportsListPagesTest {

    /**
     * A single page (pageNum 1 of totalPage 1) with one match; teamMatches parses it into a
     * PageResponse of CompetetionRecentMatchBean, and the first test expects it to produce two
     * rows: a tournament head and the match.
     */
    private static final String UPCOMING = "{\"list\":[{\"id\":\"7\",\"matchTime\":\"2099-01-01 18:00:00\","
            + "\"homeTeamName\":\"Red\",\"awayTeamName\":\"Blue\",\"tournamentName\":\"Cup\"}],\"pageNum\":1,\"totalPage\":1}";

    /**
     * Looks the view model up in the fragment's ViewModelStore, creating it with the
     * AndroidViewModelFactory over the host's Application if the store has none; requireActivity
     * throws for a detached fragment, so call this only after show.
     */
    private static <T extends ViewModel> T vm(Fragment f, Class<T> type) {
        return new ViewModelProvider(f, new ViewModelProvider.AndroidViewModelFactory(f.requireActivity().getApplication())).get(type);
    }

    private static Fragment show(Fragment f) {
        // A fresh host activity on each call, taken through create, start and resume by setup.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's view exists when show returns,
        // which the tests' getView calls rely on.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    /** Waits for the server's answer to the page's own request. */
    private static void answered(LiveDataWrap<?> live) throws InterruptedException {
        // Polls up to 250 rounds, about five seconds of sleeps; each round runs the main looper's
        // queued work, so a result posted from another thread can be delivered, then sleeps 20 ms.
        for (int i = 0; i < 250 && live.getValue() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Failing here keeps a test from pushing its own data while the page's own answer is still
        // on its way and could overwrite it.
        assertNotNull("the page's request had no answer", live.getValue());
    }

    /**
     * Waits out the page's own recent-matches answer, then replaces it with UPCOMING; the
     * anonymous TypeToken subclass keeps the generic type, so Gson builds
     * CompetetionRecentMatchBean items rather than maps.
     */
    private static void teamMatches(Fragment f) throws InterruptedException {
        CompetitionTeamVM vm = vm(f, CompetitionTeamVM.class);
        answered(vm.recentMatches);
        vm.recentMatches.setData(new Gson().fromJson(UPCOMING, new TypeToken<PageResponse<CompetetionRecentMatchBean>>() {
        }.getType()));
        // Delivers the setData value to the fragment's observer before the caller reads the list.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The page's own request ends in an error answer, which teamMatches waits for; the later
     * UPCOMING answer must still fill the list.
     */
    @Test
    public void teamMatchesAfterAFailedRequestShowTheNextAnswer() throws Exception {
        StubServer.start();
        Fragment f = show(CompetetionTeamRecentMatchFragment.newInstance(1, 2, true));
        teamMatches(f);
        // the tournament head and the match
        assertEquals(2, ((RecyclerView) f.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void upcomingMatchFollowTapAsksASignedOutUserToSignIn() throws Exception {
        StubServer.start();
        // The follow tap opens login through Router, so it has to be set up on the application
        // first.
        Router.init(RuntimeEnvironment.getApplication());
        Fragment f = show(CompetetionTeamRecentMatchFragment.newInstance(1, 2, false));
        teamMatches(f);
        RecyclerView rows = f.getView().findViewById(R.id.recycler_view);
        // Position 1 is the match, under the tournament head at position 0.
        View follow = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivFollowStatus);
        assertTrue("the match shows no follow button", follow.isShown());
        follow.performClick();
        // The login screen is looked for among the activities started through the application
        // context.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the follow tap did nothing", started);
        assertEquals(LoginRegisterActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void teamInfoTableHeadSwitchesToPlayersWhoLeft() throws Exception {
        StubServer.start();
        Fragment f = show(CompetetionTeamInfoFragment.newInstance(1, 102, null));
        CompetitionTeamVM vm = vm(f, CompetitionTeamVM.class);
        // the team's players are asked for those who joined, then, with none, for those who left
        int[] answers = {0};
        // Counts every delivery through observeForever; the loop below waits for two deliveries,
        // the joined-players answer and the left-players answer, before the test pushes its own
        // single player.
        vm.teamInfoSecond.observeForever(result -> answers[0]++);
        for (int i = 0; i < 250 && answers[0] < 2; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Pushed only after both of the page's answers, so that neither can replace it.
        vm.teamInfoSecond.setData(new Gson().fromJson("{\"list\":[{\"playerName\":\"P1\"}],\"pageNum\":1,\"totalPage\":1}",
                new TypeToken<PageResponse<CompetetionTeamInfoBean>>() {
                }.getType()));
        ShadowLooper.idleMainLooper();
        RecyclerView rows = f.getView().findViewById(R.id.recycler_view);
        // the table head with its switch, then the player
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rep).performClick();
        // The head is the adapter's first data item; the tap on rep is expected to set its
        // transfer field to 1.
        CompetetionTeamInfoBean head = (CompetetionTeamInfoBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0);
        assertEquals("the switch tap did nothing", 1, head.transfer);
    }

    /**
     * The 1000dp-tall screen lets both RecyclerViews lay out enough rows that
     * findViewHolderForAdapterPosition finds positions 0 and 1 instead of null.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void oddsLogsOfACompanyWithNoLogsShowNoneOfTheCompanyOpenedBefore() throws Exception {
        StubServer.start();
        MatchOdsESportsFragment f = new MatchOdsESportsFragment();
        // The arguments are set, though empty, so code that reads them finds a Bundle.
        f.setArguments(new Bundle());
        show(f);
        MatchDetailVM vm = vm(f, MatchDetailVM.class);
        answered(vm.battleOdds);
        Gson gson = new Gson();
        List<MatchOdsItem> companies = gson.fromJson("[{\"companyId\":\"1\",\"companyName\":\"A\"},{\"companyId\":\"2\",\"companyName\":\"B\"}]",
                new TypeToken<List<MatchOdsItem>>() {
                }.getType());
        // battleOdds holds a list of lists; its single inner list carries companies A and B as
        // rows 0 and 1.
        vm.battleOdds.setData(Collections.singletonList(companies));
        ShadowLooper.idleMainLooper();
        RecyclerView odds = f.getView().findViewById(R.id.mfa);
        RecyclerView logs = f.getView().findViewById(R.id.mmm);
        // company A's logs, then closed
        odds.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Two logs for company 1 serve as the answer to the tap on A, so the log list must show 2.
        vm.oddsLogs.setData(gson.fromJson("[{\"companyId\":\"1\",\"homeValue\":\"1.8\"},{\"companyId\":\"1\",\"homeValue\":\"1.9\"}]",
                new TypeToken<List<MatchOdsLogData>>() {
                }.getType()));
        ShadowLooper.idleMainLooper();
        assertEquals(2, logs.getAdapter().getItemCount());
        f.getView().findViewById(R.id.mmf).performClick();
        // company B, which has none
        odds.findViewHolderForAdapterPosition(1).itemView.performClick();
        // An empty answer for company B; the assertion checks that A's two logs do not linger in
        // the log adapter.
        vm.oddsLogs.setData(new ArrayList<>());
        ShadowLooper.idleMainLooper();
        assertEquals(0, logs.getAdapter().getItemCount());
    }

    /**
     * Waits for the page's own match list, replaces it with the given list and flushes the looper;
     * it returns the view model so that a test can push further answers.
     */
    private static DotaDataRecentVM recentMatches(Fragment f, List<DotaDataMatch> list) throws InterruptedException {
        DotaDataRecentVM vm = vm(f, DotaDataRecentVM.class);
        answered(vm.matchListLiveData);
        vm.matchListLiveData.setData(list);
        ShadowLooper.idleMainLooper();
        return vm;
    }

    /**
     * A row with item type AppCounters.retryLimit, on the host side, with the league filter
     * control shown; the win and match counts are strings, 1 of 2.
     */
    private static DotaDataMatch teamRow() {
        DotaDataMatch team = new DotaDataMatch();
        team.setItemType(AppCounters.retryLimit);
        team.setHostFlag(true);
        team.setShowFilterLeague(true);
        team.setWinCount("1");
        team.setMatchCount("2");
        return team;
    }

    @Test
    public void dotaRecentMatchesShowTheAnswerThatFollowsAnEmptyOne() throws Exception {
        StubServer.start();
        Fragment f = show(DotaDataRecentESportsFragment.newInstance(new MatchInfo()));
        DotaDataRecentVM vm = recentMatches(f, new ArrayList<>());
        // The empty answer came first; this non-empty one must still reach the adapter.
        vm.matchListLiveData.setData(new ArrayList<>(Collections.singletonList(teamRow())));
        ShadowLooper.idleMainLooper();
        // the header and the team row
        assertEquals(2, ((RecyclerView) f.getView().findViewById(R.id.rvMatchData)).getAdapter().getItemCount());
    }

    @Test
    public void dotaRecentLeagueFilterTapOnATeamRowTurnsTheFilterOn() throws Exception {
        StubServer.start();
        Fragment f = show(DotaDataRecentESportsFragment.newInstance(new MatchInfo()));
        DotaDataMatch team = teamRow();
        recentMatches(f, new ArrayList<>(Collections.singletonList(team)));
        RecyclerView rows = f.getView().findViewById(R.id.rvMatchData);
        // the team row, under the header
        rows.scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.home_title_team_lly).performClick();
        // The test holds the same row object it handed to the page, so the tap must change that
        // very instance for isFilterLeague to read true.
        assertTrue("the filter tap did nothing", team.isFilterLeague());
    }
}
