/*
 * Draws a league points table from PointsBean items of two kinds. Type 1 is a group header with
 * column titles, and type 2 is one team row with rank, logo, name, win/draw/loss and points.
 * convert switches on getItemType, and any other type binds nothing.
 */
package com.fenlelia.vip.hxty1.ui.profile.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.MultTextView;
import com.fenlelia.vip.hxty1.ui.profile.data.PointsBean;

import app.util.ImageLoader;

import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.StringRes2;

import app.strings.StringConstants;

public class PointsAdapter extends BaseMultiItemQuickAdapter<PointsBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, PointsBean item, int position) {
        switch (item.getItemType()) {
            case 1:
                MultTextView groupHeaderTexts = helper.getView(IdRes2.groupHeaderTexts);
                // The group title is the groupLabel string, then groupName, then a closing
                // parenthesis; for groupName A that is the label followed by A).
                helper.setText(IdRes2.nameText, ResourceUtils.getString(StringRes2.groupLabel) + item.groupName + ")");
                groupHeaderTexts.setTexts(
                        StringConstants.winDrawLoseHeader,
                        ResourceUtils.getString(StringRes2.pointsLabel)
                );
                groupHeaderTexts.setDefTextColor(Color.parseColor("#333333"));
                break;
            case 2:
                LinearLayout pointsRow = helper.getView(IdRes2.pointsRow);
                TextView pointsRankText = helper.getView(IdRes2.pointsRankText);
                ImageView pointsTeamLogo = helper.getView(IdRes2.pointsTeamLogo);
                TextView pointsTeamName = helper.getView(IdRes2.pointsTeamName);
                MultTextView pointsStatTexts = helper.getView(IdRes2.pointsStatTexts);

                pointsRow.setBackgroundResource(
                        1 == item.getContentPos() ? DrawableRes2.rowBgFirst :
                                2 == item.getContentPos() ? DrawableRes2.rowBgSecond : DrawableRes2.rowBgOther

                );
                // Rank, name and stats are recoloured on every bind, dark grey when isNormal and
                // red otherwise, so a recycled row never keeps a color from a team it showed
                // before.
                helper.setTextColor(IdRes2.pointsRankText, item.isNormal ? Color.parseColor("#333333") : Color.parseColor("#f55b5b"));
                helper.setTextColor(IdRes2.pointsTeamName, item.isNormal ? Color.parseColor("#333333") : Color.parseColor("#f55b5b"));
                pointsRankText.setText(String.valueOf(item.rank));
                // The logo is loaded with an empty address rather than any field of the item.
                ImageLoader.displayMdp(mContext, "", pointsTeamLogo);
                pointsTeamName.setText(item.teamName);
                // For 3 wins, 1 draw and 2 losses with 10 points, the columns read 3/1/2 and 10.
                pointsStatTexts.setTexts(
                        item.winNum + "/" + item.drawNum + "/" + item.loseNum,
                        String.valueOf(item.score)
                );
                pointsStatTexts.setDefTextColor(item.isNormal ? Color.parseColor("#333333") : Color.parseColor("#f55b5b"));
                break;
            default:
                break;
        }
    }

    /**
     * The constructor is protected, so instances can only come from subclasses or classes in this
     * package.
     */
    protected PointsAdapter() {
        super(null);
    }
}
