/*
 * Declares the camera events the state machine receives. CameraStateMachine implements it to
 * forward each call, and each state implements it to decide how that event is handled.
 */
package app.camera.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.cjt2325.cameralibrary.CameraInterface;

public interface CameraState {

    void capture();

    void focus(SurfaceHolder holder, float sensorFocus);

    void onSurfaceChanged(Surface surface, float zoom);

    void onSurfaceFocus(SurfaceHolder holder, float zoom);

    void onZoom(float zoom, int type);

    void setFlashMode(String flashMode);

    void onRecordState(boolean handup, long recordShortTime);

    void onRecordStart();

    void onTouchEvent(float eventX, float eventY, CameraInterface.FocusCallback typeDown);

    void onTouchDown(SurfaceHolder holder, float sensorFocus);
}
