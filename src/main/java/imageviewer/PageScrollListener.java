/*
 * Reports scroll progress by position and offsets, then signals when scrolling ends.
 */
package imageviewer;

public interface PageScrollListener {
    void onScrolled(int position, float offset, float offsetPixels);

    void onScrollEnd();
}
