/*
 * Builds the basketball index detail table. getHeadTitle picks a five-cell header from the type
 * string, and getValue turns one MatchIndex row into four colored cells by comparing it with the
 * previous row. The type, changeTime and matchTime fields are set by the constructors and read on
 * every call, so one instance keeps one type for both its header and its rows. Every value branch
 * ends in a time cell, and changeTime chooses which formatter produces its text.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import app.format.MatchIndexHelper;
import app.format.TimeDiffFormatter;

import android.content.Context;

import com.fenlelia.vip.hxty.data.MatchIndex;

import java.util.List;

import app.state2.NumberFormats;

import app.widget.TextSpec;

import app.strings.StringConstants;

public class BBIndexDetailStrategy extends IndexDetailStrategy {

    /**
     * Sets only context and type, so changeTime and matchTime keep whatever values those fields
     * already hold.
     */
    public BBIndexDetailStrategy(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * With changeTime true, every time cell uses TimeDiffFormatter.formatTimeDiff(matchTime,
     * oddTime) instead of millisFormatBasketBall(oddTime, matchTime, isFisertJS).
     */
    public BBIndexDetailStrategy(Context context, String type, boolean changeTime, long matchTime) {
        this.context = context;
        this.type = type;
        this.changeTime = changeTime;
        this.matchTime = matchTime;
    }

    @Override
    public List<TextSpec> getHeadTitle() {
        // Types come in pairs: 1/13, 2/12, 3/14 and 9/26 each share one header. 9/26 repeats the
        // 3/14 labels, but getValue handles 9/26 rows in its general branch, not the 3/14 one.
        if ("1".equals(type) || "13".equals(type)) {
            return add(new TextSpec("公司").setMaxHeight(dp_68),
                    new TextSpec("主"),
                    new TextSpec("盘"),
                    new TextSpec("客"),
                    new TextSpec("时间").setMaxHeight(dp_70));
        } else if ("2".equals(type) || "12".equals(type)) {
            return add(new TextSpec("公司").setMaxHeight(dp_68),
                    new TextSpec("胜"),
                    new TextSpec("负"),
                    new TextSpec(StringConstants.rateTitle),
                    new TextSpec("时间").setMaxHeight(dp_70));
        } else if ("3".equals(type) || "14".equals(type)) {
            return add(new TextSpec("公司").setMaxHeight(dp_68),
                    new TextSpec("大"),
                    new TextSpec("盘"),
                    new TextSpec("小"),
                    new TextSpec("时间").setMaxHeight(dp_70));
        } else if ("9".equals(type) || "26".equals(type)) {
            return add(new TextSpec("公司").setMaxHeight(dp_68),
                    new TextSpec("大"),
                    new TextSpec("盘"),
                    new TextSpec("小"),
                    new TextSpec("时间").setMaxHeight(dp_70));
        } else {
            // Any other type gets an empty header list.
            return add();
        }
    }

    /**
     * prevData is dereferenced in every branch, so callers must pass a non-null previous row. Each
     * side cell's color comes from getColor comparing the current value string with the previous
     * one.
     */
    @Override
    public List<TextSpec> getValue(MatchIndex data, MatchIndex prevData) {
        // For 2/12 the middle cell is a rate built from the two values as 100·v0·v1/(v0+v1). For
        // example, v0 = v1 = 1.90 gives 100·3.61/3.80 = 95.00. A parse failure, a zero result, or
        // NaN (both values 0) leaves it as "-".
        if ("2".equals(type) || "12".equals(type)) {
            String rate = "-";
            try {
                float v0 = Float.valueOf(data.getValueForType1());
                float v1 = Float.valueOf(data.getValueForType2());
                float r = 100.0f * v0 * v1 / (v0 + v1);
                if (r != 0.0f && !Float.isNaN(r)) {
                    rate = String.format("%.2f", r);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both returns build the same first three cells; only the time text differs.
            if (changeTime) {
                return add(new TextSpec(data.getValueForType1(), getColor(data.getValueForType1(), prevData.getValueForType1())),
                        new TextSpec(data.getValueForType2(), getColor(data.getValueForType2(), prevData.getValueForType2())),
                        new TextSpec(rate).setLineSpacing(rate_color),
                        new TextSpec(TimeDiffFormatter.formatTimeDiff(matchTime, data.getOddTime())).setMaxHeight(dp_70).setLineSpacing(getMillisColor(data.getOddType())));
            }
            return add(new TextSpec(data.getValueForType1(), getColor(data.getValueForType1(), prevData.getValueForType1())),
                    new TextSpec(data.getValueForType2(), getColor(data.getValueForType2(), prevData.getValueForType2())),
                    new TextSpec(rate).setLineSpacing(rate_color),
                    new TextSpec(millisFormatBasketBall(data.getOddTime(), matchTime, data.isFisertJS())).setMaxHeight(dp_70).setLineSpacing(getMillisColor(data.getOddType())));
        } else if ("3".equals(type) || "14".equals(type)) {
            // For 3/14 the middle cell is the line value itself, colored by comparing the previous
            // numeric line with the current one.
            String rate = data.getOvalue();
            int color = getColor(prevData.getOvalueNum(), data.getOvalueNum());
            TextSpec textSpec = new TextSpec(rate);
            textSpec.setLineSpacing(color);
            if (changeTime) {
                return add(new TextSpec(data.getValueForType1(), getColor(data.getValueForType1(), prevData.getValueForType1())),
                        textSpec,
                        new TextSpec(data.getValueForType2(), getColor(data.getValueForType2(), prevData.getValueForType2())),
                        new TextSpec(TimeDiffFormatter.formatTimeDiff(matchTime, data.getOddTime())).setMaxHeight(dp_70).setLineSpacing(getMillisColor(data.getOddType())));
            }
            return add(new TextSpec(data.getValueForType1(), getColor(data.getValueForType1(), prevData.getValueForType1())),
                    textSpec,
                    new TextSpec(data.getValueForType2(), getColor(data.getValueForType2(), prevData.getValueForType2())),
                    new TextSpec(millisFormatBasketBall(data.getOddTime(), matchTime, data.isFisertJS())).setMaxHeight(dp_70).setLineSpacing(getMillisColor(data.getOddType())));
        } else {
            // All remaining types take this branch, including 1/13 and 9/26. When
            // MatchIndexHelper.matchesType(type, 1) holds, the middle value first goes through
            // NumberFormats.negate.
            int color = getColor(prevData.getOvalueNum(), data.getOvalueNum());
            TextSpec textSpec = new TextSpec(data.getOvalue());
            if (MatchIndexHelper.matchesType(type, 1)) {
                textSpec = new TextSpec(NumberFormats.negate(data.getOvalue()));
            }
            textSpec.setLineSpacing(color);
            if (changeTime) {
                return add(new TextSpec(data.getValueForType1(), getColor(data.getValueForType1(), prevData.getValueForType1())),
                        textSpec,
                        new TextSpec(data.getValueForType2(), getColor(data.getValueForType2(), prevData.getValueForType2())),
                        new TextSpec(TimeDiffFormatter.formatTimeDiff(matchTime, data.getOddTime())).setMaxHeight(dp_70).setLineSpacing(getMillisColor(data.getOddType())));
            }
            return add(new TextSpec(data.getValueForType1(), getColor(data.getValueForType1(), prevData.getValueForType1())),
                    textSpec,
                    new TextSpec(data.getValueForType2(), getColor(data.getValueForType2(), prevData.getValueForType2())),
                    new TextSpec(millisFormatBasketBall(data.getOddTime(), matchTime, data.isFisertJS())).setMaxHeight(dp_70).setLineSpacing(getMillisColor(data.getOddType())));
        }
    }
}
