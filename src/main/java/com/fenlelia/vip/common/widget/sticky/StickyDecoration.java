package com.fenlelia.vip.common.widget.sticky;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.view.ItemViewProvider;

/**
 * Gives a list date-grouped sticky headers: the list gets the layout manager, and the first item of
 * each group (by the provider's label) a header of the given height, made from the provider's item view.
 */
public final class StickyDecoration {

    private StickyDecoration() {
    }

    public static PowerfulStickyDecoration attach(RecyclerView recyclerView, int headerHeight,
                                                  LinearLayoutManager layoutManager, ItemViewProvider provider) {
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder.init(provider)
                .setGroupHeight(headerHeight)
                .build();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(decoration);
        return decoration;
    }
}
