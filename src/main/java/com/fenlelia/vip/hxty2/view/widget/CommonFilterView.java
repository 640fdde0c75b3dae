/*
 * Shows a full-screen, dimmed overlay where the user picks one play type, one payment option and a
 * sort order, and passes the confirmed choice to the host as a SelectorFilter. Two three-column
 * grids hold the options, and a TabSelector holds the two sort tabs. Tapping a grid item only
 * moves a pending index and the items' selected flags. The confirm button copies the pending
 * indices and the current tab into the applied fields, then calls the listener with true.
 * restoreSelection hides the view and puts the grids and tab back on the applied values, and
 * getCurrentSelect reads only the applied values.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.TouchFeedback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.TabSelector;
import com.fenlelia.vip.hxty2.model.entity.MaterialFilter;
import com.fenlelia.vip.hxty2.model.entity.SelectorFilter;
import com.fenlelia.vip.hxty2.view.ui.adapter.MaterialFilterAdapter;
import com.fenlelia.vip.hxty2.widget.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import app.util.ScreenUtils;

import res.R;

import app.strings.StringConstants;

import app.ui.ItemSelectAdapter;

import app.widget.ListAdapter;

/**
 * 筛选弹窗（玩法、付款方式选择 + 排序 tab）
 */
public class CommonFilterView extends FrameLayout {

    /**
     * Gets onConfirm(true) after the confirm button applies the choices, and onConfirm(false) when
     * the frame itself is clicked; while it is null, the confirm button applies nothing.
     */
    protected OnFilterListener listener;
    private ViewGroup contentView;

    private Button confirmButton;

    private RecyclerView playTypeList; //玩法列表
    private MaterialFilterAdapter playTypeAdapter;
    private TabSelector<String> tabSelector; //排序方式选择

    private RecyclerView payTypeList;//付款方式列表
    private MaterialFilterAdapter payTypeAdapter; //付款方式adapter

    /**
     * Index of the play item currently marked in the grid; it starts at 0, which matches the first
     * item, since the builders create that item already selected.
     */
    private int pendingPlayIndex;//选中的玩法
    private int pendingPayIndex;
    /**
     * Indices accepted by the last confirm; getCurrentSelect and restoreSelection read these, not
     * the pending ones.
     */
    private int appliedPlayIndex; //确认后生效的玩法
    private int appliedPayIndex;
    /**
     * Zero-based position of the sort tab at the last confirm; getCurrentSelect sends it plus one.
     */
    private int selectedOrder;

    /**
     * Pixel size of one dp, read from the dp_1 dimension and used to scale the grid spacing in
     * initView.
     */
    protected float dpUnit;
    protected int screenWidth;
    /**
     * Chooses the basketball labels in buildMatchFilters; it is still false while initView runs,
     * so the first play list uses the other labels until setBasket is called.
     */
    private boolean basket = false;

    //构造器
    public CommonFilterView(@NonNull Context context) {
        super(context);
        // initView has to run before setupListeners, because setupListeners uses the button and
        // both adapters that initView creates.
        initView(context);
        setupListeners();
    }

