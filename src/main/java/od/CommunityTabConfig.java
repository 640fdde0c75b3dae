package od;

/**
 * No remote switch is configured here, so every community tab is shown.
 */
public final class CommunityTabConfig {
    private CommunityTabConfig() {
    }

    public static boolean isHotTabEnabled() {
        return true;
    }

    public static boolean isFollowTabEnabled() {
        return true;
    }
}
