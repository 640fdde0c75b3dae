/*
 * Shows a vertical list of area codes with a letter index beside it. `findViews` loads the area
 * numbers once and builds both the index letters and the list items from that same data. It then
 * installs the snapping layout manager and the adapter. `initData` turns each index selection into
 * a smooth scroll to the first item of that letter. Both rely on `areaCodes` and `recyclerView`,
 * which `findViews` sets before any letter is picked.
 */
package com.fenlelia.vip.user.ui.areacode;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.data.UserAreaNo;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.user.widget.IndexView;

import java.util.List;

import data.AreaCodeItem;
import data.AreaCodeListUtil;
import app.res3.LayoutIds;
import app.res3.ViewIds;

public class AreaCodeActivity extends SystemBarActivity {
    private RecyclerView recyclerView;
    private IndexView indexView;
    private List<AreaCodeItem> areaCodes;

    /**
     * Scans linearly for the first item whose index key equals the picked letter. For example, if
     * items 0–4 are "A" and item 5 is the first "B", picking "B" scrolls to 5. With no match,
     * index stays -1 and nothing scrolls.
     */
    private void scrollToLetter(String indexText) {
        int index = -1;

        for (int i = 0; i < areaCodes.size(); ++i) {
            if (areaCodes.get(i).getIndexKey().equals(indexText)) {
                index = i;
                break;
            }
        }

        if (-1 == index) {
            return;
        }

        // RecyclerView hands this to its layout manager, which here snaps the target row to the
        // top of the list.
        recyclerView.smoothScrollToPosition(index);
    }

    @Override
    protected void initData() {
        indexView.setOnSelectedListener(new IndexView.IndexLetterListener() {
            @Override
            public void onLetterSelected(String indexText) {
                scrollToLetter(indexText);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_area_code;
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void findViews() {
        recyclerView = findViewById(ViewIds.rv_area_code);
        indexView = findViewById(ViewIds.index_view);

        // Layout Manager.
        final LinearLayoutManager layoutManager = new LinearLayoutManagerWithSmoothScroller(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The manager's constructor already fixes a vertical, non-reversed layout, so the
        // orientation call only restates it.
        recyclerView.setLayoutManager(layoutManager);

        // Data.
        final List<UserAreaNo> items = AreaCodeListUtil.loadAreaNos(this);
        indexView.setIndexList(AreaCodeListUtil.buildIndexList(items));
        // The index letters and the items come from the same loaded list, so every letter can find
        // a matching index key.
        areaCodes = AreaCodeListUtil.buildAreaCodeItems(items);

        // Adapter.
        final AreaCodeAdapter adapter = new AreaCodeAdapter(areaCodes);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onViewClick(View view) {
    }
}
