package config;

import density.DensityUtil;

/**
 * Whether the hidden-circle filter of post lists is off; the one switch is DensityUtil.isFilterDisabled.
 */
public final class FilterSwitch {
    private FilterSwitch() {
    }

    public static boolean isDisabled() {
        return DensityUtil.isFilterDisabled();
    }
}
