/*
 * Keeps all behaviour of the collection adapter but registers all seven view types again with the
 * alternative layouts, so each type binds the same way into its new layout.
 */
package com.fenlelia.vip.hxty1.ui.personal.adapter.info;

import android.content.Context;

import com.fenlelia.vip.hxty1.data.InfoNews;

import java.util.List;

import app.resources.LayoutRes2;

public class InfoZoneCollectionAdapterNew extends InfoZoneCollectionAdapter {
    public InfoZoneCollectionAdapterNew(Context context, List<InfoNews> data, String currentUserId) {
        super(context, data, currentUserId);
        // These calls must come after super(), whose registrations for the same types they
        // replace.
        addItemType(0, LayoutRes2.item_info_date_new);
        addItemType(1, LayoutRes2.item_info_normal_new);
        addItemType(2, LayoutRes2.item_info_multi_image_new);
        addItemType(3, LayoutRes2.item_info_multi_image_new);
        addItemType(4, LayoutRes2.item_info_multi_image_new);
        addItemType(5, LayoutRes2.item_info_video_new);
        addItemType(6, LayoutRes2.item_info_video_new);
    }
}
