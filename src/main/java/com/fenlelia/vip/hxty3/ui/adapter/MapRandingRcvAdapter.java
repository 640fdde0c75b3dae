/*
 * Fills a map ranking row with a cropped thumbnail, the win-rate difference, the map name, the
 * match count and the win rate. Each number is followed by a decoded suffix.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty3.model.MapRankingBean;

import java.util.List;

import app.res2.ViewIds;
import app.res2.LayoutIds;

import app.util.ImageLoader;

import codec.StringDecoder;

// 地图排行适配器
public class MapRandingRcvAdapter extends BaseQuickAdapter<MapRankingBean, BaseViewHolder> {
    public MapRandingRcvAdapter(List<MapRankingBean> list) {
        super(LayoutIds.item_map_randing, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapRankingBean item, int position) {
        //地图缩略图
        ImageLoader.displayCropped(mContext, item.mapLogoUrl, (ImageView) helper.getView(ViewIds.mapIconIv), 0, 12, false);
        //胜率差
        helper.setText(ViewIds.pointTv, item.adWRCt + StringDecoder.decode("", ""));
        //地图名称
        helper.setText(ViewIds.mapNameTv, item.mapName);
        //比赛次数
        helper.setText(ViewIds.mancTv, item.matchCount + StringDecoder.decode("", ""));
        //胜率
        helper.setText(ViewIds.winRateTv, item.adWRT + StringDecoder.decode("", ""));
    }


}
