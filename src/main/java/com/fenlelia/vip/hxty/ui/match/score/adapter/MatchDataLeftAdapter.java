/*
 * Fills the fixed left column of a team data table. Type 1 rows are a title with nothing bound,
 * and type 2 rows show a number and a team name and open the team detail route with sportId 1 when
 * tapped.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import router.Router;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.DrameLixData;

import java.util.LinkedList;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class MatchDataLeftAdapter extends BaseMultiItemQuickAdapter<DrameLixData, BaseViewHolder> {
    public MatchDataLeftAdapter() {
        super(new LinkedList<>());
        addItemType(1, LayoutRes2.item_match_data_left_title);
        addItemType(2, LayoutRes2.item_match_data_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrameLixData item, int position) {
        if (item == null) return;
        LinearLayout lx = helper.getView(IdRes2.ll_container);
        if (item.getItemType() == 1) {

        } else if (item.getItemType() == 2) {
            // The raw adapter position is shown, so when a title row sits at position 0 the first
            // team row reads 1.
            helper.setText(IdRes2.tv_index, "" + position);
            helper.setText(IdRes2.tv_match_data_name, item.getName());
            lx.setOnClickListener((v) -> {
                // Here sportId and teamId go as int and string extras, while the other adapters in
                // this package send them as serializables.
                Router.getInstance()
                        .build("/SCORE/DrameLixDetailTeamActivity")
                        .withInt("sportId", 1)
                        .withString("teamId", item.getTeamId())
                        .navigation(mContext);
            });
        }
    }
}
