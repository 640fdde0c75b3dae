/*
 * Binds ranking entries into item_celebrity rows: nickname, optional description, a new-count
 * badge, one label, follow state and avatar. Taps on the avatar and the follow button are reported
 * as child clicks to whatever listens on the adapter, not handled here.
 */
package com.fenlelia.vip.hxty2.view.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.common.widget.FollowLayout1;
import com.fenlelia.vip.hxty2.entity.MaterialLabel;
import com.fenlelia.vip.hxty2.entity.MaterialLabelCreator;
import com.fenlelia.vip.hxty2.model.entity.ProphecyListBean;
import com.fenlelia.vip.hxty2.widget.MaterialLabelView;

import java.util.List;

import app.util.ImageLoader;

import app.resources.IdRes2;
import app.resources.LayoutRes2;

public class CelebrityAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {


    public CelebrityAdapter(@Nullable List<ProphecyListBean.RankingBean> data) {
        super(LayoutRes2.item_celebrity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int position) {
        FollowLayout1 btnFocus = helper.getView(IdRes2.btn_follow);

        ImageView ivIcon = helper.getView(IdRes2.iv_avatar);
        TextView tvCircleNumber = helper.getView(IdRes2.tv_new_count);
        // These are registered on every bind, and the adapter's child-click listener receives
        // them.
        helper.addOnClickListener(IdRes2.iv_avatar, IdRes2.btn_follow);
        helper.setText(IdRes2.tv_nickname,item.getNickname())
                .setText(IdRes2.tv_desc,item.getPersonalDesc())
                .setVisibleGone(IdRes2.tv_desc, !TextUtils.isEmpty(item.getPersonalDesc())); //描述

        // The badge is reset to hidden first because rows are recycled, then shown only for a
        // positive count; the number itself is not written here.
        tvCircleNumber.setVisibility(View.GONE);

        if(item.getNewCount() > 0){
            tvCircleNumber.setVisibility(View.VISIBLE);
        }
        //创建贴牌


        bindLabels(helper, item);

        // The selected state mirrors isAttention, so the follow button's look follows the item's
        // field.
        btnFocus.setSelected(item.isAttention);

        ImageLoader.displayUserAvatar(mContext, item.headImgUrl, ivIcon);


    }



    private void bindLabels(BaseViewHolder helper, ProphecyListBean.RankingBean item) {
        // Both labels are built from their values turned into strings. The label made from the
        // platform value wins, the one made from the level value is used only when the first is
        // null, and with neither the view is hidden.
        MaterialLabel leverLabel = MaterialLabelCreator.platform(""+item.getPlatformLabel());
        MaterialLabel platformLabel = MaterialLabelCreator.level(""+item.getLevelLabel());
        MaterialLabelView lableView = helper.getView(IdRes2.label_view);
        if (leverLabel != null) {
            lableView.setVisibility(View.VISIBLE);
            lableView.setLabel(leverLabel);
        } else if (platformLabel != null) {
            lableView.setVisibility(View.VISIBLE);
            lableView.setLabel(platformLabel);
        } else {
            lableView.setVisibility(View.GONE);
        }
    }


}
