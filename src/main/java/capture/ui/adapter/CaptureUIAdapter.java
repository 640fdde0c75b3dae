/*
 * Expandable adapter for two row kinds: GroupItem rows get type 1 and a GroupItemBinder, and
 * ContentBinder.Item rows get type 2 and a ContentBinder that receives the content adapter.
 */
package capture.ui.adapter;

import item.GroupItem;

import binder.ContentBinder;
import binder.GroupItemBinder;
import binder.ItemBinder;

import java.util.List;

public class CaptureUIAdapter extends BaseExpandableAdapter {
    private CaptureContentAdapter contentAdapter;

    public CaptureUIAdapter(List items, CaptureContentAdapter contentAdapter) {
        super(items);
        this.contentAdapter = contentAdapter;
    }

    @Override
    public ItemBinder<Object> createBinder(Object viewType) {
        int type = (int) viewType;
        if (type == 1) return new GroupItemBinder();
        if (type == 2) return new ContentBinder(contentAdapter);
        // Any other type yields no binder, so the list may hold only these two kinds.
        return null;
    }

    @Override
    public Object getItemType(Object item) {
        return item instanceof GroupItem ? 1 :
                item instanceof ContentBinder.Item ? 2 : -1;
    }
}
