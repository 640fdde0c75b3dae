package app.banner;

/**
 * A view holding a banner, told when its screen goes away so that the banner stops its work.
 */
public interface BannerLifecycle {
    default void onDestroy() {
    }
}
