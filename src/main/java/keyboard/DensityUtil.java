package keyboard;

/** A panel that stands in for the soft keyboard: it takes the keyboard's height and shows or hides. */
public interface DensityUtil {
    void setPanelVisible(boolean visible);

    void setPanelHeight(int panelHeight);
}
