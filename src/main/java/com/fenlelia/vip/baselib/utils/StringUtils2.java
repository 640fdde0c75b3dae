package com.fenlelia.vip.baselib.utils;

import android.text.TextUtils;

public class StringUtils2 {

    public static String truncate(String str, int start) {
        try {
            if (TextUtils.isEmpty(str)) {
                return "";
            }
            if (str.length() <= start) {
                return str;
            }
            return str.substring(0, start);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    public static String substring(String str, int start, int end) {
        try {
            if (TextUtils.isEmpty(str)) {
                return "";
            }
            if (str.length() <= start || str.length() < end) {
                return str;
            }
            return str.substring(start, end);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String ellipsize(String content, int limited){
        return ValueUtils.nullToEmpty(!TextUtils.isEmpty(content) && content.length() > limited ? truncate(content, limited) + "..." : content);
    }


}
