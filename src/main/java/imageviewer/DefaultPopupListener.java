/*
 * Empty PopupListener: onClose does nothing, and the other callbacks keep their defaults.
 */
package imageviewer;

public class DefaultPopupListener implements PopupListener {

    @Override
    public void onClose() {

    }
}
