/*
 * Declares a one-method listener that receives the clicked Android View.
 */
package app.clicklisten;

import android.view.View;

public interface ViewClickListener {

    void onClick(View view);
}
