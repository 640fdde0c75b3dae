/*
 * Hot-list row for matches already under way. It adds live scores, goal animations, a half-time
 * and corner line and per-team status bars to the base row. bindExtra calls setTeamScore, which
 * reads the scores still on screen before overwriting them, so a rise in a pushed score can start
 * a goal animation. It also cancels leftover animations stored in the name views' tags when the
 * row now shows another match. The overridden bind then sets both status bars after the base work.
 */
package com.fenlelia.vip.hxty.ui.match.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.match.scoreview.ScheduleViewUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.ScoreListAnimationBean;
import com.fenlelia.vip.widget.FootMatchStatusView;

import skin.ColorUtils;

import res.ColorIds;
import res.Ids;
import res.LayoutIds;

/**
 * 热门 已开赛 显示热门角的布局
 */
public class ScoreFootHotItemView extends ScoreFootHostStartView {


    public ScoreFootHotItemView(Context context) {
        super(context);
    }

    public ScoreFootHotItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreFootHotItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 绑定角球
     */
    private void bindHalfAndCorner(TextView tvBottom, MatchScheduleListItemBean bean) {
        MatchScheduleTodayStatsResponseItemBean scorePenalty = bean.penalty;
        int statusCode = bean.statusCode;
        int status = bean.status;
        // Half-time data counts for status codes 1, 2 or 20 and above with status at least 1, and
        // 41 is excluded. For example, statusCode 41 with status 2 gives hasHalfScore true and
        // canShow false, so the text is empty.
        boolean hasHalfScore = (statusCode == 2 || statusCode == 1 || statusCode >= 20) && status >= 1;
        boolean canShow = hasHalfScore && (statusCode != 41);
        // Corner counts from penalty stats take precedence over the row's own counts when present.
        int hostCorner = scorePenalty != null ? scorePenalty.getHostCorner() : bean.hostCorner;
        int guestCorner = scorePenalty != null ? scorePenalty.getGuestCorner() : bean.guestCorner;

        // A half-time of 1-0 with corners 5-3 gives "半1-0 角5-3".
        String displayText = canShow ? ("半" + bean.hostHalfScore + "-" + bean.guestHalfScore + " 角" + hostCorner + "-" + guestCorner) : "";
        tvBottom.setText(displayText);

    }

    private void setTeamScore(MatchScheduleListItemBean bean) {

        TextView hostScoreText = findViewById(Ids.tv_host_score);
        TextView guestScoreText = findViewById(Ids.tv_guest_score);
        TextView vsText = findViewById(Ids.tv_score_divider);

        int status = bean.status;
        String hostScoreDisplay;
        String guestScoreDisplay;

        // host score
        if (status == 1 || status == 4) {
            // Statuses 1 and 4 show blank scores.
            hostScoreDisplay = "";
        } else {
            // A score of zero or below is shown as "0".
            hostScoreDisplay = bean.hostTeamScore > 0 ? String.valueOf(bean.hostTeamScore) : "0";
        }

        // guest score
        if (status == 1 || status == 4) {
            guestScoreDisplay = "";
        } else {
            guestScoreDisplay = bean.guestTeamScore > 0 ? String.valueOf(bean.guestTeamScore) : "0";
        }

        // center text
        if (TextUtils.isEmpty(hostScoreDisplay) && TextUtils.isEmpty(guestScoreDisplay)) {
            // "VS" appears only when both scores are blank, for example status 1. Otherwise a dash
            // is shown and the divider is selected.
            vsText.setText("VS");
            vsText.setSelected(false);
        } else {
            vsText.setText("-");
            vsText.setSelected(true);
        }

        // clear old animator
        TextView hostAnim = findViewById(Ids.tv_host_name);
        // Earlier binds may leave a ScoreListAnimationBean in the name views' tags. It is
        // cancelled only when the match id changed, so a running animation for the same match
        // keeps playing.
        Object oldHostAnimatorBean = hostAnim.getTag();
        TextView guestAnim = findViewById(Ids.tv_guest_name);
        Object oldGuestAnimatorBean = guestAnim.getTag();
        if (oldHostAnimatorBean instanceof ScoreListAnimationBean) {
            ScoreListAnimationBean bean2 = (ScoreListAnimationBean) oldHostAnimatorBean;
            if (bean.matchId != bean2.matchId) {
                bean2.animatorSet.cancel();
            }
        }

        if (oldGuestAnimatorBean instanceof ScoreListAnimationBean) {
            ScoreListAnimationBean bean2 = (ScoreListAnimationBean) oldGuestAnimatorBean;
            if (bean.matchId != bean2.matchId) {
                bean2.animatorSet.cancel();
            }
        }

        // score animation
        if (bean.isScorePush && 2 == bean.getStatus()) {

            // Reads the score still displayed, before it is replaced below; blank text parses to
            // 0. If "1" is shown and hostTeamScore is now 2, the host goal animation starts. This
            // happens only for pushed updates while status is 2.
            int oldHost = NumberUtils.parseInt(hostScoreText.getText().toString(), 0);
            if (bean.hostTeamScore > oldHost) {
                ScheduleViewUtils.startGoalAnimation(hostAnim, bean, 4);
            }

            int oldGuest = NumberUtils.parseInt(guestScoreText.getText().toString(), 0);
            if (bean.guestTeamScore > oldGuest) {
                ScheduleViewUtils.startGoalAnimation(guestAnim, bean, 4);
            }
        }

        hostScoreText.setText(hostScoreDisplay);
        guestScoreText.setText(guestScoreDisplay);
        // score color
        int textColor;
        // Statuses 2 and 3 use red; every other status uses the skin grey.
        if (status == 2 || status == 3) {
            textColor = ColorUtils.getColor(getContext(), ColorIds.color_ff4343);
        } else {
            textColor = ColorUtils.getColor(getContext(), ColorIds.skin_9ba7bd_66ffffff);
        }
        hostScoreText.setTextColor(textColor);
        guestScoreText.setTextColor(textColor);
        // 半场和角球
        TextView tvBottom = findViewById(Ids.tv_bottom_info);
        // This runs from bindExtra, after the base odds text, so this line replaces any odds text
        // in the same view.
        bindHalfAndCorner(tvBottom, bean);


    }


    @Override
    public void bind(MatchScheduleListItemBean bean, BaseViewHolder baseViewHolder, int position, int resHotPage) {

        super.bind(bean, baseViewHolder, position, resHotPage);

        FootMatchStatusView leftBar = findViewById(Ids.host_status_view);
        FootMatchStatusView rightBar = findViewById(Ids.guest_status_view);
        // Host and away status nodes come straight from the bean; this runs after the base bind
        // has finished.
        leftBar.setNodes(bean.getHostStatus());
        rightBar.setNodes(bean.getAwayStatus());
    }

    @Override
    int getLayoutId() {

        return LayoutIds.layout_score_foot_hot_item;

    }

    @Override
    void bindExtra(MatchScheduleListItemBean bean, BaseViewHolder helper, int position) {
        // The only extra binding for this row is the score block.
        setTeamScore(bean);
    }


}
