/*
 * Binds one ranked expert row: avatar, nickname, a zero-padded rank number with a gradient on the
 * first three rows, a hit record, one rate cell chosen by rateType, a single label and the follow
 * state. convert reads the row's views from the holder and passes parts of the work to
 * bindRateText, applyRankGradient and bindLabels. rateType is the only adapter state they share.
 * Clicks on the avatar and the follow layout go to the adapter's child-click listener.
 */
package com.fenlelia.vip.hxty2.view.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.font.FontLoader;
import app.font.FontType;
import app.font.GradientStyle;
import app.resources.ColorIds;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.util.ImageLoader;
import app.util.SpanUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.helper.span.TextGradientHelper;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.widget.FollowLayout1;
import com.fenlelia.vip.hxty2.entity.MaterialLabelCreator;
import com.fenlelia.vip.hxty2.model.entity.ProphecyListBean;

import java.util.List;

/**
 * 专家红人适配器
 * Adapter for expert celebrity list
 */
public class ExpertCelebrityAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {
    /**
     * Read on every bind, so a change reaches only rows bound after it.
     */
    private int rateType = 1; // 1: 准确率, 2: 响应率, 其他: 连红

    public ExpertCelebrityAdapter(@Nullable List<ProphecyListBean.RankingBean> data) {
        super(LayoutRes2.item_expert_celebrity, data);
    }

    /**
     * 设置显示类型
     * Set display type: 1=准确率, 2=响应率, 其他=连红
     */
    public void setRateType(int rateType) {
        // Rows already on screen keep their old rate text until the list is rebound, for example
        // through notifyDataSetChanged.
        this.rateType = rateType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int position) {
        FollowLayout1 btnFollow = helper.getView(IdRes2.follow_layout);
        ImageView ivHead = helper.getView(IdRes2.iv_expert_head);
        TextView tvRank = helper.getView(IdRes2.tv_rank);
        View tvNewTips = helper.getView(IdRes2.tv_new_tips);
        TextView tvForecastRecord = helper.getView(IdRes2.tv_record);
        TextView tvRateValue = helper.getView(IdRes2.tv_rate);

        // 预测记录：x中y
        String forecastRecord = NumberUtils.parseInt(item.sumCount) + "中" + NumberUtils.parseInt("" + item.winCount);
        // Example: sumCount "10" and winCount 7 give "10中7".
        tvForecastRecord.setText(forecastRecord);

        // Must run after rateType is set, because the rate text is chosen at bind time.
        bindRateText(tvRateValue, item);

        // The avatar and follow layout report their clicks to the adapter's child-click listener,
        // which decides what happens next.
        helper.addOnClickListener(IdRes2.iv_expert_head, IdRes2.follow_layout);
        helper.setText(IdRes2.tv_expert_name, item.getNickname());

        // 新动态
        tvNewTips.setVisibility(View.GONE);
        // The tip is hidden first and shown only when getNewCount() is positive, so a recycled row
        // never keeps the tip of the expert it showed before.
        if (item.getNewCount() > 0) {
            tvNewTips.setVisibility(View.VISIBLE);
        }

        // 排名设置
        tvRank.setTypeface(FontLoader.loadTypeface(FontType.IMPACT));
        ivHead.setBackground(mContext.getResources().getDrawable(DrawableRes2.bg_expert_head));
        // The rank comes from the holder's layout position, not from the item, so it follows where
        // the row sits; position 0 yields 1.
        int studentTempNumber = helper.getLayoutPosition() + 1;

        // 排名渐变色
        applyRankGradient(tvRank, helper);

        // Numbers below 10 get a leading zero: position 0 shows "01" and position 9 shows "10".
        tvRank.setText(studentTempNumber > 9 ? studentTempNumber + "" : "0" + (studentTempNumber));

        // 标签
        bindLabels(helper, item);

        // 关注按钮
        btnFollow.setSelected(item.isAttention);

        // 加载头像
        ImageLoader.displayUserAvatar(mContext, item.headImgUrl, ivHead);
    }

    /**
     * Set ranking tag (platform or level label)
     */
    private void bindLabels(BaseViewHolder helper, ProphecyListBean.RankingBean item) {
        // The platform label wins over the level label; the view is hidden only when the creator
        // returns null for both.
        com.fenlelia.vip.hxty2.entity.MaterialLabel platform = MaterialLabelCreator
                .platform(item.getPlatformLabel() + "");
        com.fenlelia.vip.hxty2.entity.MaterialLabel level = MaterialLabelCreator
                .level(item.getLevelLabel() + "");
        com.fenlelia.vip.hxty2.widget.MaterialLabelView tvLabel = helper
                .getView(IdRes2.label_view);

        if (platform != null) {
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setLabel(platform);
        } else if (level != null) {
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setLabel(level);
        } else {
            tvLabel.setVisibility(View.GONE);
        }
        // The colour is applied on every bind, whether or not the label is shown.
        tvLabel.setTextViewColor(mContext.getColor(ColorIds.color_BFA6A6));
    }

    /**
     * rateType 2 shows the response rate and 1 the win rate, each with a percent sign, so "85"
     * becomes "85%" and an empty value becomes "0%". Any other value shows the continuous-red text
     * through SpanUtils.appendSizedText, with size 8 and the suffix 连红.
     */
    private void bindRateText(TextView rateView, ProphecyListBean.RankingBean item) {
        String rateValue;
        switch (rateType) {
            case 2:
                rateValue = TextUtils.isEmpty(item.getResponseRate())
                        ? "0%"
                        : item.getResponseRate() + "%";
                rateView.setText(rateValue);
                break;
            case 1:
                rateValue = TextUtils.isEmpty(item.getWRate())
                        ? "0%"
                        : item.getWRate() + "%";
                rateView.setText(rateValue);
                break;
            default:
                String highlight = item.getContinuousRedStr();
                rateView.setText(SpanUtils.appendSizedText(8, highlight, "连红"));
                break;
        }
    }

    /**
     * Only layout positions 0, 1 and 2 receive a gradient shader. The shader's height is the
     * view's line height.
     */
    private void applyRankGradient(TextView rankView, BaseViewHolder helper) {
        // The default branch clears the shader; without it a recycled top-three row would keep its
        // gradient at a lower rank.
        switch (helper.getLayoutPosition()) {
            case 0:
                rankView.getPaint().setShader(TextGradientHelper.createShader(rankView.getLineHeight(), GradientStyle.GOLDGRADIENT));
                break;
            case 1:
                rankView.getPaint().setShader(TextGradientHelper.createShader(rankView.getLineHeight(), GradientStyle.BLUEGRADIENT));
                break;
            case 2:
                rankView.getPaint().setShader(TextGradientHelper.createShader(rankView.getLineHeight(), GradientStyle.BRWONGRADIENT));
                break;
            default:
                rankView.getPaint().setShader(null);
                break;
        }
    }
}
