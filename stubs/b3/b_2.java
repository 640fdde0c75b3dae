// Stand-in for BaseRecyclerViewAdapterHelper 3.x provider.BaseNodeProvider (minified b3.b_2): a row type
// of a BaseNodeAdapter; u() is its adapter.
package b3;

import com.chad.library.adapternew.base.BaseNodeAdapter;
import com.chad.library.adapternew.base.provider.BaseItemProvider;

public abstract class b_2 extends BaseItemProvider<y2.b_2> {

    public BaseNodeAdapter u() {
        return (BaseNodeAdapter) getAdapter();
    }
}
