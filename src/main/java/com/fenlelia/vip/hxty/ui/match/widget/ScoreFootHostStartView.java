/*
 * Abstract frame layout that draws one football schedule row from a MatchScheduleListItemBean.
 * Each constructor inflates the subclass layout from getLayoutId() before anything else. That call
 * runs during super construction, so it must not read subclass fields. bind() fills team names,
 * the anchor and live icon, the follow button, then the ranks, bottom text and round label, and
 * last calls bindExtra for subclass views. Views are looked up by id on every bind, and most of
 * them are reset, so a recycled row mostly overwrites what the previous match left.
 */
package com.fenlelia.vip.hxty.ui.match.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.match.scoreview.ScheduleViewUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.ScoreAnchorView;
import com.fenlelia.vip.common.widget.shinebutton.ShineButton;

import app.util.MmkvUtils;

import app.sport.flags.LiveFeatureFlags;
import app.sport.flags.ScoreFeatureFlags;

import app.resources4.DimenRes;
import res.Ids;
import app.resources4.DrawableIds;
import res.MipmapIds;

import app.state2.AppSettings;

import app.format.DisplayTextHelper;
import app.drawable.TextClipper;

import app.link.MatchNavigator;

public abstract class ScoreFootHostStartView extends SkinCompatFrameLayout {


    public ScoreFootHostStartView(Context context) {
        super(context);
        init();
    }

    public ScoreFootHostStartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScoreFootHostStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private Paint paint;
    private int placeholderWidth;

    private void init() {

        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        paint = new Paint();
        paint.setTextSize(ResourceUtils.getDimension(DimenRes.sp_14));
        // Pixel width of the seven-character sample string at 14sp, measured with a plain Paint.
        placeholderWidth = (int) paint.measureText("啊啊啊啊啊啊啊");
        TextView tvCenter = findViewById(Ids.tv_score_divider);
        // The divider starts unselected; a subclass sets the selected state once scores are shown.
        tvCenter.setSelected(false);
    }

    /**
     * 比分信息
     */
    private void bindScoreInfo(MatchScheduleListItemBean bean, int resHotPage) {

        TextView tvHostRank = findViewById(Ids.tv_host_rank);
        TextView tvGuestRank = findViewById(Ids.tv_guest_rank);

        // 控制显示
        boolean isShowRank = MmkvUtils.getBoolOrDefault("f_matchRankShow", false);

        // ==================== 主队排名 ====================
        if (tvHostRank != null) {

            // Cleared first so a recycled row never keeps another match's rank when ranks are off
            // or this bean has none.
            tvHostRank.setText("");

            if (isShowRank) {
                if (bean.hostTeamRank != null && !bean.hostTeamRank.isEmpty()) {
                    // A rank of "5" is shown as "[5]".
                    tvHostRank.setText("[" + bean.hostTeamRank + "]");
                }
            }
        }

        // ==================== 客队排名 ====================
        if (tvGuestRank != null) {

            tvGuestRank.setText("");

            if (isShowRank) {
                if (bean.guestTeamRank != null && !bean.guestTeamRank.isEmpty()) {
                    tvGuestRank.setText("[" + bean.guestTeamRank + "]");
                }
            }
        }

        // 底部文案
        TextView tvBottom = findViewById(Ids.tv_bottom_info);
        // Written only when the odds flag is on and resHotPage is 2, otherwise the view keeps
        // whatever text it had. The lookup is not null-checked, so the layout must contain
        // tv_bottom_info whenever this branch runs.
        if (ScoreFeatureFlags.isOddsInfoEnabled() && resHotPage == 2) {
            tvBottom.setText(LiveFeatureFlags.isOddsVisible() ? ScheduleViewUtils.buildOddsText(bean.adO) : "");
        }
        TextView tvSubName = findViewById(Ids.tv_jc_round);

        if (tvSubName != null) {
            // An empty round uses GONE rather than INVISIBLE, so the label gives up its space.
            if (!TextUtils.isEmpty(bean.getJcRound())) {
                tvSubName.setText(bean.getJcRound());
                tvSubName.setVisibility(VISIBLE);
            } else {
                tvSubName.setText("");
                tvSubName.setVisibility(GONE);
            }
        }


    }

    /**
     * Made visible first and then hidden for type 3, so a recycled row gets the button back on
     * other types.
     */
    private void bindFollowButton(MatchScheduleListItemBean bean, int fragmentType) {
        ShineButton followButton = findViewById(Ids.btn_follow);
        DensityUtils.INSTANCE.setVisible(followButton, true);

        if (fragmentType == 3) {
            DensityUtils.INSTANCE.setVisible(followButton, false);
        }
        // Only focus == 1 counts as followed; any other value leaves the button unchecked.
        followButton.setChecked(bean.focus == 1);
    }

