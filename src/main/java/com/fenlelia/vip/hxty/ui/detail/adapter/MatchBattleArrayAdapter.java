/*
 * Binds a lineup list in which each row carries both a host and a guest entry. Each item's view
 * type picks one of three layouts: a team header, a player row, or a plain row with nothing bound.
 * The side passed at construction sets the orientation. With side 2, every host value is drawn in
 * the right column and every guest value in the left; any other value puts the host on the left.
 * Header logos are loaded through leftS or rightS, which differ only in which URL goes to which
 * image view, and every image is loaded with the context given at construction.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.MatchBattleArrayItem;

import java.util.List;

import app.util.ImageLoader;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class MatchBattleArrayAdapter extends BaseMultiItemQuickAdapter<MatchBattleArrayItem, BaseViewHolder> {
    private Context context;
    /**
     * Orientation flag read on every bind: 2 mirrors host and guest, and any other value keeps the
     * host on the left.
     */
    private int side;

    public MatchBattleArrayAdapter(Context context, List<MatchBattleArrayItem> data, int side) {
        super(data);
        this.context = context;
        this.side = side;
        // Registers one layout per item type, so each item must report 1, 2 or 3: 1 is the header,
        // 3 is the player row and 2 is the plain row.
        addItemType(1, LayoutRes2.item_battle_array_header);
        addItemType(3, LayoutRes2.item_battle_array_player);
        addItemType(2, LayoutRes2.item_battle_array_plain);
    }

    @Override
    protected void convert(BaseViewHolder holder, MatchBattleArrayItem item, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                String leftName = item.getHostName();
                String rightName = item.getGuestName();
                String leftIconUrl = item.getHostPicUrl();
                String rightIconUrl = item.getGuestPicUrl();
                ImageView leftImg = holder.getView(IdRes2.iv_left_team_logo);
                ImageView rightImg = holder.getView(IdRes2.iv_right_team_logo);
                // With side 2, both the logos and the team names are swapped, so a host named A
                // with guest B shows B on the left and A on the right.
                if (side == 2) {
                    rightS(leftIconUrl, rightIconUrl, leftImg, rightImg);
                    holder.setText(IdRes2.tv_left_team_name, rightName)
                            .setText(IdRes2.tv_right_team_name, leftName);
                } else {
                    leftS(leftIconUrl, rightIconUrl, leftImg, rightImg);
                    holder.setText(IdRes2.tv_left_team_name, leftName)
                            .setText(IdRes2.tv_right_team_name, rightName);
                }
                break;
            // The plain row needs no data, so its layout is shown as inflated.
            case 2:
                break;
            case 3:
                String hostName = item.getHostName();
                String guestName = item.getGuestName();
                String hostLogo = item.getHostPicUrl();
                String guestLogo = item.getGuestPicUrl();
                String hostShirtNumber = item.getHostNum();
                String guestShirtNumber = item.getGuestNum();
                String hostPosition = item.getHostPositionOften();
                String guestPosition = item.getGuestPositionOften();
                ImageView HostLogo = holder.getView(IdRes2.iv_left_player_avatar);
                ImageView GuestLogo = holder.getView(IdRes2.iv_right_player_avatar);
                TextView HostName = holder.getView(IdRes2.tv_left_player_name);
                TextView GuestName = holder.getView(IdRes2.tv_right_player_name);
                TextView HostShirtNumber = holder.getView(IdRes2.tv_left_player_number);
                TextView GuestShirtNumber = holder.getView(IdRes2.tv_right_player_number);
                TextView HostPosition = holder.getView(IdRes2.tv_left_player_position);
                TextView GuestPosition = holder.getView(IdRes2.tv_right_player_position);
                View hostDivider = holder.getView(IdRes2.left_player_divider);
                View guestDivider = holder.getView(IdRes2.right_player_divider);
                // Dividers and avatars are made visible again before any hiding below, because
                // holders are reused and may still carry GONE or INVISIBLE from an earlier row.
                hostDivider.setVisibility(View.VISIBLE);
                guestDivider.setVisibility(View.VISIBLE);
                HostLogo.setVisibility(View.VISIBLE);
                GuestLogo.setVisibility(View.VISIBLE);
                // In the mirrored case the left column shows guest data, so the left divider
                // depends on the guest's number and position, and the right divider on the host's.
                if (side == 2) {
                    // A divider is removed (GONE, taking no space) when either the number or the
                    // position beside it is empty; it stays only when both are present.
                    if (TextUtils.isEmpty(guestShirtNumber) || TextUtils.isEmpty(guestPosition)) {//号码或位置为空
                        hostDivider.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(hostShirtNumber) || TextUtils.isEmpty(hostPosition)) {//号码或位置为空
                        guestDivider.setVisibility(View.GONE);
                    }
                    HostName.setText(guestName);
                    GuestName.setText(hostName);
                    HostShirtNumber.setText(guestShirtNumber);
                    GuestShirtNumber.setText(hostShirtNumber);
                    HostPosition.setText(guestPosition);
                    GuestPosition.setText(hostPosition);
                    // An empty name leaves the avatar INVISIBLE, which keeps its space so the row
                    // stays aligned, and skips the image load altogether.
                    if (TextUtils.isEmpty(guestName)) {
                        HostLogo.setVisibility(View.INVISIBLE);
                    } else {
                        ImageLoader.displayUserAvatar(context, guestLogo, HostLogo);
                    }
                    if (TextUtils.isEmpty(hostName)) {
                        GuestLogo.setVisibility(View.INVISIBLE);
                    } else {
                        ImageLoader.displayUserAvatar(context, hostLogo, GuestLogo);
                    }
                } else {
                    // The normal orientation repeats the branch above with host data on the left
                    // and guest data on the right.
                    if (TextUtils.isEmpty(hostShirtNumber) || TextUtils.isEmpty(hostPosition)) {//号码或位置为空
                        hostDivider.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(guestShirtNumber) || TextUtils.isEmpty(guestPosition)) {//号码或位置为空
                        guestDivider.setVisibility(View.GONE);
                    }
                    HostName.setText(hostName);
                    GuestName.setText(guestName);
                    HostShirtNumber.setText(hostShirtNumber);
                    GuestShirtNumber.setText(guestShirtNumber);
                    HostPosition.setText(hostPosition);
                    GuestPosition.setText(guestPosition);
                    if (TextUtils.isEmpty(hostName)) {
                        HostLogo.setVisibility(View.INVISIBLE);
                    } else {
                        ImageLoader.displayUserAvatar(context, hostLogo, HostLogo);
                    }
                    if (TextUtils.isEmpty(guestName)) {
                        GuestLogo.setVisibility(View.INVISIBLE);
                    } else {
                        ImageLoader.displayUserAvatar(context, guestLogo, GuestLogo);
                    }

                }
                break;
        }


    }

    /**
     * Puts the host logo on the left view and the guest logo on the right view.
     */
    private void leftS(String leftIconUrl, String rightIconUrl, ImageView leftImg, ImageView rightImg) {
        ImageLoader.displayUserAvatar(context, leftIconUrl, leftImg);
        ImageLoader.displayUserAvatar(context, rightIconUrl, rightImg);

    }

    /**
     * Swaps the two URLs so the guest logo lands on the left view and the host logo on the right
     * view.
     */
    private void rightS(String leftIconUrl, String rightIconUrl, ImageView leftImg, ImageView rightImg) {
        ImageLoader.displayUserAvatar(context, rightIconUrl, leftImg);
        ImageLoader.displayUserAvatar(context, leftIconUrl, rightImg);

    }
}
