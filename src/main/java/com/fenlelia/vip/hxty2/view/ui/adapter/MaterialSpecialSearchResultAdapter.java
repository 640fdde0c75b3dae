/*
 * Shows special-search results for followable users: avatar, nickname, win-streak count, week
 * record, new-content dot, follow toggle and a single label. bindLabel uses the platform label
 * first and falls back to the level label. Taps on the follow toggle and the avatar are registered
 * as child clicks, so the host's child-click listener handles them.
 */
package com.fenlelia.vip.hxty2.view.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.FollowLayout1;
import com.fenlelia.vip.hxty2.entity.MaterialLabel;
import com.fenlelia.vip.hxty2.entity.MaterialLabelCreator;
import com.fenlelia.vip.hxty2.model.entity.FocusListBean;
import com.fenlelia.vip.hxty2.widget.MaterialLabelView;

import java.util.List;

import app.util.ImageLoader;

import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import app.strings.StringConstants;

public class MaterialSpecialSearchResultAdapter extends BaseQuickAdapter<FocusListBean.FocusBean, BaseViewHolder> {

    public MaterialSpecialSearchResultAdapter(@Nullable List<FocusListBean.FocusBean> data) {
        super(LayoutRes2.item_material_special_search_result, data);
    }

    private void bindLabel(BaseViewHolder helper, FocusListBean.FocusBean focusBean) {
        // Both labels are built from the numeric fields turned into strings, and a null result
        // from the creator means there is no label of that kind.
        MaterialLabel platform = MaterialLabelCreator.platform(focusBean.platformLabel + "");
        MaterialLabel level = MaterialLabelCreator.level(focusBean.levelLabel + "");
        MaterialLabelView labelView = helper.getView(IdRes2.material_label_view);
        if (platform != null) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setLabel(platform);
        } else if (level != null) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setLabel(level);
        } else {
            labelView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusListBean.FocusBean item, int pos) {
        helper.setText(IdRes2.tv_nickname, item.nickname);
        // The streak view is hidden when the count is zero or less, but its text is still set
        // below, for example 0 followed by the suffix.
        helper.setVisible(IdRes2.tv_continuous_red, item.continuousRed > 0);
        helper.setVisible(IdRes2.view_new_dot, item.newCount > 0);
        String text = item.continuousRed + StringConstants.CONTINUOUS_RED_SUFFIX;
        helper.setText(IdRes2.tv_continuous_red, text);
        // The week record is weekNum, then a separator string, then weekWin, so 5 and 3 show as 5,
        // separator, 3; the view is hidden only when both numbers are zero.
        String weekRate = item.weekNum + ResourceUtils.getString(StringRes2.week_rate_separator) + item.weekWin;
        helper.setText(IdRes2.tv_week_rate, weekRate);
        helper.setVisibleGone(IdRes2.tv_week_rate, !(item.weekNum == 0 && item.weekWin == 0));

        FollowLayout1 view = helper.getView(IdRes2.follow_layout);
        view.setTextTheme(1);
        // Selected state mirrors isAttention on every bind, so a recycled row never keeps another
        // user's follow state.
        view.setSelected(item.isAttention);
        ImageView ivHead = helper.getView(IdRes2.iv_avatar);

        ImageLoader.displayUserAvatar(mContext, item.headImgUrl, ivHead);
        helper.addOnClickListener(IdRes2.follow_layout, IdRes2.iv_avatar);
        // The avatar background is reapplied on every bind through the resources' getDrawable.
        ivHead.setBackground(mContext.getResources().getDrawable(DrawableRes2.bg_avatar));
        bindLabel(helper, item);
    }
}
