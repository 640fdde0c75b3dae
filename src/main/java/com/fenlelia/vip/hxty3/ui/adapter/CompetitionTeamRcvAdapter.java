/*
 * Lists teams with their logo and name. In player mode each row also shows up to five player lines
 * under the team. The showPlayers flag is changed through setShowPlayers, which rebinds all rows.
 * It switches between the player section and the no-player view, and it also turns off the row
 * click that opens TeamDataDetailActivity. addPlayerTag builds each player line in code: a
 * position marker chosen by gameType, a flag image, and a one-line name.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.hxty3.model.CompetitionTeamMemberBean;
import com.fenlelia.vip.hxty3.ui.activity.TeamDataDetailActivity;

import java.util.List;

import app.res2.ColorRes2;
import app.res2.DrawableRes2;
import app.res2.ViewIds;
import app.res2.LayoutIds;

import app.util.ImageLoader;

import density.DensityUtil;

import skin.ColorUtils;

import codec.StringDecoder;

/**
 * 赛事数据详情界面 - teamRcv
 */
public class CompetitionTeamRcvAdapter extends BaseQuickAdapter<CompetitionTeamMemberBean, BaseViewHolder> {
    /**
     * Compared with MatchEnum codes to pick the position marker, and passed to the team detail
     * screen.
     */
    private int gameType;
    private boolean showPlayers = false;
    /**
     * Reassigned on every bind to the current row's container and used only within that bind.
     */
    private LinearLayout playersLayout;

    public CompetitionTeamRcvAdapter(List<CompetitionTeamMemberBean> data, int gameType) {
        super(LayoutIds.item_team_rcv, data);
        this.gameType = gameType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompetitionTeamMemberBean item) {
        playersLayout = helper.getView(ViewIds.playersLL);
        if (showPlayers) {
            helper.getView(ViewIds.noPlayerView).setVisibility(View.GONE);
            helper.getView(ViewIds.playerLL).setVisibility(View.VISIBLE);
            // Recycled rows still hold the player views from their previous bind, so they are
            // removed before new ones are added.
            playersLayout.removeAllViews();
            playersLayout.setVisibility(View.VISIBLE);

            if (item.players != null && item.players.size() > 0) {
                // Capped at five because indices 0 to 4 are the only ones with a label or icon;
                // any further players are not shown.
                int count = Math.min(item.players.size(), 5);
                for (int i = 0; i < count; i++) {
                    addPlayerTag(playersLayout, item.players.get(i), i);
                }
            }

        } else {
            // In team mode the player container is hidden through playerLL, not cleared.
            helper.getView(ViewIds.noPlayerView).setVisibility(View.VISIBLE);
            helper.getView(ViewIds.playerLL).setVisibility(View.GONE);
        }

        // The listener is replaced on each bind so it captures this row's item. It navigates only
        // when showPlayers is false.
        helper.itemView.setOnClickListener(v -> {
            openTeamDetail(item, v);
        });
        ImageLoader.displayPlaceholderTeam(getContext(), item.teamLogo, helper.getView(ViewIds.teamLogoIv));
        helper.setText(ViewIds.teamNameTv, item.getCompetetionTeamName());
        helper.setText(ViewIds.playerTeamNameTv, item.getCompetetionTeamName());
        addChildClickViewIds(ViewIds.teamLogoIv);
    }

    /**
     * Each line gets height 0 with weight 1, so the lines split the container's height evenly:
     * three players get a third each, five get a fifth each.
     */
    private void addPlayerTag(LinearLayout container, CompetitionTeamMemberBean.Players player, int index) {
        LinearLayout layout = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 1;
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // DOTA uses the text from getLabelForIndex and LOL uses a position icon for indices 0 to
        // 4. Any other game type gets no marker, only the flag and the name.
        if (gameType == MatchEnum.DOTA.code) {
            TextView title = new TextView(getContext());
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.leftMargin = DensityUtil.dpToPx(2);
            title.setTextColor(ColorUtils.getColor(title.getContext(), ColorRes2.skin_9BA7BD_99FFFFFF));
            title.setTextSize(Dimension.SP, 10);
            String titleStr = getLabelForIndex(index);

            title.setText(titleStr);
            title.setLayoutParams(titleParams);
            layout.addView(title);
        } else if (gameType == MatchEnum.LOL.code) {
            ImageView iconIv = new ImageView(getContext());
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                    DensityUtil.dpToPx(12), DensityUtil.dpToPx(12));
            iconParams.leftMargin = DensityUtil.dpToPx(2);
            if (index == 0) {
                iconIv.setBackgroundResource(DrawableRes2.icon_lol_position_1);
            } else if (index == 1) {
                iconIv.setBackgroundResource(DrawableRes2.icon_lol_position_2);
            } else if (index == 2) {
                iconIv.setBackgroundResource(DrawableRes2.icon_lol_position_3);
            } else if (index == 3) {
                iconIv.setBackgroundResource(DrawableRes2.icon_lol_position_4);
            } else if (index == 4) {
                iconIv.setBackgroundResource(DrawableRes2.icon_lol_position_5);
            }
            iconIv.setLayoutParams(iconParams);
            layout.addView(iconIv);
        }


        ImageView playerIcon = new ImageView(getContext());
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(20), DensityUtil.dpToPx(12));
        // Shows the nationality placeholder drawable when the player logo cannot be displayed.
        ImageLoader.displayUrlWithPlaceholder(getContext(), player.logo, playerIcon, DrawableRes2.icon_nationity_default);
        imageLayoutParams.leftMargin = DensityUtil.dpToPx(2);
        playerIcon.setLayoutParams(imageLayoutParams);
        layout.addView(playerIcon);

        // 名字
        TextView name = new TextView(getContext());
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.leftMargin = DensityUtil.dpToPx(1);
        // Names are kept to one line and cut with an ellipsis at the end.
        name.setMaxLines(1);
        name.setEllipsize(TextUtils.TruncateAt.END);
        name.setTextColor(ColorUtils.getColor(name.getContext(), ColorRes2.skin_20242D_e5FFFFFF));
        name.setTextSize(Dimension.SP, 10);
        name.setText(player.getPlayerName());
        name.setLayoutParams(nameParams);
        layout.addView(name);

        container.addView(layout, layoutParams);
    }


    /**
     * Returns a decoded label for indices 0 to 4 and "" for any other index, without decoding.
     */
    private String getLabelForIndex(int index) {
        String str1;
        String str2;

        switch (index) {
            case 0:
                str1 = "";
                str2 = "";
                break;
            case 1:
                str1 = "";
                str2 = "";
                break;
            case 2:
                str1 = "";
                str2 = "";
                break;
            case 3:
                str1 = "";
                str2 = "";
                break;
            case 4:
                str1 = "";
                str2 = "";
                break;
            default:
                return "";
        }

        return StringDecoder.decode(str1, str2);
    }


    // 打开详情页
    private void openTeamDetail(CompetitionTeamMemberBean item, View v) {

        // Navigation happens only in team mode. Casting getContext to Activity requires the
        // adapter to have been built with an Activity context.
        if (!showPlayers) {
            TeamDataDetailActivity.start((Activity) getContext(), item.teamId, gameType);
        }

    }

    /**
     * notifyDataSetChanged rebinds every row, so all visible rows switch mode together.
     */
    public void setShowPlayers(boolean showPlayers) {
        this.showPlayers = showPlayers;
        notifyDataSetChanged();
    }


}
