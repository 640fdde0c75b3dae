/*
 * Keeps two mutable static ints shared across the app: total starting at 0 and retryLimit starting
 * at 1.
 */
package app.config2;

public class AppCounters {
    public static int total = 0;
    public static int retryLimit = 1;
}
