/*
 * Binds rows of a followed-experts list from AttentionItemData: nickname, streak and new badges, a
 * weekly record line, follow state, avatar and one label. The follow and avatar views are
 * registered as child-click targets, so taps reach the base adapter's item-child click listener
 * rather than being handled here. bindLabel runs at the end of each bind and sets the label view's
 * visibility in every branch, so a recycled row never keeps the previous item's label.
 */
package com.fenlelia.vip.user.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.FollowLayout2;
import com.fenlelia.vip.hxty2.entity.MaterialLabel;
import com.fenlelia.vip.hxty2.entity.MaterialLabelCreator;
import com.fenlelia.vip.hxty2.widget.MaterialLabelView;
import com.fenlelia.vip.user.data.AttentionItemData;

import java.util.List;

import app.res3.DrawableRes2;
import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;
import app.strings.StringConstants;
import app.util.ImageLoader;

/**
 * 关注专家
 */
public class AttentionExpertAdapter extends BaseQuickAdapter<AttentionItemData, BaseViewHolder> {

    public AttentionExpertAdapter(@Nullable List<AttentionItemData> data) {
        super(LayoutIds.item_attention_expert, data);
    }

    // 平台标签优先，其次等级标签，都没有则隐藏
    private void bindLabel(BaseViewHolder holder, AttentionItemData item) {
        // Both labels are built before choosing; a null result from the creator means that label
        // is absent, and that is what the checks below test.
        MaterialLabel platform = MaterialLabelCreator.platform(item.getPlatformLabel());
        MaterialLabel level = MaterialLabelCreator.level(item.getLevelLabel());
        MaterialLabelView view = holder.getView(ViewIds.expert_label);
        if (platform != null) {
            view.setVisibility(View.VISIBLE);
            view.setLabel(platform);
        } else if (level != null) {
            view.setVisibility(View.VISIBLE);
            view.setLabel(level);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, AttentionItemData item, int position) {
        viewHolder.addOnClickListener(ViewIds.expert_follow);
        viewHolder.setText(ViewIds.expert_nickname, item.getNickname());
        // These badges appear only for positive counts; zero or a negative value makes them
        // INVISIBLE, so they keep their space, unlike the setVisibleGone call below, which removes
        // its view.
        viewHolder.setVisible(ViewIds.expert_continuous_red, item.getContinuousRed() > 0);
        viewHolder.setVisible(ViewIds.expert_new_badge, item.getNewCount() > 0);
        // The text is set even while the badge is hidden, so the view always holds the current
        // item's count; 3 gives 3 followed by the suffix constant.
        viewHolder.setText(ViewIds.expert_continuous_red, item.getContinuousRed() + StringConstants.CONTINUOUS_RED_SUFFIX);
        // The record reads total, separator, wins: 5 games with 3 wins gives 5, then the separator
        // string, then 3. The line is removed from the layout only when both counts are zero.
        viewHolder.setText(ViewIds.expert_week_record, item.getWeekCount() + ResourceUtils.getString(StringIds.week_record_separator) + item.getWeekWinCount());
        viewHolder.setVisibleGone(ViewIds.expert_week_record, item.getWeekCount() != 0 || item.getWeekWinCount() != 0);
        FollowLayout2 fl = viewHolder.getView(ViewIds.expert_follow);
        // The follow widget's selected state mirrors whether this expert is already followed.
        fl.setSelected(item.isIsAttention());
        ImageView ivAvatar = viewHolder.getView(ViewIds.expert_avatar);
        ImageLoader.displayUserAvatar(mContext, item.getHeadImgUrl(), ivAvatar);
        viewHolder.addOnClickListener(ViewIds.expert_follow, ViewIds.expert_avatar);
        // The background drawable is set again on every bind and sits behind the loaded avatar
        // image.
        ivAvatar.setBackground(ContextCompat.getDrawable(mContext, DrawableRes2.expert_avatar_bg));
        bindLabel(viewHolder, item);
    }
}