    private void bindTeamName(TextView teamNameText, String name, ImageView redCardIcon) {
        // The red-card icon is always hidden on this path, whatever the match data holds.
        TextClipper.setTruncatedText(name, teamNameText, 1, -1);
        redCardIcon.setVisibility(View.GONE);
    }

    private void bindTeams(MatchScheduleListItemBean bean, int fragmentType) {

        TextView hostNameText = findViewById(Ids.tv_host_name);
        TextView guestNameText = findViewById(Ids.tv_guest_name);

        ImageView hostRedCard = findViewById(Ids.iv_host_red_card);
        ImageView guestRedCard = findViewById(Ids.iv_guest_red_card);

        // The full name is preferred; the short name is used only when the full name is empty.
        String hostDefaultName = TextUtils.isEmpty(bean.hostTeamFullName) ? bean.hostTeamName : bean.hostTeamFullName;
        // The language setting picks among the default, tc and en names, with 1 and the fragment
        // type passed through.
        String hostName = DisplayTextHelper.pickDisplayText(AppSettings.Companion.getLanguageType(), hostDefaultName, bean.tcHostTeamName, bean.enHostTeamName, 1, fragmentType);
        bindTeamName(hostNameText, hostName, hostRedCard);


        // guest
        String guestDefaultName = TextUtils.isEmpty(bean.guestTeamFullName) ? bean.guestTeamName : bean.guestTeamFullName;
        String guestName = DisplayTextHelper.pickDisplayText(AppSettings.Companion.getLanguageType(), guestDefaultName, bean.tcGuestTeamName, bean.enGuestTeamName, 1, fragmentType);
        bindTeamName(guestNameText, guestName, guestRedCard);

    }

    private void bindAnchor(MatchScheduleListItemBean bean, BaseViewHolder helper) {
        ScoreAnchorView mAnchorIv = findViewById(Ids.anchor_view);
        ImageView mArrowIcon = findViewById(Ids.iv_arrow);
        if (ScoreFeatureFlags.isAnchorEnabled()) {
            // The anchor is shown only when hasAnchor is positive and an image URL exists.
            // INVISIBLE keeps its space, and the arrow takes the opposite visibility. When the
            // anchor flag is off, neither view is touched here.
            boolean isLiveDefVisible = bean.getHasAnchor() > 0 && !TextUtils.isEmpty(bean.getAnchorImg());
            mAnchorIv.setVisibility(isLiveDefVisible ? View.VISIBLE : View.INVISIBLE);
            if (isLiveDefVisible) {
                mAnchorIv.setAnchor(bean.getAnchorImg());
            }
            // A status of 2 marks the anchor as live.
            mAnchorIv.setLiving(2 == bean.getStatus());
            //设置点击事件
            mArrowIcon.setVisibility(isLiveDefVisible ? View.INVISIBLE : View.VISIBLE);
            mAnchorIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener holds this bind's bean, so a click opens the match that was
                    // bound last.
                    MatchNavigator.openMatchDetail(v.getContext(), bean.matchId, 1, "直播");
                }
            });
        }

        // Video live wins over animation live. For example, with hasVideoLive true, status 2 and a
        // league not on the video list, the icon stays the plain arrow even if animation live
        // exists, because the else-if is never reached.
        int tvAIcon = DrawableIds.ic_arrow_right_16_px;
        if (bean.isHasVideoLive() && bean.getStatus() < 3) {
            tvAIcon = ScoreFeatureFlags.isVideoLiveLeague(String.valueOf(bean.leagueId)) ? MipmapIds.ic_video_live : tvAIcon;
        } else if (bean.isHasAnimLive()) {
            tvAIcon = ScoreFeatureFlags.isAnimLiveEnabled() ? MipmapIds.ic_anim_live : tvAIcon;
        }
        mArrowIcon.setImageResource(tvAIcon);
    }

    // 抽象方法，子类决定布局
    abstract int getLayoutId();

    // 抽象方法，子类决定是否显示角球
    abstract void bindExtra(MatchScheduleListItemBean bean, BaseViewHolder helper, int position);

    /**
     * The position argument is forwarded as the fragment type for the name choice and follow
     * button, so position 3 hides the follow button. bindExtra runs last and may overwrite views
     * set above.
     */
    public void bind(MatchScheduleListItemBean bean, BaseViewHolder baseViewHolder, int position, int resHotPage) {
        // 通用逻辑
        bindTeams(bean, position);

        bindAnchor(bean, baseViewHolder);

        bindFollowButton(bean, position);

        bindScoreInfo(bean, resHotPage);

        // 特殊逻辑，子类实现

        bindExtra(bean, baseViewHolder, position);

    }


}
