/*
 * Renders one match row: team names and ranks, logos, the follow toggle, a live event timeline, an
 * anchor badge, card counts, and either goal scores or corner counts. `bindData` is the single
 * entry point. It reads the bean plus global settings (`AppSettings`, `ModeHolder`, MMKV flags)
 * and writes every view on each call, delegating repeated patterns to the private helpers. The
 * red-card helper compares the new count with the number already shown, so a row's previous text
 * acts as state between binds and drives the flash effect. Follow-button taps are forwarded, with
 * the bean, to the listener set through the setter.
 */
package com.fenlelia.vip.hxty.ui.match.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;

import app.match.scoreview.ScheduleViewUtils;

import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.widget.ScoreAnchorView;
import com.fenlelia.vip.common.widget.shinebutton.ShineButton;

import app.format.DisplayTextHelper;
import app.state2.AppSettings;
import app.state2.ModeHolder;
import app.util.ImageLoader;
import app.util.MmkvUtils;
import app.resources4.ColorRes2;
import app.resources4.DrawableIds2;
import resources.LayoutIds;
import resources.ViewIds;
import app.link.MatchNavigator;
import app.match.score.MatchEventCache;
import app.sport.flags.ScoreFeatureFlags;
import density.DensityUtils;
import skin.ColorUtils;

public class ScoreModelItemDataView extends LinearLayout {

    /**
     * Kept from the constructor and used in `bindData` to load team logos.
     */
    private Context context;
    /**
     * Null until set; while null, follow taps are ignored.
     */
    private OnFollowedClickListener followedClickListener;

    /**
     * Receives the tapped view and the bean that was bound when the click handler was installed.
     */
    public interface OnFollowedClickListener {
        void onFollowedClick(View view, MatchScheduleListItemBean bean);
    }

    public void setOnFollowedClickListener(OnFollowedClickListener listener) {
        this.followedClickListener = listener;
    }

