/*
 * Supplies the basketball index list layout: a five-cell header with two 主胜/客胜 pairs, plus row
 * cells for the opening values (getValue0ForType*) and the current values (getValueForType*). It
 * also computes a rate string for each pair. Current-value cells are colored by comparing each one
 * against its opening value, while getJiPanDefaultValue uses the default color instead.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.content.Context;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty.data.MatchIndex;

import skin.ColorUtils;

import java.util.List;

import app.widget.TextSpec;

import app.resources4.ColorRes2;

public class BBIndexStrategy extends IndexStrategy {

    public BBIndexStrategy(Context context) {
        this.context = context;
    }

    @Override
    public List<TextSpec> getHeadTitle() {
        // Only the company cell gets a skin color, a max height and bottom padding. Its color is
        // resolved from the application context, not the context passed to the constructor.
        return add(new TextSpec("公司")
                        .setMaxHeight(dp_90)
                        .setLineSpacing(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorRes2.skin_4a4a4a_e6ffffff)).setPaddingBottom(dp_11),
                new TextSpec("主胜"),
                new TextSpec("客胜"),
                new TextSpec("主胜"),
                new TextSpec("客胜"));
    }

    /**
     * Uses the formula 100·v0·v1/(v0+v1); for example, 1.80 and 2.00 give 360/3.80 = 94.74.
     * String.format prints NaN as "NaN", and the case-insensitive check below turns that into "-".
     */
    @Override
    public String calculateRate(MatchIndex data) {
        String rate = "-";
        try {
            float v0 = Float.valueOf(data.getValueForType1());
            float v1 = Float.valueOf(data.getValueForType2());
            float r = 100.0f * v0 * v1 / (v0 + v1);
            if (r != 0.0f) {
                rate = String.format("%.2f", r);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("NAN".equalsIgnoreCase(rate)) {
            rate = "-";
        }
        return rate;
    }

    /**
     * Works exactly like calculateRate, but reads the opening values.
     */
    @Override
    public String calculateRate0(MatchIndex data) {
        String rate = "-";
        try {
            float v0 = Float.valueOf(data.getValue0ForType1());
            float v1 = Float.valueOf(data.getValue0ForType2());
            float r = 100.0f * v0 * v1 / (v0 + v1);
            if (r != 0.0f) {
                rate =  String.format("%.2f", r);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("NAN".equalsIgnoreCase(rate)) {
            rate = "-";
        }
        return rate;
    }

    @Override
    public List<TextSpec> getChPValue(MatchIndex data) {
        return add(new TextSpec(data.getValue0ForType1()),
                new TextSpec(data.getValue0ForType2()));
    }

    @Override
    public List<TextSpec> getJiPanValue(MatchIndex data) {
        return add(new TextSpec(data.getValueForType1(), getColor(data.getValue0ForType1(), data.getValueForType1())),
                new TextSpec(data.getValueForType2(), getColor(data.getValue0ForType2(), data.getValueForType2())));
    }

    @Override
    public List<TextSpec> getJiPanDefaultValue(MatchIndex data) {
        return add(new TextSpec(data.getValueForType1(), getDefaultColor()),
                new TextSpec(data.getValueForType2(), getDefaultColor()));
    }
}
