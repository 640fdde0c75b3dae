/*
 * Wraps an integer minute count as a PayTypeOption. Its display text is minutes, truncated whole
 * hours, truncated whole days, or 永久 for Integer.MAX_VALUE.
 */
package com.fenlelia.vip.baselib.entity;

import bo.PayTypeOption;

public class StringWheel implements PayTypeOption {
    private int text;

    public StringWheel(int text) {
        this.text = text;
    }

    public int getText() {
        return text;
    }

    public void setText(int text) {
        this.text = text;
    }

    private String format(){
        if(text < 60){
            return this.text + "分钟";
        }else if(text < 60*24){
            // The fraction is truncated: 90 gives (int)1.5, which is 1小时.
            return (int)(this.text * 1f/60) + "小时";
        }else if(text == Integer.MAX_VALUE){
            return "永久";
        }else{
            // For example, 2000 gives (int)(2000 / 1440.0), which is 1天.
            return (int)(this.text * 1f/(60*24)) + "天";
        }
    }

    @Override
    public String getShowText() {
        return format();
    }
}
