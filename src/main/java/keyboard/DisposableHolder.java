package keyboard;

import android.view.View;

/** Shows or hides a keyboard-height panel view. */
public class DisposableHolder {
    private final View panel;

    public DisposableHolder(View panel) {
        this.panel = panel;
    }

    public void updatePanelVisibility(boolean visible) {
        panel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
