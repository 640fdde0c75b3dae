/*
 * Mutable bean that collects the parts of one upload; each setter stores the reference it is given
 * and each getter returns it, so a part stays null until it is set.
 */
package payload;

import java.util.List;
import java.util.Map;

import info.DeviceInfo;
import info.LocationInfo;
import info.UploadHeader;

/** A whole upload: header, device, location, app data and the events. */
public class UploadData {
    private UploadHeader header;
    private DeviceInfo deviceInfo;
    private LocationInfo locationInfo;
    private Map<String, String> appData;
    private List<UploadItem> items;

    public void setHeader(UploadHeader header) { this.header = header; }
    public void setDeviceInfo(DeviceInfo deviceInfo) { this.deviceInfo = deviceInfo; }
    public void setLocationInfo(LocationInfo locationInfo) { this.locationInfo = locationInfo; }
    /**
     * The map and list setters keep the caller's own instances, not copies, so later changes to
     * them show in this upload.
     */
    public void setAppData(Map<String, String> appData) { this.appData = appData; }
    public void setItems(List<UploadItem> items) { this.items = items; }
    public UploadHeader getHeader() { return header; }
    public DeviceInfo getDeviceInfo() { return deviceInfo; }
    public LocationInfo getLocationInfo() { return locationInfo; }
    public Map<String, String> getAppData() { return appData; }
    public List<UploadItem> getItems() { return items; }
}
