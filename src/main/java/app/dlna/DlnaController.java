/*
 * Drives a UPnP media renderer through Device objects. setUriAndPlay sends SetAVTransportURI and
 * then Play on the AVTransport service, setVolume sends SetVolume on RenderingControl, and stop
 * sends Stop. Each returns true only when its final control action posts successfully, and false
 * on a missing service, action or argument, or on an exception. An optional ControllerListener
 * hears whether the SetAVTransportURI and Stop actions were found.
 */
package app.dlna;

import android.os.Handler;
import android.text.TextUtils;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.Service;

public class DlnaController {

    private final String avTransportUrn = "urn:schemas-upnp-org:service:AVTransport:1";
    private final String renderingControlUrn = "urn:schemas-upnp-org:service:RenderingControl:1";

    private ControllerListener listener;
    /**
     * Created on the constructing thread, so onSetUri is posted to that thread's looper.
     */
    private Handler handler = new Handler();

    public void setOnControllerListener(ControllerListener listener) {
        this.listener = listener;
    }

    public boolean setUriAndPlay(Device device, String uri) {
        try {
            Service avTransportService = device.getService(avTransportUrn);
            if (avTransportService == null) return false;

            Action setUriAction = avTransportService.getAction("SetAVTransportURI");
            if (listener != null) {
                // The listener learns whether the action exists before the URI is checked or sent.
                // onSetUri runs later through the handler, while onStop in stop runs on the
                // calling thread.
                handler.post(() -> notifyUriSet(device, setUriAction));
            }
            if (setUriAction == null) return false;

            Action playAction = avTransportService.getAction("Play");
            if (playAction == null) return false;

            if (TextUtils.isEmpty(uri)) return false;
            setUriAction.setArgumentValue("InstanceID", 0);
            setUriAction.setArgumentValue("CurrentURI", uri);
            setUriAction.setArgumentValue("CurrentURIMetaData", 0);

            // Play is only sent after the URI was accepted; a failed SetAVTransportURI returns
            // false without sending Play.
            if (!setUriAction.postControlAction()) return false;

            playAction.setArgumentValue("InstanceID", 0);
            playAction.setArgumentValue("Speed", "1");
            return playAction.postControlAction();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void notifyUriSet(Device device, Action setUriAction) {
        listener.onSetUri(device, setUriAction != null);
    }

    public boolean setVolume(Device device, int desiredVolume) {
        try {
            Service service = device.getService(renderingControlUrn);
            if (service == null) return false;

            Action action = service.getAction("SetVolume");
            if (action == null) return false;

            action.setArgumentValue("InstanceID", "0");
            action.setArgumentValue("Channel", "Master");
            // The given volume is scaled by 10, so 5 is sent as 50.
            action.setArgumentValue("DesiredVolume", desiredVolume * 10);
            return action.postControlAction();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean stop(Device device) {
        try {
            Service avTransportService = device.getService(avTransportUrn);
            if (avTransportService == null) return false;

            Action stopAction = avTransportService.getAction("Stop");
            if (listener != null) {
                listener.onStop(device, stopAction != null);
            }
            if (stopAction == null) return false;

            stopAction.setArgumentValue("InstanceID", 0);
            return stopAction.postControlAction();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Callbacks get the device and whether the named action was found on it, not whether it was
     * posted.
     */
    public interface ControllerListener {
        void onSetUri(Device device, boolean success);

        void onStop(Device device, boolean success);
    }
}
