// Stand-in for CyberGarage UPnP's Device (library not served): a media renderer on this machine,
// made by a test and announced with ControlPoint.addNetworkDevice.
package org.cybergarage.upnp;

import java.util.ArrayList;
import java.util.List;

public class Device {

    private final String udn;
    private final String friendlyName;
    private final List<Service> services = new ArrayList<>();
    private boolean online = true;

    public Device(String udn, String friendlyName) {
        this.udn = udn;
        this.friendlyName = friendlyName;
    }

    public void addService(Service service) {
        service.setDevice(this);
        services.add(service);
    }

    public String getUDN() {
        return udn;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public Service getService(String serviceType) {
        for (Service s : services) {
            if (s.getServiceType().equals(serviceType)) return s;
        }
        return null;
    }

    public boolean isOnline() {
        return online;
    }

    void setOnline(boolean online) {
        this.online = online;
    }
}
