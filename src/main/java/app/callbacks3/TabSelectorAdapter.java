/*
 * Adapts a list of text-plus-flag items into the rows of a tab selector. setSelectedPosition marks
 * one item selected, clears the rest and requests a redraw. getView and bindItemVisible both go
 * through bindView, which puts the item's text on the row's text view and copies its selected flag
 * onto both that view and its background container.
 */
package app.callbacks3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.widget.ListAdapter;

/**
 * 通用Tab选择器适配器
 */

public class TabSelectorAdapter extends ListAdapter<TabSelectorAdapter.SelectableItem> {


    public static class SelectableItem {
        //文本
        public String text;
        //是否选中
        public boolean selected;

        public SelectableItem(String text, boolean selected) {
            this.text = text;
            this.selected = selected;
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call; the view argument passed in for reuse is ignored.
        View itemView = LayoutInflater.from(ResourceUtils.getContext()).inflate(LayoutRes2.mcu, viewGroup, false);
        bindView(itemView, i);
        return itemView;
    }

    @Override
    public void bindItemVisible(View itemView, boolean visible, int position) {
        // The visible flag is not used; any non-null view is simply rebound with current data.
        if (itemView != null) {
            bindView(itemView, position);
        }
    }

    //当前选中的下标索引
    public int selectedPosition = 0;

    /**
     * index must lie inside the item list. An out-of-range value throws from get only after
     * selectedPosition has been set and every flag cleared.
     */
    public void setSelectedPosition(int index) {
        selectedPosition = index;
        for (int i = 0; i < getItems().size(); i++) {
            getItems().get(i).selected = false;
        }
        getItems().get(index).selected = true;
        notifyDataSetChanged();
    }

    public void bindView(View itemView, int position) {
        if (itemView != null) {
            TextView tv = itemView.findViewById(IdRes2.gl);
            RelativeLayout rlBackground = itemView.findViewById(IdRes2.ut);
            // The text passes through ValueUtils.nullToEmpty. Both views receive the same selected
            // flag, so the text and the background switch state together.
            tv.setText(ValueUtils.nullToEmpty(getItem(position).text));
            tv.setSelected(getItem(position).selected);
            rlBackground.setSelected(getItem(position).selected);
        }
    }
}
