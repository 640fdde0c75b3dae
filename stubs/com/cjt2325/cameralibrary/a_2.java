// Stand-in for the CJT camera library's CameraInterface under its minified name a_2 (library not
// served; no camera device here): n() gives the instance, k(holder, screenProp) starts the preview
// on a surface. With no camera, the preview only records its surface and ratio.
package com.cjt2325.cameralibrary;

import android.view.SurfaceHolder;

public class a_2 {

    /** Focus result callback (FocusCallback). */
    public interface f_2 {
        void a();
    }

    /** Camera-opened callback (CameraOpenOverCallback). */
    public interface d_2 {
        void a();
    }

    private static final a_2 INSTANCE = new a_2();
    private SurfaceHolder holder;
    private float screenProp;
    private boolean previewing;

    public static a_2 n() {
        return INSTANCE;
    }

    /** Starts the preview on the holder's surface. */
    public void k(SurfaceHolder holder, float screenProp) {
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
