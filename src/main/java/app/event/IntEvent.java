/*
 * Carries one public int value to whoever receives this event.
 */
package app.event;

public class IntEvent {

    public int value;

    public IntEvent(int value) {
        this.value = value;
    }
}
