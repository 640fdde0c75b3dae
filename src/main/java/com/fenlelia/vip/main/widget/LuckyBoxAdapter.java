/*
 * Grid item binder for lucky boxes that picks one of three looks from the item's open status
 * string: opened, ready to open, or still locked with either a countdown or a waiting label. Every
 * path sets the title text, text colour, background and image scale, so a recycled holder keeps
 * nothing from a previous item.
 */
package com.fenlelia.vip.main.widget;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.entity.LuckyBox;
import com.fenlelia.vip.baselib.utils.DateUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;

import app.res.DrawableIds;
import res.LayoutIds;
import app.res.ViewIds;
import app.util.ImageLoader;

import java.util.List;

public class LuckyBoxAdapter extends BaseQuickAdapter<LuckyBox, BaseViewHolder> {
    public LuckyBoxAdapter(@Nullable List<LuckyBox> data) {
        super(LayoutIds.item_lucky_box,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckyBox item, int position) {
        // A null item leaves the holder as it was.
        if(item == null) return;
        ImageView imageView = helper.getView(ViewIds.iv_box);
        TextView titleView = helper.getView(ViewIds.tv_box);
        String openStatus = item.getOpenStatus();
        // Opened: types "2" and "3" show their own name and image at normal scale. Any other type
        // shows the price with a ticket suffix and a built-in ticket icon enlarged to 1.5.
        if("1".equals(openStatus)) {
            String type = item.getType();
            if("2".equals(type) || "3".equals(type)) {
                titleView.setText(item.getName());
                ImageLoader.displayNoPlaceholder(mContext,item.getImgUrl(),imageView);
                imageView.setScaleY(1);
                imageView.setScaleX(1);
            }else{
                titleView.setText(item.getPrice()+"球票");
                imageView.setImageResource(DrawableIds.ic_box_ticket);
                imageView.setScaleY(1.5f);
                imageView.setScaleX(1.5f);
            }
            // The title is read back from the view so both branches share one truncation. Anything
            // over 4 characters keeps its first 4 plus an ellipsis, so "ABCDEFG" becomes
            // "ABCD...".
            String name1 = titleView.getText().toString();
            if(!TextUtils.isEmpty(name1) && name1.length() > 4) {
                titleView.setText(name1.substring(0,4)+"...");
            }

            titleView.setTextColor(Color.parseColor("#343434"));
            titleView.setBackgroundColor(Color.TRANSPARENT);
        }else if("2".equals(openStatus) ) {
            // Ready to open: a fixed label on the open background, with a separate image for the
            // last box.
            titleView.setText("开宝箱");
            titleView.setTextColor(Color.parseColor("#ffffff"));
            titleView.setBackgroundResource(DrawableIds.bg_box_open);
            imageView.setScaleY(1.5f);
            imageView.setScaleX(1.5f);
            if(item.isLast()) {
                ImageLoader.displayResourceNoFade(mContext,DrawableIds.ic_box_open_last,imageView);
            }else{
                ImageLoader.displayResourceNoFade(mContext,DrawableIds.ic_box_open,imageView);
            }

        }else{
            // Any other status, including null: normal scale, then either an mm:ss countdown
            // parsed from openTime for the next box to open, or a waiting label for the rest. In
            // both cases only the image differs for the last box.
            imageView.setScaleY(1.0f);
            imageView.setScaleX(1.0f);
            if(item.isNext()) {
                String openTime = item.getOpenTime();
                long aLong = NumberUtils.parseLong(openTime);
                titleView.setText(DateUtils.formatTime(aLong,"mm:ss"));
                titleView.setTextColor(Color.parseColor("#ffffff"));
                titleView.setBackgroundResource(DrawableIds.bg_box_countdown);
                if(item.isLast()) {
                    imageView.setImageResource(DrawableIds.ic_box_countdown_last);
                }else{
                    imageView.setImageResource(DrawableIds.ic_box_countdown);
                }
            }else{
                boolean isLast = item.isLast();
                titleView.setText("再等一下");
                titleView.setTextColor(0xFFB6BCCB);
                if(isLast) {
                    titleView.setBackgroundResource(DrawableIds.bg_box_wait);
                    imageView.setImageResource(DrawableIds.ic_box_wait_last);
                }else{
                    titleView.setBackgroundResource(DrawableIds.bg_box_wait);
                    imageView.setImageResource(DrawableIds.ic_box_wait);
                }
            }
        }



    }

}
