// Stand-in for the relocated BaseRecyclerViewAdapterHelper 3.x provider.BaseNodeProvider: a row type
// of a BaseNodeAdapter.
package com.chad.library.adapternew.base.provider;

import com.chad.library.adapternew.base.BaseNodeAdapter;
import com.chad.library.adapternew.base.entity.node.BaseNode;

public abstract class BaseNodeProvider extends BaseItemProvider<BaseNode> {

    @Override
    public BaseNodeAdapter getAdapter() {
        return (BaseNodeAdapter) super.getAdapter();
    }
}
