/*
 * Holds one process-wide boolean switch, which is false until something assigns it.
 */
package flags;

public class FeatureFlags {
    public static boolean enabled;
}
