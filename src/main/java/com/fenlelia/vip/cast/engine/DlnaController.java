/*
 * Keeps one shared UPnP control point that discovers renderers, tracks them in a list keyed by
 * UDN, and casts a URL to a chosen renderer. The public play, setVolume and stopPlayback calls and
 * the search methods hand their work to a background pool. Listener callbacks are posted through a
 * Handler. The playing flag and current device change on playback calls, on device removal and on
 * STOPPED event notifications. Connection changes go to weakly held connect listeners with a
 * status code.
 */
package com.fenlelia.vip.cast.engine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import app.log.Logger;
import app.threads.BackgroundThreadPool;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import filter.DeviceFilter;

import org.cybergarage.upnp.ControlPoint;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.Service;
import org.cybergarage.upnp.device.DeviceChangeListener;
import org.cybergarage.upnp.event.EventListener;

import render.RenderController;

public class DlnaController {
    /**
     * Discovered renderers, at most one per UDN compared case-insensitively. Only the synchronized
     * addDevice and removeDevice change it, and getDevices hands out this same list.
     */
    private List<Device> devices;
    /**
     * True once controlPoint.start() has returned true. It decides whether startSearchNow restarts
     * the control point or only sends a new search.
     */
    private boolean started;
    private boolean playing;

    /*投屏控制点*/
    private ControlPoint controlPoint;

    private Handler handler;
    /**
     * Renderer that last accepted a URI through playOnDevice. It is cleared when that device
     * leaves the network.
     */
    private Device currentDevice;

    private DlnaController.SearchListener searchListener;
    /**
     * Holds the format argument of the last successful play, which isCurrentUrl compares against.
     */
    private String currentUri;

    /*投屏connect listener*/
    private List<WeakReference<DlnaController.ConnectListener>> connectListeners;
    private RenderController renderController;
    private static DlnaController instance;

    private DlnaController() {
        /*投屏连接监听*/
        connectListeners = new ArrayList();

        /*当前发现的 device*/
        devices = new ArrayList();

        // The no-argument Handler binds to the Looper of the thread that first calls getInstance.
        // That thread must have a Looper, or construction throws.
        handler = new Handler();

        started = false;
        playing = false;

        // dlna扫描监听
        controlPoint = new ControlPoint();
        //添加设备监听
        controlPoint.addDeviceChangeListener(new DeviceChangeListener() {
            @Override
            public void deviceAdded(Device dev) {
                // Discovery callbacks route through the singleton, which is this object once the
                // constructor has returned.
                DlnaController.getInstance().addDevice(dev);
                Logger.infoTagged("0xDLNA/add", "UUID=" + dev.getUDN());
            }

            @Override
            public void deviceRemoved(Device dev) {
                DlnaController.getInstance().removeDevice(dev);
                Logger.infoTagged("0xDLNA/Remove", "UUID=" + dev.getUDN());
            }
        });
        // 添加通知监听
        controlPoint.addEventListener(new EventListener() {
            @Override
            public void eventNotifyReceived(String s, long l, String s1, String value) {
                // Only a notification whose value text contains val="STOPPED" is acted on. The
                // AVTransport subscription that produces these events is made in playOnDevice.
                if (!TextUtils.isEmpty(value) && value.contains("val=\"STOPPED\"")) {
                    Logger.infoTagged("0xDLNA/NotifyReceived",
                                      ("s=" + ValueUtils.nullToEmpty(s)) + "/s1=" + "/value=" + ValueUtils.nullToEmpty(value));
                    playing = false;
                    // Reports status 0 for the current device. Nothing is sent when currentDevice
                    // is null, because notifyConnectListeners returns early on a null device.
                    DlnaController.this.notifyConnectListeners(currentDevice, 0);
                }
            }
        });

        renderController = new RenderController();
    }

