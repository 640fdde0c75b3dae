/*
 * Binds each DataTrackingBean as a row with a master checkbox (l0o) and three sub-checkboxes tied
 * to filter list entries 0, 1 and 2, so every filter list needs at least three entries. Checking
 * the master shows the value panel and selects all three filters; unchecking it hides the panel
 * and clears them. Unchecking the last selected sub-box turns the master off. Each change mutates
 * the bean in place and then passes the whole adapter list to TeamDataTrackingHelper to be saved.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.view.View;
import android.widget.CheckBox;

import app.common.TouchFeedback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.DataTrackingBean;
import com.fenlelia.vip.baselib.api.data.DataTrackingFilterBean;

import app.tracking2.TeamDataTrackingHelper;

import java.util.List;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class DatatrackingAdapter extends BaseQuickAdapter<DataTrackingBean, BaseViewHolder> {

    public DatatrackingAdapter(List<DataTrackingBean> data) {
        super(LayoutRes2.mkd, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataTrackingBean item, int position) {
        helper.setText(IdRes2.n, item.getFilterTitle());
        ((CheckBox) helper.getView(IdRes2.l0o)).setOnCheckedChangeListener(null);
        helper.setChecked(IdRes2.l0o, item.isOpen());
        View lay_value = helper.getView(IdRes2.lbq);
        if (item.isOpen()) {
            lay_value.setVisibility(View.VISIBLE);
        } else {
            lay_value.setVisibility(View.GONE);
        }

        CheckBox cb_check1 = helper.getView(IdRes2.l0o);
        // This is registered again on every bind so the lambda closes over this row's item and
        // panel rather than those of a previously bound row.
        cb_check1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            TouchFeedback.INSTANCE.vibrate();
            item.setOpen(isChecked);
            if (isChecked) {
                lay_value.setVisibility(View.VISIBLE);
            } else {
                lay_value.setVisibility(View.GONE);
            }
            // These setChecked calls run on a user tap, after the sub-box listeners registered
            // below in this same bind, so they fire those listeners. Those listeners set the same
            // flags and save once more.
            if (isChecked) {
                item.getFilterList().get(0).setSelect(true);
                item.getFilterList().get(1).setSelect(true);
                item.getFilterList().get(2).setSelect(true);
                helper.setChecked(IdRes2.jh4, item.getFilterList().get(0).isSelect());
                helper.setChecked(IdRes2.jhk, item.getFilterList().get(1).isSelect());
                helper.setChecked(IdRes2.jh0, item.getFilterList().get(2).isSelect());
            } else {
                item.getFilterList().get(0).setSelect(false);
                item.getFilterList().get(1).setSelect(false);
                item.getFilterList().get(2).setSelect(false);
            }
            // Saves the entire data list rather than just this item, so the stored state covers
            // every row.
            TeamDataTrackingHelper.INSTANCE.saveTrackingBeans(getData());
        });
        helper.setText(IdRes2.jh4, item.getFilterList().get(0).getFilterDesc());
        helper.setText(IdRes2.jhk, item.getFilterList().get(1).getFilterDesc());

        helper.setText(IdRes2.jh0, item.getFilterList().get(2).getFilterDesc());

        ((CheckBox) helper.getView(IdRes2.jh4)).setOnCheckedChangeListener(null);
        ((CheckBox) helper.getView(IdRes2.jhk)).setOnCheckedChangeListener(null);
        ((CheckBox) helper.getView(IdRes2.jh0)).setOnCheckedChangeListener(null);
        helper.setChecked(IdRes2.jh4, item.getFilterList().get(0).isSelect());
        helper.setChecked(IdRes2.jhk, item.getFilterList().get(1).isSelect());
        helper.setChecked(IdRes2.jh0, item.getFilterList().get(2).isSelect());

        CheckBox cb_check2 = helper.getView(IdRes2.jh4);
        // Sub-box listeners are identical apart from the filter index: 0 for jh4, 1 for jhk and 2
        // for jh0.
        cb_check2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.getFilterList().get(0).setSelect(isChecked);
            if (!item.getFilterList().get(0).isSelect()
                    && !item.getFilterList().get(1).isSelect()
                    && !item.getFilterList().get(2).isSelect()) {
                // This setChecked fires the master listener, which hides the panel, clears all
                // three flags and saves. The save below then writes the same data a second time.
                helper.setChecked(IdRes2.l0o, false);
                lay_value.setVisibility(View.GONE);
            }
            TeamDataTrackingHelper.INSTANCE.saveTrackingBeans(getData());
        });

        CheckBox cb_check3 = helper.getView(IdRes2.jhk);
        cb_check3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.getFilterList().get(1).setSelect(isChecked);
            if (!item.getFilterList().get(0).isSelect()
                    && !item.getFilterList().get(1).isSelect()
                    && !item.getFilterList().get(2).isSelect()) {
                helper.setChecked(IdRes2.l0o, false);
                lay_value.setVisibility(View.GONE);
            }
            TeamDataTrackingHelper.INSTANCE.saveTrackingBeans(getData());
        });

        CheckBox cb_check4 = helper.getView(IdRes2.jh0);
        cb_check4.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.getFilterList().get(2).setSelect(isChecked);
            if (!item.getFilterList().get(0).isSelect()
                    && !item.getFilterList().get(1).isSelect()
                    && !item.getFilterList().get(2).isSelect()) {
                helper.setChecked(IdRes2.l0o, false);
                lay_value.setVisibility(View.GONE);
            }
            TeamDataTrackingHelper.INSTANCE.saveTrackingBeans(getData());
        });
    }

}
