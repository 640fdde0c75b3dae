/*
 * Base class for strategies that turn MatchIndex odds records into TextSpec cell lists for a
 * detail table. Subclasses supply the header row, and a value row built from two records. Shared
 * helpers build the cell list, pick a rise or fall color by comparing two numeric strings, and
 * format epoch-millisecond strings as "MM-dd HH:mm". The context field must be non-null before
 * getColor runs, and matchTime must be set before isMatchStart gives a useful answer.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty.data.MatchIndex;

import skin.ColorUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.util.DisplayUtils;

import app.resources4.ColorRes2;
import app.resources4.DimenRes;

import app.widget.TextSpec;

public abstract class IndexDetailStrategy {
    /**
     * These pixel sizes are resolved once, when the class loads, through ResourceUtils, and every
     * subclass shares them.
     */
    protected static int dp_68 = (int) ResourceUtils.getDimension(DimenRes.dp_68);
    protected static int dp_70 = (int) ResourceUtils.getDimension(DimenRes.dp_90);
    protected Context context;
    protected static int rate_color = 0xff959db0;
    protected static  int alterTimeTxtSize = DisplayUtils.spToPx(13.0f);
    protected boolean changeTime;
    protected String type;
    /**
     * Match start in epoch milliseconds. isMatchStart compares odds times against this value.
     */
    public long matchTime;

    public abstract List<TextSpec> getHeadTitle();

    public abstract List<TextSpec> getValue(MatchIndex bean,MatchIndex data);

    /**
     * Parses getOddTime as epoch milliseconds and returns true when it is later than matchTime, so
     * an odds time of 1000 with matchTime 900 gives true. A non-numeric odds time throws
     * NumberFormatException to the caller, because nothing here catches it.
     */
    public boolean isMatchStart(MatchIndex data){
        Date date = new Date(Long.valueOf(data.getOddTime()));
        return date.getTime() > matchTime;
    }

    /**
     * With no arguments this returns an empty ArrayList. Otherwise it returns Arrays.asList, which
     * is fixed-size and backed by the array, so callers can't add to it or remove from it.
     */
    protected List<TextSpec> add(TextSpec... textSpec){
        if (textSpec==null || textSpec.length==0)
            return new ArrayList<>();
        return Arrays.asList(textSpec);
    }

    /**
     * When old is greater than new the result is the ff6060 color, and when old is smaller it is
     * the f16a854 color. Equal values, text that won't parse (the exception is printed), and a
     * Float.MIN_VALUE operand all return the skin color. For example, "1.90" to "1.85" gives
     * ff6060.
     */
    protected int getColor(String oldText,String newText){
        try {
            float oldFloat = Float.valueOf(oldText);
            float newFloat = Float.valueOf(newText);

            if(oldFloat==Float.MIN_VALUE || newFloat==Float.MIN_VALUE){
                return ColorUtils.getColor(context, ColorRes2.skin_505B71_CCFFFFFF);
            }
            if (oldFloat>newFloat)
                return context.getResources().getColor(ColorRes2.color_ff6060);
            if (oldFloat<newFloat)
                return context.getResources().getColor(ColorRes2.color_fff16a854);
        }catch (Exception e){
            e.printStackTrace();
        }
        return ColorUtils.getColor(context, ColorRes2.skin_505B71_CCFFFFFF);
    }

    /**
     * Only the state "2" gives the blue 0xff3888ff. Null, empty or any other state gives
     * 0xff959db0, the same value held in rate_color.
     */
    protected int getMillisColor(String state){
        if (!TextUtils.isEmpty(state) && "2".equals(state))
            return 0xff3888ff;
        return 0xff959db0;
    }

    /**
     * Formats str as epoch milliseconds in the device's default time zone and returns "" when str
     * is not a number.
     */
    protected String millisFormat(String str,long match){
        try {
            Date date = new Date(Long.valueOf(str));
            Date matchDate = new Date(match);
            return new SimpleDateFormat("MM-dd HH:mm").format(date);
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
    
    /**
     * When isMatchStart is true, this returns the match-started label without parsing str.
     * Otherwise it formats str the same way as millisFormat.
     */
    protected String millisFormatBasketBall(String str,long match, boolean isMatchStart){
        try {
            //如果比赛开始则返回比赛开始标识
            if (isMatchStart)
                return "比赛开始";

            Date date = new Date(Long.valueOf(str));

            return new SimpleDateFormat("MM-dd HH:mm").format(date);
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Formats with the same pattern as millisFormat and returns "" on input that won't parse.
     */
    protected String millisTenisBase(String str){
        try {
            Date date = new Date(Long.valueOf(str));
            return new SimpleDateFormat("MM-dd HH:mm").format(date);
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    public void setChangeTime(boolean changeTime) {
        this.changeTime = changeTime;
    }
}
