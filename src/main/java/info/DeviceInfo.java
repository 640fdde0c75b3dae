package info;

/** The device part of an upload: its key, the app and device details and the one identifier it has. */
public class DeviceInfo {
    private String deviceKey;
    private String appDetail;
    private String deviceDetail;
    private String sn;
    private String imei;
    private String udid;

    public void setDeviceKey(String deviceKey) { this.deviceKey = deviceKey; }
    public void setAppDetail(String appDetail) { this.appDetail = appDetail; }
    public void setDeviceDetail(String deviceDetail) { this.deviceDetail = deviceDetail; }
    public void setSn(String sn) { this.sn = sn; }
    public void setImei(String imei) { this.imei = imei; }
    public void setUdid(String udid) { this.udid = udid; }
    public String getDeviceKey() { return deviceKey; }
    public String getAppDetail() { return appDetail; }
    public String getDeviceDetail() { return deviceDetail; }
    public String getSn() { return sn; }
    public String getImei() { return imei; }
    public String getUdid() { return udid; }
}
