/*
 * Callback pair that reports, each with a timestamp, when a timed span starts and when it
 * finishes.
 */
package app.gesture;

public interface TimeChangeListener {

    void onStart(long timestamp);

    void onFinish(long timestamp);
}
