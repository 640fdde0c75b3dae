/*
 * Binds a capture session row: shows the GroupItem's name and copies its expanded flag, so a click
 * handled in ExpandableBinder asks the listener to expand or to collapse.
 */
package binder;

import android.widget.TextView;

import com.fenlelia.vip.R;

import item.GroupItem;

/** A capture session row: its name; a click opens or closes its records. */
public class GroupItemBinder extends ExpandableBinder<Object> {
    private TextView nameView;

    @Override
    public int layoutId() {
        return R.layout.capture_group_item;
    }

    @Override
    public void init() {
        // super.init installs the click listener; without this call the row would not react to
        // clicks.
        super.init();
        nameView = itemView.findViewById(R.id.capture_group_name);
    }

    @Override
    public void bind(Object item, int position) {
        super.bind(item, position);
        GroupItem group = (GroupItem) item;
        setExpanded(group.isExpanded());
        nameView.setText(group.name);
    }
}
