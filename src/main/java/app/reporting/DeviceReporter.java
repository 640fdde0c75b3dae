/*
 * Builds one AbnormalDevice record from Build values, the http.agent property, the active
 * network's type name, the comma-joined sensor types and an emulator guess, then sends it with
 * AppApi.uploadAbnormalDevice. The started flag is read and set under the instance lock, so only
 * the first startMonitoring call in the process does this work. MonitorView wraps a View that hide
 * takes out of the layout.
 */
package app.reporting;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;

import com.fenlelia.vip.common.baseapp.BaseApplication;
import com.fenlelia.vip1.app.entity.AbnormalDevice;

import java.util.List;

import app.api2.AppApi;
import callback2.ResultCallback;

/**
 * Reports what the device is (model, system, network, its sensors, whether it looks like an
 * emulator) to the server once per process, through AppApi.uploadAbnormalDevice. The monitor
 * view is the overlay that shows the check; home hides it when it goes away.
 */
public class DeviceReporter {
    private static final DeviceReporter INSTANCE = new DeviceReporter();
    private boolean started;
    private MonitorView monitorView;

    public static DeviceReporter getInstance() {
        return INSTANCE;
    }

    public MonitorView getMonitorView() {
        return monitorView;
    }

    public synchronized void startMonitoring() {
        // The flag is set before the upload and never cleared, so a failed upload is not retried.
        if (started) return;
        started = true;
        Context context = BaseApplication.getAppContext();
        AbnormalDevice device = new AbnormalDevice();
        device.setModel(Build.MODEL);
        device.setOsVersion(Build.VERSION.RELEASE);
        device.setAgent(System.getProperty("http.agent"));
        device.setEmulator(isEmulator() ? 1 : 0);
        device.setNetwork(networkType(context));
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        StringBuilder types = new StringBuilder();
        if (sm != null) {
            List<Sensor> sensors = sm.getSensorList(Sensor.TYPE_ALL);
            // Sensor type codes are joined by commas with no leading comma, giving for example
            // 1,4,2.
            for (Sensor s : sensors) {
                if (types.length() > 0) types.append(',');
                types.append(s.getType());
            }
        }
        device.setSensorType(types.toString());
        // Both outcomes are ignored, and nothing on this object changes when the request ends.
        new AppApi().uploadAbnormalDevice(device, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    private static boolean isEmulator() {
        String fp = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        // A match on either the fingerprint or the model counts as an emulator. An absent
        // fingerprint is read as empty.
        return fp.startsWith("generic") || fp.contains("emulator") || fp.contains("robolectric")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK");
    }

    private static String networkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        // Returns an empty string when there is no connectivity service or no active network.
        return info != null ? info.getTypeName() : "";
    }

    /** The overlay that shows the device check. */
    public static class MonitorView {
        private final View view;

        public MonitorView(View view) {
            this.view = view;
        }

        public void hide() {
            // GONE also frees the view's space in the layout, unlike INVISIBLE.
            view.setVisibility(View.GONE);
        }
    }
}
