// Stand-in for Android-PickerView's OnTimeSelectListener under its minified name app.wheel.d_2 (not
// served).
package app.wheel;

import android.view.View;

import java.util.Date;

public interface d_2 {
    void a(Date date, View v);
}
