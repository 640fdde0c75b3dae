/*
 * Multi-type adapter for header sections: view type 1 binds a banner carousel, 2 a group of
 * special anchors, and 13 a horizontal hot-match list. Listeners are stored through setters. The
 * banner listener is read at click time, so it can be set at any point. The special and hot-match
 * listeners are passed in when a section binds, so one set later reaches only sections bound
 * afterwards.
 */
package com.fenlelia.vip.main.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorBannerBeanGroup;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorHotMatch;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorHotMatchGroup;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorSpecial;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorSpecialGroup;
import com.fenlelia.vip.hxty2.widget.CommonBannerView;
import com.fenlelia.vip.main.ui.adapter.helper.HotMatchGroupHelper;
import com.fenlelia.vip.main.ui.adapter.helper.SpecialAnchorGroupHelper;

import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.ArrayList;
import java.util.List;

import adapter.ListItem;


public class AnchorHeadAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> {
    /**
     * Any of these listeners may be null; only the banner path checks for it here.
     */
    private listener.OnItemClickListener<AnchorHotMatch> hotMatchListener;
    private listener.OnItemClickListener<AnchorSpecial> specialListener;
    private listener.OnItemClickListener<CommonBannerInfo> bannerListener;

    public AnchorHeadAdapter() {
        super(new ArrayList<>());
        // Each item's view type selects one of these layouts, and the same codes drive the switch
        // in convert.
        addItemType(1, LayoutIds.item_anchor_banner);
        addItemType(2, LayoutIds.item_anchor_special_group);
        addItemType(13, LayoutIds.item_anchor_hot_match_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListItem item, int position) {

        switch (helper.getItemViewType()) {
            case 1:
                // A type-1 item is assumed to be an AnchorBannerBeanGroup; any other class would
                // throw ClassCastException, and the same holds for the other two cases.
                AnchorBannerBeanGroup bannerGroupItem = (AnchorBannerBeanGroup) item;
                CommonBannerView bannerView = helper.getView(ViewIds.banner_view);
                bannerView.setData(bannerGroupItem.getBannerBeans());
                // A new listener is attached on every bind, replacing the previous one on a
                // recycled view.
                bannerView.setListener(new CommonBannerView.OnBannerClickListener<CommonBannerInfo>() {
                    @Override
                    public void onBannerClick(CommonBannerInfo commonBannerInfo, int i) {
                        if (bannerListener != null) {
                            bannerListener.onItemClick(commonBannerInfo, i);
                        }
                    }
                });
                break;
            case 2:
                // For type 2 the item view itself must be the RecyclerView; the helper instance is
                // not kept.
                RecyclerView recyclerView = (RecyclerView) helper.itemView;
                AnchorSpecialGroup specialGroupItem = (AnchorSpecialGroup) item;
                new SpecialAnchorGroupHelper(recyclerView, specialGroupItem.getSpecials(), specialListener);
                break;
            case 13:
                RecyclerView hotMatchRV = helper.getView(ViewIds.rv_hot_match);
                AnchorHotMatchGroup hotMatchGroup = (AnchorHotMatchGroup) item;
                List<AnchorHotMatch> hotMatches = hotMatchGroup.getHotMatchs();
                // A fresh horizontal layout manager is set on every bind.
                hotMatchRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                new HotMatchGroupHelper(hotMatchRV, hotMatches, hotMatchListener);

                break;
        }
    }

    public void setHotMatchListener(listener.OnItemClickListener<AnchorHotMatch> hotMatchListener) {
        this.hotMatchListener = hotMatchListener;
    }

    public void setOnBannerClickListener(listener.OnItemClickListener<CommonBannerInfo> listener) {
        this.bannerListener = listener;
    }

    public void setSpecailListener(listener.OnItemClickListener<AnchorSpecial> specailListener) {
        this.specialListener = specailListener;
    }

}
