/*
 * Shows a club's season fixtures from ClubSeasonAgendaBean items. Type 1 is a month header, and
 * type 2 is one match with its time, competition, teams, logos and either a score or VS. The
 * constructor ties each type to its layout, and convert switches on getItemType.
 */
package com.fenlelia.vip.hxty1.ui.profile.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty1.ui.profile.data.ClubSeasonAgendaBean;

import java.text.SimpleDateFormat;
import java.util.List;

import app.util.ImageLoader;

import app.resources.IdRes2;
import app.resources.LayoutRes2;

public class RaceAdapter extends BaseMultiItemQuickAdapter<ClubSeasonAgendaBean, BaseViewHolder> {

    public RaceAdapter(List<ClubSeasonAgendaBean> data) {
        super(data);
        addItemType(1, LayoutRes2.raceHeaderItem);
        addItemType(2, LayoutRes2.raceMatchItem);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubSeasonAgendaBean item, int position) {
        switch (item.getItemType()) {
            case 1:
                TextView titleText = helper.getView(IdRes2.titleText);
                // A new formatter is built on each bind; format receives the match time as a long,
                // which DateFormat reads as milliseconds since the epoch in the default time zone
                // and locale.
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
                // A non-positive time clears the title and returns, so the recycled view does not
                // keep its old text.
                if (item.getMatchTime() <= 0) {
                    titleText.setText("");
                    return;
                }
                String date = format.format(item.getMatchTime());
                titleText.setText(date);
                break;
            case 2:
                TextView matchTimeText = helper.getView(IdRes2.matchTimeText);
                TextView matchInfoText = helper.getView(IdRes2.matchInfoText);
                TextView scoreText = helper.getView(IdRes2.scoreText);
                ImageView hostLogo = helper.getView(IdRes2.hostLogo);
                ImageView guestLogo = helper.getView(IdRes2.guestLogo);
                TextView hostNameText = helper.getView(IdRes2.hostNameText);
                TextView guestNameText = helper.getView(IdRes2.guestNameText);

                SimpleDateFormat simpleMonthDayFormat = new SimpleDateFormat("MM-dd HH:mm");
                // Match rows show the month, day and time, or a dash when the time is zero or
                // negative.
                if (item.getMatchTime() > 0) {
                    matchTimeText.setText(simpleMonthDayFormat.format(item.getMatchTime()));
                } else {
                    matchTimeText.setText("-");
                }
                // Day name, league and round are joined with single spaces; any null part appears
                // as the text null.
                matchInfoText.setText(item.getZhDayName() + " " + item.getLeagueName() + " " + item.getRound());
                // Status 1 shows a grey VS instead of a score; any other status shows the host
                // then guest score in orange, so 2 and 1 give 2-1.
                if (item.getStatus() == 1) {
                    scoreText.setText("VS");
                    scoreText.setTextColor(Color.parseColor("#999999"));
                } else {
                    scoreText.setText(item.getHostTeamScore() + "-" + item.getGuestTeamScore());
                    scoreText.setTextColor(Color.parseColor("#ff7801"));
                }
                // Both logos and both names are set on every bind, so recycled rows show the
                // current teams.
                ImageLoader.displayMdp(mContext, item.getHostTeamLogo(), hostLogo);
                ImageLoader.displayMdp(mContext, item.getGuestTeamLogo(), guestLogo);
                hostNameText.setText(item.getHostTeamName());
                guestNameText.setText(item.getGuestTeamName());
                break;
        }
    }
}
