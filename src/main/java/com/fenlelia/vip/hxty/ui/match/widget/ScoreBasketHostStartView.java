/*
 * Row view for a match schedule list. Each constructor inflates the layout id that a subclass
 * supplies into this frame. bind fills the parts every variant shares, in this order: the jcRound
 * label, the follow button, team ranks and names, and the anchor and arrow icons. It then calls
 * the subclass's bindSpecific last, so the subclass can overwrite anything set before it. Views
 * are looked up on this view and also through the adapter's BaseViewHolder, which receives the
 * follow button's click registration.
 */
package com.fenlelia.vip.hxty.ui.match.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.utils.ViewUtils;
import com.fenlelia.vip.common.widget.ScoreAnchorView;
import com.fenlelia.vip.common.widget.shinebutton.ShineButton;

import app.state2.ModeHolder;
import app.sport.flags.ExtendedFeatureFlags;
import app.sport.flags.ScoreFeatureFlags;
import app.format.DisplayTextHelper;
import app.link.MatchNavigator;
import odds.OddsColorizer;
import resources.R;
import res.Ids;
import density.DensityUtils;
import app.drawable.TextClipper;
import app.util.MmkvUtils;

public abstract class ScoreBasketHostStartView extends SkinCompatFrameLayout {

    public ScoreBasketHostStartView(Context context) {
        super(context);
        init();
    }

    public ScoreBasketHostStartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScoreBasketHostStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Every constructor calls this, so getLayoutId runs on the subclass while the super
     * constructor is still executing, before the subclass's own fields are assigned.
     * Implementations must therefore return a constant that does not depend on those fields.
     */
    private void init() {
        inflate(getContext(), getLayoutId(), this);
    }

    abstract int getLayoutId();


    //region ===============      锚点展示、隐藏   ===============

