/*
 * Lists audience members with a nickname, a role badge and level icons chosen by identity: 1, 2
 * and 3 each get their own badge text and background, and any other value hides the badge. Role 1
 * shows the anchor level icon and hides the noble and wealth icons. All other roles hide the
 * anchor level icon and show noble and wealth icons only when their URLs are non-empty. Each
 * branch sets the visibility of all three icons so recycled rows do not keep a previous member's
 * state.
 */
package com.fenlelia.vip.main.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.entity.Audience;

import app.res.DrawableIds;
import res.ViewIds;
import app.res.LayoutIds;

import java.util.List;

import app.util.ImageLoader;

public class LiveAudienceRcvAdapter extends BaseQuickAdapter<Audience, BaseViewHolder> {

    /**
     * Context used for every image load in this adapter, in place of the base adapter's mContext.
     */
    private Context context;

    public LiveAudienceRcvAdapter(Context context, List<Audience> dataList) {
        super(LayoutIds.mbw, dataList);
        this.context = context;
    }

    /**
     * A null view or audience returns without touching visibility, so the view keeps whatever
     * state it had. A null or empty noble URL hides the icon; otherwise the icon is shown and
     * loaded without a placeholder.
     */
    private void showNobleImage(ImageView nobleImgVIew, Audience audience) {
        if (nobleImgVIew == null || audience == null) {
            return;
        }
        //如果没有贵族图标
        if (TextUtils.isEmpty(audience.getNobleImg())) {
            //则隐藏图标
            nobleImgVIew.setVisibility(View.GONE);
        } else {
            //否则设置贵族图标
            nobleImgVIew.setVisibility(View.VISIBLE);
            ImageLoader.displayNoPlaceholder(context, audience.getNobleImg(), nobleImgVIew);
        }
    }

    /**
     * Same contract as showNobleImage, applied to the wealth icon URL.
     */
    private void showWealthImage(ImageView wealthImgVIew, Audience audience) {
        if (wealthImgVIew == null || audience == null) {
            return;
        }
        //如果没有财富图标
        if (TextUtils.isEmpty(audience.getWealthImg())) {
            //则隐藏图标
            wealthImgVIew.setVisibility(View.GONE);
        } else {
            //否则设置财富图标
            wealthImgVIew.setVisibility(View.VISIBLE);
            ImageLoader.displayNoPlaceholder(context, audience.getWealthImg(), wealthImgVIew);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Audience item, int position) {

        // A null holder or item skips binding entirely, leaving the recycled row's previous
        // contents.
        if (helper != null && item != null) {
            TextView roleTextView = helper.getView(ViewIds.mud);
            ImageView actorLevel = helper.getView(ViewIds.mug);
            ImageView nobleLevel = helper.getView(ViewIds.muc);
            ImageView wealthLevel = helper.getView(ViewIds.muj);

            helper.setText(ViewIds.muh, item.getNickname());

            //根据不同的观众角色设置不同的控件显示
            int role = item.getIdentity();
            // Within each case the order matters: badge first, then the three icons. Every view
            // gets an explicit visibility, so no case inherits state from the row's last use.
            switch (role) {
                case 1:
                    roleTextView.setVisibility(View.VISIBLE);
                    roleTextView.setText("主播");
                    roleTextView.setBackgroundResource(DrawableIds.ma9);
                    //如果主播等级图标为空
                    if (TextUtils.isEmpty(item.getAnchorLevelImg())) {
                        //则隐藏图标
                        actorLevel.setVisibility(View.GONE);
                    } else {
                        //否则显示图标并设置
                        actorLevel.setVisibility(View.VISIBLE);
                        ImageLoader.displayNoPlaceholder(context, item.getAnchorLevelImg(), actorLevel);
                    }
                    //隐藏贵族与财富图标
                    nobleLevel.setVisibility(View.GONE);
                    wealthLevel.setVisibility(View.GONE);
                    break;
                case 2:
                    roleTextView.setVisibility(View.VISIBLE);
                    roleTextView.setText("超管");
                    roleTextView.setBackgroundResource(DrawableIds.mam);
                    actorLevel.setVisibility(View.GONE);
                    //显示贵族与财富图标
                    showNobleImage(nobleLevel, item);
                    showWealthImage(wealthLevel, item);
                    break;
                case 3:
                    roleTextView.setVisibility(View.VISIBLE);
                    roleTextView.setText("房管");
                    roleTextView.setBackgroundResource(DrawableIds.ma1);
                    actorLevel.setVisibility(View.GONE);
                    showNobleImage(nobleLevel, item);
                    showWealthImage(wealthLevel, item);
                    break;
                // Unknown identities, such as 0, show no badge and no anchor level but still show
                // the noble and wealth icons when their URLs are set.
                default:
                    roleTextView.setVisibility(View.GONE);
                    actorLevel.setVisibility(View.GONE);
                    showNobleImage(nobleLevel, item);
                    showWealthImage(wealthLevel, item);
                    break;
            }
        }
    }
}
