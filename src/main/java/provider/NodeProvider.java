package provider;

import android.content.Context;
import android.view.View;

import com.chad.library.adapternew.base.provider.BaseNodeProvider;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;

import com.chad.library.adapternew.base.entity.node.BaseNode;

/** One row type of a tree list adapter (BaseNodeAdapter), with its members under their plain names. */
public abstract class NodeProvider extends BaseNodeProvider {

    public abstract int itemViewType();

    public abstract int layoutId();

    public abstract void convert(BaseViewHolder helper, BaseNode data);

    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
    }

    public Context getContext() {
        return g();
    }

    @Override
    public int h() {
        return itemViewType();
    }

    @Override
    public int i() {
        return layoutId();
    }

    @Override
    public void a(BaseViewHolder helper, BaseNode item) {
        convert(helper, item);
    }

    @Override
    public void m(BaseViewHolder helper, View view, BaseNode data, int position) {
        onClick(helper, view, data, position);
    }
}
