package capture;

/**
 * What the camera states tell the capture screen: a capture or a touch in picture (1) or video (2) mode.
 */
public interface CaptureController {

    void handleCapture(int mode);

    void handleTouchDown(int mode);
}
