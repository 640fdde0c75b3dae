/*
 * Declares a one-method callback that receives the clicked Android View.
 */
package app.clicklisten;

import android.view.View;

public interface ViewClickCallback {

    void onClick(View view);

}
