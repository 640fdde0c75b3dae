package feature;

import density.DensityUtil;

/**
 * Whether hidden-circle posts may show in a post list; the one switch is DensityUtil.isFilterDisabled.
 */
public final class FeatureSwitch {
    private FeatureSwitch() {
    }

    public static boolean isEnabled() {
        return DensityUtil.isFilterDisabled();
    }
}
