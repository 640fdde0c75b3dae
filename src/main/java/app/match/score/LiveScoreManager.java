/*
 * Applies live pushes from three LiveEventBus channels to match rows held in the inherited page
 * cache. That cache maps a match id to a soft reference to the row's list item. Status pushes move
 * a row's played time and status forward. Baseball score pushes are diffed against the row, may
 * raise a reminder through the ScoreNotifier, and then refresh the row. Status-code pushes are
 * reposted as a score with a set label. Each handler drops a push whose row is not cached or has
 * been collected; callers set the notifier, call start to register, and call release to stop and
 * clear.
 */
package app.match.score;

import pe.BaseLiveManager;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.common.im.entity.BaseballScore;
import com.fenlelia.vip.common.im.entity.PsScore;
import com.fenlelia.vip.common.im.entity.PsScoreTennis;
import com.fenlelia.vip.common.im.entity.PsStatus;
import com.fenlelia.vip.common.im.entity.SingleNodeBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;

import match.ScoreNotifier;

import scorelist.MatchScoreUtils;

import app.util.MmkvUtils;

/**
 * One shared instance, so its registered observers and its payload cache outlive any single page
 * until release is called.
 */
public class LiveScoreManager extends BaseLiveManager {
    /**
     * The holder class is initialised only when getInstance first reads it, and JVM class
     * initialisation builds the instance once, even across threads.
     */
    private static final class InstanceHolder {
        static final LiveScoreManager instance = new LiveScoreManager();
    }
    /**
     * The handlers are held in fields so that unregisterObservers can pass the very same observer
     * objects that registerObservers added.
     */
    private Observer<PsStatus> statusObserver = status -> { onStatusChanged(status); };
    private Observer<BaseballScore> scoreObserver = score -> { onScoreChanged(score); };
    /**
     * The stored flag is read on every push and defaults to true, so pushes go through unless the
     * flag was saved as false; a null payload is dropped.
     */
    private Observer statusCodeObserver = new Observer<SingleNodeBean>() {
        @Override
        public void onChanged(SingleNodeBean o) {
            boolean isTennisFloat = MmkvUtils.getBoolOrDefault("TENNIS_MATCH_PAN_SCORE_Base",true);
            if (o != null && isTennisFloat) {
                handlePushScore(o);
            }
        }
    };

    private boolean active = true;
    /**
     * Holds the latest payload per match, under the keys "BaseballScore_" plus the id and
     * "PushScore_" plus the id; a later push for the same match replaces the entry, and release
     * does not clear this map.
     */
    private HashMap<String,Object> cache = new HashMap<>();
    /**
     * Must be set through setRemindManager before a baseball score reaches the diff step, because
     * handleBaseballScore calls it without a null check.
     */
    protected ScoreNotifier remindManager;
    private boolean statusChanged = false;

    @Override
    public int getPageType() {
        return 3;
    }

