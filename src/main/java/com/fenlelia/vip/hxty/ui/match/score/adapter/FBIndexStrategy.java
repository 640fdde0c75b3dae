/*
 * Produces the cells for a football win/draw/lose odds row. Opening odds come from the `value0`
 * getters, current odds from the plain getters, and a rate is computed for each set.
 * `getJiPanValue` colours each current value against its opening counterpart, while
 * `getJiPanDefaultValue` shows the same three values in the default colour. The header lays out a
 * company column followed by two win/draw/lose groups, one per odds set.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty.data.MatchIndex;

import res.ColorRes;
import app.widget.TextSpec;

import skin.ColorUtils;

import java.util.List;

public class FBIndexStrategy extends IndexStrategy {

    public FBIndexStrategy(Context context) {
        this.context = context;
    }

    /**
     * Same formula as the detail table: 100·a·b·c / (ab + bc + ca) over the current odds, e.g. 3,
     * 3, 3 gives 2700 / 27 = "100.00". A parse failure or a zero result keeps "-".
     */
    @Override
    public String calculateRate(MatchIndex sz) {
        String rate = "-";
        float a;
        float b;
        float c;
        try {
            a = Float.valueOf(sz.getValueForType1());
            b = Float.valueOf(sz.getValueForTypeX());
            c = Float.valueOf(sz.getValueForType2());
            float d = 100 * a * b * c;
            float temp = (a * c) + (c * b) + (a * b);
            d /= temp;
            if (d != 0) {
                rate = String.format("%.2f", d);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Formatting a NaN result with "%.2f" yields the text "NaN", so the string check catches
        // NaN here instead of `Float.isNaN`.
        if("NAN".equalsIgnoreCase(rate)) {
            rate = "-";
        }
        return rate;
    }

    /**
     * Identical to `calculateRate`, but reads the opening (`value0`) odds.
     */
    @Override
    public String calculateRate0(MatchIndex sz) {
        String rate = "-";
        float a;
        float b;
        float c;
        try {
            a = Float.valueOf(sz.getValue0ForType1());
            b = Float.valueOf(sz.getValue0ForTypeX());
            c = Float.valueOf(sz.getValue0ForType2());
            float d = 100 * a * b * c;
            float temp = (a * c) + (c * b) + (a * b);
            d /= temp;
            if (d != 0) {
                rate = String.format("%.2f", d);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if("NAN".equalsIgnoreCase(rate)) {
            rate = "-";
        }
        return rate;
    }

    @Override
    public List<TextSpec> getChPValue(MatchIndex value) {
        String staboValue = value.getValue0ForTypeX();
        // `TextUtils.isEmpty` runs first, so a null draw value becomes "-" without reaching
        // `equals`.
        boolean isTabo = TextUtils.isEmpty(staboValue) || staboValue.equals("0.00");
        return add(
                new TextSpec(value.getValue0ForType1())
                , new TextSpec((isTabo) ? "-" : staboValue)
                , new TextSpec(value.getValue0ForType2())
        );
    }

    @Override
    public List<TextSpec> getHeadTitle(){
        // The company cell carries its own height, colour and bottom padding. The next two
        // triplets head the opening and current odds groups.
        return add(
                new TextSpec("公司").setMaxHeight(dp_90)
                        .setLineSpacing(ColorUtils.getColor(ResourceUtils.getContext(), ColorRes.skin_4a4a4a_e6ffffff))
                        .setPaddingBottom(dp_11)
                , new TextSpec("胜")
                , new TextSpec("平")
                , new TextSpec("负")
                , new TextSpec("胜")
                , new TextSpec("平")
                , new TextSpec("负")
        );
    }

    @Override
    public List<TextSpec> getJiPanDefaultValue(MatchIndex value) {
        // No comparison is made: all three cells use `getDefaultColor`, and a missing or "0.00"
        // draw still shows "-".
        String staboValue = value.getValueForTypeX();
        boolean isTabo = TextUtils.isEmpty(staboValue) || staboValue.equals("0.00");
        return add(
                new TextSpec(value.getValueForType1(),getDefaultColor())
                , new TextSpec((isTabo) ? "-" : staboValue,getDefaultColor())
                , new TextSpec(value.getValueForType2(),getDefaultColor())
        );
    }

    @Override
    public List<TextSpec> getJiPanValue(MatchIndex value) {
        String staboValue = value.getValueForTypeX();
        boolean isTabo = TextUtils.isEmpty(staboValue) || staboValue.equals("0.00");
        // Each colour compares the opening value first and the current value second, the reverse
        // of the argument order used in the detail table.
        return add(
                new TextSpec(value.getValueForType1(), getColor(value.getValue0ForType1(), value.getValueForType1()))
                , new TextSpec((isTabo) ? "-" : staboValue, getColor(value.getValue0ForTypeX(), value.getValueForTypeX()))
                , new TextSpec(value.getValueForType2(), getColor(value.getValue0ForType2(), value.getValueForType2()))
        );
    }

}
