package com.fenlelia.vip.hxty1.ui.personal.adapter.info;

import android.content.Context;

import com.fenlelia.vip.hxty1.data.InfoNews;

import java.util.List;

/**
 * The news a user has viewed, shown as the collection list shows news, grouped by the day viewed.
 */
public class InfoZoneFootprintAdapter extends InfoZoneCollectionAdapter {

    public InfoZoneFootprintAdapter(Context context, List<InfoNews> data, String currentUserId) {
        super(context, data, currentUserId);
    }
}
