/*
 * Holds three stream addresses, m3u8, flv and rtmp. Each getter passes its field through
 * ValueUtils.nullToEmpty while the setters store values as given, so what a getter returns depends
 * on that helper rather than on the raw field.
 */
package com.fenlelia.vip.common.data.bean;

import com.fenlelia.vip.baselib.utils.ValueUtils;

public class PlayAddrBean {

    private String m3u8;
    private String flv;
    private String rtmp;

    public String getFlv() {
        return ValueUtils.nullToEmpty(flv);
    }

    public String getM3u8() {
        return ValueUtils.nullToEmpty(m3u8);
    }

    public String getRtmp() {
        return ValueUtils.nullToEmpty(rtmp);
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public void setM3u8(String m3u8) {
        this.m3u8 = m3u8;
    }

    public void setRtmp(String rtmp) {
        this.rtmp = rtmp;
    }
}
