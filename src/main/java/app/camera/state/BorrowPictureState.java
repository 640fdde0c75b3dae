/*
 * Handles a single action and then returns control to the machine. Capture, focus and touch-down
 * each do their work and then set the machine's current state to its idle state. Zoom only logs,
 * and the surface, flash, touch-move and record events are ignored. The class keeps no data of its
 * own besides its tag: it reaches the capture controller and the idle state through the shared
 * CameraStateMachine.
 */
package app.camera.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import camerautil.CameraLog;

import com.cjt2325.cameralibrary.CameraInterface;

/**
 * 借图状态
 * <p>
 * 表示当前状态为借图状态
 */
public class BorrowPictureState implements CameraState {

    private final String tag = "BorrowPictureState";
    /**
     * Back-reference used both to reach the capture controller and to switch the current state.
     */
    private CameraStateMachine machine;

    public BorrowPictureState(CameraStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public void capture() {
        // Passes 1 here, where BorrowVideoState passes 2 for the same call.
        machine.getCaptureManager().handleCapture(1);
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
        CameraInterface.getInstance().doStartPreview(holder, sensorFocus);
        machine.getCaptureManager().handleTouchDown(1);
        machine.setCurrentState(machine.getIdleState());
    }

    @Override
    public void onTouchEvent(float eventX, float eventY, CameraInterface.FocusCallback typeDown) {

    }

    @Override
    public void onRecordState(boolean handup, long recordShortTime) {

    }


    @Override
    public void onRecordStart() {

    }
}
