/*
 * Builds the header and cell specs for one odds-detail table, with columns chosen by the type
 * string given to a constructor. getHeadTitle names the company, three value columns and a time
 * column for four groups of types. getValue fills a row from the current MatchIndex and colours
 * each value against prevMatchIndex. The changeTime flag decides whether the time cell shows
 * millisTenisBase of the odds time or its difference from matchTime.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.content.Context;

import com.fenlelia.vip.hxty.data.MatchIndex;

import java.util.List;

import app.state2.NumberFormats;
import app.strings.StringConstants;
import app.format.TimeDiffFormatter;
import app.widget.TextSpec;

public class TBIndexDetailStrategy extends IndexDetailStrategy{

    /**
     * Sets only context and type; changeTime and matchTime keep whatever values they already hold.
     */
    public TBIndexDetailStrategy(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * With changeTime true, getValue writes the time cell relative to matchTime instead of as an
     * absolute time.
     */
    public TBIndexDetailStrategy(Context context, String type , boolean changeTime,long matchTime) {
        this.context = context;
        this.type = type;
        this.changeTime = changeTime;
        this.matchTime = matchTime;
    }

    /**
     * Types "1"/"13", "2"/"12", "3"/"14" and "9"/"26" each get five headers, company first and
     * time last; any other type gets add() called with no specs.
     */
    @Override
    public List<TextSpec> getHeadTitle() {
        if("1".equals(type)||"13".equals(type)){
            return add(new TextSpec("公司").setMaxHeight(dp_68),
                    new TextSpec("主"),new TextSpec("盘"),new TextSpec("客"),new TextSpec("时间").setMaxHeight(dp_70));
        }else if("2".equals(type)||"12".equals(type)){
            return add(new TextSpec("公司").setMaxHeight(dp_68),
                    new TextSpec("胜"),new TextSpec("负"),new TextSpec(StringConstants.rateColumnTitle),new TextSpec("时间").setMaxHeight(dp_70));
        }else if("3".equals(type)||"14".equals(type)){
            return add(new TextSpec("公司").setMaxHeight(dp_68),
                    new TextSpec("大"),new TextSpec("盘"),new TextSpec("小"),new TextSpec("时间").setMaxHeight(dp_70));
        }else if("9".equals(type)||"26".equals(type)){
            return add(new TextSpec("公司").setMaxHeight(dp_68),
                    new TextSpec("大"),new TextSpec(StringConstants.lineColumnTitle),new TextSpec("小"),new TextSpec("时间").setMaxHeight(dp_70));
        }
        return add();
    }

    /**
     * prevMatchIndex is read on every path, so callers must pass a non-null previous row.
     */
    @Override
    public List<TextSpec> getValue(MatchIndex matchIndex, MatchIndex prevMatchIndex) {
        // For types "2" and "12" the middle column is the rate 100*v1*v2/(v1+v2). Example: v1=1.80,
        // v2=2.00 gives 360/3.8 = "94.74". If either value fails to parse, or the result is 0 or
        // NaN, the cell keeps "-".
        if("2".equals(type)||"12".equals(type)){
            String result="-";
            try{
                float v1=Float.valueOf(matchIndex.getValueForType1());
                float v2=Float.valueOf(matchIndex.getValueForType2());
                float value=(100*v1*v2)/(v1+v2);
                if(value!=0.0f&&!Float.isNaN(value)){
                    result= String.format("%.2f",value);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // For these types the columns are value 1, value 2, the rate, then time; the rate cell
            // gets rate_color through setLineSpacing.
            if(!changeTime){
                return add(new TextSpec(matchIndex.getValueForType1(),getColor(matchIndex.getValueForType1(),prevMatchIndex.getValueForType1())),
                        new TextSpec(matchIndex.getValueForType2(),getColor(matchIndex.getValueForType2(),prevMatchIndex.getValueForType2())),
                        new TextSpec(result).setLineSpacing(rate_color),
                        new TextSpec(millisTenisBase(matchIndex.getOddTime())).setMaxHeight(dp_70)
                                .setLineSpacing(getMillisColor(matchIndex.getOddType())).setMarginLeft(alterTimeTxtSize)
                );
            }else{
                //变盘时间按相对开赛时间显示
                return add(new TextSpec(matchIndex.getValueForType1(),getColor(matchIndex.getValueForType1(),prevMatchIndex.getValueForType1())),
                        new TextSpec(matchIndex.getValueForType2(),getColor(matchIndex.getValueForType2(),prevMatchIndex.getValueForType2())),
                        new TextSpec(result).setLineSpacing(rate_color),
                        new TextSpec(TimeDiffFormatter.formatTimeDiff(matchTime,matchIndex.getOddTime())).setMaxHeight(dp_70)
                                .setLineSpacing(getMillisColor(matchIndex.getOddType())).setMarginLeft(alterTimeTxtSize)
                );
            }
        }
        // For all other types the middle column is ovalue, coloured by getColor with
        // prevMatchIndex's ovalue as the first argument.
        int ovalueColor= getColor(prevMatchIndex.getOvalue(),matchIndex.getOvalue());

        TextSpec textSpec=new TextSpec(matchIndex.getOvalue());

        // Types "1" and "121" show ovalue passed through NumberFormats.negate; every other type
        // shows it unchanged.
        if(type.equals("1")||type.equals("121")){
            textSpec=new TextSpec(NumberFormats.negate(matchIndex.getOvalue()));
        }
        // The colour is attached to whichever spec was chosen above, so negated text keeps the
        // same colour.
        textSpec.setLineSpacing(ovalueColor);

        // The two branches differ only in the time cell: millisTenisBase of the odds time, or
        // TimeDiffFormatter.formatTimeDiff(matchTime, oddTime). In both, its colour comes from
        // getMillisColor of the odds type.
        if(!changeTime){
            return add(new TextSpec(matchIndex.getValueForType1(),getColor(matchIndex.getValueForType1(),prevMatchIndex.getValueForType1())),
                    textSpec,
                    new TextSpec(matchIndex.getValueForType2(),getColor(matchIndex.getValueForType2(),prevMatchIndex.getValueForType2())),
                    new TextSpec(millisTenisBase(matchIndex.getOddTime())).setMaxHeight(dp_70)
                            .setLineSpacing(getMillisColor(matchIndex.getOddType())).setMarginLeft(alterTimeTxtSize)
            );
        }else{
            //变盘时间按相对开赛时间显示
            return add(new TextSpec(matchIndex.getValueForType1(),getColor(matchIndex.getValueForType1(),prevMatchIndex.getValueForType1())),
                    textSpec,
                    new TextSpec(matchIndex.getValueForType2(),getColor(matchIndex.getValueForType2(),prevMatchIndex.getValueForType2())),
                    new TextSpec(TimeDiffFormatter.formatTimeDiff(matchTime,matchIndex.getOddTime())).setMaxHeight(dp_70)
                            .setLineSpacing(getMillisColor(matchIndex.getOddType())).setMarginLeft(alterTimeTxtSize)
            );
        }
    }
}
