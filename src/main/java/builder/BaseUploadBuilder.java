/*
 * Static factories for the parts of an upload: an empty UploadData, an UploadHeader holding the
 * access key and the app, release and device ids, a new DeviceInfo, a LocationInfo holding only
 * the session id, and a header map.
 */
package builder;

import codec.StringDecoder;
import java.util.HashMap;
import java.util.Map;

import info.DeviceInfo;
import info.LocationInfo;
import info.UploadHeader;
import payload.UploadData;

/** Makes the empty parts of an upload that UploadDataBuilder fills in. */
public class BaseUploadBuilder {

    protected static UploadData createUploadData() {
        return new UploadData();
    }

    protected static UploadHeader createUploadHeader(String accessKey, String appId, String releaseId, String deviceId) {
        UploadHeader header = new UploadHeader();
        header.setAccessKey(accessKey);
        header.setAppId(appId);
        header.setReleaseId(releaseId);
        header.setDeviceId(deviceId);
        return header;
    }

    protected static DeviceInfo createDeviceInfo(String appId, String releaseId) {
        return new DeviceInfo();
    }

    protected static LocationInfo createLocationInfo(String releaseId, String appId, String sessionId) {
        LocationInfo info = new LocationInfo();
        info.setSessionId(sessionId);
        return info;
    }

    /**
     * Returns a new HashMap on each call, with the app id and the device id stored under keys
     * produced by StringDecoder; if the two keys were equal, the second put would replace the app
     * id.
     */
    protected static Map<String, String> createHeaders(String appId, String deviceId) {
        Map<String, String> headers = new HashMap<>();
        headers.put(StringDecoder.decode("", ""), appId);
        headers.put(StringDecoder.decode("", ""), deviceId);
        return headers;
    }
}
