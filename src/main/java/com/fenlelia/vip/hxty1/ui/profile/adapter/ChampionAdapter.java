/*
 * Binds champion rows in a list. Each row uses the single championItem layout, and convert fills
 * the logo image and the title text without reading the item. As a result, every row shows the
 * same fixed season string.
 */
package com.fenlelia.vip.hxty1.ui.profile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty1.ui.profile.data.ChampionBean;

import app.util.ImageLoader;

import app.resources.IdRes2;
import app.resources.LayoutRes2;

public class ChampionAdapter extends BaseQuickAdapter<ChampionBean, BaseViewHolder> {

    public ChampionAdapter() {
        super(LayoutRes2.championItem);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChampionBean item, int position) {
        ImageView championLogo = helper.getView(IdRes2.championLogo);
        TextView titleText = helper.getView(IdRes2.titleText);

        ImageLoader.displayMdp(mContext, "", championLogo);
        titleText.setText("2014/2015");
    }
}
