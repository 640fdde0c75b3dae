/*
 * Binds each followed anchor row: name, formatted fan count, avatar, optional level badge, live
 * status markers and follow button state. The follow layout is registered as a child click target,
 * so taps on it go to the adapter's item child click listener.
 */
package com.fenlelia.vip.user.ui.account.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.entity.AttentionEntity;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.widget.FollowLayout1;

import java.util.List;

import app.res3.DrawableRes2;
import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.util.CountFormatter;
import app.util.ImageLoader;

public class AccountAnchorAttionsAdapter extends BaseQuickAdapter<AttentionEntity, BaseViewHolder> {
  public AccountAnchorAttionsAdapter(List<AttentionEntity> data) {

    super(LayoutIds.item_account_anchor_attention, data);

  }

  @Override
  protected void convert(BaseViewHolder helper, AttentionEntity item,int pos) {

    helper.setText(ViewIds.title, item.getNickName());

    // The fan count arrives as a string; parseLong turns it into a number before CountFormatter
    // shortens it for display.
    helper.setText(ViewIds.tv_online, "粉丝数 " +
        CountFormatter.formatCountLong(NumberUtils.parseLong(item.getFansCount())));

    FollowLayout1 followLayout = helper.getView(ViewIds.livef_follwlayout);

    followLayout.setTextTheme(1);

    // Selected state mirrors isFollow for this row.
    followLayout.setSelected(item.isFollow());
    ImageLoader.displayUserAvatar(mContext, item.getHeadImageUrl(),
        (ImageView) helper.getView(ViewIds.item_img_icon));

    ImageView imgLevel = (ImageView) helper.getView(ViewIds.iv_level_view);
    // Both branches set visibility because rows are recycled; without the GONE branch a badge from
    // an earlier item could stay on screen.
    if (!TextUtils.isEmpty(item.getLevelImg())) {

      imgLevel.setVisibility(View.VISIBLE);

      ImageLoader.displayNoPlaceholder(mContext,
          item.getLevelImg(),
          imgLevel);
    } else {

      imgLevel.setVisibility(View.GONE);

    }
    {
      View red = helper.getView(ViewIds.item_img_icon_red);

      ImageView liveIcon = (ImageView) helper.getView(ViewIds.item_img_play_icon);

      // Only the exact string 1 counts as live; any other value, including null, hides the red
      // marker and shows the offline icon.
      if ("1".equals(item.getIsLive())) {
        red.setVisibility(View.VISIBLE);

        ImageLoader.displayResourceNoFade(mContext, DrawableRes2.ic_live_play_live, liveIcon);
      } else {

        red.setVisibility(View.GONE);

        ImageLoader.displayResourceNoFade(mContext, DrawableRes2.ic_live_play_unlive, liveIcon);

      }
    }

    helper.addOnClickListener(ViewIds.livef_follwlayout);

  }
}
