/*
 * Fills one player row of a shareable lineup from a MatchLineupItemBean: a home or away avatar,
 * the shirt number, the name, the minute the player left and up to five event badges. The
 * constructor inflates the layout and caches its child views, so bindData works any time after
 * construction. Event badges come from a '^'-separated count string indexed by event type, and
 * each positive count goes to the matching FootballEventBaseView slot.
 */
package com.fenlelia.vip.hxty.ui.detail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import com.fenlelia.vip.baselib.api.data.MatchLineupItemBean;

import java.util.List;

public class FootballLineupShareView extends LinearLayout {
    private ImageView avatarImage;
    private TextView shirtNumberText;
    private ViewGroup minuteContainer;
    private ImageView minuteIcon;
    private TextView minuteText;
    /**
     * Each slot field is named after the event type bound into it, not after the layout id it is
     * looked up from.
     */
    private FootballEventBaseView eventSlot1;
    private FootballEventBaseView eventSlot2;
    private FootballEventBaseView eventSlot3;
    private FootballEventBaseView eventSlot6;
    private FootballEventBaseView eventSlot7;
    private TextView nameText;



    public FootballLineupShareView(Context context) {
        this(context, null);
    }

    public FootballLineupShareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballLineupShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.view_football_lineup_share, this);
        avatarImage = findViewById(IdRes2.lineup_avatar);
        shirtNumberText = findViewById(IdRes2.lineup_shirt_number);

        minuteContainer = findViewById(IdRes2.lineup_down_time_layout);
        minuteIcon = findViewById(IdRes2.lineup_down_time_icon);
        minuteText = findViewById(IdRes2.lineup_down_time_text);

        eventSlot1 = findViewById(IdRes2.lineup_event_view1);
        // Slot 3 comes from view2, slot 7 from view3, slot 6 from view4 and slot 2 from view5, so
        // reordering these ids in the layout changes which badge appears where.
        eventSlot3 = findViewById(IdRes2.lineup_event_view2);
        eventSlot7 = findViewById(IdRes2.lineup_event_view3);
        eventSlot6 = findViewById(IdRes2.lineup_event_view4);
        eventSlot2 = findViewById(IdRes2.lineup_event_view5);
        nameText=findViewById(IdRes2.lineup_player_name);
    }

    /**
     * 绑定数据
     */
    public void bindData(MatchLineupItemBean data, boolean isHome) {
        // Only the avatar depends on isHome. data must not be null, because its getters are called
        // without a check.
        if(isHome){
            avatarImage.setImageResource(DrawableIds.ic_lineup_avatar_home);
        }else {
            avatarImage.setImageResource(DrawableIds.ic_lineup_avatar_away);
        }
        //球衣号码
        shirtNumberText.setText(data.getShirtNumber());
        //球员名字
        nameText.setText(data.getPlayerName());
        //下场时间
        List<Integer> downTimeList = data.getDownTimeList();
        // Only the first entry is used, divided by 60 with integer division: 4530 becomes 75 and
        // shows as 75'. With a null or empty list the container keeps the visibility the layout
        // gave it.
        if(downTimeList!=null&&!downTimeList.isEmpty()){
            Integer integer = downTimeList.get(0);
            String time = integer / 60 + "'";
            minuteText.setText(time);
            minuteIcon.setImageResource(DrawableIds.ic_lineup_down_time);
            minuteContainer.setVisibility(VISIBLE);
        }
        // "^"-separated event counts, indexed by event type
        String events = data.getEvents();
        if (!TextUtils.isEmpty(events)) {
            // A string with no '^' is ignored entirely, even if it holds a single number.
            if (events.contains("^")) {
                // The separator is escaped because split takes a regex, and a bare ^ is an anchor.
                String[] event = events.split("\\^");
                int length = event.length;
                // Each index is checked against the length and parsed in its own try, so a short
                // or partly non-numeric string skips only the missing or bad slots. For "0^2^0^1"
                // (length 4), slot 1 gets 2, slot 2 is skipped for 0, slot 3 gets 1, and slots 6
                // and 7 are untouched. Indices 0, 4 and 5 are never read.
                if (length > 1) {
                    try {
                        int goals = Integer.parseInt(event[1]);
                        // A zero or negative count leaves the slot at its layout visibility.
                        if (goals > 0) {
                            eventSlot1.bindEvent(1, goals);
                            eventSlot1.setVisibility(VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (length > 2) {
                    try {
                        int reds = Integer.parseInt(event[2]);
                        if (reds > 0) {
                            eventSlot2.bindEvent(2, reds);
                            eventSlot2.setVisibility(VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (length > 3) {
                    try {
                        int yellows = Integer.parseInt(event[3]);
                        if (yellows > 0) {
                            eventSlot3.bindEvent(3, yellows);
                            eventSlot3.setVisibility(VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (length > 6) {
                    try {
                        int assists = Integer.parseInt(event[6]);
                        if (assists > 0) {
                            eventSlot6.bindEvent(6, assists);
                            eventSlot6.setVisibility(VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (length > 7) {
                    try {
                        int penaltyGoals = Integer.parseInt(event[7]);
                        if (penaltyGoals > 0) {
                            eventSlot7.bindEvent(7, penaltyGoals);
                            eventSlot7.setVisibility(VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }

    }
}
