/*
 * Turns a match id and sport code into a screen. E-sports codes go to each activity's own start
 * method through openESports; any other code starts the activity that detailClass picks, with
 * matchId, focus and an optional tabName as extras. The public detail entries route through
 * launchMatchActivity, or call openESports first for the text-id variant. The string-id overloads
 * convert the id with parseId. League builders return fragments carrying the MatchInfo, and
 * wallet, recharge and login screens open through ARouter paths.
 */
package app.link;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.hxty.ui.detail.activity.BR;
import com.fenlelia.vip.hxty.ui.detail.activity.BaseballMatchActivity;
import com.fenlelia.vip.hxty.ui.detail.activity.BasketballMatchDetailActivity;
import com.fenlelia.vip.hxty.ui.detail.activity.DetailActivityE;
import com.fenlelia.vip.hxty3.ui.activity.CsDetailActivity;
import com.fenlelia.vip.hxty3.ui.activity.DotaDetailActivity;
import com.fenlelia.vip.hxty3.ui.activity.KogDetailActivity;
import com.fenlelia.vip.hxty3.ui.activity.LolMatchDetailActivity;
import com.fenlelia.vip.hxty3.ui.fragment.cs.CsgoLeagueESportsFragment;
import com.fenlelia.vip.hxty3.ui.fragment.dota.DotaLeagueESportsFragment;
import com.fenlelia.vip.hxty3.ui.fragment.kog.KogDataESportsFragment;
import com.fenlelia.vip.hxty3.ui.fragment.kog.KogLeagueESportsFragment;
import com.fenlelia.vip.hxty3.ui.fragment.lol.LolLeagueESportsFragment;

/**
 * Opens a match detail by sport (1 football, 2 basketball, 3 baseball, 5 tennis; the e-sports codes of
 * MatchEnum go to their own screens), the e-sports league tabs, and the wallet and login screens.
 * Ball-sport details read the extras "matchId", "focus" and "tabName" (BaseMatchActivity).
 */
public final class MatchNavigator {
    private MatchNavigator() {
    }

    /**
     * Any code other than 2, 3 and 5 falls to BR.class, so football (1) and unknown codes open the
     * same screen.
     */
    private static Class<?> detailClass(int sportId) {
        switch (sportId) {
            case 2:
                return BasketballMatchDetailActivity.class;
            case 3:
                return BaseballMatchActivity.class;
            case 5:
                return DetailActivityE.class;
            default:
                return BR.class;
        }
    }

