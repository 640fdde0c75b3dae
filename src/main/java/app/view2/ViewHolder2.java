/*
 * Holds one View, fixed at construction in a private final field.
 */
package app.view2;

import android.view.View;

public class ViewHolder2  {

    private final View view;

    public ViewHolder2(View view) {
        this.view = view;
    }
}
