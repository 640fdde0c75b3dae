package provider;

import android.content.Context;
import android.view.View;

import com.chad.library.adapternew.base.BaseNodeAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;

import y2.b_2;

/** One row type of a tree list adapter (BaseNodeAdapter), with its members under their plain names. */
public abstract class NodeProvider extends b3.b_2 {

    public abstract int itemViewType();

    public abstract int layoutId();

    public abstract void convert(BaseViewHolder helper, b_2 data);

    public void onClick(BaseViewHolder helper, View view, b_2 data, int position) {
    }

    public Context getContext() {
        return g();
    }

    @Override
    public BaseNodeAdapter getAdapter() {
        return (BaseNodeAdapter) super.getAdapter();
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
    public void a(BaseViewHolder helper, b_2 item) {
        convert(helper, item);
    }

    @Override
    public void m(BaseViewHolder helper, View view, b_2 data, int position) {
        onClick(helper, view, data, position);
    }
}