    private void bindAnchorAndIcon(final MatchScheduleListItemBean bean, BaseViewHolder helper) {
        ImageView imgIcon = findViewById(R.id.iv_arrow);
        // Icon choice: video live with status below 3 gives the pink line icon. Otherwise animated
        // live with the extended flag on gives the cartoon icon, and anything else gives the plain
        // right arrow. For example, status 3 with video live falls through to the animation check.
        imgIcon.setImageResource(bean.isHasVideoLive() && bean.getStatus() < 3 ? R.mipmap.img_line_pink_28_28 : bean.isHasAnimLive() && ExtendedFeatureFlags.isExtendedFeature3() ? R.mipmap.icon_match_arrow_cartoon_line : R.drawable.ic_arrow_right_16_px);

        if (ScoreFeatureFlags.isScoreFeature3()) {
            ScoreAnchorView scoreAnchorView = findViewById(R.id.scoreAnchorView);
            String anchorImg = bean.getAnchorImg();
            // The anchor needs both a positive hasAnchor count and a non-empty image. When hidden
            // it becomes INVISIBLE, so it keeps its layout space.
            boolean isShowAnchor = (bean.getHasAnchor() > 0 && !TextUtils.isEmpty(anchorImg));
            scoreAnchorView.setVisibility(isShowAnchor ? View.VISIBLE : View.INVISIBLE);
            if (isShowAnchor) {
                scoreAnchorView.setAnchor(anchorImg);
            }

            // For status 2, hideAnchor(true) is called even when the anchor was just made visible
            // above.
            if (2 == bean.getStatus()) {
                scoreAnchorView.hideAnchor(true);
            }

            // The arrow is hidden whenever the anchor is shown and made visible otherwise, so a
            // recycled row never keeps a stale state.
            View view = helper.getView(imgIcon.getId());
            if (isShowAnchor) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
            }

            scoreAnchorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MatchNavigator.openMatchTabWithName(getContext(), bean.matchId, 2, "直播");
                }
            });
        }
    }

    //endregion

    //region ===============    关注按钮和自定义关注逻辑    ===============

    /**
     * 关注
     */
    private void bindFocusButton(MatchScheduleListItemBean bean, BaseViewHolder helper, int hxtyMatchListType) {
        ShineButton shineButton = findViewById(Ids.btn_follow);
        // The button is checked only when focus is exactly 1; any other value leaves it unchecked.
        shineButton.setChecked(bean.focus == 1);
        // List type 3 sets the button to GONE and removes its listener. Every other type shows it
        // and registers it with the adapter's child-click handling.
        if (hxtyMatchListType != 3) {
            helper.setVisible(Ids.btn_follow, true);
            helper.addOnClickListener(Ids.btn_follow);
        } else {
            helper.setGone(Ids.btn_follow, false);
            helper.setOnClickListener(Ids.btn_follow, null);
        }
    }

    //endregion

    //region ===============    竞彩Logo和文本展示    ===============

    /**
     * 竞彩Logo和文本展示
     */
    private void setJcView(MatchScheduleListItemBean bean) {
        String jcRound = bean.getJcRound();
        final TextView tvJcIcon = findViewById(R.id.tv_jcIcon);
        // Returns quietly when the inflated layout has no tv_jcIcon view.
        if (tvJcIcon == null) {
            return;
        }
        // An empty or null round hides the label and also clears its text, so recycled rows don't
        // carry old text.
        if (!TextUtils.isEmpty(jcRound)) {
            tvJcIcon.setText(jcRound);
            tvJcIcon.setVisibility(View.VISIBLE);
        } else {
            tvJcIcon.setText("");
            tvJcIcon.setVisibility(View.GONE);
        }
    }

    //endregion

    public void bind(MatchScheduleListItemBean bean, BaseViewHolder helper, int hxtyMatchListType, int matchStatus, OddsColorizer colorizer) {
        setJcView(bean);
        bindFocusButton(bean, helper, hxtyMatchListType);
        bindTeamInfo(bean, helper, hxtyMatchListType);
        bindAnchorAndIcon(bean, helper);
        bindSpecific(bean, helper, hxtyMatchListType, matchStatus, colorizer);
    }

    /**
     * Called last by bind with the same arguments, so it sees every view already filled by the
     * shared steps.
     */
    protected abstract void bindSpecific(MatchScheduleListItemBean bean, BaseViewHolder helper, int hxtyMatchListType, int matchStatus, OddsColorizer colorizer);


    /**
     * 主客队伍名称展示、排名展示
     */
    private void bindTeamInfo(MatchScheduleListItemBean bean, BaseViewHolder helper, int hxtyMatchListType) {
        // Only list type 3 changes the keybox margin, and only when its parent uses RelativeLayout
        // params. The margin is not restored for other types.
        if (hxtyMatchListType == 3) {
            ConstraintLayout keybox = findViewById(R.id.keybox);
            if (keybox != null) {
                if (keybox.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) keybox.getLayoutParams()).leftMargin = DensityUtils.dpToPx(12.0F);
                }
            }
        }

        TextView txtAwayTeamRanking = findViewById(R.id.txt_away_team_ranking);
        TextView txtHomeTeamRanking = findViewById(R.id.txt_host_team_ranking);
        // Ranks are shown only when the stored flag b_matchRankShow_basket is true, and it
        // defaults to false.
        if (MmkvUtils.getBoolOrDefault("b_matchRankShow_basket", false)) {
            ViewUtils.INSTANCE.setViewVisible(txtAwayTeamRanking, true);
            ViewUtils.INSTANCE.setViewVisible(txtHomeTeamRanking, true);
            // A rank of "5" is shown as "[5]"; an empty rank clears the text but leaves the view
            // visible.
            if (!TextUtils.isEmpty(bean.guestTeamRank)) {
                txtAwayTeamRanking.setText("[" + bean.guestTeamRank + "]");
            } else {
                txtAwayTeamRanking.setText("");
            }
            if (!TextUtils.isEmpty(bean.hostTeamRank)) {
                txtHomeTeamRanking.setText("[" + bean.hostTeamRank + "]");
            } else {
                txtHomeTeamRanking.setText("");
            }
        } else {
            ViewUtils.INSTANCE.setViewVisible(txtAwayTeamRanking, false);
            ViewUtils.INSTANCE.setViewVisible(txtHomeTeamRanking, false);
        }


        //主客队伍名称展示
        TextView txtAwayTeamNamea = findViewById(R.id.txt_home_team_name);
        // Prefers the full team name and falls back to the short name when the full name is empty.
        String hostTeamFullName = TextUtils.isEmpty(bean.hostTeamFullName) ? bean.hostTeamName : bean.hostTeamFullName;
        String hostTeamNames = DisplayTextHelper.pickDisplayText(ModeHolder.settings.getLevel(), hostTeamFullName, bean.tcHostTeamName, bean.enHostTeamName, 1, hxtyMatchListType);
        // txtAwayTeamNamea is bound to txt_home_team_name, so the host name lands in the home
        // view.
        setTeamName(hostTeamNames, txtAwayTeamNamea, helper.getView(R.id.img_away1));

        TextView txtHostTeamNamea = helper.getView(R.id.txt_away_team_name);
        String awayTeamFullName = TextUtils.isEmpty(bean.guestTeamFullName) ? bean.guestTeamName : bean.guestTeamFullName;
        String awayTeamNames = DisplayTextHelper.pickDisplayText(ModeHolder.settings.getLevel(), awayTeamFullName, bean.tcGuestTeamName, bean.enGuestTeamName, 1, hxtyMatchListType);
        setTeamName(awayTeamNames, txtHostTeamNamea, helper.getView(R.id.img_host1));
    }


    /***
     * 设置队伍名称
     */
    private void setTeamName(String hostTeamNames, TextView teamName, ImageView teamLogo) {
        try {
            TextClipper.setTruncatedText(hostTeamNames, teamName, 2, -1);

        } catch (Exception e) {
            TextClipper.setTruncatedText(hostTeamNames, teamName, 2, -1);
        }
    }
}
