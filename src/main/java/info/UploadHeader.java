/*
 * Holds six string fields for an upload's sender, each set and read through its own setter and
 * getter with no checks. Fields that are never set read as null.
 */
package info;

/** Who sends an upload, and its signature: the SHA-256 of the sign prefix, device key and timestamp. */
public class UploadHeader {
    private String accessKey;
    private String appId;
    private String releaseId;
    private String deviceId;
    /**
     * The timestamp is a string, so its unit and format are whatever the caller writes.
     */
    private String timestamp;
    /**
     * Nothing here computes or checks the signature. It stays correct only if it is set from the
     * same device key and timestamp values stored with it.
     */
    private String signature;

    public void setAccessKey(String accessKey) { this.accessKey = accessKey; }
    public void setAppId(String appId) { this.appId = appId; }
    public void setReleaseId(String releaseId) { this.releaseId = releaseId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
    public void setSignature(String signature) { this.signature = signature; }
    public String getAccessKey() { return accessKey; }
    public String getAppId() { return appId; }
    public String getReleaseId() { return releaseId; }
    public String getDeviceId() { return deviceId; }
    public String getTimestamp() { return timestamp; }
    public String getSignature() { return signature; }
}