    public static LiveScoreManager getInstance() {
        return LiveScoreManager.InstanceHolder.instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private LiveScoreManager() {
    }
    private void onStatusChanged(PsStatus status) {
        handleStatus(status);
    }
    private void onScoreChanged(BaseballScore score) {
        handleBaseballScore(score);
    }
    /**
     * Turns status codes 301 to 320 into labels for the first to twentieth set and code 100 into
     * the match-ended label, then posts the score with that label.
     */
    private void postTennisStatus(SingleNodeBean singleNodeBean) {
        String detailDesc = "";
        SingleNodeBean.SingleNodeStatusCode detailCode = singleNodeBean.statusCode;
        if(detailCode!=null ) {
            switch (detailCode.code) {
                case 301:
                    detailDesc ="第一盘";
                    break;
                case 302:
                    detailDesc ="第二盘";
                    break;
                case 303:
                    detailDesc ="第三盘";
                    break;
                case 304:
                    detailDesc ="第四盘";
                    break;
                case 305:
                    detailDesc ="第五盘";
                    break;
                case 306:
                    detailDesc ="第六盘";
                    break;
                case 307:
                    detailDesc ="第七盘";
                    break;
                case 308:
                    detailDesc ="第八盘";
                    break;
                case 309:
                    detailDesc ="第九盘";
                    break;
                case 310:
                    detailDesc ="第十盘";
                    break;
                case 311:
                    detailDesc ="第十一盘";
                    break;
                case 312:
                    detailDesc ="第十二盘";
                    break;
                case 313:
                    detailDesc ="第十三盘";
                    break;
                case 314:
                    detailDesc ="第十四盘";
                    break;
                case 315:
                    detailDesc ="第十五盘";
                    break;
                case 316:
                    detailDesc ="第十六盘";
                    break;
                case 317:
                    detailDesc ="第十七盘";
                    break;
                case 318:
                    detailDesc ="第十八盘";
                    break;
                case 319:
                    detailDesc ="第十九盘";
                    break;
                case 320:
                    detailDesc ="第二十盘";
                    break;
                case 100:
                    detailDesc ="比赛结束";
                    break;
                // Any other code gives an empty label, but the score is still posted below.
                default:
                    detailDesc ="";
            }
        }

        // The label is worked out before this check, but a null status code returns here, so
        // nothing is posted for it.
        if (detailCode == null) {
            return;
        }
        // The guest name and guest score come before the host values in this constructor call, and
        // the match id comes from the outer payload.
        PsScore score = new PsScore(detailCode.guestTeamName, detailCode.hostTeamName, detailCode.guestTeamScore, detailCode.hostTeamScore,singleNodeBean.matchId);
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_BASE", PsScoreTennis.class).post(new PsScoreTennis(score, detailDesc));
    }
    /**
     * Removes the same three observer instances that registerObservers added; without this,
     * observeForever would keep them receiving pushes.
     */
    private void unregisterObservers() {
        LiveEventBus.get("status_baseball", PsStatus.class).removeObserver(statusObserver);
        LiveEventBus.get("baseballScore", BaseballScore.class).removeObserver(scoreObserver);
        LiveEventBus.get("statusCode", SingleNodeBean.class).removeObserver(statusCodeObserver);
    }
    // 棒球比分推送
    private void handleBaseballScore(BaseballScore score){
        // Needs both a score and a page cache; either one missing ends the call with no change.
        if (score == null || getCurrentPageCache() == null){
            return;
        }
        // A missing reference means the match is not on the current page; a reference whose get
        // returns null means the row has been garbage-collected.
        SoftReference<MatchScheduleListItemBean> reference  = getCurrentPageCache().get(score.getMatchId());
        if (reference == null){
            return;
        }
        MatchScheduleListItemBean bean = reference.get();
        if (bean == null){
            return;
        }
        // Cached only once the row is known to be alive, unlike handlePushScore, which caches
        // before its lookup.
        getCache().put("BaseballScore_"+score.matchId,score);
        if (bean.getMatchId() == score.getMatchId()) {
            int hostScore = MatchScoreUtils.getCurrentTeamScore(bean, true);
            int guestScore = MatchScoreUtils.getCurrentTeamScore(bean, false);

            // The diff compares keys built from (current disk, score) before and after the push,
            // for host and guest. Only these uses are fixed here: entries 0 and 1 are the two side
            // values, entry 2 chooses the branch and the flag, and entry 3 gates the copy of
            // pushed fields.
            List<Integer> diff = MatchScoreUtils.resolveScoreDetail(ScoreNotifier.buildKey(bean.getHostCurrentDisk(), hostScore),
                    ScoreNotifier.buildKey(score.getHostCurrentDisk(), score.getHostTeamScore()),
                    ScoreNotifier.buildKey(bean.getGuestCurrentDisk(), guestScore),
                    ScoreNotifier.buildKey(score.getGuestCurrentDisk(), score.getGuestTeamScore()));
            if (diff != null && diff.size() >= 3) {
                boolean changed = false;
                // In this branch, the threshold and status checks only decide whether a reminder
                // is sent; changed is set either way, so the row is refreshed even when the
                // reminder is held back.
                if (diff.get(2) > 0) {
                    if (bean.getStatus() != 3 && bean.getStatusCode() != 100 &&
                            remindManager.isBelowThreshold(diff.get(0) + diff.get(1), bean.getMatchId(), getPageType(), false)) {
                        // With diff [2, 1, 1, ...], this builds PsScore(2, 1, id, true, 3); a
                        // diff[2] of 2 would give false as the flag.
                        PsScore psScore = new PsScore(diff.get(0), diff.get(1), bean.getMatchId(),
                                (diff.get(2) == 1), diff.get(0) + diff.get(1));
                        // The reminder type is read on each push and defaults to 0. With 1, only
                        // the row's focus decides; with 0, the reminder is always sent; any other
                        // value sends no reminder.
                        int matchReminder = MmkvUtils.getIntOrDefault("BASEBALL_MATCH_REMIND_TYPE_Base",0);
                        // 提醒类型 1：仅关注的比赛；0：全部比赛
                        if (matchReminder == 1){
                            remindManager.onBaseballScore(psScore,bean.focus == 1);
                        }
                        if (matchReminder == 0){
                            remindManager.onBaseballScore(psScore,true);
                        }
                    }
                    changed = true;
                } else {
                    // This branch marks a change only when compare returns a positive value and
                    // the match is not at status 3 or code 100; otherwise the row is left
                    // untouched.
                    int compareScore = remindManager.compareScore(diff.get(0), diff.get(1), bean.getMatchId(), getPageType(), false);
                    if(compareScore>0 && bean.getStatus()!=3 && bean.getStatusCode()!=100){
                        // The order here is diff[1] before diff[0], the reverse of the first
                        // branch: diff [2, 1, 0, ...] with compare 1 gives PsScore(1, 2, id, true,
                        // 3).
                        PsScore psScore = new PsScore(diff.get(1), diff.get(0), bean.getMatchId(),
                                (compareScore==1), diff.get(1) + diff.get(0));
                        int matchReminder = MmkvUtils.getIntOrDefault("BASEBALL_MATCH_REMIND_TYPE_Base",0);
                        // 提醒类型 1：仅关注的比赛；0：全部比赛
                        if (matchReminder == 1){
                            remindManager.onBaseballScore(psScore,bean.focus == 1);
                        }
                        if (matchReminder == 0){
                            remindManager.onBaseballScore(psScore,true);
                        }
                        changed = true;
                    }
                }
                if (changed) {
                    // When diff[3] is not positive, the row keeps its old values but is still
                    // refreshed below.
                    if (diff.get(3) > 0) {
                        bean.setHostTeamScore(score.getHostTeamScore());
                        bean.setGuestTeamScore(score.getGuestTeamScore());
                        String hostTeamScore = score.getHostGameScore();
                        String guestTeamScore = score.getGuestGameScore();
                        bean.isScorePush = true;
                        // TextUtils.isEmpty is true for both null and empty, so the row stores an
                        // empty string rather than null.
                        bean.setHostGameScore(TextUtils.isEmpty(hostTeamScore) ? "" : hostTeamScore);
                        bean.setGuestGameScore(TextUtils.isEmpty(guestTeamScore) ? "" : guestTeamScore);
                        bean.setGuestCurrentDisk(score.getGuestCurrentDisk());
                        bean.setHostCurrentDisk(score.getHostCurrentDisk());
                        bean.setSide(score.getSide());
                        bean.setStatusCode(score.getStatusCode());
                    }
                    notifyItemChanged(bean, false);
                }
            }
        }
    }


    private void handlePushScore(SingleNodeBean payloadBean) {
        // Only pushes whose sport id equals the page type are handled.
        if (payloadBean.sportId != getPageType() || getCurrentPageCache() == null){
            return;
        }

        // Cached before the row lookup, so the payload is kept even when its match is not on the
        // current page.
        getCache().put("PushScore_" + payloadBean.matchId, payloadBean);

        SoftReference<MatchScheduleListItemBean> reference = getCurrentPageCache().get(payloadBean.matchId);
        if (reference == null){
            return;
        }
        MatchScheduleListItemBean bean = reference.get();
        if (bean == null){
            return;
        }

        // This uses the same reminder setting as baseball. The two checks cannot both hold, so at
        // most one post happens; any value other than 0 or 1 posts nothing.
        int matchReminder = MmkvUtils.getIntOrDefault("BASEBALL_MATCH_REMIND_TYPE_Base",0);
        // 提醒类型 1：仅关注的比赛
        if (matchReminder == 1 && bean.focus == 1){
            postTennisStatus(payloadBean);
        }
        // 提醒类型 0：全部比赛
        if (matchReminder == 0){
            postTennisStatus(payloadBean);
        }

    }

    //赛程状态切换
    private void handleStatus(PsStatus status){
        // Status pushes for another sport, or arriving with no page cache, are ignored.
        if (status == null || getCurrentPageCache() == null){
            return;
        }
        if (status.getSportId()!=getPageType()){
            return;
        }
        SoftReference<MatchScheduleListItemBean> reference  = getCurrentPageCache().get(status.getMatchId());
        if (reference == null){
            return;
        }
        MatchScheduleListItemBean bean = reference.get();
        if (bean == null){
            return;
        }
        if (bean.getMatchId() == status.getMatchId()){
            // Equal times also apply. For example, with an old time of 120, a push at 120 updates
            // the row, but a push at 90 is ignored.
            Long oldTime = bean.getTimePlayed();
            if (oldTime <= status.getTimePlayed()){
                bean.setTimePlayed(status.getTimePlayed());
                // The status code and label move only together with a time that is not older, so a
                // stale push cannot roll them back.
                bean.setStatusCode(status.getStatusCode());
                bean.setStatusLable(status.getStatusDesc());
                notifyItemChanged(bean,true);
            }
            if (bean.getStatus()!=status.getStatus() && !statusChanged)
            {
                statusChanged = true;
            }
        }

    }

    /**
     * Returns the live map itself, so changes made by callers affect this manager's cache.
     */
    public HashMap<String, Object> getCache() {
        return cache;
    }

    /**
     * Call after setRemindManager. observeForever is not bound to a lifecycle, so the observers
     * stay active until release.
     */
    public void start(){
        registerObservers();

    }
    private void registerObservers() {
        LiveEventBus.get("status_baseball", PsStatus.class).observeForever(statusObserver);
        LiveEventBus.get("baseballScore", BaseballScore.class).observeForever(scoreObserver);
        LiveEventBus.get("statusCode", SingleNodeBean.class).observeForever(statusCodeObserver);
    }
    /**
     * Observers are removed first, so no push can land while the caches are being cleared; the
     * payload cache from getCache is kept.
     */
    public void release(){
        unregisterObservers();
        if (getCurrentPageCache() != null) {
            getCurrentPageCache().clear();
        }
        if (getCurrentAlternateCache() != null) {
            getCurrentAlternateCache().clear();
        }
        going = null;
        uncoming = null;
        unknown = null;
        finished = null;
    }

    public void setRemindManager(ScoreNotifier notifier){
        this.remindManager = notifier;
    }

}
