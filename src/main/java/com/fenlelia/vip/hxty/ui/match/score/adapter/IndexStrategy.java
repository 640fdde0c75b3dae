/*
 * Base class for strategies that build TextSpec cell lists for an odds index table from a
 * MatchIndex. Subclasses supply the header, opening and current values, and rate strings. Shared
 * pieces are cell sizes that other adapters also read, a list builder, and a color chooser that
 * marks a rise or a fall between two numeric strings.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.content.Context;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty.data.MatchIndex;

import skin.ColorUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.widget.TextSpec;

import app.resources4.ColorRes2;
import app.resources4.DimenRes;

public abstract class IndexStrategy {
    /**
     * Public and resolved once at class load. IndexHistoryTotalAdapter uses these to size its
     * header's company cell.
     */
    public static int dp_90 = (int) ResourceUtils.getDimension(DimenRes.dp_90);
    public static int dp_11 =(int) ResourceUtils.getDimension(DimenRes.dp_11);
    protected Context context;

    public abstract List<TextSpec> getHeadTitle();
    public abstract List<TextSpec> getJiPanDefaultValue(MatchIndex data);
    public abstract List<TextSpec> getJiPanValue(MatchIndex data);
    public abstract List<TextSpec> getChPValue(MatchIndex data);
    public abstract String calculateRate(MatchIndex odd);
    public abstract String calculateRate0(MatchIndex odd);

    protected List<TextSpec> add(TextSpec... textSpec){
        if (textSpec==null || textSpec.length==0)
            return new ArrayList<>();
        return Arrays.asList(textSpec);
    }

    /**
     * The comparison runs opposite to IndexDetailStrategy.getColor: here a rise from old to new
     * gives ff6060 and a fall gives f16a854, so "0.85" to "0.90" gives ff6060. A "" or "-" value
     * is turned into "", which fails to parse and lands in the default color. Equal values and
     * null also fall through to the default.
     */
    protected int getColor(String oldText,String newText){
        try {
            if("".equals(oldText) || "-".equals(oldText)) oldText="";
            if("".equals(newText) || "-".equals(newText)) newText="";
            float oldFloat = Float.valueOf(oldText);
            float newFloat = Float.valueOf(newText);

            if (newFloat>oldFloat)
                return context.getResources().getColor(ColorRes2.color_ff6060);
            if (newFloat<oldFloat)
                return context.getResources().getColor(ColorRes2.color_fff16a854);
        }catch (Exception e){
            e.printStackTrace();
        }
        return getDefaultColor();
    }
    /**
     * Takes the application context from ResourceUtils rather than the context field, so it works
     * even when context is unset.
     */
    protected int getDefaultColor(){
        return ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_4a4a4a_e6ffffff);
    }

    public static int dark_color = 0xff333333;

}
