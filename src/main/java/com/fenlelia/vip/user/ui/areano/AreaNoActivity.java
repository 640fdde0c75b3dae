/*
 * A picker that lists area numbers grouped by initial, with an index bar that jumps to a group.
 * Tapping a row returns its area code and display text to the caller and closes the screen.
 * `findViews` must run before `initViewModel`, which uses `indexBar` and `recyclerView`. The index
 * bar search, the adapter and the click handler all use positions in the one list `selectedItems`.
 * Jumps go through `scrollToIndex`, and targets below the visible rows finish in the scroll
 * listener through `pendingScroll`.
 */
package com.fenlelia.vip.user.ui.areano;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.user.ui.account.activity.AreaCodeChangeActivity;
import com.fenlelia.vip.user.widget.IndexBar;

import java.util.ArrayList;
import java.util.List;

import data.AreaNoItem;
import loader.AreaNoListUtil;
import loader.AreaNoLoader;
import app.res3.LayoutIds;
import app.res3.ViewIds;


public class AreaNoActivity extends SystemBarActivity {

    private RecyclerView recyclerView;
    private TextView letterView;
    //索引条
    private IndexBar indexBar;


    private AreaNoAdapter adapter;
    private LinearLayoutManager layoutManager;

    private PopupWindow popupWindow;

    /**
     * Set when the target lay below the visible rows. The next scroll callback then moves the
     * target to the top and clears the flag.
     */
    private boolean pendingScroll;
    /**
     * The position last picked from the index bar, read later by the scroll listener.
     */
    private int targetPosition;

    private List<AreaNoItem> allItems;
    /**
     * The list the adapter shows; its positions are the ones used by the index bar and click
     * handling.
     */
    private List<AreaNoItem> selectedItems;

    /**
     * Puts the row at index at the top of the list in one of three ways. If it is at or above the
     * first visible row, `scrollToPosition` already lands it at the top. If it is visible, the
     * list scrolls by its child's top offset. For example, with the first visible row at 10 and
     * index 14, child 4 with top 320 gives `scrollBy(0, 320)`. If it is below, `scrollToPosition`
     * only brings it in at the bottom, so a second step is deferred.
     */
    private void scrollToIndex(int index) {
        int currentTopItemPosition = layoutManager.findFirstVisibleItemPosition();
        int currentBottomItemPosition = layoutManager.findLastVisibleItemPosition();
        if (index <= currentTopItemPosition) {
            recyclerView.scrollToPosition(index);
        } else if (index <= currentBottomItemPosition) {
            // The child index is the position minus the first visible position, which is valid
            // because the target lies between the first and last visible rows.
            View indexChildView = recyclerView.getChildAt(index - currentTopItemPosition);
            int top = indexChildView.getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(index);
            //这里是因为第一次recyclerView.scrollToPosition 后需要下次调用scrollToPosition后才能将目标位置置顶，所以设置个标识再处理scrollToPosition的情况
            pendingScroll = true;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_area_no;
    }

    @Override
    protected void initViewModel() {
        allItems = new ArrayList<>();
        selectedItems = new ArrayList<>();

        allItems = AreaNoLoader.loadAreaNoItems(this);
        // `fillGroups` writes into `selectedItems` first. All loaded rows are appended after it,
        // and `sortByInitial` orders the combined list.
        AreaNoListUtil.fillGroups(selectedItems, allItems);
        selectedItems.addAll(allItems);
        AreaNoListUtil.sortByInitial(selectedItems);


        indexBar.setLetterChangeListener(new IndexBar.IndexBarLetterListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Takes the first entry whose display text equals the letter. With no match
                // nothing scrolls, and `targetPosition` keeps its previous value.
                for (int i = 0; i < selectedItems.size(); i++) {
                    if (letter.equals(selectedItems.get(i).getDisplayText())) {
                        targetPosition = i;
                        scrollToIndex(targetPosition);
                        break;
                    }
                }

            }
        });


        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                if (pendingScroll) {
                    // Cleared before `scrollBy`, so the `onScrolled` call that `scrollBy` itself
                    // causes does not repeat the adjustment.
                    pendingScroll = false;
                    // The target's child index after the first jump. For example, target 40 with
                    // first visible 28 gives child 12, whose top offset is then scrolled away. If
                    // the target is not laid out, nothing more happens.
                    int n = targetPosition - layoutManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        View targetChild = recyclerView.getChildAt(n);
                        int top = targetChild.getTop();
                        recyclerView.scrollBy(0, top);
                    }
                }
            }
        });
        // Size is 300 by 100 pixels and the window is focusable. `setOutsideTouchable` lets a
        // touch outside dismiss it.
        popupWindow = new PopupWindow(getLayoutInflater().inflate(LayoutIds.popup_letter, null), 300, 100, true);
        popupWindow.setOutsideTouchable(true);


        adapter = new AreaNoAdapter(selectedItems);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked entry is read from `selectedItems` by position. Its code and display
                // text go back under `AreaCodeChangeActivity`'s keys with RESULT_OK.
                AreaNoItem areaNoItem = selectedItems.get(position);
                Intent intent = new Intent();
                intent.putExtra(AreaCodeChangeActivity.AREA_CODE, areaNoItem.getAreaCode());
                intent.putExtra(AreaCodeChangeActivity.AREA_COUNTRY, areaNoItem.getDisplayText());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void findViews() {
        letterView = findViewById(ViewIds.tv_letter);
        indexBar = findViewById(ViewIds.index_bar);
        recyclerView = findViewById(ViewIds.rv_area_no);


        // Gives the index bar the letter view from this layout.
        indexBar.setLetterView(letterView);

        CommonTitleBar titleBar = findViewById(ViewIds.title_bar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onTitleBarAction(View view, int action, String text) {

                // Only action 2 closes the screen; every other action is ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
    }


    @Override
    protected void onViewClick(View view) {

    }
}
