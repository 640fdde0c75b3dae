/*
 * The same three-type community feed as CommunityHotAdapter, with its binding unchanged.
 */
package com.fenlelia.vip.hxty1.ui.community;

import java.util.List;

import adapter.ListItem;

public class CommunityFollowAdapter extends CommunityHotAdapter {
    public CommunityFollowAdapter(List<ListItem> data) {
        super(data);
    }

}
