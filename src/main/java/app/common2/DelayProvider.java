/*
 * Declares a delay set as a long and read as an int; DelayDefaults.defaultDelay returns 1.
 */
package app.common2;

public interface DelayProvider {
    void setDelay(long delay);

    int getDelay();

    public static final class DelayDefaults {
        public static int defaultDelay(DelayProvider $this) {
            return 1;
        }
    }
}
