package app.media;

import com.fenlelia.vip.R;

/**
 * Ids of the album picker's views.
 */
public final class MatisseIds {
    public static final int popupContainer = R.id.popupContainer;
    public static final int listView = R.id.listView;

    private MatisseIds() {
    }
}
