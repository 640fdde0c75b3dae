package config;

/**
 * No remote switch is configured here, so every part of a personal page is shown.
 */
public final class ModuleSwitch {
    private ModuleSwitch() {
    }

    public static boolean isPersonalPageEnabled() {
        return true;
    }

    public static boolean isInfoZoneEnabled() {
        return true;
    }

    public static boolean isCommunityZoneEnabled() {
        return true;
    }

    public static boolean isMicroVideoZoneEnabled() {
        return true;
    }

    public static boolean isMaterialZoneEnabled() {
        return true;
    }

    public static boolean isAnchorZoneEnabled() {
        return true;
    }
}