    public CommonFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        setupListeners();
    }

    public CommonFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        setupListeners();
    }

    //付款方式数据
    private static List<MaterialFilter> getPayData() {
        // Payment options in display order; the first has an empty id and starts selected, and the
        // others carry ids "0" to "3", which getCurrentSelect passes on as the pay type.
        List<MaterialFilter> filters = new ArrayList<>();
        MaterialFilter filter1 = new MaterialFilter(ResourceUtils.getString(R.string.text33));
        filter1.setSelected(true);
        filter1.setLastSelected(true);
        filter1.setLeagueId("");

        MaterialFilter filter2 = new MaterialFilter(ResourceUtils.getString(R.string.text106));
        filter2.setLeagueId("0");

        MaterialFilter filter3 = new MaterialFilter(ResourceUtils.getString(R.string.text139));
        filter3.setLeagueId("1");

        MaterialFilter filter4 = new MaterialFilter(ResourceUtils.getString(R.string.text119));
        filter4.setLeagueId("2");

        MaterialFilter filter5 = new MaterialFilter(StringConstants.text185);
        filter5.setLeagueId("3");

        filters.add(filter1);
        filters.add(filter2);
        filters.add(filter3);
        filters.add(filter4);
        filters.add(filter5);
        return filters;
    }

    //玩法筛选项
    public static List<MaterialFilter> buildMatchFilters(boolean customAllLabel, boolean basketballSelected) {
        // Play options in display order, with the first preselected and given an empty id; the
        // other ids do not follow list order (position 1 is "5", position 2 is "2"), so callers
        // must map by id, not by index. customAllLabel changes only the first item's text.
        List<MaterialFilter> filters = new ArrayList<>();
        MaterialFilter all = new MaterialFilter(customAllLabel ? StringConstants.text79 : ResourceUtils.getString(R.string.text33));
        all.setSelected(true);
        all.setLastSelected(true);
        all.setLeagueId("");

        MaterialFilter filter01 = new MaterialFilter(StringConstants.getText2());
        filter01.setLeagueId("5");

        MaterialFilter filter02 = new MaterialFilter(StringConstants.text3);
        filter02.setLeagueId("2");

        // basketballSelected changes only the labels at positions 3 and 4; their ids stay "1" and
        // "3".
        MaterialFilter filter03 = new MaterialFilter(basketballSelected ? StringConstants.text30 : StringConstants.text4);
        filter03.setLeagueId("1");

        MaterialFilter filter04 = new MaterialFilter(basketballSelected ? "总分" : StringConstants.text31);
        filter04.setLeagueId("3");

        MaterialFilter filter05 = new MaterialFilter(StringConstants.text24);
        filter05.setLeagueId("4");

        filters.add(all);
        filters.add(filter01);
        filters.add(filter02);
        filters.add(filter03);
        filters.add(filter04);
        filters.add(filter05);
        return filters;
    }


    /**
     * Builds the filter from the applied indices, so taps made since the last confirm are not
     * included; a null item from getItem gives an empty id.
     */
    public SelectorFilter getCurrentSelect() {
        SelectorFilter selectorFilter = new SelectorFilter();
        MaterialFilter materialFilter = playTypeAdapter.getItem(appliedPlayIndex);
        selectorFilter.setPlayType(materialFilter != null ? materialFilter.getLeagueId() : "");
        MaterialFilter materialFilter2 = payTypeAdapter.getItem(appliedPayIndex);
        selectorFilter.setPayType(materialFilter2 != null ? materialFilter2.getLeagueId() : "");
        // Sort tabs are zero-based but the order value is one-based: the first tab gives 1 and the
        // second gives 2.
        selectorFilter.setOrderBy(selectedOrder + 1);
        return selectorFilter;
    }

    protected void setupListeners() {
        // Clicks that reach the overlay frame itself report a dismissal with false and change no
        // selection state here.
        setOnClickListener(view -> {
            if (listener != null) {
                listener.onConfirm(false);
            }
        });
        // Copies the pending choices only when a listener is set, then notifies it; the sort tab
        // is read at this moment rather than tracked on each tab change.
        confirmButton.setOnClickListener(view -> {
            TouchFeedback.INSTANCE.vibrate();
            if (listener != null) {
                appliedPlayIndex = pendingPlayIndex;
                appliedPayIndex = pendingPayIndex;
                selectedOrder = tabSelector.getCurrentSelected();
                listener.onConfirm(true);
            }
        });
        playTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    TouchFeedback.INSTANCE.vibrate();
                    List<MaterialFilter> data = playTypeAdapter.getData();
                    final MaterialFilter tab = data.get(position);
                    // Tapping the item that is already pending changes nothing, so the current
                    // selection stays in place.
                    if (position != pendingPlayIndex) {
                        //反选上次的tab
                        if (pendingPlayIndex >= 0 && pendingPlayIndex < data.size()) {
                            // The bounds check keeps the old index from going past the end of a
                            // list that is shorter than it.
                            MaterialFilter preTab = data.get(pendingPlayIndex);
                            if (preTab != null) {
                                preTab.setSelected(false);
                            }
                        }
                        //选中本次的tab
                        tab.setSelected(!tab.isSelected());
                        // A full refresh redraws both the cleared item and the newly marked one;
                        // the pending index changes only after that, so an exception earlier in
                        // the try leaves it unchanged.
                        playTypeAdapter.notifyDataSetChanged();
                        pendingPlayIndex = position;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Same pending-only selection logic as the play grid, tracked in pendingPayIndex.
        payTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    TouchFeedback.INSTANCE.vibrate();
                    List<MaterialFilter> data = payTypeAdapter.getData();
                    final MaterialFilter tab = data.get(position);
                    if (position != pendingPayIndex) {
                        //反选上次的tab
                        if (pendingPayIndex >= 0 && pendingPayIndex < data.size()) {
                            MaterialFilter preTab = data.get(pendingPayIndex);
                            if (preTab != null) {
                                preTab.setSelected(false);
                            }
                        }
                        //选中本次的tab
                        tab.setSelected(!tab.isSelected());
                        payTypeAdapter.notifyDataSetChanged();
                        pendingPayIndex = position;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Dismisses without applying: hides the panel and, for each grid whose pending index differs
     * from the applied one, marks only the applied item and resets the pending index. Example:
     * applied 0 and pending 2 gives item 0 selected, items 1 and 2 cleared, and pending set back
     * to 0.
     */
    public void restoreSelection() {
        setVisibility(GONE);
        if (playTypeAdapter != null && appliedPlayIndex != pendingPlayIndex) {
            pendingPlayIndex = appliedPlayIndex;
            List<MaterialFilter> data = playTypeAdapter.getData();
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    final MaterialFilter tab = data.get(i);
                    if (tab != null) {
                        tab.setSelected(appliedPlayIndex == i);
                    }
                }
                playTypeAdapter.notifyDataSetChanged();
            }
        }
        if (payTypeAdapter != null && appliedPayIndex != pendingPayIndex) {
            pendingPayIndex = appliedPayIndex;
            List<MaterialFilter> data = payTypeAdapter.getData();
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    final MaterialFilter tab = data.get(i);
                    if (tab != null) {
                        tab.setSelected(appliedPayIndex == i);
                    }
                }
                payTypeAdapter.notifyDataSetChanged();
            }
        }
        if (tabSelector != null) {
            // Puts the sort tab back on the last confirmed position.
            tabSelector.setSelectItemNoAction(selectedOrder);
        }
    }

    protected void initView(Context context) {
        // Translucent black (alpha 0x66 out of 0xFF) dims what lies behind the panel.
        setBackgroundColor(Color.parseColor("#66000000"));//背景色
        //获取屏幕宽度
        screenWidth = ScreenUtils.getScreenWidth(context);
        //获取dp
        dpUnit = getResources().getDimension(R.dimen.dp_1);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and then added explicitly, so the findViewById calls
        // that follow find views inside this new child.
        contentView = (ViewGroup) inflater.inflate(R.layout.widget_common_filterview_terminal, this, false);
        addView(contentView);
        tabSelector = findViewById(R.id.id_order_tab_selector);
        playTypeList = findViewById(R.id.id_play_type_list);
        confirmButton = findViewById(R.id.id_confirm_button);

        payTypeList = findViewById(R.id.id_pay_type_list);
        ((TextView) findViewById(R.id.id_play_type_item_select_type)).setText(StringConstants.text76);

        float density = dpUnit;

        int minHorizontal = (int) (density * 12);//间隔
        // The side margin centres a block 335 dp wide (264 + 16 + 55) on the screen. Example: a
        // 1080 px screen at 3 px per dp gives (1080 - 1005) / 2 = 37 px, and the 12 dp gap becomes
        // 36 px.
        int horizontalMargin = (int) ((screenWidth - (density * 264 + density * 16 + density * 55)) / 2);

        playTypeList.setLayoutManager(new GridLayoutManager(getContext(), 3));//列表
        playTypeAdapter = new MaterialFilterAdapter(R.layout.type_item);
        playTypeList.setAdapter(playTypeAdapter);
        playTypeList.addItemDecoration(new GridSpaceItemDecoration(3, minHorizontal, horizontalMargin));
        // Uses the current basket value, which is false during construction; setBasket rebuilds
        // this list later.
        playTypeAdapter.setNewData(buildMatchFilters(false, basket));

        payTypeList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        payTypeAdapter = new MaterialFilterAdapter(R.layout.type_item);
        payTypeList.setAdapter(payTypeAdapter);
        payTypeList.addItemDecoration(new GridSpaceItemDecoration(3, minHorizontal, horizontalMargin));
        payTypeAdapter.setNewData(getPayData());

        ListAdapter<String> listAdapter = new ItemSelectAdapter();
        List<String> menus = new ArrayList<>();
        menus.add("按" + StringConstants.text139);
        menus.add("按" + StringConstants.text187);
        listAdapter.setItems(menus); //设置值
        tabSelector.setAdapter(listAdapter); //设置适配器
        // The first sort tab is the default, which matches selectedOrder's starting value of 0.
        tabSelector.setSelectItem(0); //设置默认选中项
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Call only after construction, since playTypeAdapter is created in initView; the payment grid
     * and the sort tab keep their state.
     */
    public void setBasket(boolean basket) {
        this.basket = basket;
        // Replaces the play type list with a fresh one in which index 0 is selected; the stored
        // play indices are reset to match it.
        pendingPlayIndex = 0;
        appliedPlayIndex = 0;
        playTypeAdapter.setNewData(buildMatchFilters(false, basket));
    }

    public interface OnFilterListener {
        void onConfirm(boolean yes);

    }

    public void setListener(OnFilterListener listener) {
        this.listener = listener;
    }
}
