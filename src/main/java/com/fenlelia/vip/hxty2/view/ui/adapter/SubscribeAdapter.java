/*
 * Fills each item_subscribe row with a followed user's data: nickname, streak counter, new-message
 * flag, weekly record, follow-button state, avatar and one title label. Taps on the follow button
 * and the avatar are registered as child clicks, so the adapter's listener handles them.
 * bindMaterialLabel decides which single label, if any, the row shows.
 */
package com.fenlelia.vip.hxty2.view.ui.adapter;

import android.view.View;
import android.widget.ImageView;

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

/**
 * 预测产品的所有订阅信息
 *
 */
public class SubscribeAdapter extends BaseQuickAdapter<FocusListBean.FocusBean, BaseViewHolder> {
    public SubscribeAdapter(List<FocusListBean.FocusBean> data) {
        super(LayoutRes2.item_subscribe, data);
    }

    /**
     * Both labels are looked up from their numeric codes turned into strings. A null result means
     * there is no label for that code. The platform label wins over the level label, and with
     * neither the view is hidden.
     */
    private void bindMaterialLabel(BaseViewHolder helper, FocusListBean.FocusBean bean) {
        MaterialLabel platformMaterial = MaterialLabelCreator.platform(bean.platformLabel+"");
        MaterialLabel levelMaterial = MaterialLabelCreator.level(bean.levelLabel+"");

        MaterialLabelView mlvLabel = helper.getView(IdRes2.mlv_label);
        // platform label first, otherwise level label
        if (platformMaterial != null) {
            mlvLabel.setVisibility(View.VISIBLE);
            mlvLabel.setLabel(platformMaterial);
        } else if (levelMaterial != null) {
            mlvLabel.setVisibility(View.VISIBLE);
            mlvLabel.setLabel(levelMaterial);
        } else {
            mlvLabel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusListBean.FocusBean bean, int i) {
        helper.setText(IdRes2.tv_nickname, bean.nickname);

        // Visibility follows the counts: the streak shows only when positive, and the new-message
        // icon only when newCount is above zero.
        helper.setVisible(IdRes2.tv_subscribe_red, bean.continuousRed > 0);
        helper.setVisible(IdRes2.iv_new_msg, bean.newCount > 0);
        helper.setText(IdRes2.tv_subscribe_red, bean.continuousRed + StringConstants.STREAK_UNIT);
        helper.setText(IdRes2.tv_week_record, bean.weekNum + ResourceUtils.getString(StringRes2.record_separator) + bean.weekWin);
        // The flag passed is true when either weekly count is non-zero, so 0 and 0 gives false.
        helper.setVisibleGone(IdRes2.tv_week_record,
                (bean.weekNum != 0) || (bean.weekWin != 0));
        FollowLayout1 flFollow = helper.getView(IdRes2.fl_follow);
        flFollow.setTextTheme(1);
        // The follow control's selected state reflects whether the user is already followed.
        flFollow.setSelected(bean.isAttention);
        ImageView iv = helper.getView(IdRes2.iv_avatar);
        ImageLoader.displayUserAvatar(mContext, bean.headImgUrl, iv);
        helper.addOnClickListener(IdRes2.fl_follow, IdRes2.iv_avatar);

        // The avatar background is set again on every bind, so every recycled row gets the same
        // avatar background.
        iv.setBackground(mContext.getResources().getDrawable(DrawableRes2.bg_avatar));

        bindMaterialLabel(helper, bean);
    }
}
