/*
 * Backs a media grid where item types 1001 and 1002 share one layout and a 1003 add tile uses
 * another. appendAddItem, hasAddItemAtEnd and removeAddItem let callers add the tile at the end,
 * check that it is still last, and take it out around other list changes. convert registers child
 * click ids, so the host's item-child-click handler gets taps on a tile's action view or on the
 * add button.
 */
package com.fenlelia.vip.main.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.entity.CommunityImageVideoItem;

import res.ViewIds;
import res.LayoutIds;

import java.util.ArrayList;

import app.util.ImageLoader;
import app.image2.FileUtils;

public class AnchorPublishAdapter extends BaseMultiItemQuickAdapter<CommunityImageVideoItem, BaseViewHolder> {
    public AnchorPublishAdapter() {
        super(new ArrayList<>());
        // Both media types use the same layout; convert tells them apart by type.
        addItemType(1002, LayoutIds.item_publish_media);
        addItemType(1001, LayoutIds.item_publish_media);
        addItemType(1003, LayoutIds.item_publish_add);
    }

    /**
     * 追加 添加按钮
     */
    public void appendAddItem() {
        // The marker has an empty path and zero numeric fields, and it is built with 1003 so the
        // type checks in this adapter recognise it as the add tile.
        CommunityImageVideoItem addItem = new CommunityImageVideoItem(0, "", 0, 0, 1003);
        addData(addItem);
    }

    /**
     * 是否包含添加按钮
     */
    public boolean hasAddItemAtEnd() {
        // Only the last position is checked: an empty list, or an add tile anywhere else, returns
        // false.
        if (getItemCount() > 0) {
            CommunityImageVideoItem lastItem = getItem(getItemCount() - 1);
            return (lastItem != null && lastItem.type == 1003);
        }
        return false;
    }

    /**
     * 删除添加按钮
     */
    public void removeAddItem() {
        if (getItemCount() > 0) {
            // Scans from the front, removes only the first add tile found, and stops, because
            // remove shifts the later indices. A second add tile would be left in place.
            for (int i = 0; i < getItemCount(); i++) {
                CommunityImageVideoItem lastItem = getItem(i);
                if (lastItem != null && lastItem.type == 1003) {
                    remove(i);
                    break;
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityImageVideoItem item, int pos) {
        String path = item.filePath;
        int itemType = item.getItemType();
        ImageView imageView;
        // A media row is bound only when its item type and its type field agree. A mismatched item
        // gets no click id and no image load, so its view keeps what it showed before.
        if (itemType == 1002 && item.type == 1002) {
            helper.addOnClickListener(ViewIds.item_action);
            imageView = helper.getView(ViewIds.iv_media);
            ImageLoader.displayDefaultUrl(mContext, path, imageView);
        } else if (itemType == 1001 && item.type == 1001) {
            helper.addOnClickListener(ViewIds.item_action);
            // The no-fade loader is used only for GIF paths whose wrapped item has its own file uri (mediaPath).
            // Everything else goes through the default loader.
            if (null != item.getItem().mediaPath && FileUtils.isGif(item.filePath)) {
                imageView = helper.getView(ViewIds.iv_media);
                ImageLoader.displayUrlNoFade(mContext, item.filePath, imageView);
            } else {
                imageView = helper.getView(ViewIds.iv_media);
                ImageLoader.displayDefaultUrl(mContext, path, imageView);
            }
        } else if (itemType == 1003) {
            // The add tile only needs its button wired; no image is loaded for it.
            helper.addOnClickListener(ViewIds.iv_add);
        }

    }
}
