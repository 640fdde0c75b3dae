/*
 * Fills one player row of the match lineup from a MatchLineupItemBean: a photo loaded with Glide,
 * the shirt number, the name, a formatted market value, a colour-banded rating, the minute the
 * player left and per-event badges. The constructor inflates the layout and caches the child
 * views. bindData then writes each part, hands market value formatting to setMarketValue and
 * badges to showEvents, and keeps the item for getMatchLineupItemBean.
 */
package com.fenlelia.vip.hxty.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.fenlelia.vip.baselib.api.data.MatchLineupItemBean;
import com.fenlelia.vip.common.widget.STCircleImageView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class FootballLineupView extends LinearLayout {
    private STCircleImageView avatarImage;
    private TextView shirtNumberText;
    private ViewGroup minuteContainer;
    private ImageView minuteIcon;
    private TextView minuteText;
    /**
     * Slot fields are named after the event type they mainly show; slots 2 and 6 each also take a
     * second type.
     */
    private FootballEventBaseView eventSlot1;
    private FootballEventBaseView eventSlot2;
    private FootballEventBaseView eventSlot6;
    private FootballEventBaseView eventSlot7;
    private FootballEventBaseView eventSlot4;
    private FootballEventBaseView eventSlot5;
    private TextView nameText;
    private TextView marketValueText;
    private TextView ratingText;

    private LinearLayout ratingContainer;
    private MatchLineupItemBean player;


    public FootballLineupView(Context context) {
        this(context, null);
    }

    public FootballLineupView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballLineupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Formats the raw value in ten-thousands of euros (万欧) or hundred-millions (亿欧) with at most
     * one decimal. A value that fails to parse, including null, becomes 0 and ends up as an
     * invisible "0万欧".
     */
    private void setMarketValue(TextView marketValueText, String marketValue) {
        float marketValueDouble = 0;
        try {
            // Dividing by 10000 puts the number in 万 units: "35000000" becomes 3500.0.
            marketValueDouble = Float.parseFloat(marketValue) / 10000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String units = marketValueDouble >= 10000 ? "亿欧" : "万欧";
        if (marketValueDouble < 10000) {
            // Trimming a trailing .0 separates whole values from fractional ones. 3500.0 is whole,
            // is concatenated as "3500.0万欧" and is cut to "3500万欧" at the end. 1234.5678 goes
            // through the format and becomes "1234.6万欧" with half-up rounding.
            String value = String.valueOf(marketValueDouble).replaceAll("\\.0$", "");
            if (value.contains(".")) {
                DecimalFormat decimalFormat = new DecimalFormat("#.#");
                decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                marketValue = decimalFormat.format(marketValueDouble) + units;
            } else {
                marketValue = marketValueDouble + units;
            }
            // Values under 3000 万欧 are hidden with INVISIBLE, which keeps their space in the
            // layout, rather than GONE.
            if (marketValueDouble < 3000) {
                marketValueText.setVisibility(INVISIBLE);
            } else {
                marketValueText.setVisibility(VISIBLE);
            }
        } else {
            marketValueText.setVisibility(VISIBLE);
            DecimalFormat decimalFormat = new DecimalFormat("#.#");
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            // At 10000 万欧 or more the value is divided again into 亿 units: "250000000" gives
            // 25000, then 2.5, shown as "2.5亿欧".
            marketValue = decimalFormat.format(marketValueDouble / 10000) + units;
        }
        // Strips any remaining ".0", which removes the decimal from whole values built by plain
        // concatenation.
        marketValue = marketValue.replace(".0", "");
        marketValueText.setText(marketValue);
    }

    /**
     * Binds one badge per matching event, each with count 1, and makes its slot visible. A null or
     * empty list changes nothing.
     */
    private void showEvents(List<MatchLineupItemBean.EventItem> events) {
        if (events != null && events.size() > 0) {
            // Events of the same type rebind the same slot with count 1 instead of adding up. Type
            // ids other than 1 to 7 and 10 are skipped.
            for (MatchLineupItemBean.EventItem event : events) {
                if (event.getResetTypeId() == 1) {
                    try {
                        eventSlot1.bindEvent(1, 1);
                        eventSlot1.setVisibility(VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (event.getResetTypeId() == 4) {
                    try {
                        eventSlot4.bindEvent(4, 1);
                        eventSlot4.setVisibility(VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (event.getResetTypeId() == 2) {
                    try {
                        eventSlot2.bindEvent(2, 1);
                        eventSlot2.setVisibility(VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Type 3 shares slot 2 with type 2, so whichever comes later in the list decides
                // the badge shown.
                if (event.getResetTypeId() == 3) {
                    try {
                        eventSlot2.bindEvent(3, 1);
                        eventSlot2.setVisibility(VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (event.getResetTypeId() == 7) {
                    try {
                        eventSlot7.bindEvent(7, 1);
                        eventSlot7.setVisibility(VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (event.getResetTypeId() == 6) {
                    try {
                        eventSlot6.bindEvent(6, 1);
                        eventSlot6.setVisibility(VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Type 10 shares slot 6 with type 6 in the same way: the later event wins.
                if (event.getResetTypeId() == 10) {
                    try {
                        eventSlot6.bindEvent(10, 1);
                        eventSlot6.setVisibility(VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (event.getResetTypeId() == 5) {
                    try {
                        eventSlot5.bindEvent(5, 1);
                        eventSlot5.setVisibility(VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.view_football_lineup, this);
        avatarImage = findViewById(IdRes2.lineup_avatar);
        shirtNumberText = findViewById(IdRes2.lineup_shirt_number);

        minuteContainer = findViewById(IdRes2.lineup_down_time_layout);
        minuteIcon = findViewById(IdRes2.lineup_down_time_icon);
        minuteText = findViewById(IdRes2.lineup_down_time_text);

        // Layout ids and slot names differ: slot 6 is view3, slot 7 is view4, slot 4 is view5 and
        // slot 5 is view6.
        eventSlot1 = findViewById(IdRes2.lineup_event_view1);
        eventSlot2 = findViewById(IdRes2.lineup_event_view2);
        eventSlot6 = findViewById(IdRes2.lineup_event_view3);
        eventSlot7 = findViewById(IdRes2.lineup_event_view4);
        eventSlot4 = findViewById(IdRes2.lineup_event_view5);
        nameText = findViewById(IdRes2.lineup_player_name);
        marketValueText = findViewById(IdRes2.lineup_market_value);
        ratingText = findViewById(IdRes2.lineup_rating);
        ratingContainer = findViewById(IdRes2.lineup_rating_layout);
        eventSlot5 = findViewById(IdRes2.lineup_event_view6);
    }

    /**
     * 绑定数据
     */
    public void bindData(MatchLineupItemBean data, boolean isHome) {
        // The item is stored first so that getMatchLineupItemBean can return it. The null branch
        // covers only the avatar, because the getters below dereference data.
        player = data;
        if (player != null) {
            Glide.with(getContext()).load(player.getPicUrl()).placeholder(DrawableIds.ic_user_default).into(avatarImage);
        } else {
            avatarImage.setImageResource(DrawableIds.ic_user_default);
        }

        //球衣号码
        shirtNumberText.setText(data.getShirtNumber());
        //球员名字
        nameText.setText(data.getPlayerName());
        //球员身价
        String marketValue = data.getMarketValue();
        setMarketValue(marketValueText, marketValue);
        //球员评分
        String rating = data.getRating();
        // A null or non-numeric rating parses to 0 and hides the rating block with GONE, which
        // also removes its space.
        float ratingValue = 0;
        try {
            ratingValue = Float.parseFloat(rating);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ratingValue > 0) {
            ratingText.setText(String.valueOf(ratingValue));
            ratingContainer.setVisibility(VISIBLE);
            // The background bands are lower bounds checked from the top: 8.5 fails >= 9 and gets
            // the 8-plus background, while 6.9 falls through to the below-7 one.
            if (ratingValue >= 9) {
                ratingContainer.setBackgroundResource(DrawableIds.bg_rating_9_plus);
            } else if (ratingValue >= 8) {
                ratingContainer.setBackgroundResource(DrawableIds.bg_rating_8_plus);
            } else if (ratingValue >= 7) {
                ratingContainer.setBackgroundResource(DrawableIds.bg_rating_7_plus);
            } else {
                ratingContainer.setBackgroundResource(DrawableIds.bg_rating_below_7);
            }
        } else {
            ratingText.setText("");
            ratingContainer.setVisibility(GONE);
        }

        //下场时间
        List<Integer> downTimeList = data.getDownTimeList();
        // The first entry is divided by 60 with integer division, so 4530 shows as 75'. A null or
        // empty list leaves the container as it is.
        if (downTimeList != null && !downTimeList.isEmpty()) {
            Integer integer = downTimeList.get(0);
            String time = integer / 60 + "'";
            minuteText.setText(time);
            minuteIcon.setImageResource(DrawableIds.ic_football_event_type9);
            minuteContainer.setVisibility(VISIBLE);
        }
        List<MatchLineupItemBean.EventItem> events = data.getEventList();
        showEvents(events);
    }

    /**
     * Returns the item from the last bindData call, or null before the first call.
     */
    public MatchLineupItemBean getMatchLineupItemBean() {
        return player;
    }

}
