/*
 * Applies the state pattern to the camera: the machine itself implements CameraState and forwards
 * every event call unchanged to whichever state is current. It builds one idle, one
 * picture-borrowing and one video-borrowing state up front, each holding a back-reference to the
 * machine, and starts in idle. A state switches the machine by passing one of these instances,
 * taken from the package-private getters, to setCurrentState. States reach the shared capture
 * controller through getCaptureManager.
 */
package app.camera.state;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;

import capture.CaptureController;

import com.cjt2325.cameralibrary.CameraInterface;

/**
 * 相机状态机管理器类
 */
public class CameraStateMachine implements CameraState {
    private CameraState borrowPictureState; // 借图状态
    private CameraState borrowVideoState; // 借录像状态
    private CameraState idleState; // 空闲状态
    private CameraState currentState; // 当前状态
    private Context context; //上下文环境
    private CaptureController captureManager; //拍摄控制器


    /**
     * The states are built before captureManager is assigned. This is harmless for the two borrow
     * states, because their constructors only store the machine and they read the controller
     * later, when an event arrives.
     */
    public CameraStateMachine(Context context, CaptureController captureManager, CameraInterface.CameraOpenOverCallback xCamera) {
        this.context = context;
        // 初始化状态
        this.idleState = new IdleState(this);
        this.borrowPictureState = new BorrowPictureState(this);
        this.borrowVideoState = new BorrowVideoState(this);
        // 设置默认状态
        this.currentState = idleState;
        this.captureManager = captureManager;
    }

    @Override
    public void onSurfaceFocus(SurfaceHolder holder, float zoom) {
        this.currentState.onSurfaceFocus(holder, zoom);
    }

    @Override
    public void capture() {
        // Every event method follows this pattern, so behaviour changes only through
        // setCurrentState, never inside the machine itself.
        this.currentState.capture();
    }

    @Override
    public void focus(SurfaceHolder holder, float sensorFocus) {
        this.currentState.focus(holder, sensorFocus);
    }

    @Override
    public void onSurfaceChanged(Surface surface, float zoom) {
        this.currentState.onSurfaceChanged(surface, zoom);
    }

    @Override
    public void onZoom(float zoom, int type) {
        this.currentState.onZoom(zoom, type);
    }

    @Override
    public void setFlashMode(String flashMode) {
        this.currentState.setFlashMode(flashMode);
    }


    @Override
    public void onTouchDown(SurfaceHolder holder, float sensorFocus) {
        this.currentState.onTouchDown(holder, sensorFocus);
    }

    @Override
    public void onTouchEvent(float eventX, float eventY, CameraInterface.FocusCallback typeDown) {
        this.currentState.onTouchEvent(eventX, eventY, typeDown);
    }

    @Override
    public void onRecordState(boolean handup, long recordShortTime) {
        this.currentState.onRecordState(handup, recordShortTime);
    }

    @Override
    public void onRecordStart() {
        this.currentState.onRecordStart();
    }

    /**
     * 获取借图状态
     */
    CameraState getBorrowPictureState() {
        // Package-private, like the other state getters, so only code in app.camera.state can pick
        // a state to switch to.
        return borrowPictureState;
    }

    /**
     * 获取借录像状态
     */
    CameraState getBorrowVideoState() {
        return borrowVideoState;
    }


    /**
     * 获取上下文环境
     */
    public Context getContext() {
        return context;
    }

    /**
     * 获取空闲状态
     */
    CameraState getIdleState() {
        return idleState;
    }

    /**
     * 获取拍摄控制器
     */
    public CaptureController getCaptureManager() {
        return captureManager;
    }

    /**
     * 设置当前状态
     *
     * @param currentState 新的当前状态
     */
    public void setCurrentState(CameraState currentState) {
        // No null check is made: passing null makes the next forwarded event throw
        // NullPointerException.
        this.currentState = currentState;
    }
}
