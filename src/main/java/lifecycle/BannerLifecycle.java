package lifecycle;

/**
 * A view that follows its host's lifecycle and theme: each implementor overrides the steps it
 * takes part in; the others do nothing.
 */
public interface BannerLifecycle {
    default void applySkin() {
    }

    default void onThemeChanged() {
    }

    default void applyStyle() {
    }

    default void refreshResources() {
    }

    default void onPause() {
    }

    default void onDetach() {
    }

    default void release() {
    }
}
