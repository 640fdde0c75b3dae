package config;

/** The app's skin settings. It ships its default skin only, so no special skin is active. */
public final class SkinConfig {
    private static final SkinConfig INSTANCE = new SkinConfig();

    private SkinConfig() {}

    public static SkinConfig getInstance() {
        return INSTANCE;
    }

    public boolean hasSpecialSkin() {
        return false;
    }
}
