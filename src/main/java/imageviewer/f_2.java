package imageviewer;

/**
 * The callbacks of a popup: a() when it shows, onBackPressed (true keeps it open and takes the key),
 * onDismiss when it closes.
 */
public class f_2 {
    public void a() {
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onDismiss() {
    }
}
