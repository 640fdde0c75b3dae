/*
 * Binds MatchInfo search results into item_anchor_search_match: an HH:mm time, league, team logos,
 * team names cut to 7, scores and a status label. For sport type 2 the guest team's logo, name and
 * score take the left side, and otherwise the host is on the left. Score colours and the status
 * label follow the status: "1" (not started, muted colour, scores not written), "2" (live, theme
 * colour) and anything else (finished, dark scores).
 */
package com.fenlelia.vip.main.anchor.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.StringUtils;

import skin.ColorUtils;

import app.res.ColorRes2;
import app.res.ViewIds;
import app.res.LayoutIds;

import app.util.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AnchorSearchMatchAdapter extends BaseQuickAdapter<MatchInfo, BaseViewHolder> {

    public AnchorSearchMatchAdapter(@Nullable List<MatchInfo> data) {
        super(LayoutIds.item_anchor_search_match, data);
    }

    /**
     * Reads the string as epoch milliseconds and formats it as hours:minutes in the default time
     * zone. Null, empty or non-numeric input throws inside the try and returns "".
     */
    private String formatMatchTime(String matchTime) {
        try {
            Date date = new Date(Long.valueOf(matchTime));
            SimpleDateFormat sd = new SimpleDateFormat("HH:mm");
            matchTime = sd.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return matchTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchInfo item, final int position) {
        // A null item leaves the recycled views as the previous row bound them.
        if (item == null) {
            return;
        }
        helper.setText(ViewIds.tv_match_time, formatMatchTime(item.getMatchTime()));
        helper.setText(ViewIds.tv_league_name, item.getLeagueName());

        // sport type 2 shows the guest team on the left side
        if (NumberUtils.parseInt(item.getSportType()) == 2) {
            // Host assets go to the right-hand views and guest assets to the left, the reverse of
            // the else branch.
            ImageLoader.displayMdp(mContext, item.getHostTeamLogo(), helper.getView(ViewIds.iv_right_team_logo));
            ImageLoader.displayMdp(mContext, item.getGuestTeamLogo(), helper.getView(ViewIds.iv_left_team_logo));
            helper.setText(ViewIds.tv_left_team_name, StringUtils.truncate(item.getGuestTeamName(), 7));
            helper.setText(ViewIds.tv_right_team_name, StringUtils.truncate(item.getHostTeamName(), 7));

            // Before kick-off both scores take the muted colour and their text is not set.
            if ("1".equals(item.getStatus())) {
                helper.setTextColor(ViewIds.tv_guest_score, ColorUtils.getColor(mContext, ColorRes2.color_BFA6A6));
                helper.setTextColor(ViewIds.tv_host_score, ColorUtils.getColor(mContext, ColorRes2.color_BFA6A6));
            } else {
                if ("2".equals(item.getStatus())) {
                    helper.setTextColor(ViewIds.tv_guest_score, ColorUtils.getColor(mContext, ColorRes2.color_theme_color));
                    helper.setTextColor(ViewIds.tv_host_score, ColorUtils.getColor(mContext, ColorRes2.color_theme_color));
                } else {
                    helper.setTextColor(ViewIds.tv_guest_score, ColorUtils.getColor(mContext, ColorRes2.color_301313));
                    helper.setTextColor(ViewIds.tv_host_score, ColorUtils.getColor(mContext, ColorRes2.color_301313));
                }
                // the left score view (tv_host_score) stands beside the guest's name here
                helper.setText(ViewIds.tv_host_score, item.getGuestTeamScore());
                // For example, host 3 and guest 1 put "1" in tv_host_score and "3" in
                // tv_guest_score, each next to the matching team name.
                helper.setText(ViewIds.tv_guest_score, item.getHostTeamScore());
            }

        } else {

            // Every other sport type keeps the host on the left, and the score views are filled to
            // match their names.
            ImageLoader.displayMdp(mContext, item.getHostTeamLogo(), helper.getView(ViewIds.iv_left_team_logo));
            ImageLoader.displayMdp(mContext, item.getGuestTeamLogo(), helper.getView(ViewIds.iv_right_team_logo));
            helper.setText(ViewIds.tv_left_team_name, StringUtils.truncate(item.getHostTeamName(), 7));
            helper.setText(ViewIds.tv_right_team_name, StringUtils.truncate(item.getGuestTeamName(), 7));

            if ("1".equals(item.getStatus())) {
                helper.setTextColor(ViewIds.tv_guest_score, ColorUtils.getColor(mContext, ColorRes2.color_BFA6A6));
                helper.setTextColor(ViewIds.tv_host_score, ColorUtils.getColor(mContext, ColorRes2.color_BFA6A6));
            } else {
                if ("2".equals(item.getStatus())) {
                    helper.setTextColor(ViewIds.tv_guest_score, ColorUtils.getColor(mContext, ColorRes2.color_theme_color));
                    helper.setTextColor(ViewIds.tv_host_score, ColorUtils.getColor(mContext, ColorRes2.color_theme_color));
                } else {
                    helper.setTextColor(ViewIds.tv_guest_score, ColorUtils.getColor(mContext, ColorRes2.color_301313));
                    helper.setTextColor(ViewIds.tv_host_score, ColorUtils.getColor(mContext, ColorRes2.color_301313));
                }
                // Here each score view gets the score its name suggests: the guest score goes to
                // tv_guest_score and the host score to tv_host_score.
                helper.setText(ViewIds.tv_guest_score, item.getGuestTeamScore());
                helper.setText(ViewIds.tv_host_score, item.getHostTeamScore());
            }

        }

        ((TextView) helper.getView(ViewIds.tv_guest_score)).getPaint().setFakeBoldText(true);
        ((TextView) helper.getView(ViewIds.tv_host_score)).getPaint().setFakeBoldText(true);

        // The label follows the same three status cases as the score colours: "1" gives "未开赛", "2"
        // gives "直播中" in the theme colour, and anything else, including null, gives "已结束".
        TextView statusTv = (TextView) helper.getView(ViewIds.tv_match_status);

        if ("1".equals(item.getStatus())) {
            statusTv.setText("未开赛");
            statusTv.setTextColor(ColorUtils.getColor(mContext, ColorRes2.color_956A6A));
        } else {
            if ("2".equals(item.getStatus())) {
                statusTv.setTextColor(ColorUtils.getColor(mContext, ColorRes2.color_theme_color));
                statusTv.setText("直播中");
            } else {
                statusTv.setTextColor(ColorUtils.getColor(mContext, ColorRes2.color_956A6A));
                statusTv.setText("已结束");
            }
        }

    }

}
