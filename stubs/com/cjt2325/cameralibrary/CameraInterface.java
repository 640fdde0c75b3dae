// Stand-in for the CJT camera library's CameraInterface (library not served; no camera device here):
// getInstance() gives the instance, doStartPreview(holder, screenProp) starts the preview on a
// surface. With no camera, the preview only records its surface and ratio.
package com.cjt2325.cameralibrary;

import android.view.SurfaceHolder;

public class CameraInterface {

    /** Focus result callback. */
    public interface FocusCallback {
        void focusSuccess();
    }

    /** Camera-opened callback. */
    public interface CameraOpenOverCallback {
        void cameraHasOpened();
    }

    private static final CameraInterface INSTANCE = new CameraInterface();
    private SurfaceHolder holder;
    private float screenProp;
    private boolean previewing;

    public static CameraInterface getInstance() {
        return INSTANCE;
    }

    /** Starts the preview on the holder's surface. */
    public void doStartPreview(SurfaceHolder holder, float screenProp) {
        this.holder = holder;
        this.screenProp = screenProp;
        previewing = holder != null;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public void stopPreview() {
        previewing = false;
        holder = null;
    }
}
