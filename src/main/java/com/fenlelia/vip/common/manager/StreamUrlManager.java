/*
 * Fills the inherited urlsByFormat table with stream addresses keyed by "flv", "rtmp" or "m3u8",
 * then lets selectFormat pick one. onSourceChanged rebuilds the table from a PlayAddrBean JSON and
 * files each non-empty address under "标清". onSelected adds a single URL under "高清" without
 * clearing, so it joins any entries already there.
 */
package com.fenlelia.vip.common.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.fenlelia.vip.common.data.bean.PlayAddrBean;

import java.util.HashMap;
import java.util.Map;

import constants.AppConstants;

/**
 * M3U8流/FLV流/RTMP流
 * <p>
 * 通过该类解析出播放地址和画质
 */
public class StreamUrlManager extends  ResolutionSelector {


    @Override
    public void onSelected(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        String format;

        // RTMP_PREFIX is checked first, so a URL with that prefix counts as rtmp even if it
        // contains M3U8_KEYWORD. A URL matching neither test is treated as flv.
        if (url.startsWith(AppConstants.RTMP_PREFIX)) {
            format = "rtmp";
        } else if (url.contains(AppConstants.M3U8_KEYWORD)) {
            format = "m3u8";
        } else {
            format = "flv";
        }
        Map<String, String> playUrls = urlsByFormat.get(format);
        if (playUrls == null) {
            playUrls = new HashMap<>();
        }
        playUrls.put("高清", url);
        urlsByFormat.put(format, playUrls);
        if (!urlsByFormat.isEmpty()) {
            selectFormat();
        }

    }

    @Override
    public void onSourceChanged(String sourceStr) {
        if (TextUtils.isEmpty(sourceStr)) {
            return;
        }
        PlayAddrBean playAddrVo = new Gson().fromJson(sourceStr, PlayAddrBean.class);
        if (playAddrVo == null) return;
        // The table is cleared only after Gson returns a bean, so a null result keeps the old
        // table.
        urlsByFormat.clear();

        String flvUrl = playAddrVo.getFlv();
        String m3u8Url = playAddrVo.getM3u8();
        String rtmpUrl = playAddrVo.getRtmp();

        if (!TextUtils.isEmpty(flvUrl)) {
            Map<String, String> urlMap = new HashMap<>();
            urlMap.put("标清", flvUrl);
            urlsByFormat.put("flv", urlMap);
        }
        if (!TextUtils.isEmpty(rtmpUrl)) {
            Map<String, String> urlMap = new HashMap<>();
            urlMap.put("标清", rtmpUrl);
            urlsByFormat.put("rtmp", urlMap);
        }
        if (!TextUtils.isEmpty(m3u8Url)) {
            Map<String, String> urlMap = new HashMap<>();
            urlMap.put("标清", m3u8Url);
            urlsByFormat.put("m3u8", urlMap);
        }

        if (!urlsByFormat.isEmpty()) {
            selectFormat();
        }
    }

}
