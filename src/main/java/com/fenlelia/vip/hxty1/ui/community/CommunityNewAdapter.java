/*
 * Backs the media grid for a new community post, holding media items of types 1001 and 1002 plus
 * an add tile of type 1003. addAddItem appends the tile, removeAddItem finds and removes it, and
 * hasAddItem checks for it, which lets callers keep one add button after the media. Taps on media
 * and on the add tile reach the host through the base adapter's child-click callback on fl_media
 * and iv_add.
 */
package com.fenlelia.vip.hxty1.ui.community;

import android.net.Uri;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityImageVideoItem;

import java.util.ArrayList;

import app.image2.FileUtils;

import app.util.ImageLoader;

import app.resources.R;

import app.config3.SkinManager;

public class CommunityNewAdapter extends BaseMultiItemQuickAdapter<CommunityImageVideoItem, BaseViewHolder> {

    public CommunityNewAdapter() {
        super(new ArrayList<>());
        // Types 1001 and 1002 share one layout, and convert picks the binding method by type.
        addItemType(1002, R.layout.item_community_media);
        addItemType(1001, R.layout.item_community_media);
        addItemType(1003, R.layout.item_community_add);
    }

    public void addAddItem() {
        // The tile gets an empty path and zero values; removeAddItem and hasAddItem recognise it
        // by type 1003 alone.
        addData(new CommunityImageVideoItem(0L, "", 0L, 0L, 1003));
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityImageVideoItem item, int position) {
        switch (item.getItemType()) {
            case 1002:
                // The item's type field must also match its view type, or the row is left unbound.
                if (item.type == 1002) {
                    convertImage(helper, item);
                }
                break;
            case 1001:
                if (item.type == 1001) {
                    convertVideo(helper, item);
                }
                break;
            case 1003:
                convertAdd(helper, item);
                break;

        }

    }

    private void convertImage(BaseViewHolder holder, CommunityImageVideoItem item) {
        holder.addOnClickListener(R.id.fl_media);
        ImageLoader.displayDefaultUrl(mContext, item.filePath, (ImageView) holder.getView(R.id.iv_media));
    }

    private void convertVideo(BaseViewHolder holder, CommunityImageVideoItem item) {
        holder.addOnClickListener(R.id.fl_media);
        // An item whose mediaPath is set and whose file is a GIF loads without the fade; every
        // other case falls through to the default loader below.
        if (item.getItem().mediaPath == null) {
            Uri.parse("content://media" + item.filePath);
        } else {
            boolean gif = FileUtils.isGif(item.filePath);
            if (gif) {
                ImageLoader.displayUrlNoFade(mContext, item.filePath, (ImageView) holder.getView(R.id.iv_media));
                return;
            }
        }
        ImageLoader.displayDefaultUrl(mContext, item.filePath, (ImageView) holder.getView(R.id.iv_media));
    }

    private void convertAdd(BaseViewHolder holder, CommunityImageVideoItem item) {
        int iconRes;
        // The add icon follows the skin's night mode at bind time, so a mode switch shows only
        // after the row is rebound.
        if (SkinManager.getInstance().isNightMode()) {
            iconRes = R.drawable.ic_add_photo_night;
        } else {
            iconRes = R.drawable.ic_add_photo;
        }
        holder.setImageResource(R.id.iv_add, iconRes);
        holder.addOnClickListener(R.id.iv_add);
    }

    public void removeAddItem() {
        // Scans from the start, removes the first 1003 item it finds and stops, so each call
        // removes at most one add tile.
        if (getItemCount() > 0)
            for (int i = 0; i < getItemCount(); i++) {
                CommunityImageVideoItem item = getItem(i);
                if (item != null && item.type == 1003) {
                    remove(i);
                    return;
                }
            }
    }

    public boolean hasAddItem() {
        boolean result = false;
        if (getItemCount() > 0) {
            // Only the last item is checked, which matches addAddItem appending the tile at the
            // end.
            CommunityImageVideoItem item = getItem(getItemCount() - 1);
            if (item != null && item.type == 1003) {
                result = true;
            }
        }
        return result;
    }

}
