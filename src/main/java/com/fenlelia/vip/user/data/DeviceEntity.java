/*
 * Collects device identifiers to be sent as JSON under the names in each @SerializedName. The
 * constructor fills channel from ResourceUtils.getChannelName(). toEntity builds an instance from
 * a list of key/value maps, copying only recognised keys through the matching setters. Everything
 * else is plain field access, and toString prints every field, nulls included.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ResourceUtils;

import java.util.HashMap;
import java.util.List;

public class DeviceEntity {


    @SerializedName("androidId")
    private String androidId;
    @SerializedName("channel")
    private String channel;
    @SerializedName("imei")
    private String imei;
    @SerializedName("ip")
    private String ip;
    @SerializedName("mac")
    private String mac;
    @SerializedName("oaid")
    private String oaid;
    @SerializedName("userAgent")
    private String userAgent;
    @SerializedName("osVersion")
    private String osVersion;
    @SerializedName("deviceModel")
    private String deviceModel;

    /**
     * Every instance, including those from toEntity, starts with the channel name; toEntity never
     * replaces it because no map key is routed to setChannel.
     */
    public DeviceEntity(){
        channel = ResourceUtils.getChannelName();
    }

    /**
     * Checks every map for every known key, so a key found in several maps takes the value from
     * the last one; e.g. [{ip=a},{ip=b}] yields ip "b". A key present with a null value overwrites
     * an earlier value with null. An empty list returns an entity with only channel set, and a
     * null list throws NullPointerException.
     */
    public static DeviceEntity toEntity(List<HashMap<String, Object>> data) {
        DeviceEntity entity = new DeviceEntity();
        for (int i = 0; i < data.size(); i++) {
            HashMap<String, Object> map = data.get(i);
            if (map.containsKey("mac")) {
                // The (String) cast throws ClassCastException if a map holds a non-String value
                // under a recognised key.
                entity.setMac((String) map.get("mac"));
            }
            if (map.containsKey("imei")) {
                entity.setImei((String) map.get("imei"));
            }
            // The input keys for user agent and Android id are snake_case (user_agent,
            // android_id), while osVersion and deviceModel are matched in camelCase; the JSON
            // output uses camelCase for all of them.
            if (map.containsKey("user_agent")) {
                entity.setUserAgent((String) map.get("user_agent"));
            }
            if (map.containsKey("ip")) {
                entity.setIp((String) map.get("ip"));
            }
            if (map.containsKey("android_id")) {
                entity.setAndroidId((String) map.get("android_id"));
            }
            if (map.containsKey("oaid")) {
                entity.setOaid((String) map.get("oaid"));
            }
            if (map.containsKey("osVersion")) {
                entity.setOsVersion((String) map.get("osVersion"));
            }
            if (map.containsKey("deviceModel")) {
                entity.setDeviceModel((String) map.get("deviceModel"));
            }
        }
        return entity;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getImei() {
        return imei;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public String getOaid() {
        return oaid;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public String toString() {
        return "DeviceEntity{" +
                "androidId='" + androidId + '\'' +
                ", channel='" + channel + '\'' +
                ", imei='" + imei + '\'' +
                ", ip='" + ip + '\'' +
                ", mac='" + mac + '\'' +
                ", oaid='" + oaid + '\'' +
                ", userAgent='" + userAgent + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                '}';
    }
}
