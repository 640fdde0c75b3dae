package filter;

import org.cybergarage.upnp.Device;

/** Keeps the found UPnP devices that can play media: those offering the AVTransport service. */
public final class DeviceFilter {
    static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";

    private DeviceFilter() {}

    public static boolean accept(Device device) {
        return device != null && device.getService(AV_TRANSPORT) != null;
    }
}
