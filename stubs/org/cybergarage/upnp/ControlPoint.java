// Stand-in for CyberGarage UPnP's ControlPoint (library not served; no SSDP on the test machine):
// finds the devices on "the network" of this process, which is empty until a test (or the run command's -Dtv) announces one
// with addNetworkDevice. A started control point reports each device to its change listeners on
// start/search, and hears the events of the services it subscribed to.
package org.cybergarage.upnp;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.cybergarage.upnp.device.DeviceChangeListener;
import org.cybergarage.upnp.event.EventListener;

public class ControlPoint {

    private static final List<Device> NETWORK = new CopyOnWriteArrayList<>();
    private static final List<ControlPoint> RUNNING = new CopyOnWriteArrayList<>();

    private final List<DeviceChangeListener> deviceListeners = new CopyOnWriteArrayList<>();
    private final List<EventListener> eventListeners = new CopyOnWriteArrayList<>();
    private final Set<Device> found = new LinkedHashSet<>();

    /** Puts a device on this machine's network; running control points find it at once. */
    public static void addNetworkDevice(Device device) {
        device.setOnline(true);
        NETWORK.add(device);
        for (ControlPoint cp : RUNNING) cp.search();
    }

    /** Takes a device off the network; control points that found it are told it left. */
    public static void removeNetworkDevice(Device device) {
        device.setOnline(false);
        NETWORK.remove(device);
        for (ControlPoint cp : RUNNING) cp.lost(device);
    }

    public void addDeviceChangeListener(DeviceChangeListener listener) {
        deviceListeners.add(listener);
    }

    public void addEventListener(EventListener listener) {
        eventListeners.add(listener);
    }

    public boolean start() {
        if (!RUNNING.contains(this)) RUNNING.add(this);
        search();
        return true;
    }

    public boolean stop() {
        RUNNING.remove(this);
        found.clear();
        return true;
    }

    public void search() {
        if (!RUNNING.contains(this)) return;
        for (Device d : NETWORK) {
            if (found.add(d)) {
                for (DeviceChangeListener l : deviceListeners) l.deviceAdded(d);
            }
        }
    }

    private void lost(Device device) {
        if (found.remove(device)) {
            for (DeviceChangeListener l : deviceListeners) l.deviceRemoved(device);
        }
    }

    public List<Device> getDeviceList() {
        return new ArrayList<>(found);
    }

    public boolean subscribe(Service service) {
        return service != null && service.addSubscriber(this);
    }

    public boolean unsubscribe(Service service) {
        return service != null && service.removeSubscriber(this);
    }

    void notifyEvent(String uuid, long seq, String varName, String value) {
        for (EventListener l : eventListeners) l.eventNotifyReceived(uuid, seq, varName, value);
    }
}
