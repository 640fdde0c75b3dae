/*
 * Idle camera state: a capture or an unreleased recording hands control to another state of the
 * shared machine. Focus, surface focus and touch-down restart the preview, and the other calls do
 * nothing here.
 */
package app.camera.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.cjt2325.cameralibrary.CameraInterface;

/**
 * 空闲状态
 * <p>
 * The preview runs: a capture moves to the borrow-picture state, a finished recording that was not
 * released early moves to the borrow-video state; focus and touch refocus the preview.
 */
public class IdleState implements CameraState {
    /**
     * The machine owns every state, and all switching goes through it, so this state keeps nothing
     * of its own.
     */
    private final CameraStateMachine machine;

    public IdleState(CameraStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public void capture() {
        machine.setCurrentState(machine.getBorrowPictureState());
    }

    @Override
    public void focus(SurfaceHolder holder, float sensorFocus) {
        // The float is passed through as doStartPreview's second argument, the same call that
        // onSurfaceFocus and onTouchDown make.
        CameraInterface.getInstance().doStartPreview(holder, sensorFocus);
    }

    @Override
    public void onSurfaceChanged(Surface surface, float zoom) {
    }

    @Override
    public void onSurfaceFocus(SurfaceHolder holder, float zoom) {
        CameraInterface.getInstance().doStartPreview(holder, zoom);
    }

    @Override
    public void onZoom(float zoom, int type) {
    }

    @Override
    public void setFlashMode(String flashMode) {
    }

    @Override
    public void onRecordState(boolean handup, long recordShortTime) {
        // A released recording (handup true) keeps the machine in this state, and recordShortTime
        // is not consulted.
        if (!handup) {
            machine.setCurrentState(machine.getBorrowVideoState());
        }
    }

    @Override
    public void onRecordStart() {
    }

    @Override
    public void onTouchEvent(float eventX, float eventY, CameraInterface.FocusCallback typeDown) {
    }

    @Override
    public void onTouchDown(SurfaceHolder holder, float sensorFocus) {
        CameraInterface.getInstance().doStartPreview(holder, sensorFocus);
    }
}
