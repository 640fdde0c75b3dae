/*
 * Binds follow-list rows of Follow items: avatar, anchor and author badges, nickname, fan count,
 * and a follow button whose theme shows no follow, one-way follow or mutual follow. isCurrentUser
 * compares the row's user id with the UserSession id and hides the follow button on the signed-in
 * user's own row. The divider is hidden on the last row only. The caller supplies the layout,
 * which must contain every id that convert looks up.
 */
package com.fenlelia.vip.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.FollowLayout;
import com.fenlelia.vip.user.data.Follow;

import res.DimenIds;
import app.res3.StringIds;
import app.res3.ViewIds;
import app.util.ImageLoader;

public class FollowAdapter extends BaseQuickAdapter<Follow, BaseViewHolder> {

    /**
     * The ids are compared as strings. An empty id, or a session id of 0, gives false, which keeps
     * the follow button visible.
     */
    private boolean isCurrentUser(String friendId) {
        if (TextUtils.isEmpty(friendId)) {
            return false;
        }
        long currentUserId = UserSession.getUserId();
        if (currentUserId == 0) {
            return false;
        }
        return String.valueOf(currentUserId).equals(friendId);
    }

    /**
     * Only a layout is passed and no initial data, so items are added later through the base
     * adapter.
     */
    public FollowAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Follow item, int position) {
        // These views are found on the item view with findViewById on each bind, not through the
        // holder's view cache.
        ImageView ivAvatar = viewHolder.itemView.findViewById(ViewIds.follow_avatar);
        ImageView anchor = viewHolder.itemView.findViewById(ViewIds.anchor_icon);
        ImageView author = viewHolder.itemView.findViewById(ViewIds.author_icon);
        TextView tvName = viewHolder.itemView.findViewById(ViewIds.follow_nickname);
        TextView tvFans = viewHolder.itemView.findViewById(ViewIds.follow_fans_count);
        FollowLayout fl = viewHolder.itemView.findViewById(ViewIds.follow_button);
        fl.setTextTheme(1);
        View divider = viewHolder.itemView.findViewById(ViewIds.divider);
        ImageLoader.displayUserAvatarResized(mContext, item.getHeadImgUrl(),
                ivAvatar,
                (int) ResourceUtils.getDimen(DimenIds.dp_50),
                (int) ResourceUtils.getDimen(DimenIds.dp_50));
        //主播
        if (item.getIsAnchor()) {
            anchor.setVisibility(View.VISIBLE);
        } else {
            anchor.setVisibility(View.GONE);
        }
        //作者
        if (item.getIsAuthor()) {
            author.setVisibility(View.VISIBLE);
        } else {
            author.setVisibility(View.GONE);
        }
        tvName.setText(item.getNickname());
        // Theme code: 3 when the user follows and the follow is mutual, 2 when the user only
        // follows, 1 otherwise. A mutual flag without a follow still gives 1.
        fl.updateTheme(item.isMutualConcern() && item.getIsAttention() ? 3 : (item.getIsAttention() ? 2 : 1));
        tvFans.setText(ResourceUtils.getString(StringIds.follow_fans_prefix) + item.getFansCount());
        viewHolder.addOnClickListener(ViewIds.follow_button);
        // The id is turned into text for the string comparison; user 42 with session id 42 hides
        // the button.
        String userId = item.getUserId() + "";
        fl.setVisibility(!isCurrentUser(userId) ? View.VISIBLE : View.GONE);
        // Only the last position hides its divider, and INVISIBLE keeps the row height the same;
        // with 5 items, position 4 hides it.
        divider.setVisibility(getData().size() - 1 == position ? View.INVISIBLE : View.VISIBLE);
    }
}
