/*
 * Opens score settings screens through ScoreActivityLauncher.launchScoreActivity, reads the intent
 * recorded on the caller, and builds the target activity from it. The tests check four things: the
 * football rank switch and index type choice hold across a fresh screen; each sport id opens its
 * own screen; basketball reminders turned off still hide their options after reopening; the tennis
 * push count reflects the tennis switches. The stored settings outlive a test, so the two tests
 * that write MmkvUtils keys write a fixed value again in a finally block.
 */
package com.fenlelia.vip.hxty.ui.match.score.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.fenlelia.vip.R;
import com.fenlelia.vip.hxty.ui.match.score.baseball.BaseballScoreSettingActivity;
import com.fenlelia.vip.hxty.ui.match.score.basketball.BasketballSettingActivity;
import com.fenlelia.vip.hxty.ui.match.score.tennis.TennisScoreSettingActivity;
import com.fenlelia.vip.hxty3.ui.activity.ScoreEsportPushSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.matchscore.ScoreActivityLauncher;
import app.state2.AppSettings;
import app.util.MmkvUtils;
import run.OnScreen;

/** The football score settings, opened as the match tab's settings button opens them; a changed setting is kept. */
@RunWith(RobolectricTestRunner.class)
public class FootballScoreSettingActivityTest {

    /**
     * Launches type 1 from a throwaway caller and returns the built football screen. Called twice
     * in one test, it gives two separate activities that share only what was stored.
     */
    private static FootballScoreSettingActivity open() {
        Activity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScoreActivityLauncher.launchScoreActivity(1, caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertNotNull("the launcher opened nothing", started);
        assertEquals(FootballScoreSettingActivity.class.getName(), started.getComponent().getClassName());
        FootballScoreSettingActivity page = Robolectric.buildActivity(FootballScoreSettingActivity.class, started).setup().get();
        // Lets anything the screen posts during setup run before the caller inspects it.
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Test
    public void rankDisplayChangeIsKeptForTheNextVisit() {
        FootballScoreSettingActivity page = open();
        CompoundButton rank = page.findViewById(R.id.cbMatchRankShow);
        OnScreen.assertOnScreen(rank);
        // Precondition: rank display starts off, so the click below turns it on.
        assertFalse("rank display is off at first", rank.isChecked());
        rank.performClick();
        ShadowLooper.idleMainLooper();
        // The click must reach the stored setting, not only the checkbox, because the reopened
        // screen reads the setting back.
        assertTrue(AppSettings.store.isRankShown());
        page.finish();
        // A new screen from open() sets up its own views, so a checked box here reflects what was
        // stored, not this page's state.
        assertTrue("the kept setting is shown again", ((CompoundButton) open().findViewById(R.id.cbMatchRankShow)).isChecked());
    }

    /** The index type picked in its dialog is the one shown checked when the dialog opens again. */
    @Test
    public void indexDialogChecksThePickedType() {
        FootballScoreSettingActivity page = open();
        page.findViewById(R.id.rlIndexType).performClick();
        ShadowLooper.idleMainLooper();
        // Picks rb_index_1 in the dialog that was just opened; the second opening below must show
        // this choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_index_1).performClick();
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.rlIndexType).performClick();
        ShadowLooper.idleMainLooper();
        Dialog again = ShadowDialog.getLatestDialog();
        // The two checks together catch a dialog that marks every option or none.
        assertTrue("the picked type is not checked", again.findViewById(R.id.rb_index_1).isSelected());
        assertFalse("another type is checked", again.findViewById(R.id.rb_index_2).isSelected());
    }

    /** The settings button passes the tab's sport type; each sport has its own screen, and an unknown type falls back to football. */
    @Test
    public void eachSportTypeOpensItsSettingsScreen() {
        Activity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Each pair is a sport id and the screen class it must open. The three ids -2, 101 and 104
        // all expect the esports push screen, and 4 expects the football screen.
        Object[][] cases = {
                {2, BasketballSettingActivity.class}, {3, BaseballScoreSettingActivity.class},
                {5, TennisScoreSettingActivity.class}, {10, DataTrackingActivity.class},
                {-2, ScoreEsportPushSettingActivity.class}, {101, ScoreEsportPushSettingActivity.class},
                {104, ScoreEsportPushSettingActivity.class}, {4, FootballScoreSettingActivity.class}};
        // One caller serves every case, and each intent is read right after its launch, so every
        // check is paired with its own launch.
        for (Object[] c : cases) {
            ScoreActivityLauncher.launchScoreActivity((Integer) c[0], caller);
            Intent started = shadowOf(caller).getNextStartedActivity();
            // All cases share this assertion, so the message names the type that failed.
            assertEquals("type " + c[0], ((Class<?>) c[1]).getName(), started.getComponent().getClassName());
        }
    }

    /** Basketball reminders switched off in the remind dialog stay off, and their options stay hidden, when the screen opens again. */
    @Test
    public void basketballRemindOptionsStayHiddenWhenRemindersAreOff() {
        Activity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScoreActivityLauncher.launchScoreActivity(2, caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        BasketballSettingActivity page = Robolectric.buildActivity(BasketballSettingActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        // The try covers everything after the screen is built, so the store is written again even
        // when an assertion fails.
        try {
            page.findViewById(R.id.lej).performClick();
            ShadowLooper.idleMainLooper();
            // The latest dialog is taken as the remind dialog, so the click just above must be
            // what opened it.
            Dialog remind = ShadowDialog.getLatestDialog();
            assertNotNull("the remind dialog did not open", remind);
            remind.findViewById(R.id.tv_remind_2fen).performClick();
            ShadowLooper.idleMainLooper();
            OnScreen.assertTextOnScreen(page.findViewById(R.id.leh), "关闭");
            assertEquals(View.GONE, page.findViewById(R.id.lep).getVisibility());
            // Finishing this screen and building a new one from the same intent shows the state
            // comes from storage, not from this instance.
            page.finish();

            BasketballSettingActivity again = Robolectric.buildActivity(BasketballSettingActivity.class, started).setup().get();
            ShadowLooper.idleMainLooper();
            OnScreen.assertTextOnScreen(again.findViewById(R.id.leh), "关闭");
            // The same two checks on the fresh screen; the message says what it means if the
            // second one fails.
            assertEquals("the remind options show although reminders are off", View.GONE, again.findViewById(R.id.lep).getVisibility());
        } finally {
            MmkvUtils.putInt("BASKETBALL_MATCH_REMIND_TYPE_basket", 3); // the store outlives a test
        }
    }

    /** The tennis settings show how many of the tennis push switches are on, whatever the basketball ones are. */
    @Test
    public void tennisPushCountCountsTheTennisSwitches() {
        Activity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With this tennis key off, the screen must show 2/3; the basketball switches keep
        // whatever values they have, and the count must ignore them.
        MmkvUtils.putBool("t_attPushFinish_tenis", false);
        try {
            ScoreActivityLauncher.launchScoreActivity(5, caller);
            Intent started = shadowOf(caller).getNextStartedActivity();
            TennisScoreSettingActivity page = Robolectric.buildActivity(TennisScoreSettingActivity.class, started).setup().get();
            ShadowLooper.idleMainLooper();
            OnScreen.assertTextOnScreen(page.findViewById(R.id.tv_push_count), "2/3");
        } finally {
            MmkvUtils.putBool("t_attPushFinish_tenis", true); // the store outlives a test
        }
    }
}
