/*
 * Drives a filter panel of selectable chips laid out in a four-column grid. Each chip has two
 * flags: a working "selected" flag that taps, select-all and invert change, and a committed
 * "lastSelected" flag. The confirm button copies working into committed state across the shown
 * list and all four group lists, then passes control to the base listener. Hiding reverts working
 * state to committed state. setSubFilter swaps in new group data, keeping selections by league id,
 * and refreshList then shows the list chosen by selectedPosition.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.TouchFeedback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty2.model.entity.MaterialFilter;
import com.fenlelia.vip.hxty2.model.entity.MaterialFilterGroup;
import com.fenlelia.vip.hxty2.view.ui.adapter.MaterialFilterAdapter;

import java.util.ArrayList;
import java.util.List;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;
import app.strings.StringConstants;

public class MaterialAllView extends BaseFilterView {

    /**
     * Holds the four sub-lists (all, jc, hot, five). It stays null until setSubFilter, and while
     * null getFilterList returns a fresh empty list.
     */
    protected MaterialFilterGroup filterGroup;
    /**
     * Drives the chip grid and is distinct from the inherited adapter, which confirm, hide and
     * getCurrentSelect read.
     */
    protected MaterialFilterAdapter filterAdapter;
    private RecyclerView recyclerView2;
    private Button confirmButton;
    /**
     * Holds the whole inflated panel, not just an empty-state view; refreshList shows it only when
     * the current list has items.
     */
    private View emptyView;
    private TextView selectAllText;
    private TextView invertText;
    private TextView countText;

    public MaterialAllView(@NonNull Context context) {
        super(context);
    }

    public MaterialAllView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialAllView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * For each item in source, the item in target with the same league id lends both flags to it.
     * Source items with no match, or with a null or empty id, keep their own state.
     */
    private void copySelectionState(List<MaterialFilter> target, List<MaterialFilter> source) {
        if (source == null || target == null) return;

        for (MaterialFilter item : source) {
            if (item != null) {
                MaterialFilter match = findByLeagueId(target, item.getLeagueId());
                if (match != null) {
                    item.setLastSelected(match.isLastSelected());
                    item.setSelected(match.isSelected());
                }
            }
        }
    }

    /**
     * Returns the first match only. A null or empty id returns null at once, so the "all" entry,
     * whose id is "", never matches.
     */
    private MaterialFilter findByLeagueId(List<MaterialFilter> list, String leagueId) {
        if (list == null || TextUtils.isEmpty(leagueId)) return null;

        for (MaterialFilter item : list) {
            if (item != null && leagueId.equals(item.getLeagueId())) {
                return item;
            }
        }
        return null;
    }

    private int countSelected(List<MaterialFilter> list) {
        int count = 0;
        if (list == null || list.isEmpty()) return count;

        for (MaterialFilter item : list) {
            if (item != null && item.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Undoes uncommitted taps by copying each item's committed flag back into its working flag.
     */
    private void restoreLastSelected(List<MaterialFilter> list) {
        if (list == null || list.isEmpty()) return;

        for (MaterialFilter item : list) {
            if (item != null) {
                item.setSelected(item.isLastSelected());
            }
        }
    }

    /**
     * setSelectCount still runs when the data list is null; it then counts 0 and disables confirm.
     */
    private void invertSelection() {
        if (filterAdapter == null) return;

        List<MaterialFilter> list = filterAdapter.getData();
        if (list != null) {
            for (MaterialFilter item : list) {
                if (item != null) {
                    item.setSelected(!item.isSelected());
                }
            }
        }
        filterAdapter.notifyDataSetChanged();
        setSelectCount(list);
    }

    /**
     * Commits the working state. Until this runs, hide throws away any taps.
     */
    private void saveLastSelected(List<MaterialFilter> list) {
        if (list == null || list.isEmpty()) return;

        for (MaterialFilter item : list) {
            if (item != null) {
                item.setLastSelected(item.isSelected());
            }
        }
    }

    /**
     * Confirm is enabled only when at least one item is selected. For example, 3 selected enables
     * it and puts 3 in the label, while 0 disables it.
     */
    private void setSelectCount(List<MaterialFilter> list) {
        int count = countSelected(list);
        if (confirmButton != null) {
            confirmButton.setEnabled(count > 0);
        }
        if (countText != null) {
            String content = "已选中" + count + "项有料赛事";
            countText.setText(content);
        }
    }

    private void selectAll() {
        if (filterAdapter == null) return;

        List<MaterialFilter> list = filterAdapter.getData();
        if (list != null) {
            for (MaterialFilter item : list) {
                if (item != null) {
                    item.setSelected(true);
                }
            }
            filterAdapter.notifyDataSetChanged();
            setSelectCount(list);
        }
    }

    private void copyGroupSelection(MaterialFilterGroup target, MaterialFilterGroup source) {
        if (target == null || source == null) return;

        // Pairs lists of the same kind, so selections never move between, say, hot and jc.
        copySelectionState(target.getAll(), source.getAll());
        copySelectionState(target.getFive(), source.getFive());
        copySelectionState(target.getHot(), source.getHot());
        copySelectionState(target.getJc(), source.getJc());
    }

    private void refreshList() {
        if (filterGroup == null || filterAdapter == null) return;

        // selectedPosition picks which group list fills the grid; positions with no mapping give
        // an empty list and hide the panel.
        List<MaterialFilter> list = getFilterList(selectedPosition);
        filterAdapter.setNewData(list);
        if (emptyView != null) {
            boolean empty = list == null || list.isEmpty();
            View view = emptyView;
            // The panel is visible when the list has items and gone when it is null or empty.
            int visibility = !empty ? View.VISIBLE : View.GONE;
            view.setVisibility(visibility);
        }
        setSelectCount(list);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Relies on init having created filterAdapter, confirmButton and both text views. The
        // catch below absorbs a position that no longer fits the data.
        filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                try {
                    TouchFeedback.INSTANCE.vibrate();
                    List<MaterialFilter> list = filterAdapter.getData();
                    MaterialFilter item = list.get(position);
                    item.setSelected(!item.isSelected());
                    filterAdapter.notifyDataSetChanged();
                    setSelectCount(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the inherited adapter's list and every group list, not just the one on
                // screen, so a later hide restores these values.
                List<MaterialFilter> list = adapter.getData();
                saveLastSelected(list);
                if (filterGroup != null) {
                    saveLastSelected(filterGroup.getAll());
                    saveLastSelected(filterGroup.getJc());
                    saveLastSelected(filterGroup.getHot());
                    saveLastSelected(filterGroup.getFive());
                }
                // Calls the base version, because this class overrides notifyListener to only
                // refresh the list.
                MaterialAllView.super.notifyListener();
            }
        });
        TouchFeedback.INSTANCE.enableTouchShock(this.confirmButton);
        selectAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TouchFeedback.INSTANCE.vibrate();
                selectAll();
            }
        });
        invertText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TouchFeedback.INSTANCE.vibrate();
                invertSelection();
            }
        });
    }

    @Override
    public void hide() {
        // Returns early when already hidden, so working state is not reverted twice.
        if (getVisibility() == View.GONE) return;

        List<MaterialFilter> list = adapter.getData();
        if (list != null && !list.isEmpty()) {
            for (MaterialFilter item : list) {
                if (item != null) {
                    item.setSelected(item.isLastSelected());
                    if (item.isLastSelected()) {
                        // Ends as the index of the last committed item. With only the default
                        // "all" item committed, it is 0.
                        selectedPosition = list.indexOf(item);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
        if (filterGroup != null) {
            restoreLastSelected(filterGroup.getAll());
            restoreLastSelected(filterGroup.getFive());
            restoreLastSelected(filterGroup.getHot());
            restoreLastSelected(filterGroup.getJc());
        }

        // Refreshes after the restore, so the grid shows committed state for the restored position
        // before the base class hides.
        refreshList();
        super.hide();
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Passes container so layout params resolve, but does not attach; the next lines hide the
        // panel and add it by hand.
        emptyView = LayoutInflater.from(context).inflate(LayoutRes2.layout_material_filter, container, false);
        emptyView.setVisibility(View.GONE);
        container.addView(emptyView);
        recyclerView2 = (RecyclerView) emptyView.findViewById(IdRes2.rv_material_filter);
        confirmButton = (Button) emptyView.findViewById(IdRes2.btn_confirm);
        selectAllText = (TextView) emptyView.findViewById(IdRes2.tv_select_all);
        invertText = (TextView) emptyView.findViewById(IdRes2.tv_invert_select);
        countText = (TextView) emptyView.findViewById(IdRes2.tv_select_count);

        recyclerView2.setLayoutManager(new GridLayoutManager(getContext(), getColumnCount()));
        filterAdapter = new MaterialFilterAdapter(LayoutRes2.item_material_filter);
        recyclerView2.setAdapter(filterAdapter);
        float padding = 32.0f * dpUnit;
        float padding2 = padding + (280.0f * dpUnit);
        // Example: screenWidth 1080 and dpUnit 3 give padding2 = 96 + 840 = 936, so width = (1080
        // - 936) / 3 = 48.
        float width = ((screenWidth - padding2) / (getColumnCount() - 1));
        recyclerView2.addItemDecoration(new GridSpaceItemDecoration(getColumnCount(), (int) (12.0f * dpUnit), (int) width));
    }

    @Override
    protected void notifyListener() {
        // Base-class calls land here and only refresh the chip grid; reaching the base listener
        // needs super.notifyListener.
        refreshList();
    }

    @Override
    protected int getColumnCount() {
        return 4;
    }

    @Override
    public String getCurrentSelect() {
        // Returns the id of the first committed item, or "" if none is committed. The default
        // "all" item also yields "".
        if (adapter != null) {
            List<MaterialFilter> list = adapter.getData();
            if (list != null) {
                for (MaterialFilter item : list) {
                    if (item != null && item.isLastSelected()) {
                        return item.getLeagueId();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Joins the committed, non-empty league ids of the current list with commas. Example: ids a,
     * b, c with a and c committed give "a,c".
     */
    public String getCurrentSelects() {
        List<String> IDList = new ArrayList();
        List<MaterialFilter> list = getFilterList(selectedPosition);
        String ids = "";

        if (list != null && !list.isEmpty()) {
            for (MaterialFilter item : list) {
                if (item != null && item.isLastSelected()) {
                    IDList.add(item.getLeagueId());
                }
            }
            // When every item is committed at position 0, the ids stay "", so that case reads the
            // same as no selection.
            if (IDList.size() != list.size() || selectedPosition != 0) {
                for (String id : IDList) {
                    if (!TextUtils.isEmpty(id)) {
                        String ss = TextUtils.isEmpty(ids) ? "" : ",";
                        // Both branches give the same result: the bare id first, then a comma
                        // before each later id.
                        ids = TextUtils.isEmpty(ids) ? new StringBuilder().append(ids).append(ss).append(id).toString() : new StringBuilder().append(ids).append(",").append(id).toString();
                    }
                }
            }
        }
        return ids;
    }

    @Override
    protected List<MaterialFilter> getDefaultData() {
        // The "all" entry comes first. It is the only one that starts selected and committed,
        // which keeps position 0 as the starting choice.
        List<MaterialFilter> data = new ArrayList();
        MaterialFilter filter = new MaterialFilter(ResourceUtils.getString(StringRes2.material_all));
        filter.setSelected(true);
        filter.setLastSelected(true);
        filter.setLeagueId("");

        MaterialFilter filter2 = new MaterialFilter(StringConstants.getText2());
        filter2.setLeagueId("6");

        MaterialFilter filter3 = new MaterialFilter(ResourceUtils.getString(StringRes2.league_id_9));
        filter3.setLeagueId("9");

        MaterialFilter filter4 = new MaterialFilter(ResourceUtils.getString(StringRes2.league_id_2));
        filter4.setLeagueId("2");

        data.add(filter);
        data.add(filter2);
        data.add(filter3);
        data.add(filter4);
        return data;
    }

    /**
     * Maps positions 0 to 3 to the all, jc, hot and five lists, in that order. Any other position
     * returns a new empty list.
     */
    protected List<MaterialFilter> getFilterList(int position) {
        if (filterGroup == null) {
            return new ArrayList();
        }

        if (position == 0) {
            return filterGroup.getAll();
        }
        if (position == 1) {
            return filterGroup.getJc();
        }
        if (position == 2) {
            return filterGroup.getHot();
        }
        if (position == 3) {
            return filterGroup.getFive();
        }
        return new ArrayList();
    }

    /** Hands the current selection to the listener, as the confirm button does, without saving it first. */
    public void applyFilter() {
        super.notifyListener();
    }

    public boolean hasSubFilter() {
        return filterGroup != null;
    }

    public boolean isFilterShown() {
        return getVisibility() == View.VISIBLE;
    }

    public void setSubFilter(MaterialFilterGroup filterGroup) {
        // A null group is ignored, so the current group and its selections stay in place.
        if (filterGroup == null) return;

        // 保留原 filterGroup 的选择状态
        copyGroupSelection(this.filterGroup, filterGroup);
        // The assignment comes after the copy, because the copy reads selection state from the old
        // group.
        this.filterGroup = filterGroup;
        refreshList();
    }
}
