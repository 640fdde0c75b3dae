/*
 * Shows one team's line-up for a match as a multi-type list, with the layout picked from each
 * item's type. Type 1 rows list a player with shirt number, name and position, plus rows of event
 * badges and substitution times built into two FlexboxLayouts. Type 2 rows show a stats line:
 * starts/subs, minutes, goals and assists. Types 3, 4 and 5 get their layouts inflated but no data
 * bound. addEventViews and addTimeViews clear their layout first, because holders are reused.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.fenlelia.vip.baselib.api.data.FootballLineupThisMatchData;
import com.fenlelia.vip.hxty.component.widget.ThisFieldPerformanceTextView;

import java.util.ArrayList;
import java.util.List;

import app.resources4.ColorRes2;
import app.resources4.DrawableIds;
import app.resources4.DrawableIds2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class FootballLineUpThisAdapter extends BaseMultiItemQuickAdapter<FootballLineupThisMatchData, BaseViewHolder> {
    /**
     * Starts with an empty list; rows arrive later through the adapter's data setters.
     */
    public FootballLineUpThisAdapter() {
        super(new ArrayList<>());
        addItemType(1, LayoutRes2.item_lineup_this_formation);
        addItemType(3, LayoutRes2.item_lineup_this_reserve);
        addItemType(5, LayoutRes2.item_lineup_this_coach);
        addItemType(2, LayoutRes2.item_lineup_this_data);
        addItemType(4, LayoutRes2.item_lineup_this_field);
    }

    @Override
    protected void convert(BaseViewHolder helper, FootballLineupThisMatchData item, int position) {
        // Null or empty text fields fall back to "-" so no cell is left blank.
        switch (getItemViewType(position)) {
            case 1:
                FlexboxLayout eventLayout = helper.getView(IdRes2.flex_events);
                FlexboxLayout timeLayout = helper.getView(IdRes2.flex_times);
                helper.setText(IdRes2.tv_shirt_number, TextUtils.isEmpty(item.shirtNumber) ? "-" : "" + item.shirtNumber);
                helper.setText(IdRes2.tv_player_name, TextUtils.isEmpty(item.name) ? "-" : item.name);
                helper.setText(IdRes2.tv_position, TextUtils.isEmpty(item.position) ? "-" : item.position);
                // Players with substitute == 1 get grey_66 text on a white row; all others get
                // color_1e1e1e text on the tinted background.
                int numColor = (item.substitute == 1) ? mContext.getResources().getColor(ColorRes2.grey_66) : mContext.getResources().getColor(ColorRes2.color_1e1e1e);
                helper.setTextColor(IdRes2.tv_shirt_number, numColor);
                int textColor = (item.substitute == 1) ? mContext.getResources().getColor(ColorRes2.grey_66) : mContext.getResources().getColor(ColorRes2.color_1e1e1e);
                helper.setTextColor(IdRes2.tv_player_name, textColor);
                int positionColor = (item.substitute == 1) ? mContext.getResources().getColor(ColorRes2.grey_66) : mContext.getResources().getColor(ColorRes2.color_1e1e1e);
                helper.setTextColor(IdRes2.tv_position, positionColor);
                helper.setBackgroundColor(IdRes2.player_container, item.substitute == 1 ? Color.WHITE : Color.parseColor("#fffcfb"));
                // Both flex rows are rebuilt from scratch on every bind.
                addEventViews(eventLayout, item.events);
                addTimeViews(timeLayout, item);
                break;
            case 2:
                helper.setText(IdRes2.tv_shirt_number, TextUtils.isEmpty(item.shirtNumber) ? "-" : item.shirtNumber + "");
                helper.setText(IdRes2.tv_player_name, TextUtils.isEmpty(item.name) ? "-" : item.name);
                // Shown as starts over substitute appearances, e.g. 12 and 3 give "12/3".
                helper.setText(IdRes2.tv_starting_subs, item.startingNum + "/" + item.subsUp);
                helper.setText(IdRes2.tv_play_time, TextUtils.isEmpty(item.playTime) ? "-" : item.playTime + "'");

                // Penalties are appended only when positive: goal 2 with penalties 1 gives "2/1",
                // and goal 2 with penalties 0 gives "2".
                String goalDesc = item.penalties > 0 ? item.goal + "/" + item.penalties : item.goal + "";
                helper.setText(IdRes2.tv_goal, goalDesc);
                helper.setText(IdRes2.tv_assists, TextUtils.isEmpty(item.assists) ? "-" : item.assists);
                break;

            default:
                break;

        }
    }

    // The first segment of the "^"-separated string is skipped; each later segment is a count for the event at that index
    private void addEventViews(FlexboxLayout flexboxLayout, String eventString) {
        // One LayoutParams object is shared by every badge added in this call.
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        params.setAlignSelf(2);
        params.setMargins(10, 0, 0, 0);
        flexboxLayout.removeAllViews();
        // For "a^0^2^1", index 1 is skipped because its count is 0, index 2 adds a badge "x2" with
        // icon 2, and index 3 adds a badge with no text and icon 3.
        String[] eventArray = eventString.split("\\^");
        for (int i = 0; i < eventArray.length; i++) {
            if (i != 0) {
                String eventNumStr = eventArray[i];
                int eventNum = 0;
                try {
                    // A segment that does not parse stays 0 and so adds no badge.
                    eventNum = Integer.parseInt(eventNumStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (eventNum > 0) {
                    ThisFieldPerformanceTextView eventView = new ThisFieldPerformanceTextView(mContext);
                    // The multiplier is shown only above 1, using the segment text as written.
                    String numStr = eventNum > 1 ? "x" + eventNumStr : "";
                    eventView.setData(numStr, getEventIcon(i));
                    flexboxLayout.addView(eventView, params);
                }
            }


        }
    }

    /**
     * Times are stored in seconds and shown as whole minutes by integer division, e.g. 2759
     * becomes "45'". All coming-on times are added before all going-off times.
     */
    private void addTimeViews(FlexboxLayout timeLayout, FootballLineupThisMatchData lineupThisMatchData) {
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        params.setAlignSelf(2);
        params.setMargins(10, 0, 0, 0);
        timeLayout.removeAllViews();
        boolean haveUpIcon = false;
        boolean haveDownIcon = false;
        List<Integer> upTimeList = lineupThisMatchData.upTimeList;
        List<Integer> downTimeList = lineupThisMatchData.downTimeList;


        if (upTimeList != null && !upTimeList.isEmpty()) {
            haveUpIcon = true;

            for (int i = 0; i < upTimeList.size(); i++) {
                int minute = upTimeList.get(i) / 60;
                ThisFieldPerformanceTextView timeView = new ThisFieldPerformanceTextView(mContext);
                timeView.setData(minute + "'", DrawableIds.ic_sub_up);
                timeLayout.addView(timeView, params);
            }


        }
        if (downTimeList != null && !downTimeList.isEmpty()) {
            haveDownIcon = true;

            for (int i = 0; i < downTimeList.size(); i++) {
                int minute = downTimeList.get(i) / 60;
                ThisFieldPerformanceTextView timeView = new ThisFieldPerformanceTextView(mContext);
                timeView.setData(minute + "'", DrawableIds.ic_sub_down);
                timeLayout.addView(timeView, params);
            }

        }

        // With no times in either list, a single "-" entry with icon -1 keeps the row from looking
        // empty.
        if (!haveUpIcon && !haveDownIcon) {
            ThisFieldPerformanceTextView timeView = new ThisFieldPerformanceTextView(mContext);
            timeView.setData("-", -1);
            timeLayout.addView(timeView, params);
        }
    }


    /**
     * Maps an event position in the "^" string to its icon; any index from 11 up gets
     * ic_event_default.
     */
    private int getEventIcon(int index) {
        int iconId = DrawableIds2.ic_event_default;
        switch (index) {
            case 0:
                iconId = DrawableIds.ic_event_index_0;
                break;
            case 1:
                iconId = DrawableIds.ic_event_index_1;
                break;
            case 2:
                iconId = DrawableIds.ic_event_index_2;
                break;
            case 3:
                iconId = DrawableIds.ic_event_index_3;
                break;
            case 4:
                iconId = DrawableIds.ic_event_index_4;
                break;
            case 5:
                iconId = DrawableIds.ic_event_index_5;
                break;
            case 6:
                iconId = DrawableIds.ic_event_index_6;
                break;
            case 7:
                iconId = DrawableIds.ic_event_index_7;
                break;
            case 8:
                iconId = DrawableIds.ic_event_index_8;
                break;
            case 9:
                iconId = DrawableIds.ic_event_index_9;
                break;
            case 10:
                iconId = DrawableIds.ic_event_index_10;
            default:
                break;
        }
        return iconId;
    }
}
