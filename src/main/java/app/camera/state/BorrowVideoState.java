/*
 * Video counterpart of BorrowPictureState. Capture and touch-down report to the shared capture
 * controller with the value 2. Capture, focus and touch-down each end by returning the machine to
 * its idle state. Zoom only logs, and the surface, flash, touch-move and record events are
 * ignored.
 */
package app.camera.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import camerautil.CameraLog;

import com.cjt2325.cameralibrary.CameraInterface;

/**
 * 借录像状态
 * <p>
 * 表示当前状态为借录像状态
 */
public class BorrowVideoState implements CameraState {
    private final String tag = "BorrowVideoState";

    private CameraStateMachine machine;

    public BorrowVideoState(CameraStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public void capture() {
        machine.getCaptureManager().handleCapture(2);
        machine.setCurrentState(machine.getIdleState());
    }

    @Override
    public void focus(SurfaceHolder holder, float sensorFocus) {
        CameraInterface.getInstance().doStartPreview(holder, sensorFocus);
        machine.setCurrentState(machine.getIdleState());
    }

    @Override
    public void onSurfaceChanged(Surface surface, float zoom) {

    }

    @Override
    public void onSurfaceFocus(SurfaceHolder holder, float zoom) {

    }

    @Override
    public void onZoom(float zoom, int type) {
        CameraLog.log(tag, "zoom");
    }

    @Override
    public void setFlashMode(String flashMode) {

    }

    @Override
    public void onTouchDown(SurfaceHolder holder, float sensorFocus) {
        // Unlike BorrowPictureState.onTouchDown, no preview is restarted before the controller is
        // told and the state goes back to idle.
        machine.getCaptureManager().handleTouchDown(2);
        machine.setCurrentState(machine.getIdleState());
    }

    @Override
    public void onTouchEvent(float eventX, float eventY, CameraInterface.FocusCallback typeDown) {

    }

    @Override
    public void onRecordState(boolean hideRight, long recordScaleTime) {

    }

    @Override
    public void onRecordStart() {

    }
}
