/*
 * Shows a horizontal strip of hot matches under a header with the match count and date; clicking
 * the header posts a LiveEventBus event asking for the match tab. Each item bind flags the match
 * as reserved if its id is among the user's booked ids and wires the item click to the listener.
 * It also refreshes the header text and fills in logos, league, team names and a status or score
 * text. The header views are found in initHeaderView while the parent constructor runs, before
 * convertItem can run.
 */
package com.fenlelia.vip.main.ui.adapter.helper;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.font.FontLoader;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorHotMatch;
import com.jeremyliao.liveeventbus.LiveEventBus;

import listener.OnItemClickListener;

import app.matchdata.UserBookingManager;

import app.res.ColorRes2;
import res.ViewIds;
import res.LayoutIds;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.util.SpanUtils;
import app.util.ImageLoader;

/**
 * @descrption 热门赛事
 */
public class HotMatchGroupHelper extends HorizentalRecycleViewGroupHelper<AnchorHotMatch> {
    /**
     * Header views, assigned in initHeaderView during the super constructor; adding an initializer
     * to these fields would overwrite them afterwards.
     */
    private TextView mTextViewDate;
    /**
     * The list given to this helper, read for the header's count and date.
     */
    private List<AnchorHotMatch> mItemData;
    private TextView matchCountTv;

    public HotMatchGroupHelper(RecyclerView recyclerView, List<AnchorHotMatch> datas, OnItemClickListener<AnchorHotMatch> listener) {
        super(recyclerView, datas, listener);
        this.mItemData = datas;
    }

    private static void navigateToMatchTab(final View view) {
        // Posts true on the "MAIN_SELECT_MATCH_TAB" key; what happens next depends on whichever
        // observers listen to that key.
        LiveEventBus.get("MAIN_SELECT_MATCH_TAB", Boolean.class).post(true);
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.item_hot_match;
    }

    @Override
    public int getHeaderLayoutId() {
        return LayoutIds.header_hot_match;
    }

    @Override
    public int getFooterLayoutId() {
        return 0;
    }

    @Override
    public void initHeaderView(View headerView) {
        mTextViewDate = headerView.findViewById(ViewIds.tv_match_date);
        matchCountTv = headerView.findViewById(ViewIds.tv_match_count);
        headerView.setOnClickListener(v -> navigateToMatchTab(v));
    }

    @Override
    public void initFooterView(View footerView) {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convertItem(BaseViewHolder holder, final AnchorHotMatch data, final int position) {
        // Booked ids are ints and the match id is a string, so each id is turned into text before
        // comparing. A match found here is flagged as reserved, and nothing in this method clears
        // the flag.
        if (null != UserBookingManager.userResources && null != UserBookingManager.userResources.getBookMatchIds()) {
            for (int arg :
                    UserBookingManager.userResources.getBookMatchIds()) {
                if ((arg+"").equals(data.getMatchId())) {
                    data.setUserIsAppointment(true);
                }
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(data, position);
            }
        });
        // The header is refreshed on every item bind from the whole list. For example, 4 matches
        // give 4场, and the date is the first match's time formatted as MM/dd.
        matchCountTv.setText(mItemData.size() + "场");
        mTextViewDate.setText(formatTimestamp(mItemData.get(0).getMatchTime(), "MM/dd"));
        ImageView homeTeamLogoImg = holder.getView(ViewIds.iv_host_team_logo);
        ImageLoader.displayMdp(context, data.getHostTeamLogo(), homeTeamLogoImg);
        ImageView guestTeamLogoImg = holder.getView(ViewIds.iv_guest_team_logo);
        ImageLoader.displayMdp(context, data.getGuestTeamLogo(), guestTeamLogoImg);

        holder.setText(ViewIds.tv_league, data.getLeagueName());
        // 主队名称
        holder.setText(ViewIds.tv_host_team_name, data.getHostTeamName());
        // 客队名称
        holder.setText(ViewIds.tv_guest_team_name, data.getGuestTeamName());

        TextView human_views = holder.getView(ViewIds.tv_match_status);
        human_views.setTypeface(FontLoader.loadTypeface(null));

        CharSequence sbBuilder = null;
        // The condition holds for every status except "2". Those statuses show the status label at
        // size 10. Status "2" passes size 20, the host score, ':' plus the guest score, and the
        // theme colour to SpanUtils.appendSizedNumber.
        if ("1".equals(data.getStatus()) || !"2".equals(data.getStatus())) {
            sbBuilder = SpanUtils.appendSizedText(10, "", data.getStatusLable());
        } else {
            sbBuilder = SpanUtils.appendSizedNumber(20, ":" + data.getGuestTeamScore(), data.getHostTeamScore(), ColorRes2.color_theme_color);
        }

        human_views.setText(sbBuilder);
    }

    /**
     * Reads matchTime as epoch milliseconds and formats it with the default locale and time zone.
     * A null or non-numeric value throws inside the try, so the method returns an empty string.
     */
    private String formatTimestamp(String matchTime, String format) {
        String match2 = "";
        try {
            long ms_id = Long.valueOf(matchTime);
            Date date = new Date(ms_id);
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            match2 = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return match2;
    }
}
