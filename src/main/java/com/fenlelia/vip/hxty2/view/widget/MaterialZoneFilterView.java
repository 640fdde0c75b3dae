/*
 * Shows a three-column grid of league filters and keeps a single selection. initView builds the
 * grid, its spacing and the initial filter list. initListeners then hooks item clicks on the
 * adapter. A click on a different item unselects the old item, selects the new one, refreshes the
 * grid and records its position and league id, then reports the change to the optional listener.
 * getCurrentSelect turns the stored league id into an int.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.hxty2.model.entity.MaterialFilter;
import com.fenlelia.vip.hxty2.view.ui.adapter.MaterialFilterAdapter;
import com.fenlelia.vip.hxty2.widget.GridSpaceItemDecoration;

import java.util.List;

import app.resources.DimenRes;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.util.ScreenUtils;

public class MaterialZoneFilterView extends FrameLayout {

    /**
     * selectedPosition starts at 0 while selectedLeagueId starts unset. A click on item 0 before
     * any other click therefore changes nothing, and the league id stays unset until another item
     * is chosen.
     */
    protected   int selectedPosition = 0;
    protected  String     selectedLeagueId;
    protected  RecyclerView recyclerView;
    protected  MaterialFilterAdapter filterAdapter;
    protected  ViewGroup             headerView;
    protected int    screenWidth;
    protected float    spacing;
    protected OnSelectChangeListener selectChangeListener;

    public MaterialZoneFilterView(@NonNull Context context) {
        super(context);
        initView(context);
        // initListeners must follow initView, because filterAdapter is only created there.
        initListeners();
    }

    public MaterialZoneFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initListeners();
    }

    public MaterialZoneFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initListeners();
    }
    protected void initListeners(){
        filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    List<MaterialFilter> data = filterAdapter.getData();
                    MaterialFilter item = data.get(position);
                    // A click on the item that is already selected is ignored, so clicking it
                    // again cannot unselect it.
                    if(position!=selectedPosition){
                        // The range check keeps a stale selectedPosition from failing once the
                        // data has changed size.
                        if(selectedPosition>=0&&selectedPosition<data.size()) {
                            MaterialFilter filter = data.get(selectedPosition);
                            if (filter != null) {
                                filter.setSelected(false);
                            }
                        }
                        item.setSelected(!item.isSelected());
                        filterAdapter.notifyDataSetChanged();
                        selectedPosition=position;
                        selectedLeagueId=item.getLeagueId();
                        if(selectChangeListener!=null){
                            selectChangeListener.onSelectChanged(true);
                        }
                    }
                } catch (Exception e) {
                    // A position outside the data throws at data.get before any state changes; the
                    // exception is printed and the click is dropped.
                    e.printStackTrace();
                }
            }
        });
    }
    protected void initView(Context context) {
        screenWidth = ScreenUtils.getScreenWidth(context);
        spacing = getResources().getDimension(DimenRes.dp_1);
        // The header is inflated unattached and then added, and findViewById on this view can find
        // the list only after addView.
        headerView = (ViewGroup) LayoutInflater.from(context).inflate(LayoutRes2.layout_zone_filter, this, false);
        addView(headerView);

        recyclerView = (RecyclerView) findViewById(IdRes2.match_filter_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        filterAdapter = new MaterialFilterAdapter(LayoutRes2.item_filter);
        recyclerView.setAdapter(filterAdapter);
        // spacing is one dp in pixels. hSpacing is 20 dp, and vSpacing is half of the screen width
        // left after 360 dp. For example, on a 1440 px screen with a 3 px dp, (1440 - 1080) / 2
        // gives 180 px.
        int hSpacing = (int) (20.0F * spacing);
        int vSpacing = (int) ((screenWidth - (336 * spacing + 24 * spacing)) / 2);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, hSpacing, vSpacing));
        filterAdapter.setNewData(CommonFilterView.buildMatchFilters(true, false));
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public int getCurrentSelect() {
        // Returns the league id of the last chosen item as an int, parsed by NumberUtils.parseInt.
        return NumberUtils.parseInt(selectedLeagueId);
    }

    public void setListener(@Nullable OnSelectChangeListener selectChangeListener) {
        this.selectChangeListener = selectChangeListener;
    }

    public interface OnSelectChangeListener{
        void onSelectChanged(boolean selected);
    }
}
