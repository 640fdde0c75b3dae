/*
 * Shows a row of player avatars with names, drawing each as selected or not from its
 * CsPlayer.isSelect() flag. The list given to the constructor is the adapter's data. Selection
 * colors change only when a row is bound again, so a flag change needs a refresh to show.
 */
package com.fenlelia.vip.hxty3.ui.adapter.cs;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.common.widget.STCircleImageView;
import com.fenlelia.vip.hxty3.model.cs.CsPlayer;

import skin.ColorUtils;

import java.util.List;

import app.res2.ColorRes2;
import app.res2.LayoutIds;
import app.res2.ViewIds;

import app.util.ImageLoader;

public class CsPlayerAvatarRcvAdapter extends BaseQuickAdapter<CsPlayer, BaseViewHolder> {
    private Context context;
    /**
     * 构造函数
     *
     * @param itemData itemData
     */
    public CsPlayerAvatarRcvAdapter(List<CsPlayer> itemData,Context context) {
        super(LayoutIds.item_player_avatar, itemData);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CsPlayer csPlayer, int i) {
        STCircleImageView logoImageView = baseViewHolder.getView(ViewIds.iv_avatar);
        ImageLoader.displayPlaceholderAvatar(context, csPlayer.getPlayerPicUrl(), logoImageView);
        baseViewHolder.setText(ViewIds.tv_avatar_name, csPlayer.getPlayerName());
        int textColorId, logoBorderColorId;
        // A selected player gets color_956A6A name text and a color_ff387fd2 ring; others get
        // color_301313 text and a color_ffe7f0fc ring. Both are set on every bind, so recycled
        // rows do not carry an old highlight.
        if (csPlayer.isSelect()) {
            textColorId = ColorRes2.color_956A6A;
            logoBorderColorId = ColorRes2.color_ff387fd2;
        } else {
            textColorId = ColorRes2.color_301313;
            logoBorderColorId = ColorRes2.color_ffe7f0fc;
        }
        // The text color is resolved to a value through ColorUtils first, while setBorderColorRes
        // is given the resource id itself.
        baseViewHolder.setTextColor(ViewIds.tv_avatar_name, ColorUtils.getColor(mContext, textColorId));
        logoImageView.setBorderColorRes(logoBorderColorId);
    }
}
