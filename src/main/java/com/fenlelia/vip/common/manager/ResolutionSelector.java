/*
 * Keeps stream URLs grouped by format, then by quality label, and answers label and URL lookups
 * for the currently selected format. A subclass fills urlsByFormat (via onSourceChanged) and calls
 * selectFormat, which picks currentUrls. Every lookup then reads only currentUrls. The "自动" entry
 * is a placeholder whose URL is resolved through the bitrate-to-label mapping in labelForBitrate.
 */
package com.fenlelia.vip.common.manager;

import android.text.TextUtils;

import com.dueeeke.videocontroller.ControllerResolution;
import com.fenlelia.vip.common.data.bean.LiveVideo;
import com.fenlelia.vip.common.data.bean.RangeL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.log.Logger;

public abstract class ResolutionSelector {

  // 一级：格式（flv / rtmp / m3u8）
  protected Map<String, Map<String, String>> urlsByFormat = new HashMap<>();

  // 当前格式
  protected String currentFormat;

  // 当前格式下的清晰度列表
  protected Map<String, String> currentUrls;

  /**
   * Bitrate used only when "自动" is requested, to choose a concrete label via labelForBitrate.
   */
  protected long bitrate = 200L;

  /**
   * Checks ld by upper bound only, then sd, hd, and ud by lower bound only. A bitrate of zero or
   * below, or one falling between ranges, yields "".
   */
  public static String labelForBitrate(long bitrate) {
    if (bitrate > 0 && bitrate <= LiveVideo.Range.ld.y) return "流畅";
    RangeL sdZone = LiveVideo.Range.sd;
    if (sdZone.x <= bitrate && bitrate <= sdZone.y) return "标清";
    RangeL hdZone = LiveVideo.Range.hd;
    if (hdZone.x <= bitrate && bitrate <= hdZone.y) return "高清";
    RangeL udZone = LiveVideo.Range.ud;
    if (udZone.x <= bitrate) return "蓝光";
    return "";
  }

  /**
   * Inverse of labelForBitrate for the four bitrate labels; "原画质", "自动" and unknown labels give
   * null.
   */
  public static RangeL rangeForLabel(String label) {
    if (TextUtils.isEmpty(label)) return null;
    if ("蓝光".equals(label)) return LiveVideo.Range.ud;
    if ("标清".equals(label)) return LiveVideo.Range.sd;
    if ("高清".equals(label)) return LiveVideo.Range.hd;
    if ("流畅".equals(label)) return LiveVideo.Range.ld;
    return null;
  }

  public void setBitrate(long bitrate) {
    this.bitrate = bitrate;
  }

  public abstract void onSourceChanged(String source);

  private boolean hasUrls() {
    return currentUrls != null && !currentUrls.isEmpty();
  }

  public void onSelected(String resolution) {
  }

  /**
   * 按优先级取默认的地址
   */
  public String getDefaultLabel() {
    // Despite the name, returns a URL: the first non-empty one in the order 原画质, 高清, 蓝光, 标清, 流畅.
    // 高清 is tried before 蓝光 here.
    if (!hasUrls()) return "";
    String url = getUrlForLabel("原画质");
    if (!TextUtils.isEmpty(url)) return url;
    url = getUrlForLabel("高清");
    if (!TextUtils.isEmpty(url)) return url;
    url = getUrlForLabel("蓝光");
    if (!TextUtils.isEmpty(url)) return url;
    url = getUrlForLabel("标清");
    if (!TextUtils.isEmpty(url)) return url;
    url = getUrlForLabel("流畅");
    if (!TextUtils.isEmpty(url)) return url;

    return "";
  }

  /**
   * 根据url查找清晰度档
   */
  public String findLabelForUrl(String url) {
    if (TextUtils.isEmpty(url) || !hasUrls()) return "";

    for (Map.Entry<String, String> entry : currentUrls.entrySet()) {
      // "自动" is skipped because its stored value is the "" placeholder, never a real stream URL.
      if (url.equals(entry.getValue()) && !"自动".equals(entry.getKey())) {
        return entry.getKey();
      }
    }
    return "";
  }

  /**
   * 构建清晰度列表
   */
  public List<ControllerResolution> buildResolutionList() {
    // Order is fixed from highest to lowest quality, with 自动 last, whatever order the map holds.
    List<ControllerResolution> list = new ArrayList<>();
    if (!hasUrls()) return list;

    if (!TextUtils.isEmpty(currentUrls.get("原画质"))) {
      ControllerResolution r = new ControllerResolution();
      r.setName("原画质");
      list.add(r);
    }
    if (!TextUtils.isEmpty(currentUrls.get("蓝光"))) {
      ControllerResolution r = new ControllerResolution();
      r.setName("蓝光");
      list.add(r);
    }
    if (!TextUtils.isEmpty(currentUrls.get("高清"))) {
      ControllerResolution r = new ControllerResolution();
      r.setName("高清");
      list.add(r);
    }
    if (!TextUtils.isEmpty(currentUrls.get("标清"))) {
      ControllerResolution r = new ControllerResolution();
      r.setName("标清");
      list.add(r);
    }
    if (!TextUtils.isEmpty(currentUrls.get("流畅"))) {
      ControllerResolution r = new ControllerResolution();
      r.setName("流畅");
      list.add(r);
    }

    // containsKey, not a non-empty check, because the 自动 value is always "".
    if (currentUrls.containsKey("自动")) {
      ControllerResolution auto = new ControllerResolution();
      auto.setName("自动");
      list.add(auto);
    }
    return list;
  }

  public String getUrlForLabel(String resolution) {
    // Returns "" when input or URLs are missing, but can return null when the label has no entry,
    // e.g. when labelForBitrate gives "" for a bitrate outside every range.
    if (!TextUtils.isEmpty(resolution) && hasUrls()) {
      if ("自动".equals(resolution)) {
        String label = labelForBitrate(bitrate);
        return currentUrls.get(label);
      } else {
        return currentUrls.get(resolution);
      }
    }
    return "";
  }

  /**
   * 选择最佳格式（flv > rtmp > m3u8）
   */
  protected void selectFormat() {
    // Precedence is flv, then rtmp, then m3u8. If all are empty, currentFormat and currentUrls
    // keep their previous values.
    Map<String, String> hlsMap = urlsByFormat.get("m3u8");
    Map<String, String> flvMap = urlsByFormat.get("flv");
    Map<String, String> rtmpMap = urlsByFormat.get("rtmp");

    if (flvMap != null && !flvMap.isEmpty()) {
      currentFormat = "flv";
      currentUrls = flvMap;
      Logger.infoTagged("0x主播直播间", "当前格式么=flv");
    } else if (rtmpMap != null && !rtmpMap.isEmpty()) {
      currentFormat = "rtmp";
      currentUrls = rtmpMap;
      Logger.infoTagged("0x主播直播间", "当前格式么=rtmp");
    } else if (hlsMap != null && !hlsMap.isEmpty()) {
      currentFormat = "m3u8";
      currentUrls = hlsMap;
      Logger.infoTagged("0x主播直播间", "当前格式么=m3u8");
    }

    // Size is checked before insertion, so two real labels get 自动 added and one does not. The put
    // writes into the map held inside urlsByFormat, and a repeated call only overwrites the same
    // key.
    if (hasUrls() && currentUrls.size() > 1) {
      currentUrls.put("自动", "");
    }
  }
}
