// Stand-in for CyberGarage UPnP's Service (library not served): a service of a device on this
// machine. Its actions are recorded in order; AVTransport Play/Stop change the transport state and
// send a LastChange event to the subscribed control points.
package org.cybergarage.upnp;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class Service {

    private final String serviceType;
    private final Set<String> actionNames = new LinkedHashSet<>();
    private final List<Action> performed = new CopyOnWriteArrayList<>();
    private final List<ControlPoint> subscribers = new CopyOnWriteArrayList<>();
    private Device device;
    private String transportState = "NO_MEDIA_PRESENT";
    private long eventSeq;

    public Service(String serviceType, String... actionNames) {
        this.serviceType = serviceType;
        for (String a : actionNames) this.actionNames.add(a);
    }

    void setDevice(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

    public String getServiceType() {
        return serviceType;
    }

    public Action getAction(String name) {
        return actionNames.contains(name) ? new Action(this, name) : null;
    }

    /** The actions this service took, oldest first. */
    public List<Action> getPerformedActions() {
        return new ArrayList<>(performed);
    }

    public String getTransportState() {
        return transportState;
    }

    boolean perform(Action action) {
        if (device == null || !device.isOnline()) return false;
        performed.add(action);
        String state = null;
        if ("Play".equals(action.getName())) state = "PLAYING";
        else if ("Stop".equals(action.getName())) state = "STOPPED";
        else if ("Pause".equals(action.getName())) state = "PAUSED_PLAYBACK";
        if (state != null) {
            transportState = state;
            String value = "<Event xmlns=\"urn:schemas-upnp-org:metadata-1-0/AVT/\"><InstanceID val=\"0\">"
                    + "<TransportState val=\"" + state + "\"/></InstanceID></Event>";
            for (ControlPoint cp : subscribers) {
                // One counter numbers events for all subscribers and subscribing sends no initial
                // event, whereas UPnP eventing gives each subscription its own sequence, starting
                // with an initial event numbered 0.
                cp.notifyEvent("uuid:" + device.getUDN(), eventSeq++, "LastChange", value);
            }
        }
        return true;
    }

    boolean addSubscriber(ControlPoint cp) {
        if (device == null || !device.isOnline()) return false;
        if (!subscribers.contains(cp)) subscribers.add(cp);
        return true;
    }

    boolean removeSubscriber(ControlPoint cp) {
        return subscribers.remove(cp);
    }
}
