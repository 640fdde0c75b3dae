/*
 * Adapter for the hot-match list: registers item types and layouts from five row providers plus a
 * layout-only type 10, then routes each bind to the provider for the item's type. Full binds go
 * through convert; binds that carry payloads go straight to dispatchBind with fullBind false,
 * which makes type 11 refresh through bindMatchInfo instead of a full convert, while other types
 * bind the same way in both cases. Items that aren't HotMatchScoreBean, and types outside 1, 2, 3,
 * 5 and 11, such as 10, get no provider binding.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.hotmatch;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty.data.HotMatchScoreBean;

import java.util.List;

import app.resources4.LayoutRes2;
import adapter.ListItem;

/**
 * 热门赛事数据适配
 *
 */
public class ScoreHotMatchAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> {

    /**
     * One provider of each kind per adapter, so any state a provider keeps, such as the type-2
     * odds colorizer, lasts as long as the adapter.
     */
    private HotMatchWebProvider ongoingProvider;
    private HotMatchScoreProvider playingProvider;
    private FinishedScoreItemProvider finishedProvider;
    private HotMatchScoreProvider2 upcomingProvider;
    private LiveScoreItemProvider scheduleProvider;

    /**
     * The same list reference handed to the base class; payload binds read items from it by
     * position.
     */
    private List<ListItem> matchList;

    public ScoreHotMatchAdapter(Context context, List<ListItem> items) {
        super(items);
        matchList = items;
        ongoingProvider = new HotMatchWebProvider(context);
        playingProvider = new HotMatchScoreProvider(context);
        finishedProvider = new FinishedScoreItemProvider(context);
        upcomingProvider = new HotMatchScoreProvider2(context);
        scheduleProvider = new LiveScoreItemProvider(context);
        // Each provider supplies its own type-to-layout pairs; type 10 gets a layout here but no
        // branch in dispatchBind.
        registerItemTypes(ongoingProvider.getItemLayouts());
        registerItemTypes(playingProvider.getItemLayouts());
        registerItemTypes(finishedProvider.getItemTypes());
        registerItemTypes(upcomingProvider.getLayoutTypes());
        registerItemTypes(scheduleProvider.getItemTypes());
        addItemType(10, LayoutRes2.item_hot_match_type10);
    }

    private void registerItemTypes(List<BaseItemProvider.ItemLayout> itemLayouts) {
        // A provider returning null adds no types.
        if (itemLayouts == null) {
            return;
        }
        for (BaseItemProvider.ItemLayout itemLayout : itemLayouts) {
            this.addItemType(itemLayout.itemType, itemLayout.layoutRes);
        }
    }

    /**
     * Each branch needs both the item type and the HotMatchScoreBean class to match; fullBind
     * changes behaviour only for type 11.
     */
    private void dispatchBind(BaseViewHolder holder, ListItem item, int position, boolean fullBind) {
        if (item.getItemType() == 1 && item instanceof HotMatchScoreBean) {
            playingProvider.convert(holder, (HotMatchScoreBean) item, position);
        } else if (item.getItemType() == 11 && item instanceof HotMatchScoreBean) {
            if (fullBind) {
                ongoingProvider.convert(holder, (HotMatchScoreBean) item, position);
            } else {
                ongoingProvider.bindMatchInfo(holder, (HotMatchScoreBean) item, position);
            }
        } else if (item.getItemType() == 2 && item instanceof HotMatchScoreBean) {
            finishedProvider.bindMatchItem(holder, (HotMatchScoreBean) item, position);
        } else if (item.getItemType() == 5 && item instanceof HotMatchScoreBean) {
            upcomingProvider.convertMatchItem(holder, (HotMatchScoreBean) item, position);
        } else if (item.getItemType() == 3 && item instanceof HotMatchScoreBean) {
            scheduleProvider.bindMatchItem(holder, (HotMatchScoreBean) item, position);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ListItem item, int position) {
        dispatchBind(helper, item, position, true);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A payload bind runs only when the position lies inside matchList; with five items,
        // position 5 or empty payloads fall back to the base full bind, which reaches convert with
        // fullBind true.
        if (!payloads.isEmpty() && matchList.size() > position) {
            dispatchBind(holder, matchList.get(position), position, false);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

}