    public static void launchMatchActivity(Context context, int matchId, int sportId, String tabName, boolean focus) {
        // A null context returns quietly, so callers need not check it.
        if (context == null) {
            return;
        }
        // E-sports codes are handled first and stop here. The int id is passed as its decimal
        // text, e.g. 12345 becomes "12345".
        if (openESports(context, sportId, String.valueOf(matchId), tabName)) {
            return;
        }
        Intent intent = new Intent(context, detailClass(sportId));
        intent.putExtra("matchId", matchId);
        // focus travels as an int extra, 1 or 0, not as a boolean.
        intent.putExtra("focus", focus ? 1 : 0);
        // The extra is added only when tabName is non-empty, so both null and "" leave it absent.
        if (!TextUtils.isEmpty(tabName)) {
            intent.putExtra("tabName", tabName);
        }
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Returns true once one of the four e-sports screens has started. It returns false otherwise,
     * so the caller falls back to a ball-sport detail. extra is a tab or battle id for CS, Dota
     * and KOG and is not passed for LOL.
     */
    private static boolean openESports(Context context, int sportId, String matchId, String extra) {
        if (sportId == MatchEnum.LOL.code) {
            LolMatchDetailActivity.start(context, matchId);
        } else if (sportId == MatchEnum.CS.code) {
            // With no extra, CS uses the two-argument start, so an empty tab never reaches that
            // screen.
            if (TextUtils.isEmpty(extra)) CsDetailActivity.start(context, matchId);
            else CsDetailActivity.start(context, matchId, extra);
        } else if (sportId == MatchEnum.DOTA.code) {
            DotaDetailActivity.startDotaDetailWithTab(context, matchId, extra);
        } else if (sportId == MatchEnum.KOG.code) {
            KogDetailActivity.startKogDetailWithTab(context, matchId, extra);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Opens with no tab and focus off, the same as the three-argument openMatchDetail.
     */
    public static void openMatchTab(Context context, int matchId, int sportId) {
        launchMatchActivity(context, matchId, sportId, null, false);
    }

    public static void openMatchTabWithName(Context context, int matchId, int sportId, String tabName) {
        launchMatchActivity(context, matchId, sportId, tabName, false);
    }

    public static void openMatchDetail(Context context, int matchId, int sportId) {
        launchMatchActivity(context, matchId, sportId, null, false);
    }

    public static void openMatchDetail(Context context, int matchId, int sportId, String tabName) {
        launchMatchActivity(context, matchId, sportId, tabName, false);
    }

    /** Argument order of the e-sports lists: sport first, the id as text, then a tab or battle id. */
    public static void openMatchDetail(Context context, int sportId, String matchId, String extra, boolean hasLive) {
        // If openESports returns false, launchMatchActivity asks it again with the same code and
        // gets false again, then opens the ball-sport detail with extra as tabName.
        if (context == null || openESports(context, sportId, matchId, extra)) {
            return;
        }
        launchMatchActivity(context, parseId(matchId), sportId, extra, false);
    }

    public static void toMatchDetail(Activity activity, int matchId, int sportId, String tabName) {
        launchMatchActivity(activity, matchId, sportId, tabName, false);
    }

    public static void startMatchActivity(Context context, String matchId, int sportId) {
        launchMatchActivity(context, parseId(matchId), sportId, null, false);
    }

    /**
     * Trims before parsing, so " 42 " gives 42. Null, empty or non-numeric text such as "abc"
     * gives 0, and so does a number beyond the int range, which also throws NumberFormatException.
     */
    private static int parseId(String id) {
        try {
            return Integer.parseInt(id == null ? "" : id.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Each league or data builder returns a new fragment that is not yet attached; the caller must
     * add it.
     */
    public static Fragment openLolLeagueFragment(MatchInfo matchInfo) {
        return withMatch(new LolLeagueESportsFragment(), matchInfo);
    }

    public static Fragment openDotaLeagueFragment(MatchInfo matchInfo) {
        return withMatch(new DotaLeagueESportsFragment(), matchInfo);
    }

    public static Fragment openCsgoLeagueFragment(MatchInfo matchInfo) {
        return withMatch(new CsgoLeagueESportsFragment(), matchInfo);
    }

    public static Fragment openKogLeagueFragment(MatchInfo matchInfo) {
        return withMatch(new KogLeagueESportsFragment(), matchInfo);
    }

    public static Fragment openKogDataFragment(MatchInfo matchInfo) {
        return withMatch(new KogDataESportsFragment(), matchInfo);
    }

    /** BaseMatchESportsFragment reads the match under its (hidden, so empty) argument key. */
    private static Fragment withMatch(Fragment fragment, MatchInfo matchInfo) {
        // A new Bundle is set before the caller adds the fragment, which is when Fragment accepts
        // arguments.
        Bundle args = new Bundle();
        args.putParcelable("", matchInfo);
        fragment.setArguments(args);
        return fragment;
    }

    public static void openWallet(Activity activity) {
        // ARouter looks up this path among the registered routes and starts that screen from
        // activity. Each string must match its target's route exactly.
        ARouter.getInstance().build("/USER/CO").navigation(activity);
    }

    /** The wallet's records screen. */
    public static void navigate(Activity activity) {
        ARouter.getInstance().build("/USER/WalletActivity").navigation(activity);
    }

    public static void openLoginRegister(Activity activity) {
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(activity);
    }

    /** Recharge when signed in, else the login screen. */
    public static void openCcOrLogin(Activity activity) {
        // Login state is read at each call, so after a session ends the next call reaches the
        // login screen.
        if (UserManager.isLoggedIn()) {
            ARouter.getInstance().build("/USER/CZ").navigation(activity);
        } else {
            openLoginRegister(activity);
        }
    }
}