    /*停止 dlna header 扫描*/
    private void stopSearchNow() {
        try {
            if (controlPoint != null) {
                // started is cleared so that the next startSearchNow does a full stop-and-start
                // instead of a plain search.
                started = false;
                controlPoint.stop();
                Logger.infoTagged("0xDLNA/search0", "stopSearchDevice()");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*通知相应投屏 连接结果*/
    private void notifyConnectListeners(Device device, int pStat) {
        if (device == null) {
            return;
        }
        if (connectListeners == null || connectListeners.isEmpty()) {
            return;
        }

        if (handler != null) {
            // Callbacks run on the handler's thread, not on the background thread that produced
            // the change. The list is read when the Runnable runs, not when it is posted.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (WeakReference<ConnectListener> connectListener : connectListeners) {
                        if (connectListener == null) {
                            continue;
                        }
                        // A listener whose owner has been collected is skipped, but its reference
                        // stays in the list.
                        if (connectListener.get() == null) {
                            continue;
                        }
                        connectListener.get().onConnectChanged(device, pStat);
                    }
                }
            });
        }
    }

    // 移除 device
    private synchronized void removeDevice(Device device) {
        // Devices rejected by DeviceFilter were never added, so they are ignored here as well.
        if (!DeviceFilter.accept(device)) {
            return;
        }
        if (devices == null) {
            return;
        }
        int size = devices.size();
        // Breaks after the first UDN match, so removing inside the loop never reads past the
        // shrunken list.
        for (int i = 0; i < size; i++) {
            String pUdn = devices.get(i).getUDN();
            if (device.getUDN().equalsIgnoreCase(pUdn)) {
                Device remove = devices.remove(i);
                // If the removed device was the casting target, playback state is reset and
                // listeners get status 0 for it.
                boolean equals = currentDevice != null ? currentDevice.getUDN().equalsIgnoreCase(remove.getUDN()) : false;
                if (equals) {
                    currentDevice = null;
                    playing = false;
                    notifyConnectListeners(remove, 0);
                }
                if (searchListener != null) {
                    handler.post(() -> notifyDeviceRemoved());
                }
                break;
            }
        }
    }

    // 停止 设备
    private void stopDevice(Device pCurrentDevice) {
        if (pCurrentDevice == null) {
            return;
        }

        // Listeners always get status 0 here, whatever stop returns; the result is only logged.
        boolean stop = renderController.stop(currentDevice);
        this.playing = false;
        notifyConnectListeners(pCurrentDevice, 0);
        Logger.infoTagged("0xDLNA/stop", "result=" + stop);
    }

    /*添加新的dlna设备*/
    private synchronized void addDevice(Device device) {
        if (!DeviceFilter.accept(device)) {
            return;
        }
        if (this.devices == null) {
            return;
        }

        // Case-insensitive UDN check: a device reporting uuid:ABC is skipped when uuid:abc is
        // already listed.
        int size = devices.size();
        for (int i = 0; i < size; i++) {
            String deviceDeviceUDN = devices.get(i).getUDN();
            if (device.getUDN().equalsIgnoreCase(deviceDeviceUDN)) {
                return;
            }
        }
        devices.add(device);
        if (searchListener != null) {
            handler.post(() -> notifyDeviceAdded());
        }
    }

    /**
     * Lazily creates the single controller under the class lock; the first caller also fixes the
     * Handler's thread.
     */
    public static DlnaController getInstance() {
        if (instance == null) {
            synchronized (DlnaController.class) {
                if (instance == null) {
                    instance = new DlnaController();
                }
            }
        }
        return instance;
    }

    private void notifyDeviceAdded() {
        searchListener.onChanged();
    }

    private void notifyDeviceRemoved() {
        searchListener.onChanged();
    }

    /*开启dlna 设备扫描*/
    private void startSearchNow() {
        try {
            if (controlPoint != null) {
                String tag = "0xDLNA/search0";
                String msg;
                // On the first call, or after stopSearchNow, the control point is restarted. Later
                // calls only send a new search request. If start() returns false, started stays
                // false and the next call retries the restart.
                if (!started) {
                    controlPoint.stop();
                    boolean start = controlPoint.start();
                    started = start;

                    msg = "isStarted=" + start;
                }
                else {
                    controlPoint.search();
                    msg = "search()";
                }
                Logger.infoTagged(tag, msg);
            }
        }
        catch (Exception pE) {
            pE.printStackTrace();
        }
    }

    private void applyVolume(int volume) {
        renderController.setVolume(currentDevice, volume);
    }

    /*设置投屏设备  播放指定资源*/
    private void playOnDevice(Device device, String url, String format) {
        if (currentDevice != null) { //原来已有连接一个渲染设备，需要先取消订阅，再停止
            // When switching to a different renderer, the old one's AVTransport event subscription
            // is dropped, then it is stopped and reported with status 0. Replaying on the same UDN
            // skips this and only sends the new URI.
            if (!ValueUtils.nullToEmpty(device.getUDN()).equals(currentDevice.getUDN())) {//是否和原渲染设备同一个设备
                if (currentDevice != null) {
                    Service avTransport = currentDevice.getService("urn:schemas-upnp-org:service:AVTransport:1");
                    if (controlPoint != null && avTransport != null) {
                        controlPoint.unsubscribe(avTransport);
                    }
                }
                stopDevice(currentDevice);
            }
        }
        // Success sets status 2, the current device and playing, and subscribes to AVTransport so
        // STOPPED events arrive. Failure clears playing and reports 0. For example, moving from
        // renderer A to B with a successful play sends 0 for A, then 2 for B.
        boolean result = renderController.setUriAndPlay(device, url);
        Logger.infoTagged("0xDLNA/play", "result=" + result);
        int stat = 0;
        //更新当前渲染设备
        if (result) {
            if (device != null) {
                Service avTransport = device.getService("urn:schemas-upnp-org:service:AVTransport:1");
                if (controlPoint != null && avTransport != null) {
                    controlPoint.subscribe(avTransport);
                }
            }
            currentDevice = device;
            playing = true;
            currentUri = format;
            stat = 2;
        }
        else {
            playing = false;
        }
        //更新UI
        notifyConnectListeners(device, stat);
    }

    private void stopCurrent() {
        stopDevice(currentDevice);
    }

    /*停止*/
    public void stop() {
        // Clears the flag and stops discovery; it sends nothing to the renderer, which
        // stopPlayback does.
        playing = false;
        stopSearch();
    }

    void searchDevices() {
        BackgroundThreadPool.getInstance().execute(() -> startSearchNow());
    }

    public void setVolume(int volume) {
        if (renderController == null) {
            return;
        }
        if (currentDevice == null) {
            return;
        }
        // With no current device there is no target, so the volume request is dropped silently
        // above.
        BackgroundThreadPool.getInstance().execute(() -> applyVolume(volume));
    }

    /*开始投屏*/
    public void play(Device device, String url, String format) {
        // Invalid input is reported at once as status 0, still delivered through the handler. With
        // a null device nothing is delivered at all.
        if ((((device == null) || TextUtils.isEmpty(url)) || (renderController == null))) {
            notifyConnectListeners(device, 0);
        }
        else {
            BackgroundThreadPool.getInstance().execute(() -> playOnDevice(device, url, format));
        }
    }

    /*启动 DlnaService*/
    public void startDlnaService(Context pContext) {
        if (pContext == null) {
            return;
        }
        Intent intent = new Intent(pContext, DlnaService.class);
        pContext.startService(intent);
    }

    public void release() {
    }

    public void stopPlayback() {
        if (renderController == null) {
            return;
        }
        if (currentDevice == null) {
            return;
        }
        BackgroundThreadPool.getInstance().execute(() -> stopCurrent());
    }

    void stopSearch() {
        BackgroundThreadPool.getInstance().execute(() -> stopSearchNow());
    }

    public void addOnConnectListener(DlnaController.ConnectListener listener) {
        if (listener == null) {
            return;
        }
        // Held weakly, so callers must keep their own reference or callbacks stop once the
        // listener is collected. Adding the same listener twice registers it twice.
        connectListeners.add(new WeakReference(listener));
    }

    /*返回 当前 设备*/
    public Device getCurrentDevice() {
        return currentDevice;
    }

    /*返回当前设备 列表*/
    public List<Device> getDevices() {
        return devices;
    }

    /*是否在投屏*/
    public boolean isPlaying() {
        return playing;
    }

    /*设置 设备 搜索监听*/
    public void setOnSearchListener(DlnaController.SearchListener searchListener) {
        // Only one search listener is kept. Setting null stops change notices, because add and
        // remove check it before posting.
        this.searchListener = searchListener;
    }


    /*是否当前 url*/
    public boolean isCurrentUrl(String pUrl) {
        // A null or empty argument is false. Otherwise it compares with the format string stored
        // by the last successful play.
        return TextUtils.isEmpty(pUrl) ? false : (pUrl.equals(currentUri));
    }

    /**
     * DLNA 设备数据监听器
     */
    public interface SearchListener {
        void onChanged();
    }

    /**
     * DLNA 投屏监听器
     */
    public interface ConnectListener {
        /**
         * pStat is 2 after a successful play. It is 0 for stops, failed or invalid plays, removal
         * of the current device and STOPPED events.
         */
        void onConnectChanged(Device device, int pStat);
    }

}
