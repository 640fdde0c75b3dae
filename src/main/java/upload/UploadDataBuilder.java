/*
 * Assembles an upload payload from a list of items plus a signed header, device details and
 * location details, each built by a static helper on top of the objects that the create methods
 * return. buildUploadData builds the header, the device details and the location details in that
 * order, then attaches app data and the items. buildHeaders separately makes the request headers.
 * Device keys, ids and locations all come from the DeviceIdManager singleton, looked up by app id
 * and release id.
 */
package upload;

import android.util.Pair;

import app.device.DeviceId;

import builder.BaseUploadBuilder;
import builder.ConfigManager;

import crypto.HashUtil;

import deviceid.DeviceIdManager;

import info.DeviceInfo;
import info.LocationInfo;
import info.UploadHeader;

import analytics.log.LogUtil2;

import network.NetworkUtil;

import payload.UploadData;
import payload.UploadItem;

import sdk.AppInfo;
import sdk.SdkInfo;

import java.util.List;
import java.util.Map;

public  class UploadDataBuilder extends BaseUploadBuilder {

    public static UploadData buildUploadData(final List<UploadItem> itemList, final String appId,String releaseId, final String deviceId, final String sessionId) {
        LogUtil2.info("", "generate UploadData");
        UploadData data = createUploadData();
        // If createUploadData returns null, nothing else is built and null is returned, so callers
        // must check for it.
        if (data == null) {
            return null;
        }
        
        UploadHeader header = buildSignedRequest(ConfigManager.getInstance().getAccessKey(),appId,releaseId, deviceId);
        
        DeviceInfo deviceInfo = buildDeviceInfo(appId,releaseId);
       
        LocationInfo locationInfo = buildLocationInfo(releaseId,appId, sessionId);
        
        data.setHeader(header);
        data.setDeviceInfo(deviceInfo);
        data.setLocationInfo(locationInfo);
        data.setAppData(AppInfo.getAppData(appId,releaseId));
        data.setItems(itemList);

        return data;
    }

    protected static UploadHeader buildSignedRequest(String accessKey,String appId,String releaseId,String deviceId) {
        UploadHeader uploadHeader = createUploadHeader(accessKey,appId,releaseId,deviceId);

        String deviceKey = DeviceIdManager.getInstance().getDeviceKey(AppInfo.getAppKey(appId,releaseId));
        long timestamp = System.currentTimeMillis();
        // The signed text is the sign prefix, the device key and the millisecond timestamp joined
        // with no separator, and the same timestamp is written to the header, so both must come
        // from this one value.
        final String raw = SdkInfo.getSignPrefix() + deviceKey + timestamp;
        final String signature = HashUtil.getInstance().hash(raw);

        uploadHeader.setTimestamp(String.valueOf(timestamp));
        uploadHeader.setSignature(signature);

        return uploadHeader;
    }

    protected static LocationInfo buildLocationInfo(final String releaseId,final String appId, final String sessionId) {
        LocationInfo locationInfo = createLocationInfo(releaseId,appId, sessionId);

        Pair<String, String> location = DeviceIdManager.getInstance().getLocation(appId,releaseId);

        locationInfo.setLocationFirst(location.first);
        locationInfo.setLocationSecond(location.second);
        locationInfo.setNetworkType(NetworkUtil.getNetworkType());
        
        locationInfo.setLocationExtra(DeviceIdManager.getInstance().getLocationExtra(appId,releaseId));

        return locationInfo;
    }

    protected static DeviceInfo buildDeviceInfo(final String appId,final String releaseId) {
        DeviceInfo deviceInfo = createDeviceInfo(appId,releaseId);
        
        final DeviceId id = DeviceIdManager.getInstance().getDeviceId(appId,releaseId);

        deviceInfo.setDeviceKey(DeviceIdManager.getInstance().getDeviceKey(AppInfo.getAppKey(appId,releaseId)));
        deviceInfo.setAppDetail(AppInfo.getAppDetail(appId,releaseId));
        deviceInfo.setDeviceDetail(DeviceIdManager.getInstance().getDeviceDetail(appId,releaseId));

        // For SN, IMEI or UDID only the matching field is filled; any other type leaves all three
        // unset.
        switch (id.getType()) {
            case SN:
                deviceInfo.setSn(id.getValue());
                break;
            case IMEI:
                deviceInfo.setImei(id.getValue());
                break;
            case UDID:
                deviceInfo.setUdid(id.getValue());
                break;
        }

        return deviceInfo;
    }

    public static Map<String, String> buildHeaders(final String appId,  final String releaseId,final String deviceId) {
        Map<String, String> result = createHeaders(appId, deviceId);
        Map<String, String> region = AppInfo.getRegionHeaders(appId,releaseId);
        // Null region headers leave the base headers unchanged; otherwise putAll lets a region
        // header replace a base header of the same name.
        if (region == null) {
            return result;
        }
        result.putAll(region);
        return result;
    }
}
