/*
 * Sends UPnP control actions to a renderer device with the org.cybergarage UPnP library. Each
 * public method looks up a named action on one of the device's services, fills its string
 * arguments and posts it. It returns false when the device is null, when the service or action is
 * absent, or when the post fails, without saying which.
 */
package render;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.Service;

/** Drives a DLNA media renderer through its AVTransport and RenderingControl services. */
public class RenderController {
    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";

    /**
     * Returns null when the device is null or lacks the service or the named action; each caller
     * turns that null into false.
     */
    private static Action action(Device device, String serviceType, String name) {
        if (device == null) return null;
        Service service = device.getService(serviceType);
        return service == null ? null : service.getAction(name);
    }

    /** Hands the renderer the media URL and starts it playing. */
    public boolean setUriAndPlay(Device device, String url) {
        Action setUri = action(device, AV_TRANSPORT, "SetAVTransportURI");
        if (setUri == null) return false;
        setUri.setArgumentValue("InstanceID", "0");
        setUri.setArgumentValue("CurrentURI", url);
        setUri.setArgumentValue("CurrentURIMetaData", "");
        // Play is looked up and sent only after the renderer accepts the address. If Play then
        // fails, the address stays set but false is returned.
        if (!setUri.postControlAction()) return false;
        Action play = action(device, AV_TRANSPORT, "Play");
        if (play == null) return false;
        play.setArgumentValue("InstanceID", "0");
        play.setArgumentValue("Speed", "1");
        return play.postControlAction();
    }

    public boolean stop(Device device) {
        Action stop = action(device, AV_TRANSPORT, "Stop");
        if (stop == null) return false;
        stop.setArgumentValue("InstanceID", "0");
        return stop.postControlAction();
    }

    public boolean setVolume(Device device, int volume) {
        Action set = action(device, RENDERING_CONTROL, "SetVolume");
        if (set == null) return false;
        set.setArgumentValue("InstanceID", "0");
        set.setArgumentValue("Channel", "Master");
        // The volume goes out unchecked as a decimal string, so 30 becomes "30"; whether the
        // renderer accepts it is left to the renderer.
        set.setArgumentValue("DesiredVolume", String.valueOf(volume));
        return set.postControlAction();
    }
}
