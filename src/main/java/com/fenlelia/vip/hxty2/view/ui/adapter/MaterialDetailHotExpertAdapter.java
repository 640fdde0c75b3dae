/*
 * Binds a hot-expert cell: round avatar background and image, a new-activity tip, a hit record and
 * the nickname. Each cell's right margin is set so that five 60dp cells plus a 12dp inset spread
 * across the screen width with equal gaps.
 */
package com.fenlelia.vip.hxty2.view.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DimenRes;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;
import app.support2.ScreenUtil;
import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty2.model.entity.ProphecyListBean;

import java.util.List;

/**
 * 料详情/预言详情下面的热门专家列表
 */

public class MaterialDetailHotExpertAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {

    public MaterialDetailHotExpertAdapter(@Nullable List<ProphecyListBean.RankingBean> data) {
        super(LayoutRes2.item_hot_expert, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int position) {
        // Views are looked up through itemView on every bind rather than through the holder's view
        // cache.
        ImageView ivHead = helper.itemView.findViewById(IdRes2.iv_head);
        TextView tvNewTips = helper.itemView.findViewById(IdRes2.tv_badge);
        TextView tvForecastNum = helper.itemView.findViewById(IdRes2.tv_forecast);
        TextView tvName = helper.itemView.findViewById(IdRes2.tv_nickname);
        ivHead.setBackground(mContext.getResources().getDrawable(DrawableRes2.bg_cir_st_circle));
        //加载头像
        ImageLoader.displayUserAvatar(mContext, item.getHeadImgUrl(), ivHead);

        // 新动态
        if(item.getNewCount()>0){
            // INVISIBLE rather than GONE keeps the tip's space, so the cell's layout is the same
            // whether or not the tip shows.
            tvNewTips.setVisibility(View.VISIBLE);
        }else{
            tvNewTips.setVisibility(View.INVISIBLE);
        }

        // Example: sumCount "12" and winCount 8 give 12, then the str_hit text, then 8; winCount
        // is appended as is, not parsed.
        String forecastNum = NumberUtils.parseLong(item.sumCount)+ ResourceUtils.getString(StringRes2.str_hit)+ item.winCount;
        tvForecastNum.setText(forecastNum);

        if(TextUtils.isEmpty(tvForecastNum.getText())) {
            tvForecastNum.setVisibility(View.INVISIBLE);
        }else {
            tvForecastNum.setVisibility(View.VISIBLE);
        }

        tvName.setText(item.getNickname());

        // 五个条目平分剩余宽度作为右间距
        float width = ScreenUtil.getScreenWidth() - mContext.getResources().getDimension(DimenRes.dp_60)
                * 5 - mContext.getResources().getDimension(DimenRes.dp_12);
        // Example: a 1080px screen with dp_60 at 180px and dp_12 at 36px leaves 1080 − 900 − 36 =
        // 144px, so each cell gets a 28px right margin after truncation.
        float f = 1 * width / 5;

        //设置间距
        if(helper.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams){
            // The cast happens only for RecyclerView layout params, and setLayoutParams is called
            // again so the new margin is applied.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            layoutParams.rightMargin = (int)f;
            helper.itemView.setLayoutParams(layoutParams);
        }

    }
}
