package provider;

import com.chad.library.adapternew.base.provider.BaseNodeProvider;

/** One row type of a tree list adapter (BaseNodeAdapter) that names its type and layout by itemViewType() and layoutId(). */
public abstract class NodeProvider extends BaseNodeProvider {

    public abstract int itemViewType();

    public abstract int layoutId();

    @Override
    public int getItemViewType() {
        return itemViewType();
    }

    @Override
    public int getLayoutId() {
        return layoutId();
    }
}
