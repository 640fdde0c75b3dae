/*
 * Caches findViewById results per id in a SparseArray, so repeated lookups within one item view
 * search the tree once. hideView, showView and setText all go through findView.
 */
package views;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Finds (once) and updates the views inside one item view. */
public class ViewHelper {
    private final View root;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHelper(View root) {
        this.root = root;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        View v = views.get(id);
        // A miss is stored as null, so a missing id is searched again on every call. A found view
        // stays cached even if it is later removed from root.
        if (v == null) {
            v = root.findViewById(id);
            views.put(id, v);
        }
        // The cast is unchecked, so a wrong T fails with ClassCastException at the caller's
        // assignment.
        return (T) v;
    }

    public void hideView(int id) {
        findView(id).setVisibility(View.GONE);
    }

    public void showView(int id) {
        findView(id).setVisibility(View.VISIBLE);
    }

    public void setImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    public void setText(int textViewId, CharSequence text) {
        ((TextView) findView(textViewId)).setText(text);
    }
}
