/*
 * Fills the scrollable right part of a team data table row by row and builds its cells in code.
 * Type 1 rows get sortable TextOrderView headers wired to funClick. Other rows get plain TextView
 * values and a tap that opens the team detail route with sportId 1. Both row kinds take their cell
 * width from the screen width, so they line up column by column.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import router.Router;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.DrameLixData;
import com.fenlelia.vip.hxty.ui.detail.widget.TextOrderView;

import skin.ColorUtils;

import java.util.LinkedList;

import kotlin.jvm.functions.Function2;

import app.util.DisplayUtils;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class MatchDataRightAdapter extends BaseMultiItemQuickAdapter<DrameLixData, BaseViewHolder> {
    /**
     * Given to each real header cell as its sort listener; blank filler cells get none.
     */
    Function2<Integer, Integer, Integer> funClick;

    public MatchDataRightAdapter(Function2<Integer, Integer, Integer> funClick) {
        super(new LinkedList<>());
        addItemType(1, LayoutRes2.item_match_data_right_title);
        addItemType(2, LayoutRes2.item_match_data_right);
        this.funClick = funClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, DrameLixData item, int position) {
        if (item == null) return;
        LinearLayout lx = helper.getView(IdRes2.ll_container);
        // Rows are recycled, so the previous cells are cleared before new ones are added. A header
        // with a null list returns right after this, leaving the row empty.
        lx.removeAllViews();
        // The width is the screen width less 100 dp, split in five. For example, on a 1080 px
        // screen where 100 dp is 300 px, 780 / 5 gives 156 px per cell.
        int pd = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dipToPx(100);
        int width = pd / 5;
        if (item.getItemType() == 1) {
            if (item.getList() == null) return;
            for (int i = 0; i < item.getList().size(); i++) {
                TextOrderView tv = new TextOrderView(mContext);
                tv.setWidth(width);
                tv.setStatue(item.getList().get(i).getState());
                tv.setIndex(i);
                tv.setText(item.getList().get(i).getStatName());
                tv.setSortListener(funClick);
                tv.bind();
                lx.addView(tv);
            }
            // Pads up to index 5, so a header with fewer than six stats ends with six cells (three
            // stats get three blanks), and one with six or more stats gets no padding.
            for (int i = item.getList().size(); i <= 5; i++) {
                TextOrderView tv = new TextOrderView(mContext);
                tv.setWidth(width);
                tv.setStatue(0);
                tv.setText("");
                tv.bind();
                lx.addView(tv);
            }
        } else {
            lx.setOnClickListener((v) -> {
                Router.getInstance()
                        .build("/SCORE/DrameLixDetailTeamActivity")
                        .withSerializable("sportId", 1)
                        .withSerializable("teamId", item.getTeamId())
                        .navigation(mContext);
            });
            for (int i = 0; i < item.getTotal().size(); i++) {
                TextView tv = new TextView(mContext);
                tv.setWidth(width);
                tv.setTextSize(11);
                tv.setTextColor(ColorUtils.getColor(mContext, ColorRes2.color_956A6A));
                tv.setGravity(Gravity.CENTER);
                tv.setText(item.getTotal().get(i));
                lx.addView(tv);
            }
            // Uses the same padding rule as the header, which keeps the value cells aligned under
            // the header cells.
            for (int i = item.getTotal().size(); i <= 5; i++) {
                TextView tv = new TextView(mContext);
                tv.setWidth(width);
                tv.setTextSize(11);
                tv.setTextColor(ColorUtils.getColor(mContext, ColorRes2.color_956A6A));
                tv.setGravity(Gravity.CENTER);
                tv.setText("");
                lx.addView(tv);
            }
        }
    }
}
