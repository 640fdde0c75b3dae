/*
 * Binds each ranking entry into a list row. The row shows a rank badge, an avatar and name, streak
 * and new-item counters, a platform or level title, and a record/rate pair whose content depends
 * on the entry's type. convert does all the binding and uses the two span builders to style the
 * rate text. Every view state is set in both branches on each bind, so a recycled row never keeps
 * values from an earlier entry.
 */
package com.fenlelia.vip.hxty2.view.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.STCircleImageView;
import com.fenlelia.vip.hxty2.model.entity.LevelLabel;
import com.fenlelia.vip.hxty2.model.entity.PlatformLabel;
import com.fenlelia.vip.hxty2.model.entity.ProphecyListBean;

import app.util.ImageLoader;

import app.resources.ColorIds;
import app.resources.DimenRes;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.StringRes2;

import app.strings.StringConstants;

/**
 * 有预言的排行适配器
 *
 */
public class RankingDateAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {
    /**
     * Concatenates number and suffix and enlarges only the number part. For example, "72.5" and
     * "%" give a size span over indices 0 to 4, so the "%" keeps the TextView's own size.
     */
    private SpannableString buildSizedSpan(String number, String suffix) {
        int numberLen = number.length();
        SpannableString spannableString = new SpannableString(number + suffix);
        spannableString.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(DimenRes.sp_26)), 0, numberLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Works like buildSizedSpan and also greys the suffix, from index numberLen to the end. For
     * example, "5" plus the streak unit gets the size span on [0,1) and the colour span on the
     * rest.
     */
    private SpannableString buildSizedColorSpan(String number, String suffix) {
        int numberLen = number.length();
        int suffixEnd = (number + suffix).length();
        SpannableString spannableString = new SpannableString(number + suffix);
        spannableString.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(DimenRes.sp_26)), 0, numberLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ColorIds.color_999999)), numberLen, suffixEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Rows at positions 0 to 2 show a medal drawable and hide the number. Later rows hide the
     * image and show a 1-based number, so position 3 displays "4".
     */
    @Override
    protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean bean, int pos) {
        ImageView iv = helper.getView(IdRes2.iv_rank);
        TextView tv = helper.getView(IdRes2.tv_rank);
        STCircleImageView headImg = helper.getView(IdRes2.iv_head);

        // Lets taps on the whole item reach the adapter's child-click listener.
        helper.addOnClickListener(IdRes2.rl_ranking_item);

        if (pos == 0) {
            iv.setImageResource(DrawableRes2.ic_rank_first);
            iv.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
        } else if (pos == 1) {
            iv.setImageResource(DrawableRes2.ic_rank_second);
            iv.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
        } else if (pos == 2) {
            iv.setImageResource(DrawableRes2.ic_rank_third);
            iv.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
        } else {
            tv.setText("" + (pos + 1));
            iv.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
        }


        // the last item's line spans the full width, the others are indented
        View bg = helper.getView(IdRes2.view_line);
        // The cast requires the line's parent to be a RelativeLayout. Margins are reset on every
        // bind because a recycled last row would otherwise keep its zero margin.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bg.getLayoutParams();
        if (pos == getItemCount() - 1) {
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins((int) mContext.getResources().getDimension(DimenRes.dp_110), 0, 0, 0);
        }
        bg.setLayoutParams(layoutParams);

        ImageLoader.displayUserAvatar(mContext, bean.headImgUrl, headImg);
        helper.setText(IdRes2.tv_name, bean.nickname);

        // The streak text is always written, but it is only visible when the streak is positive.
        helper.setVisible(IdRes2.tv_continuous_red, bean.getContinuousRed() > 0).
                setText(IdRes2.tv_continuous_red, bean.continuousRed + StringConstants.STREAK_UNIT);

        helper.setVisible(IdRes2.tv_new_count, bean.newCount > 0).
                setText(IdRes2.tv_new_count, ResourceUtils.getString(StringRes2.new_count_prefix) + bean.newCount);

        //排行榜头衔 显示平台　　&　　等级　２个中１个
        try {
            // A positive platform type shows the platform block with its icon and name. Any other
            // value hides it.
            int type = bean.getPlatformLabel();
            helper.setGone(IdRes2.rl_platform,type > 0);
            if(type > 0) {
                PlatformLabel label = PlatformLabel.getPlatform(type);
                helper.setImageResource(IdRes2.iv_platform, label.getIcon());
                helper.setText(IdRes2.tv_platform, label.getName());
            }
            // The level title is bound regardless of the platform type.
            LevelLabel levelLabel = LevelLabel.getLevel(bean.getLevelLabel());
            helper.setImageResource(IdRes2.iv_level, levelLabel.getIcon());
            helper.setText(IdRes2.tv_level, levelLabel.getName());

            View rl1 = helper.getView(IdRes2.rl_platform);
            View viewP = helper.getView(IdRes2.view_spacer);
            // The spacer fills the gap only when the platform block is hidden, so only one of the
            // two is shown.
            if (rl1.getVisibility() == View.VISIBLE) {
                viewP.setVisibility(View.GONE);
            } else {
                viewP.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // An exception here skips the remaining label steps, but the record and rate binding
            // below still runs.
            e.printStackTrace();
        }


        // "WIN" shows sum and win counts with the win rate. "STREAK" shows a fixed title with the
        // longest streak. Any other type, including null, shows the counts with the response rate.
        // Empty strings are shown as "-".
        String type = bean.type;

        if ("WIN".equals(type)) {  //胜率
            helper.setText(IdRes2.tv_record,
                    (TextUtils.isEmpty(bean.sumCount) ? "-" : bean.sumCount) +
                            ResourceUtils.getString(StringRes2.record_separator) + bean.winCount).
                    setText(IdRes2.tv_rate,
                            TextUtils.isEmpty(bean.adWR) ?
                                    "-" :
                                    buildSizedSpan( bean.adWR , "%"));
        } else if ("STREAK".equals(type)) {//连胜
            helper.setText(IdRes2.tv_record, ResourceUtils.getString(StringRes2.max_streak_title)).
                    setText(IdRes2.tv_rate,
                            buildSizedColorSpan(bean.maxStreakCount + "", StringConstants.STREAK_UNIT)
                    );
        } else {
            helper.setText(IdRes2.tv_record,
                    (TextUtils.isEmpty(bean.sumCount) ? "-" : bean.sumCount) +
                            ResourceUtils.getString(StringRes2.record_separator) + bean.winCount).
                    setText(IdRes2.tv_rate,
                            TextUtils.isEmpty(bean.responseRate) ?
                                    "-" :
                                    buildSizedSpan(bean.responseRate + "", "%"));
        }


    }

    /**
     * This constructor is protected, so only subclasses or classes in the same package can create
     * an adapter this way.
     */
    protected RankingDateAdapter() {
        super(0);
    }
}
