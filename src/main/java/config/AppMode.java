package config;

import density.DensityUtil;

/**
 * Whether post lists show hidden-circle posts; the one switch is DensityUtil.isFilterDisabled.
 */
public final class AppMode {
    private AppMode() {
    }

    public static boolean isUnrestricted() {
        return DensityUtil.isFilterDisabled();
    }
}
