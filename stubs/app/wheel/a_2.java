// Stand-in for Android-PickerView's CustomListener under its minified name app.wheel.a_2 (not
// served): fills a custom picker layout.
package app.wheel;

import android.view.View;

public interface a_2 {
    void a(View v);
}
