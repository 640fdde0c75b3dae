/*
 * Binds a list of chat-room conversations to two row layouts: type 0 is a room row and type 1 is a
 * section title row. A room row shows the name, an online count, a cropped cover image and a strip
 * of up to five overlapping circular member avatars. Each avatar is built in code by
 * createAvatarView and added to the row's LinearLayout each time the row is bound.
 */
package com.fenlelia.vip.hxty2.view.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.common.widget.STCircleImageView;
import com.fenlelia.vip.hxty2.model.entity.TopicChatConversation;

import app.resources.ColorIds;
import app.resources.DimenRes;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

import app.util.ImageLoader;
import app.util.ScreenUtils;

public class TopicMoreRoomAdapter extends BaseMultiItemQuickAdapter<TopicChatConversation, BaseViewHolder> {
    public TopicMoreRoomAdapter(){
        super(null);
        // The view type comes from each item. Type 0 gets the room layout and type 1 gets the
        // title layout; super(null) starts the adapter with no data list.
        addItemType(0, LayoutRes2.item_topic_more_room);
        addItemType(1, LayoutRes2.item_topic_more_room_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicChatConversation item, int position) {
        if(getItemViewType(position) == 0){
            helper.setText(IdRes2.room_name, item.name);
            helper.setText(IdRes2.online_count, item.onlineCount + "人在线");
            LinearLayout llMembers = helper.getView(IdRes2.room_members);
            ImageLoader.displayCropped(helper.itemView.getContext(),
                    item.cover,
                    helper.getView(IdRes2.room_cover),
                    DrawableRes2.icon_default_hor,
                    llMembers.getContext().getResources().getDimensionPixelSize(DimenRes.dp_8),
                    false);
            // Rows are recycled, so avatars from an earlier binding must be removed first; without
            // this, avatars would pile up on each rebind.
            llMembers.removeAllViews();
            if(item.userHeadImgUrls != null && item.userHeadImgUrls.size() > 0){
                // show at most five member avatars
                for(int i=0; i<item.userHeadImgUrls.size(); i++){
                    // The isLast flag is true for the final URL or for index 4, whichever comes
                    // first. With 7 URLs, indices 0 to 4 are added and index 4 gets zero right
                    // margin. With 3 URLs, index 2 does.
                    if(i < 5) {
                        llMembers.addView(createAvatarView(helper.itemView.getContext(), item.userHeadImgUrls.get(i),
                                i == item.userHeadImgUrls.size() - 1 || i == 4));
                    }
                }
            }

        }else{
            helper.setText(IdRes2.room_title, item.name);
        }
    }

    /**
     * Builds one 16dp by 16dp circular avatar with a white 1dp border and an 8dp corner radius,
     * and loads the URL into it.
     */
    private STCircleImageView createAvatarView(Context context, String url, boolean isLast){
        STCircleImageView imageView = new STCircleImageView(context);
        imageView.setBorderColorRes(ColorIds.white);
        imageView.setCornerRadius(ScreenUtils.dpToPx(context, 8.0F));
        imageView.setBorderWidth(ScreenUtils.dpToPx(context, 1.0F));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(context, 16.0F),
                ScreenUtils.dpToPx(context, 16.0F));
        // negative margin makes the avatars overlap, except for the last one
        lp.rightMargin = ScreenUtils.dpToPx(context, isLast? 0.0F : -5.0F);
        imageView.setLayoutParams(lp);
        ImageLoader.displayPlaceholderAvatar(context, url, imageView);
        return imageView;
    }
}
