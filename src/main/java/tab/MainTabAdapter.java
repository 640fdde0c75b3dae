/*
 * Binds each bottom tab's view. getView reuses or inflates the row, gives it an equal share of a
 * horizontal LinearLayout, sets the name and draws it unselected. onItemVisible later switches the
 * same view between the tab's selected and normal icon through bindItemVisible.
 */
package tab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.widget.ListAdapter;

import com.fenlelia.vip.R;
import com.fenlelia.vip1.app.entity.MainTab;

/**
 * The home screen's bottom tabs: an icon over the tab's name, the selected icon while chosen.
 */
public class MainTabAdapter extends ListAdapter<MainTab> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_tab, parent, false);
        // A width of 0 with weight 1 splits the parent's width evenly, so four tabs each take a
        // quarter whatever the length of their names.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        view.setLayoutParams(lp);
        MainTab tab = getItem(position);
        if (tab != null) {
            ((TextView) view.findViewById(R.id.tv_main_tab_name)).setText(tab.getName());
        }
        // Every fresh bind starts unselected; the chosen look comes only through onItemVisible.
        bindItemVisible(view, false, position);
        return view;
    }

    @Override
    public void bindItemVisible(View view, boolean visible, int position) {
        MainTab tab = getItem(position);
        // A null view or a null item leaves the view as it is.
        if (view == null || tab == null) {
            return;
        }
        ImageView icon = view.findViewById(R.id.iv_main_tab_icon);
        icon.setImageResource(visible ? tab.getSelectImageRes() : tab.getNormalImageRes());
        // Marks the view itself selected as well as swapping its icon.
        view.setSelected(visible);
    }

    @Override
    public void onItemVisible(View view, boolean visible, int position) {
        bindItemVisible(view, visible, position);
    }
}
