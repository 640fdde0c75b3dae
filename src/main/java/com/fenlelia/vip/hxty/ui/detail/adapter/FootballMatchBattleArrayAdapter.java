/*
 * Shows a match's line-ups as a list, with host on the left and guest on the right of each row.
 * Type 1 rows show each side's formation image and name. Type 3 rows pair one host player with one
 * guest player, showing avatar, name, number and usual position. Other types bind nothing. For the
 * last row, position and header count decide the row background, bottom padding and divider
 * margin.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.MatchBattleArrayItem;

import app.resources4.DrawableIds;
import app.resources4.IdRes2;

import app.util.ImageLoader;

import density.DensityUtil;

public class FootballMatchBattleArrayAdapter extends BaseMultiItemQuickAdapter<MatchBattleArrayItem,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, MatchBattleArrayItem item, int position) {
        // The type comes from the holder, which was made for this item's type.
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 1:{
                String leftFormUrl = item.getHostPicUrl();
                String rightFormUrl = item.getGuestPicUrl();
                String leftFormName = item.getHostName();
                String rightFormName = item.getGuestName();
                // Formation images load through displayMdp and names fall back to "-"; player rows
                // below instead show empty text as it is.
                ImageLoader.displayMdp(mContext,leftFormUrl,helper.getView(IdRes2.iv_host_formation));
                ImageLoader.displayMdp(mContext,rightFormUrl,helper.getView(IdRes2.iv_guest_formation));
                helper.setText(IdRes2.tv_host_formation,TextUtils.isEmpty(leftFormName)?"-":leftFormName);
                helper.setText(IdRes2.tv_guest_formation,TextUtils.isEmpty(rightFormName)?"-":rightFormName);
            }
                break;
            case 3: {
                String leftUrl = item.getHostPicUrl();
                String rightUrl = item.getGuestPicUrl();
                String leftName = item.getHostName();
                String rightName = item.getGuestName();
                String leftNum = item.getHostNum();
                String rightNum = item.getGuestNum();
                String leftPosition = item.getHostPositionOften();
                String rightPosition = item.getGuestPositionOften();

                ImageView leftIv = helper.getView(IdRes2.iv_host_avatar);
                ImageView rightIv = helper.getView(IdRes2.iv_guest_avatar);
                TextView leftNameTv = helper.getView(IdRes2.tv_host_name);
                TextView rightNameTv = helper.getView(IdRes2.tv_guest_name);
                TextView leftNumTv = helper.getView(IdRes2.tv_host_num);
                TextView rightNumTv = helper.getView(IdRes2.tv_guest_num);
                TextView leftPosiTv = helper.getView(IdRes2.tv_host_position);
                TextView rightPosiTv = helper.getView(IdRes2.tv_guest_position);
                View leftDividerV = helper.getView(IdRes2.host_divider);
                View rightDividerV = helper.getView(IdRes2.guest_divider);
                LinearLayout container = helper.getView(IdRes2.ll_container);

                View devideBg = helper.getView(IdRes2.divide_bg);
                LinearLayout.LayoutParams devideBgLp = (LinearLayout.LayoutParams)devideBg.getLayoutParams();
                // The last row gets the rounded bottom background and extra padding
                if(position == getItemCount()-getHeaderLayoutCount()-1) {
                    container.setBackgroundResource(DrawableIds.bg_lineup_last);
                    container.setPadding(0,0,0, DensityUtil.dp2px(8));
                    devideBgLp.bottomMargin = DensityUtil.dp2px(4);
                } else {
                    container.setBackgroundResource(DrawableIds.bg_lineup_middle);
                    container.setPadding(0,0,0, 0);
                    devideBgLp.bottomMargin = 0;
                }


                // Each side's divider shows only when both its number and position are present, so
                // no dangling separator is left beside a single value.
                if(TextUtils.isEmpty(leftNum) || TextUtils.isEmpty(leftPosition)){
                    leftDividerV.setVisibility(View.GONE);
                } else {
                    leftDividerV.setVisibility(View.VISIBLE);
                }
                if(TextUtils.isEmpty(rightNum) || TextUtils.isEmpty(rightPosition)){
                    rightDividerV.setVisibility(View.GONE);
                } else {
                    rightDividerV.setVisibility(View.VISIBLE);
                }

                leftNameTv.setText(leftName);
                rightNameTv.setText(rightName);
                leftNumTv.setText(leftNum);
                rightNumTv.setText(rightNum);
                leftPosiTv.setText(leftPosition);
                rightPosiTv.setText(rightPosition);
                // A side with no player name hides its avatar but keeps its space, and no image is
                // requested, so the two columns stay aligned.
                if (TextUtils.isEmpty(leftName)) {
                    leftIv.setVisibility(View.INVISIBLE);
               } else {
                    leftIv.setVisibility(View.VISIBLE);
                    ImageLoader.displayUserAvatar(mContext, leftUrl, leftIv);
                }
                if (TextUtils.isEmpty(rightName)) {
                    rightIv.setVisibility(View.INVISIBLE);
                } else {
                    rightIv.setVisibility(View.VISIBLE);
                    ImageLoader.displayUserAvatar(mContext, rightUrl, rightIv);
                }
            }
                break;

        }

    }

    /**
     * Starts with no data; rows and item types come later through the library's data methods.
     */
    protected FootballMatchBattleArrayAdapter() {
        super(null);
    }
}
