package skinsupport;

/** A view that redraws its themed colours and images when the skin changes. */
public interface BannerLifecycle {
    default void refresh() {
    }
}
