/*
 * Caches one JSON string per integer type in key-value storage through MmkvUtils and expires it
 * after two minutes, checked on read. saveData stores the string and the current time and records
 * that time in initMap. getData returns the string until it is older than two minutes, then clears
 * it.
 */
package com.fenlelia.vip.baselib.api.data;

import android.text.TextUtils;

import java.util.HashMap;

import app.util.MmkvUtils;

public class JsonDataCache {

    private static HashMap<Integer, Long> initMap = new HashMap<>();

    public static void clearData(int type) {
        MmkvUtils.putString("football_index_data_" + type, "");
        MmkvUtils.putInt("football_index_time_" + type, 0);
        initMap.put(type, 0L);
    }

    public static long getCacheTime(int type) {
        return MmkvUtils.getLongOrDefault("football_index_time_" + type, -1L);
    }

    public static String getData(int type) {
        String data = MmkvUtils.getString("football_index_data_" + type);
        long time = System.currentTimeMillis() - getCacheTime(type);
        // The time read defaults to -1, so non-empty data with no stored time counts as expired.
        // Data saved at t=0 and read at 150000 ms exceeds 120000 and is cleared. Empty data is
        // returned with no age check.
        if (!TextUtils.isEmpty(data) && time > 2 * 60 * 1000) {
            //缓存2分钟
            clearData(type);
            return "";
        }
        return data;
    }

    //第一次请求得时间，用于判断是否是第一次请求。取不到数值时，表示是第一次请求
    public static long getInitTime(int type) {
        // initMap lives only in memory, and after clearData it holds 0, so this returns 0 rather
        // than -1.
        Long value = initMap.get(type);
        if (value == null) {
            return -1;
        }
        return value;
    }

    public static void saveData(int type, String data) {
        MmkvUtils.putString("football_index_data_" + type, data);
        long time = System.currentTimeMillis();
        MmkvUtils.putLong("football_index_time_" + type, System.currentTimeMillis());
        initMap.put(type, time);
    }

}
