/*
 * Binds banner info items to rows that show a 60dp resized image and a close button, which removes
 * its row from the adapter's own list.
 */
package com.fenlelia.vip.main.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;

import app.res.LayoutIds;
import app.res.ViewIds;

import app.util.DisplayUtils;
import app.util.ImageLoader;

import java.util.List;

public class AdvertisingAdapter extends BaseQuickAdapter<CommonBannerInfo, BaseViewHolder> {

    public AdvertisingAdapter(@Nullable List<CommonBannerInfo> data) {
        super(LayoutIds.item_advertising, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBannerInfo item, int position) {
        ImageView imageView = helper.getView(ViewIds.iv_advertising);
        ImageView closeImage = helper.getView(ViewIds.iv_close);
        ImageLoader.displayResized(mContext, item.getImgUrl(), imageView,
                DisplayUtils.dpToPx(60), DisplayUtils.dpToPx(60));
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time. The size check skips removal when earlier
                // removals have shrunk the list below it, and the full notifyDataSetChanged
                // rebinds every row so their captured positions are renewed.
                if (getData() != null && getData().size() > position) {
                    getData().remove(position);
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Only delegates to the base adapter.
     */
    @Override
    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener l) {
        super.setOnItemClickListener(l);
    }
}
