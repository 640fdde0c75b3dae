/*
 * Shows a popup for followed matches that are about to start. requestMatches sends two
 * matchAttention requests through one shared callback. Once both have replied, the merged list is
 * sorted by start time and showPrompt picks matches starting within six minutes that have not been
 * shown yet. It shows them in a dialog attached to the top activity. Refresh-rate bus events
 * trigger a new request, and a login clears the shown set and requests again. The first request is
 * made inside getInstance.
 */
package app.match.score;

import android.app.Activity;

import app.state.ActivityStack;
import app.state.AppGlobals;

import app.util.DateUtils;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.widget.dialog.MatchPromptDialog;
import com.fenlelia.vip.common.widget.xpopup.XPopup;
import com.fenlelia.vip.common.widget.xpopup.core.BasePopupView;
import com.fenlelia.vip.hxty.data.FollowedHttpApi;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import callback2.ResultCallback;

import event.RefreshEvent;

import ui.textutil.TextUtils;

public class MatchPromptManager {

    private static MatchPromptManager instance;

    private SoftReference<Activity> activityRef;
    private MatchPromptDialog promptDialog;
    private BasePopupView popupView;
    private FollowedHttpApi httpApi = new FollowedHttpApi();

    private List<MatchScheduleListItemBean> pendingMatches = new ArrayList<>();
    /**
     * Used as a set of match ids; the values are empty strings. It is cleared only on login, so
     * each match prompts at most once per login.
     */
    private HashMap shownMatchIds = new HashMap<>();
    private int loadCount = 0;
    /**
     * Five minutes, which is 300000 ms. Adding the 30-second margin used below gives 330000 ms.
     */
    private int refreshIntervalMs = 5 * 60 * 1000;
    private boolean pendingRefresh = false;
    private boolean dialogShown = false;
    /**
     * One callback is shared by both requests. loadCount counts replies, including failures. A
     * prompt check happens once the second reply arrives.
     */
    private ResultCallback<List<MatchScheduleListItemBean>> callback = new ResultCallback<List<MatchScheduleListItemBean>>() {
        @Override
        public void onSuccess(List<MatchScheduleListItemBean> list) {
            loadCount++;
            // Any reply, including a failure, clears the deferred-refresh flag set by
            // onTimeChanged.
            pendingRefresh = false;
            if (list != null && list.size() > 0) {
                pendingMatches.addAll(list);
            }
            if (loadCount == 2) {
                // The list is sorted ascending so that index 0 is the earliest match. Both
                // onRefreshRate and showPrompt rely on this.
                Collections.sort(pendingMatches, (o1, o2) -> Long.compare(o1.matchTime, o2.matchTime));
                showPrompt();
            }
        }

        @Override
        public void onFailed(int code, String message) {
            // A failure counts as a reply with no matches.
            onSuccess(null);
        }
    };

    private MatchPromptManager() {
        super();
        LiveEventBus.get("KEY_REFRESH_RATE_30S", RefreshEvent.class).observeForever(this::onRefreshRate);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observeForever(this::onUserLogin);
    }

    private void requestMatches(boolean preload) {
        // These early exits leave loadCount and the previous pending list untouched.
        if (AppGlobals.isAppInBackground()) {
            return;
        }
        if (!UserManager.isLoggedIn()) {
            return;
        }
        // The counter and list are reset before sending, so the loadCount == 2 check counts only
        // this round's two replies.
        loadCount = 0;
        pendingMatches.clear();
        if (UserManager.isLoggedIn()) {
            httpApi.matchAttention(1, 1, preload, callback);
            httpApi.matchAttention(2, 1, preload, callback);
        }
    }

    public static MatchPromptManager getInstance() {
        if (instance == null) {
            synchronized (MatchPromptManager.class) {
                if (instance == null) {
                    instance = new MatchPromptManager();
                    // The first request runs while the class lock is still held, right after
                    // construction.
                    instance.requestMatches(false);
                }
            }
        }
        return instance;
    }

