/*
 * Builds the header cells and the per-row cells of a football odds detail table, choosing the
 * columns from the type code in `type`. Type codes come in pairs that share one layout. "2"/"12"
 * gives win/draw/lose odds plus a computed rate column. "1"/"13", "3"/"14" and "9"/"26" give
 * three-column line layouts. `getValue` colours each odds cell with `getColor`, comparing the
 * current row `value` with the reference row `value0`. It also formats the odds time against
 * `matchTime` with `millisFormat`; both helpers and the `context`, `type`, `changeTime` and
 * `matchTime` fields live in `IndexDetailStrategy`.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import app.format.MatchIndexHelper;

import android.content.Context;
import android.text.TextUtils;

import res.ColorRes;
import app.strings.StringConstants;
import app.widget.TextSpec;

import com.fenlelia.vip.hxty.data.MatchIndex;

import skin.ColorUtils;

import java.util.List;

public class FBIndexDetailStrategy extends IndexDetailStrategy {

    /**
     * Leaves `changeTime` and `matchTime` at their inherited values, so time cells are formatted
     * against whatever `matchTime` already holds.
     */
    public FBIndexDetailStrategy(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Use this form when the odds time column must be formatted relative to a known match start
     * time.
     */
    public FBIndexDetailStrategy(Context context, String type, boolean changeTime, long matchTime) {
        this.context = context;
        this.type = type;
        this.changeTime = changeTime;
        this.matchTime = matchTime;
    }

    @Override
    public List<TextSpec> getHeadTitle() {
        // Each branch fixes the column count and order that `getValue` must follow for the same
        // type: six cells here, seven for "2"/"12".
        if ("1".equals(type) || "13".equals(type)) {
            return add(
                    new TextSpec("公司").setMaxHeight(dp_68)
                    , new TextSpec("主")
                    , new TextSpec("盘")
                    , new TextSpec("客")
                    , new TextSpec("时间").setMaxHeight(dp_70)
                    , new TextSpec("比分")
            );
        } else if ("2".equals(type) || "12".equals(type)) {
            return add(
                    new TextSpec("公司").setMaxHeight(dp_68)
                    , new TextSpec("胜")
                    , new TextSpec("平")
                    , new TextSpec("负")
                    , new TextSpec(StringConstants.RATE_TITLE)
                    , new TextSpec("时间").setMaxHeight(dp_70)
                    , new TextSpec("比分")
            );
        } else if ("3".equals(type) || "14".equals(type)) {
            return add(
                    new TextSpec("公司").setMaxHeight(dp_68)
                    , new TextSpec("大")
                    , new TextSpec("盘")
                    , new TextSpec("小")
                    , new TextSpec("时间").setMaxHeight(dp_70)
                    , new TextSpec("比分")
            );
        } else if ("9".equals( type) || "26".equals( type)) {
            return add(
                    new TextSpec("公司").setMaxHeight(dp_68)
                    , new TextSpec("大")
                    , new TextSpec("盘")
                    , new TextSpec("小")
                    , new TextSpec("时间").setMaxHeight(dp_70)
                    , new TextSpec("比分")
            );
        } else {
            // An unknown type passes no header cells to `add`.
            return add();
        }
    }

    /**
     * 获取列表中需要绘制的文字和颜色
     */
    @Override
    public List<TextSpec> getValue(MatchIndex value, MatchIndex value0) {
        // The rate is 100·a·b·c / (ab + bc + ca) over the three odds. For example, a=2, b=3, c=4
        // gives 2400 / 26 = 92.307…, shown as "92.31".
        if ("2".equals(type) || "12".equals(type)) {
            String rate = "-";
            float a;
            float b;
            float c;
            // A null or non-numeric odds string makes `Float.valueOf` throw. The exception is
            // printed and the rate stays "-".
            try {
                a = Float.valueOf(value.getValueForType1());
                b = Float.valueOf(value.getValueForTypeX());
                c = Float.valueOf(value.getValueForType2());
                float d = 100 * a * b * c;
                float temp = (a * c) + (c * b) + (a * b);
                d /= temp;
                // All-zero odds give 0/0 = NaN, and a zero product gives 0. Both keep "-" instead
                // of printing a number.
                if (d != 0 && !Float.isNaN(d)) {
                    rate = String.format("%.2f", d);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String staboValue = value.getValueForTypeX();
            // An empty draw value, or the literal "0.00", is shown as "-", though its colour is
            // still computed from the raw strings.
            boolean isTabo = "0.00".equals(staboValue) || TextUtils.isEmpty(staboValue);

            // The cells follow the seven-column header order without the company column: win,
            // draw, lose, rate, time, score. The rate cell always uses `rate_color` rather than a
            // comparison colour.
            return add(
                    new TextSpec(value.getValueForType1()
                            , getColor(value.getValueForType1(), value0.getValueForType1()))
                    , new TextSpec((isTabo) ? "-" : staboValue
                            , getColor(value.getValueForTypeX(), value0.getValueForTypeX()))
                    , new TextSpec(value.getValueForType2()
                            , getColor(value.getValueForType2(), value0.getValueForType2()))
                    , new TextSpec(rate).setLineSpacing(rate_color)
                    , new TextSpec(millisFormat(value.getOddTime(), matchTime))
                            .setMaxHeight(dp_70)
                            .setLineSpacing(getMillisColor(value.getOddType()))
                    , new TextSpec(value.getVsScore()
                            , ColorUtils.getColor(context, ColorRes.skin_505B71_CCFFFFFF))
            );
        } else {
            String ovalue;
            // Type "3" shows the plain line value; every other type reaching this branch shows the
            // slash form from `getOvalueSlash`.
            if ("2".equals(type) || "3".equals(type)) {
                ovalue = value.getOvalue();
            } else {
                ovalue = value.getOvalueSlash();
            }
            TextSpec ovalueSpec = new TextSpec(ovalue);
            if (MatchIndexHelper.matchesType(type, 1)) {
                ovalueSpec = new TextSpec(ovalue);
            }
            // Unlike the outer cells, which pass (`value`, `value0`), the line colour compares in
            // the order (`value0`, `value`) on the numeric line values.
            ovalueSpec.setLineSpacing(getColor(value0.getOvalueNum(), value.getOvalueNum()));
            return add(
                    new TextSpec(value.getValueForType1()
                            , getColor(value.getValueForType1(), value0.getValueForType1()))
                    , ovalueSpec
                    , new TextSpec(value.getValueForType2()
                            , getColor(value.getValueForType2(), value0.getValueForType2()))
                    , new TextSpec(millisFormat(value.getOddTime(), matchTime))
                            .setMaxHeight(dp_70)
                            .setLineSpacing(getMillisColor(value.getOddType()))
                    , new TextSpec(value.getVsScore()
                            , ColorUtils.getColor(context, ColorRes.skin_505B71_CCFFFFFF))
            );
        }
    }
}
