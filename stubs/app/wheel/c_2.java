// Stand-in for Android-PickerView's picker type under its minified name app.wheel.c_2 (not served).
package app.wheel;

public enum c_2 { OPTIONS, TIME }
