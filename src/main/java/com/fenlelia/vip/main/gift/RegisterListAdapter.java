/*
 * Renders each LoginGift as a list row with an image, a description and a status area. The
 * background and label of the status area depend on the gift's status and on whether a user is
 * logged in. Taps on the status container go to the adapter's child-click listener and are not
 * handled here.
 */
package com.fenlelia.vip.main.gift;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.itemdata.LoginGift;
import com.fenlelia.vip.common.manager.UserSession;

import app.res.DrawableIds;
import app.res.LayoutIds;
import res.ViewIds;

import java.util.List;

import app.util.ImageLoader;

public class RegisterListAdapter extends BaseQuickAdapter<LoginGift, BaseViewHolder> {

    public RegisterListAdapter(@Nullable List<LoginGift> data) {
        super(LayoutIds.item_register_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginGift item, int i) {
        ImageView giftLogo = helper.getView(ViewIds.gift_logo);
        ImageLoader.displayNoPlaceholder(mContext, item.getAppImg(), giftLogo);
        TextView giftDescView = helper.getView(ViewIds.gift_desc);
        giftDescView.setText(item.getCopywriting());
        RelativeLayout giftStatusContainer = helper.getView(ViewIds.gift_status_container);
        TextView giftStatusDesc = helper.getView(ViewIds.gift_status_desc);
        helper.addOnClickListener(ViewIds.gift_status_container);
        // Only status 1 gets the received style; every other value, including unknown ones, falls
        // through to the unreceived branch.
        if (item.getStatus() == 1) {
            // 1 已领取
            giftStatusContainer.setBackgroundResource(DrawableIds.bg_gift_received);
            giftStatusDesc.setText("已领取");
        } else {
            String giftStatusText;
            giftStatusContainer.setBackgroundResource(DrawableIds.bg_gift_unreceived);
            // Login state is read when the row is bound, so after a login the label changes only
            // once the row is bound again.
            giftStatusText = UserSession.isLoggedIn()? "立即领取" : "注册领取";
            giftStatusDesc.setText(giftStatusText);
        }
    }
}
