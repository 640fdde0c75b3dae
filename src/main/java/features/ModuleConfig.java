package features;

/**
 * No remote switch is configured here, so every news module (the news tab, micro videos) is shown.
 */
public final class ModuleConfig {
    private ModuleConfig() {
    }

    public static boolean isInformationTabEnabled() {
        return true;
    }

    public static boolean isMicroVideoEnabled() {
        return true;
    }
}
