/*
 * Shows the image of each activity banner entry in a circular image view; rows bind nothing else.
 */
package com.fenlelia.vip.user.ui.account.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.common.widget.STCircleImageView;

import java.util.List;

import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.util.ImageLoader;

public class ActiveCenterRcvAdapter extends BaseQuickAdapter<CommonBannerInfo, BaseViewHolder> {
    private Context context;


    public ActiveCenterRcvAdapter(Context context, @Nullable List<CommonBannerInfo> data) {
        super(LayoutIds.item_active_center, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBannerInfo item, final int pos) {

        STCircleImageView img_active = helper.getView(ViewIds.img_active);

        // The image comes from the banner's imgUrl and is loaded with the base adapter's mContext.
        ImageLoader.displayHorizontalIcon(mContext, item.getImgUrl(), img_active);

    }


}
