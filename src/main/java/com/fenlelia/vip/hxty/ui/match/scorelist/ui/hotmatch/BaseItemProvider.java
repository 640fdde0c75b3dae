/*
 * Base for list item providers: keeps the Context that subclasses use for resources and image
 * loading, and pairs each item type number with the layout resource it inflates.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.hotmatch;

import android.content.Context;

import androidx.annotation.LayoutRes;

public abstract class BaseItemProvider {
    protected Context context;

    public BaseItemProvider(Context context) {
        this.context = context;
    }

    public static class ItemLayout {
        public int itemType;

        @LayoutRes
        public int layoutRes;

        public ItemLayout(int itemType, int layoutRes) {
            this.itemType = itemType;
            this.layoutRes = layoutRes;
        }
    }
}
