/*
 * Shows a team's extra header rows above a horizontal strip of player cells. setHeaderData records
 * the game code and forwards the strings to the PlayerExtHeaderLayout. bindPlayers posts work to
 * that header's message queue, and the posted work inflates up to six player cells. Each cell
 * shows an avatar, a name and a position label, and opens the player detail screen when tapped.
 */
package com.fenlelia.vip.hxty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.data.CompetetionDataBean;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.hxty3.ui.activity.PlayerDetailActivity;

import java.util.List;

import app.res2.ViewIds;
import app.res2.LayoutIds;

import app.util.ScreenUtils;
import app.util.ImageLoader;

import density.DensityUtil;

/**
 * 描述:战队成员数据头部布局
 */
public class CompetetionTeamDataMemberHeadLayout extends LinearLayout {


    private PlayerExtHeaderLayout hl_ext;
    private LinearLayout ll_player;

    private int matchCode;

    public CompetetionTeamDataMemberHeadLayout(Context context) {
        super(context);
        initViews();
    }

    public CompetetionTeamDataMemberHeadLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CompetetionTeamDataMemberHeadLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.LAYOUT_TEAM_COMP_MEMBER, this, true);
        hl_ext = findViewById(ViewIds.VIEW_HL_EXT);
        ll_player = findViewById(ViewIds.VIEW_LL_PLAYER);
    }

    private void onPlayerClick(int game, CompetetionDataBean.TeamPlayer player, View v) {
        PlayerDetailActivity.start(getContext(), game, String.valueOf(player.id), String.valueOf(player.teamId));
    }

    private void addPlayerViews(List<CompetetionDataBean.TeamPlayer> players, int game) {
        // Cells are spaced so that five 64dp cells and four equal gaps fill the screen width minus
        // 16dp. For example, on a 1080px screen at density 3 this gives (1032 - 960) / 4 = 18px
        // per gap.
        int parent_w = ScreenUtils.getScreenWidth(getContext()) - DensityUtil.dp2px(16);
        int view_w = DensityUtil.dp2px(64);
        int spance_w = (parent_w - view_w * 5) / 4;
        // No more than six players are shown.
        int childNum = players.size() > 6 ? 6 : players.size();
        // One LayoutParams object is shared by every cell after the first. The first cell keeps
        // its inflated params and has no left margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(64), LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = spance_w;

        for (int i = 0; i < childNum; i++) {
            // The cell layout is expected to hold the avatar, name and position label as children
            // 0, 1 and 2, in that order.
            LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(LayoutIds.LAYOUT_GROUP_PLAYER, null);
            CompetetionDataBean.TeamPlayer item = players.get(i);
            ImageView iv_head = (ImageView) view.getChildAt(0);

            ImageLoader.displayDefaultUrl(getContext(), item.picUrl, iv_head);

            ((TextView) view.getChildAt(1)).setText(item.getPlayerName());

            ((TextView) view.getChildAt(2)).setVisibility(game == MatchEnum.CS.code ? GONE : VISIBLE);
            ((TextView) view.getChildAt(2)).setText(item.getPostionDes(game == MatchEnum.LOL.code));

            if (i != 0) {
                view.setLayoutParams(layoutParams);
            }
            // The lambda captures this item and the game code, so each cell opens its own player.
            view.setOnClickListener(v -> onPlayerClick(game, item, v));

            // Existing cells are never removed, so each call appends more cells to the strip.
            ll_player.addView(view);
        }
    }


    public void setHeaderData(List<String> list, int game) {
        matchCode = game;
        hl_ext.setDataList(list);
    }

    public void bindPlayers(int game, List<CompetetionDataBean.TeamPlayer> response) {
        // A null or empty list adds nothing. Otherwise the views are built later, on hl_ext's
        // queue, rather than during this call.
        if (null != response && response.size() > 0) {
            hl_ext.post(() -> {
                addPlayerViews(response, game);
            });
        }
    }

    /**
     * Exposes the extra header view so callers can work with it directly.
     */
    public PlayerExtHeaderLayout getPlayerExt() {
        return hl_ext;
    }
}
