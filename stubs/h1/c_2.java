// Stand-in for Android-PickerView's R.layout under its minified name h1.c_2 (not served): the
// picker's two layouts. The app ships no picker layouts, so these ids name none (0).
package h1;

public final class c_2 {
    public static final int pickerview_options = 0;
    public static final int pickerview_time = 0;

    private c_2() {
    }
}
