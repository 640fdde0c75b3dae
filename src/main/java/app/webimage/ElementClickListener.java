package app.webimage;

import java.util.List;

/**
 * Tap on an element of an article or comment: type 2 is a picture among urls (index is its
 * position), type 1 a link.
 */
public interface ElementClickListener {
    void onElementClick(String element, int type, int index, List<String> urls);
}
