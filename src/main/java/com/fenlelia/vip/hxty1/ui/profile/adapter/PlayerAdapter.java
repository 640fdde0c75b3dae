/*
 * Shows a squad list built from PlayerStat items of three kinds. Type 1 is a header with a name
 * and photo, type 2 is a position section title with four stat column labels, and type 3 is one
 * player row. The constructor maps each type to its layout, and convert switches on getItemType to
 * pick which views to fill.
 */
package com.fenlelia.vip.hxty1.ui.profile.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.MultTextView;
import com.fenlelia.vip.hxty1.ui.profile.data.PlayerStat;

import java.util.List;

import app.util.ImageLoader;

import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

public class PlayerAdapter extends BaseMultiItemQuickAdapter<PlayerStat, BaseViewHolder> {

    public PlayerAdapter(List<PlayerStat> data) {
        super(data);
        // These type codes must match what PlayerStat.getItemType returns, and convert's switch
        // uses the same numbers 1, 2 and 3.
        addItemType(1, LayoutRes2.playerHeaderItem);
        addItemType(2, LayoutRes2.playerSectionItem);
        addItemType(3, LayoutRes2.playerStatItem);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerStat item, int position) {
        switch (item.getItemType()) {
            case 1:
                TextView headerName = helper.getView(IdRes2.headerName);
                ImageView headerPhoto = helper.getView(IdRes2.headerPhoto);
                headerName.setText(item.getName());
                ImageLoader.displayUserAvatar(mContext, item.getPicUrl(), headerPhoto);
                break;
            case 2:
                MultTextView sectionTexts = helper.getView(IdRes2.sectionTexts);
                TextView sectionNameText = helper.getView(IdRes2.sectionNameText);
                // A posSection of 1 to 5 selects one of five section labels; any other value
                // leaves the title text as it was.
                switch (item.getPosSection()) {
                    case 1:
                        sectionNameText.setText(ResourceUtils.getString(StringRes2.sectionLabel1));
                        break;
                    case 2:
                        sectionNameText.setText(ResourceUtils.getString(StringRes2.sectionLabel2));
                        break;
                    case 3:
                        sectionNameText.setText(ResourceUtils.getString(StringRes2.sectionLabel3));
                        break;
                    case 4:
                        sectionNameText.setText(ResourceUtils.getString(StringRes2.sectionLabel4));
                        break;
                    case 5:
                        sectionNameText.setText(ResourceUtils.getString(StringRes2.sectionLabel5));
                        break;
                }
                // Section rows always set the same four column labels, and each type 3 row sets
                // exactly four values in statTexts.
                sectionTexts.setTexts(
                        ResourceUtils.getString(StringRes2.statLabel1),
                        ResourceUtils.getString(StringRes2.statLabel2),
                        ResourceUtils.getString(StringRes2.statLabel3),
                        ResourceUtils.getString(StringRes2.statLabel4)
                );
                break;
            case 3:
                LinearLayout statRow = helper.getView(IdRes2.statRow);
                // contentPos chooses the row background: 1 gives the first style, 2 gives the
                // second, and any other value, such as 0 or 3, gives the third.
                statRow.setBackgroundResource(1 == item.getContentPos() ? DrawableRes2.rowBgFirst :
                                2 == item.getContentPos() ? DrawableRes2.rowBgSecond : DrawableRes2.rowBgOther

                );
                ImageView playerPhoto = helper.getView(IdRes2.playerPhoto);
                TextView playerName = helper.getView(IdRes2.playerName);
                TextView shirtNumber = helper.getView(IdRes2.shirtNumber);
                TextView positionText = helper.getView(IdRes2.positionText);
                View positionDivider = helper.getView(IdRes2.positionDivider);

                ImageLoader.displayUserAvatar(mContext, item.getPicUrl(), playerPhoto);
                playerName.setText(item.getName());
                shirtNumber.setText(item.getShirtNumber());
                positionText.setText(item.getPosition());
                // TextUtils.isEmpty is true for both null and empty text, so the divider is hidden
                // whenever there is no position to separate.
                if (TextUtils.isEmpty(item.getPosition())) {
                    positionDivider.setVisibility(View.GONE);
                } else {
                    positionDivider.setVisibility(View.VISIBLE);
                }


                MultTextView statTexts = helper.getView(IdRes2.statTexts);
                String playerIn = item.getPlayerIn();
                // The fourth column is always a literal dash; the order playerIn, goal, assist,
                // dash lines up with statLabel1 to statLabel4 by position.
                String playerOut = "-";
                String goal = item.getGoal();
                String assist = item.getAssist();
                statTexts.setTexts(playerIn, goal, assist, playerOut);
                break;
        }
    }
}
