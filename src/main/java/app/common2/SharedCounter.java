/*
 * Process-wide static int, starting at 0, with unsynchronized getter and setter.
 */
package app.common2;

public class SharedCounter {
    private static int count = 0;

    public static int getCount() {
        return count;
    }

    public static void setCount(int value) {
        count = value;
    }
}
