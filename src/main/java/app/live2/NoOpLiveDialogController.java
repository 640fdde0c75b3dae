/*
 * Implements every LiveDialogController method as a no-op, so show, visibility, refresh and
 * destroy calls do nothing.
 */
package app.live2;

/**
 * 空实现。
 */
public class NoOpLiveDialogController implements LiveDialogController {
    @Override
    public void show() {}

    @Override
    public void onVisibilityChanged(boolean visible) {}

    @Override
    public void onRefresh(boolean needRefresh) {}

    @Override
    public void onDestroy() {}
}
