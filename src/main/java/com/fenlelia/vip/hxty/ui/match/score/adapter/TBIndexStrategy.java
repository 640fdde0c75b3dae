/*
 * Supplies the two-value odds layout: a company header, then two 主胜/客胜 pairs for the initial
 * (value0) and current values, plus a rate derived from each pair. Current values are coloured
 * against their initial counterparts in getJiPanValue, or all with the default colour in
 * getJiPanDefaultValue.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.content.Context;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty.data.MatchIndex;

import skin.ColorUtils;

import java.util.List;

import app.resources4.ColorRes2;
import app.widget.TextSpec;

public class TBIndexStrategy extends IndexStrategy{

    public TBIndexStrategy(Context context) {
        this.context=context;
    }

    /**
     * Computes the rate 100*v1*v2/(v1+v2) from the current pair; for example, 1.90 and 1.90 give
     * 361/3.8 = "95.00". A zero result or an unparsable value leaves "-".
     */
    @Override
    public String calculateRate(MatchIndex matchIndex) {

        String result="-";
        try{
            float v1=Float.valueOf(matchIndex.getValueForType1());
            float v2=Float.valueOf(matchIndex.getValueForType2());
            float value=(100*v1*v2)/(v1+v2);
            if(value!=0.0f){
                result= String.format("%.2f",value);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // When both values are 0 the division gives NaN, which formats as "NaN"; this check turns
        // it into "-".
        if("NAN".equalsIgnoreCase(result)){
            return "-";
        }else{
            return result;
        }
    }

    /**
     * Applies the same formula and fallbacks to the initial pair.
     */
    @Override
    public String calculateRate0(MatchIndex matchIndex) {
        String result="-";
        try{
            float v1=Float.valueOf(matchIndex.getValue0ForType1());
            float v2=Float.valueOf(matchIndex.getValue0ForType2());
            float value=(100*v1*v2)/(v1+v2);
            if(value!=0.0f){
                result= String.format("%.2f",value);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if("NAN".equalsIgnoreCase(result)){
            return "-";
        }
        return result;
    }

    @Override
    public List<TextSpec> getHeadTitle() {
        // The company header carries a skin colour passed through setLineSpacing, bottom padding
        // dp_11 and a max height of dp_90.
        return add(
                new TextSpec("公司").setMaxHeight(dp_90).setLineSpacing(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorRes2.skin_4a4a4a_e6ffffff)).setPaddingBottom(dp_11),
                new TextSpec("主胜"),new TextSpec("客胜"),
                new TextSpec("主胜"),new TextSpec("客胜")
        );
    }

    @Override
    public List<TextSpec> getChPValue(MatchIndex matchIndex) {
        return add(
                new TextSpec(matchIndex.getValue0ForType1()),
                new TextSpec(matchIndex.getValue0ForType2())
        );
    }

    /**
     * Each current value is coloured by getColor(initial, current).
     */
    @Override
    public List<TextSpec> getJiPanValue(MatchIndex matchIndex) {
        return add(
                new TextSpec(matchIndex.getValueForType1(),getColor(matchIndex.getValue0ForType1(),matchIndex.getValueForType1())),
                new TextSpec(matchIndex.getValueForType2(),getColor(matchIndex.getValue0ForType2(),matchIndex.getValueForType2()))
        );
    }

    @Override
    public List<TextSpec> getJiPanDefaultValue(MatchIndex matchIndex) {
        return add(
                new TextSpec(matchIndex.getValueForType1(),getDefaultColor()),
                new TextSpec(matchIndex.getValueForType2(),getDefaultColor())
        );
    }


}