    private void onRefreshRate(RefreshEvent event) {
        if (pendingRefresh) {
            requestMatches(false);
        } else {
            if (pendingMatches.size() > 0) {
                // Time left until the earliest pending match. For example, a match 240000 ms away
                // is under 330000 ms and triggers a preload request. So does a match whose start
                // time has already passed.
                long time = pendingMatches.get(0).getMatchTime() - System.currentTimeMillis();
                if (time < this.refreshIntervalMs + 30 * 1000) {
                    requestMatches(true);
                }
            }
        }
    }

    private void onUserLogin(UserInfo userInfo) {
        shownMatchIds.clear();
        //获取列表，开始提醒
        requestMatches(false);
    }

    public void onTimeChanged(int serverTime, long pendingFilterTime) {
        String now = DateUtils.formatNowSafe(DateUtils.datePattern);
        long t = System.currentTimeMillis();
        String time = DateUtils.formatMillis(pendingFilterTime, DateUtils.datePattern);
        // Only acts when pendingFilterTime falls on today's date under datePattern.
        if (now.equals(time)) {
            //判断时间
            long diff = pendingFilterTime - t;
            // More than 330000 ms away, for example ten minutes, only sets the flag, so the next
            // refresh-rate event sends the request. Between 300000 and 330000 ms, it requests now.
            // At 300000 ms or less, nothing happens.
            if (diff > this.refreshIntervalMs + 30 * 1000) {
                pendingRefresh = true;
            } else if (diff > this.refreshIntervalMs) {
                requestMatches(false);
            }
        }
    }

    public void showPrompt() {
        long t = System.currentTimeMillis();

        final List<MatchScheduleListItemBean> toShow = new ArrayList<>();
        if (pendingMatches.size() > 0) {
            // The list is sorted, so if the earliest match is not within six minutes (360000 ms),
            // no later one is either.
            if (pendingMatches.get(0).matchTime - t < 6 * 60 * 1000) {
                // The loop walks backwards so that remove(i) shifts only entries already visited.
                // The chosen matches therefore end up in toShow latest first.
                for (int i = pendingMatches.size() - 1; i >= 0; --i) {
                    if (pendingMatches.get(i).matchTime - t < 6 * 60 * 1000) {
                        if (!shownMatchIds.containsKey(pendingMatches.get(i).matchId)) {
                            shownMatchIds.put(pendingMatches.get(i).matchId, "");
                            toShow.add(pendingMatches.remove(i));
                        }
                    }
                }
            }
        }

        if (toShow.size() > 0) {
            if (AppGlobals.isAppInBackground()) {
                return;
            }

            if (!UserManager.isLoggedIn()) {
                return;
            }
            Activity ref = ActivityStack.getInstance().getTopActivity();
            // A first call, or a different top activity, builds a new dialog; a popup still
            // showing on the old activity is dismissed first. When the top activity is unchanged,
            // the existing popup is reused.
            if (activityRef == null) {
                activityRef = new SoftReference<>(ref);
                dialogShown = false;
            } else if (activityRef.get() == ref) {
                dialogShown = true;
            } else {
                if (this.popupView != null) {
                    //是否显示中
                    if (this.popupView.isShow()) {
                        this.popupView.dismiss();
                    }
                }
                activityRef = new SoftReference<>(ref);
                dialogShown = false;
            }
            if (ref != null) {
                if (!dialogShown) {
                    promptDialog = new MatchPromptDialog(ref);
                    popupView = new XPopup.Builder(ref).hasShadowBg(false).maxWidth(TextUtils.getScreenWidth(ref)).dismissOnTouchOutside(false).asCustom(promptDialog);
                }
            }

            if (this.popupView == null) {
                return;
            }
            if (!this.popupView.isShow()) {
                this.popupView.show();
            }

            // The data is set through post, so it runs on the popup view's queue after show has
            // been called.
            this.popupView.post(new Runnable() {
                @Override
                public void run() {
                    promptDialog.setViewDatas(toShow);
                }
            });
        }
    }
}
