/*
 * Binds a Material floating action button to a caller-supplied tag object.
 */
package floatingbutton;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public interface FabBinder {
    void bindFab(FloatingActionButton fab, Object tag);
}
