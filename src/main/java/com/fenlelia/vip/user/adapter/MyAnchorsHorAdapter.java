/*
 * Binds anchor items with avatar and nickname, and opens the anchor's live room through
 * LiveRoomLauncher when an item is tapped. The click handler is attached inside convert, so each
 * bound row launches the item it currently shows.
 */
package com.fenlelia.vip.user.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.entity.AttentionLivingEntity;
import com.fenlelia.vip.launcher.entity.LiveParams;

import live.LiveRoomLauncher;

import java.util.List;

import app.res3.DrawableRes2;
import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.util.ImageLoader;

public class MyAnchorsHorAdapter extends BaseQuickAdapter<AttentionLivingEntity.ListBean, BaseViewHolder> {
    private Context context;

    public MyAnchorsHorAdapter(List<AttentionLivingEntity.ListBean> data, Context context) {
        super(LayoutIds.item_my_anchor_hor, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, AttentionLivingEntity.ListBean item, int position) {
        // The default user drawable is shown as a placeholder while the avatar loads.
        ImageLoader.displayWithPlaceholder(mContext, item.getHeadImageUrl(), viewHolder.getView(ViewIds.anchor_avatar), DrawableRes2.ic_user_default);
        viewHolder.setText(ViewIds.anchor_nickname, item.getNickName());
        // A new listener is set on every bind and replaces the one left by the item this recycled
        // view showed before, so a tap always opens the current item.
        viewHolder.getView(ViewIds.anchor_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with an empty string turns the anchor id into text; the second
                // LiveParams argument is a fixed literal.
                LiveRoomLauncher.launch(mContext, new LiveParams(""+item.getAnchorId(),"清谈"));
            }
        });
    }
}
