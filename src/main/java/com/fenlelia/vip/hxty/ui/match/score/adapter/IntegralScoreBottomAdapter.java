/*
 * Binds the legend under the standings: each Promotion row gets a small rounded badge filled with
 * its colour, holding the first letter of its PromotionEnName, beside its PromotionCnName text.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.Promotion;

import java.util.List;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

/**
 * 底部说明适配器
 */
public class IntegralScoreBottomAdapter extends BaseQuickAdapter<Promotion, BaseViewHolder> {
    public IntegralScoreBottomAdapter(@Nullable List<Promotion> data) {
        super(LayoutRes2.item_integral_score_bottom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Promotion item, int position) {
        View tv = helper.getView(IdRes2.tv_promotion_flag);
        // A new drawable is made on each bind so rows never share one background object; the
        // corner radius is in pixels.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(5);
        // A null or unparsable colour string throws inside parseColor and is caught, which leaves
        // the badge background as it was.
        try {
            drawable.setColor(Color.parseColor(item.getPromotionColour()));
            tv.setBackground(drawable);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        if (!TextUtils.isEmpty(item.getPromotionEnName())) {
            String str = item.getPromotionEnName();
            // Only the first character is shown, for example "ABC" gives "A"; an empty or null
            // name clears the badge text.
            if (str.length() == 1) {
                helper.setText(IdRes2.tv_promotion_flag, str);
            } else if (str.length() > 1) {
                helper.setText(IdRes2.tv_promotion_flag, str.substring(0, 1));
            }
        } else {
            helper.setText(IdRes2.tv_promotion_flag, "");
        }
        helper.setText(IdRes2.tv_promotion_name, item.getPromotionCnName());
    }
}
