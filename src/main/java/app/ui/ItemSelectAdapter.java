/*
 * Adapts a string list into selectable text rows. getView inflates a fresh row from the
 * application context on each call and shows the item's text, with null shown as empty.
 * bindItemVisible marks a row by toggling the text's selected state and swapping the check icon.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

import app.widget.ListAdapter;

public class ItemSelectAdapter extends ListAdapter<String> {
    @Override
    public void bindItemVisible(View convertView, boolean visible, int position) {
        if (convertView != null) {
            TextView tv = convertView.findViewById(IdRes2.tv_text);
            ImageView mark = convertView.findViewById(IdRes2.iv_check);

            tv.setSelected(visible);
            // Here visible works as the selection state: true selects the text and shows the
            // checked drawable, false shows the unchecked one.
            mark.setBackgroundResource(visible ? DrawableRes2.ic_checked : DrawableRes2.ic_unchecked);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The passed convertView is overwritten, so a new row is inflated on every call.
        convertView = LayoutInflater.from(ResourceUtils.getAppContext()).inflate(LayoutRes2.item_select_text, parent, false);
        if (convertView != null) {
            TextView tv = convertView.findViewById(IdRes2.tv_text);

            tv.setText(ValueUtils.nullToEmpty(getItem(position)));
        }
        return convertView;
    }
}
