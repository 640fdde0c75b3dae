// Stand-in for CyberGarage UPnP's EventListener (library not served): GENA event notifications.
package org.cybergarage.upnp.event;

public interface EventListener {

    void eventNotifyReceived(String uuid, long seq, String varName, String value);
}
