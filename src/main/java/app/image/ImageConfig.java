/*
 * Holds process-wide image settings in the single INSTANCE: an enabled flag that starts true, the
 * ImageStrategy that does the loading, and an optional ImageOptions.Builder. ImageGo reads the
 * strategy and builder from here, so setStrategy must be called before any load.
 */
package app.image;

import app.imageload.ImageOptions;
import app.imageload.ImageStrategy;

public class ImageConfig {

    public static final ImageConfig INSTANCE = new ImageConfig();

    private boolean enabled = true;

    private ImageConfig() {}

    private ImageOptions.Builder config;

    private ImageStrategy strategy;

    public final ImageOptions.Builder getConfig() {
        return config;
    }

    public final ImageStrategy getStrategy() {
        // Reads the field once into a local, so the null check and the return see the same value.
        ImageStrategy strategy = this.strategy;
        if (strategy == null) {
            throw new NullPointerException("ImageStrategy can not be null,please call ImageGoEngine.setStrategy() first.");
        }
        return strategy;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final ImageConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public final ImageConfig setStrategy(ImageStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

}
