/*
 * Lists a match's players in two row types, title rows and player rows, chosen by the view type of
 * each CsOutsPlayer. A player row shows the avatar, name, kill/death/assist text, ADR, KAST and
 * the getFkDiff() value. It also shows equipment markers and a weapon icon whose pictures depend
 * on the player's side. That side comes from hostSide: host players use it directly and others use
 * the opposite one, so setHostSide must be called before rows are bound for the icons to match.
 */
package com.fenlelia.vip.hxty3.ui.adapter.cs;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.fenlelia.vip.hxty3.model.cs.CsOutsPlayer;

import java.util.ArrayList;
import java.util.List;

import app.config2.AppCounters;
import app.drawable.MatchResources;
import app.res2.ColorRes2;
import app.res2.DimenIds;
import app.res2.LayoutIds;
import app.res2.ViewIds;

import codec.StringDecoder;
import skin.ColorUtils;

public class CsOutsRcvAdapter extends BaseMultiItemQuickAdapter<CsOutsPlayer, BaseViewHolder> {
    private Context context;
    private int              hostSide;
    private final FlexboxLayout.LayoutParams itemLayoutParams;
    private final int itemMarginEnd;

    /**
     * 构造函数
     *
     */
    public CsOutsRcvAdapter(Context context) {
        super(new ArrayList<>());
        // Items whose type equals AppCounters.retryLimit inflate the title layout and those equal
        // to AppCounters.total the player layout; convert uses the same retryLimit value to split
        // the two.
        addItemType(AppCounters.retryLimit, LayoutIds.item_match_cs_outs_player_title);
        addItemType(AppCounters.total, LayoutIds.item_match_cs_outs_player);
        Resources resources = context.getResources();
        int size = resources.getDimensionPixelSize(DimenIds.dp_14);
        // One 14dp by 14dp LayoutParams is created here and shared by every marker view the
        // adapter adds, so a change to it affects all markers.
        itemLayoutParams = new FlexboxLayout.LayoutParams(size, size);
        itemMarginEnd = resources.getDimensionPixelSize(DimenIds.dp_1);
        this.context=context;
    }

    /**
     * The value is only stored; rows already on screen keep their icons until they are bound
     * again.
     */
    public void setHostSide(int hostSide) {
        this.hostSide = hostSide;
    }

    private void bindTitle(BaseViewHolder holder, CsOutsPlayer data) {
        holder.setText(ViewIds.tv_title, data.getTitle());
    }

    private void bindPlayer(BaseViewHolder holder, CsOutsPlayer data) {
        // Even colorIndex values give the plain background and odd ones the tinted one, striping
        // the rows.
        int resId = data.getColorIndex()%2==0? ColorRes2.skin_white_transparent:ColorRes2.skin_66EDF3FC_0AFFFFFF;
        holder.itemView.setBackgroundColor(ColorUtils.getColor(mContext,resId));
        Glide.with(context).load(data.getPlayerPicUrl()).into((ImageView) holder.getView(ViewIds.iv_player_logo));
        // The name from getPlayerCnName() is preferred; getPlayerEnName() is used only when that
        // one is null or empty.
        if (!TextUtils.isEmpty(data.getPlayerCnName()))
            holder.setText(ViewIds.tv_player_name, data.getPlayerCnName());
        else
            holder.setText(ViewIds.tv_player_name, data.getPlayerEnName());
        holder.setText(ViewIds.tv_kda, data.getKills()+StringDecoder.decode("", "")+ data.getDeaths() +StringDecoder.decode("", "")+ data.getAssists());
        holder.setText(ViewIds.tv_adr, data.getAdr());
        holder.setText(ViewIds.tv_kast, data.getKast());
        holder.setText(ViewIds.tv_kd, data.getFkDiff());
        ViewGroup markerLayout = holder.getView(ViewIds.flex_layout);
        // Marker views are rebuilt from scratch on each bind, since a recycled row would otherwise
        // keep the previous player's markers.
        markerLayout.removeAllViews();
        itemLayoutParams.setMarginEnd(itemMarginEnd);
        List<Integer> resIdList = new ArrayList<>();
        // Example: with hostSide 1 a host player gets markers for side 1 and an away player for
        // side 2; with hostSide 0, or any value other than 1 or 2, an away player gets no markers
        // at all.
        if (data.isHostFlag()) {
            resIdList.addAll(MatchResources.getMarkerIds(hostSide, data.getHelmet(),
                    data.getKevlar(), data.getHasDefusekit()));
        } else {
            if (hostSide == 1) {
                resIdList.addAll(MatchResources.getMarkerIds(2, data.getHelmet(),
                        data.getKevlar(), data.getHasDefusekit()));
            } else if (hostSide == 2) {
                resIdList.addAll(MatchResources.getMarkerIds(1, data.getHelmet(),
                        data.getKevlar(), data.getHasDefusekit()));
            }
        }
        for (Integer itemResId : resIdList) {
            // A resource id of 0 from getMarkerIds is skipped instead of being added as an empty
            // image.
            if (itemResId == 0) {
                continue;
            }
            ImageView markerImg = new ImageView(context);
            markerImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            markerImg.setLayoutParams(itemLayoutParams);
            markerImg.setImageResource(itemResId);
            markerLayout.addView(markerImg);
        }
        ImageView gunImg = holder.getView(ViewIds.iv_own_gun);
        int gunResId;
        // The weapon side follows the marker rule except that, for any hostSide other than 1, an
        // away player is looked up with side 1, so hostSide 0 still gives side 1.
        if (data.isHostFlag()) {
            gunResId = MatchResources.getMatchIcon(data.getWeaponId(), hostSide);
        } else {
            if (hostSide == 1) {
                gunResId = MatchResources.getMatchIcon(data.getWeaponId(), 2);
            } else {
                gunResId = MatchResources.getMatchIcon(data.getWeaponId(), 1);
            }
        }

        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
        // a weapon has no picture.
        if (gunResId > 0) {
            gunImg.setVisibility(View.VISIBLE);
            gunImg.setImageResource(gunResId);
        } else {
            gunImg.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    protected void convert(BaseViewHolder holder, CsOutsPlayer item, int position) {
        if (item == null) {
            return;
        }
        // Any type other than the title type, including AppCounters.total, is bound as a player
        // row.
        if (holder.getItemViewType() == AppCounters.retryLimit) {
            bindTitle(holder, item);
        } else {
            bindPlayer(holder, item);
        }
    }
}