    public ScoreModelItemDataView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ScoreModelItemDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ScoreModelItemDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * The two-argument inflate attaches the layout to this view, so every `findViewById` in this
     * class searches that inflated tree.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.mlo, this);
    }

    /**
     * Both null and -1 mean "no score" and render as empty text; for example 3 gives "3" and -1
     * gives "".
     */
    private String formatScore(Integer score) {
        return (score == null || score == -1) ? "" : String.valueOf(score);
    }

    /**
     * Only a positive count is written; zero or negative hides the view and leaves its old text
     * untouched.
     */
    private void setOptionalCount(int id, int count) {
        boolean hasCount = count > 0;
        if (hasCount) {
            ((TextView) findViewById(id)).setText(String.valueOf(count));
        }
        findViewById(id).setVisibility(hasCount ? VISIBLE : GONE);
    }

    /**
     * Parses the number currently shown before overwriting it, with empty or non-numeric text
     * counting as 0. The text flashes only for a pushed update with status 2 whose count rose:
     * shown "1" and new count 2 flashes, while new count 1 does not.
     */
    private void setRedCardCount(int id, int count, MatchScheduleListItemBean bean) {
        TextView textView = findViewById(id);
        String originText = textView.getText().toString();
        int originValue = NumberUtils.parseInt(originText, 0);
        boolean hasCount = count > 0;
        if (hasCount) {
            textView.setText(String.valueOf(count));
            if (bean.isScorePush
                && (bean.getStatus() == 2)
                && count > originValue) {
                ScheduleViewUtils.flashGoalText(textView, bean);
            }
        }
        findViewById(id).setVisibility(hasCount ? VISIBLE : GONE);
    }

    /**
     * Names longer than 6 characters keep their first 6 plus "...", so "ABCDEFGH" becomes
     * "ABCDEF...". Null or empty gives "-". If anything throws, the untruncated name is shown
     * instead.
     */
    private void setTruncatedName(String fullName, TextView textView) {
        String displayName;
        try {
            if (!TextUtils.isEmpty(fullName)) {
                displayName = (fullName.length() > 6) ? fullName.substring(0, 6) + "..." : fullName;
            } else {
                displayName = "-";
            }
            textView.setText(displayName);
        } catch (Exception e) {
            textView.setText(fullName);
        }
    }

    /**
     * 绑定数据
     */
    public void bindData(MatchScheduleListItemBean bean, int currentType) {
        // Views are looked up on every bind rather than cached in fields.
        ShineButton collection = findViewById(ViewIds.jfc);
        TextView txtAway = findViewById(ViewIds.jdj);
        TextView txtHome = findViewById(ViewIds.jdg);
        TextView txtAwayAllScore = findViewById(ViewIds.jdu);
        TextView txtHomeAllScore = findViewById(ViewIds.jdp);
        ImageFilterView civHomeIcon = findViewById(ViewIds.jtk);
        ImageFilterView civAwayIcon = findViewById(ViewIds.jt0);
        ImageLoader.displayWithPlaceholder(context, bean.hostTeamLogo, civHomeIcon, DrawableIds2.mdp);
        ImageLoader.displayWithPlaceholder(context, bean.guestTeamLogo, civAwayIcon, DrawableIds2.mdp);
        ImageView advertImg = findViewById(ViewIds.jdw);
        TextView txtTime = findViewById(ViewIds.lxs);
        TextView txtAwayRank = findViewById(ViewIds.jdh);
        TextView txtHomeRank = findViewById(ViewIds.jdc);
        // A rank is shown in brackets ("5" becomes "[5]") only when the rank setting is on;
        // otherwise the text is cleared so a reused row drops any earlier rank.
        boolean showRank = AppSettings.settings.isRankShown();
        if (!TextUtils.isEmpty(bean.guestTeamRank) && showRank) {
            txtAwayRank.setText("[" + bean.guestTeamRank + "]");
        } else {
            txtAwayRank.setText("");
        }
        if (!TextUtils.isEmpty(bean.hostTeamRank) && showRank) {
            txtHomeRank.setText("[" + bean.hostTeamRank + "]");
        } else {
            txtHomeRank.setText("");
        }
        // The round label is hidden when empty, and its text is only replaced when a value exists.
        boolean hasRound = !TextUtils.isEmpty(bean.getJcRound());
        if (hasRound) txtTime.setText(bean.getJcRound());
        txtTime.setVisibility(hasRound ? VISIBLE : GONE);
        // Picks one of the three home-name variants according to the current level; the away name
        // below uses the same rule.
        String homeName = DisplayTextHelper.pickDisplayText(ModeHolder.settings.getLevel(), bean.hostTeamName, bean.tcHostTeamName, bean.enHostTeamName, 1, 0);
        setTruncatedName(homeName, txtHome);
        String awayName = DisplayTextHelper.pickDisplayText(ModeHolder.settings.getLevel(), bean.guestTeamName, bean.tcGuestTeamName, bean.enGuestTeamName, 1, 0);
        setTruncatedName(awayName, txtAway);
        // The follow toggle is checked only when `focus` is exactly 1.
        collection.setChecked(bean.focus == 1);
        // For type 3 the follow button is hidden and, when the left container sits in a
        // RelativeLayout, its left margin is set to 7dp.
        if (currentType == 3) {
            collection.setVisibility(GONE);
            LinearLayout leftView = findViewById(ViewIds.jdt);
            if (leftView != null && leftView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) leftView.getLayoutParams()).leftMargin = DensityUtils.dpToPx(7F);
            }
        } else {
            collection.setVisibility(VISIBLE);
        }
        // The listener is read at click time, so a listener set after binding still receives taps;
        // the bean is captured at bind time.
        collection.setOnClickListener(v -> {
            if (followedClickListener != null) {
                followedClickListener.onFollowedClick(v, bean);
            }
        });
        // The timeline appears only for a live, followed match while the "f_Axis" preference is on
        // (default true). Events are fetched from the cache by match id and stored on the bean
        // before binding.
        ScoreListEventLayout mRlEventLayout = findViewById(ViewIds.jd2);
        if (mRlEventLayout != null) {
            boolean mShowAxis = MmkvUtils.getBoolOrDefault("f_Axis", true);
            if (bean.isPlaying() && bean.focus == 1 && mShowAxis) {
                bean.matchEventBean = MatchEventCache.getInstance().getEvent(bean.matchId);
                mRlEventLayout.setVisibility(VISIBLE);
                mRlEventLayout.bind(bean.hostTeamLogo, bean.guestTeamLogo, bean.matchId, bean.timePlayed, bean.matchEventBean);
            } else {
                mRlEventLayout.setVisibility(GONE);
            }
        }
        // The anchor image loads on every bind; the block below may then override `advertImg`
        // visibility.
        ScheduleViewUtils.loadAnchorImage(bean, advertImg, getContext());
        ScoreAnchorView mAnchorView = findViewById(ViewIds.mla);
        // An anchor counts as present only when its count is positive and its image is non-empty.
        // Without one the anchor view becomes INVISIBLE, keeping its space, and `advertImg` is
        // shown in the opposite state. Status 2 calls `hideAnchor(true)` after the anchor is set.
        if (ScoreFeatureFlags.isAnchorEnabled()) {
            String mAnchorImg = bean.getAnchorImg();
            int numberofAnchorart = bean.getHasAnchor();
            boolean hasAnchor = numberofAnchorart > 0 && !TextUtils.isEmpty(mAnchorImg);
            mAnchorView.setVisibility(hasAnchor ? VISIBLE : INVISIBLE);
            if (hasAnchor) mAnchorView.setAnchor(mAnchorImg);
            if (2 == bean.getStatus()) {
                mAnchorView.hideAnchor(true);
            }
            if (hasAnchor)
                advertImg.setVisibility(INVISIBLE);
            else
                advertImg.setVisibility(VISIBLE);
            // Opens the match screen with tab index 1 and the fixed label given here.
            mAnchorView.setOnClickListener(v -> MatchNavigator.openMatchTabWithName(getContext(),
                    bean.matchId, 1, "\u76f4\u64ad"));
        }
        // When penalty data is missing or the penalty setting is off, passing 0 hides all four
        // card views.
        MatchScheduleTodayStatsResponseItemBean penalty = bean.penalty;
        if (penalty != null && AppSettings.settings.isPenaltyShown()) {
            // Red counts go through the flash check; yellow counts only show or hide.
            setRedCardCount(ViewIds.jdx, penalty.getHostRed(), bean);
            setOptionalCount(ViewIds.jdf, penalty.getHostYellow());
            setRedCardCount(ViewIds.jdq, penalty.getGuestRed(), bean);
            setOptionalCount(ViewIds.jd3, penalty.getGuestYellow());
        } else {
            setOptionalCount(ViewIds.jdx, 0);
            setOptionalCount(ViewIds.jdf, 0);
            setOptionalCount(ViewIds.jdq, 0);
            setOptionalCount(ViewIds.jd3, 0);
        }
        int status = bean.status;
        int statusCode = bean.statusCode;
        // Only the goal-score branch uses this flag. Since status 4 is excluded earlier, it yields
        // "0 : 0" only through statusCode 41 or 42; for example status 3 with statusCode 41.
        boolean postponed = 4 == status || 41 == statusCode || 42 == statusCode;
        // Score mode 2 shows corners, preferring the penalty object's counts over the bean's own.
        // Status 1 shows "-" in grey; any other status shows the number in the skin text colour.
        if (AppSettings.settings.getScoreMode() == 2) {
            int hostCorner = (penalty != null) ? penalty.getHostCorner() : bean.hostCorner;
            int guestCorner = (penalty != null) ? penalty.getGuestCorner() : bean.guestCorner;
            txtHomeAllScore.setText((status == 1) ? "-" : ("" + hostCorner));
            txtAwayAllScore.setText((status == 1) ? "-" : ("" + guestCorner));
            txtHomeAllScore.setTextColor((status == 1) ? ContextCompat.getColor(getContext(),
                ColorRes2.color_959db0) : ColorUtils.getColor(getContext(),
                ColorRes2.color_skin_match_item_txt));
            txtAwayAllScore.setTextColor((status == 1) ? ContextCompat.getColor(getContext(),
                ColorRes2.color_959db0) : ColorUtils.getColor(getContext(),
                ColorRes2.color_skin_match_item_txt));
        } else {
            // Status 1 or 4 shows "-" in grey; every other status shows formatted scores in the
            // skin text colour.
            if (bean.getStatus() != 1 && bean.getStatus() != 4) {
                if (!postponed) {
                    txtHomeAllScore.setText(formatScore(ScheduleViewUtils.getScore(true, bean)));
                    txtAwayAllScore.setText(formatScore(ScheduleViewUtils.getScore(false, bean)));
                } else {
                    txtHomeAllScore.setText("0");
                    txtAwayAllScore.setText("0");
                }
                txtHomeAllScore.setTextColor(ColorUtils.getColor(getContext(), ColorRes2.color_skin_match_item_txt));
                txtAwayAllScore.setTextColor(ColorUtils.getColor(getContext(), ColorRes2.color_skin_match_item_txt));
            } else {
                txtHomeAllScore.setText("-");
                txtAwayAllScore.setText("-");
                txtHomeAllScore.setTextColor(ContextCompat.getColor(getContext(), ColorRes2.color_959db0));
                txtAwayAllScore.setTextColor(ContextCompat.getColor(getContext(), ColorRes2.color_959db0));
            }
            // Runs after the default colour is set, so pushed live updates can override it.
            if (bean.status == 2 && bean.isScorePush) {
                ScheduleViewUtils.updateScoreColors(txtHomeAllScore, txtAwayAllScore, bean);
            }
        }
    }
}
