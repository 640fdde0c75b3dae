/*
 * Callback for a wheel selection, given the wheel's index, the value's index and the value.
 */
package app.wheel;

public interface OnWheelSelectListener {
    void onSelected(int wheelIndex, int valueIndex, int value);
}
