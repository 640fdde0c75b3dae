package theme;

/**
 * A view that redraws its themed colours and drawables when the theme or skin changes: each
 * implementor overrides the step it takes part in; the other does nothing.
 */
public interface BannerLifecycle {
    default void applySkin() {
    }

    default void onThemeChanged() {
    }
}
