/*
 * Shows odds companies as a single-choice list whose checked row is selIndex. A tap on a different
 * row moves selIndex, rebinds the old row so it unchecks, and checks the tapped view directly.
 * Every tap, repeated or not, then reaches the optional callback with the item and its position,
 * and getSelData returns the item at selIndex.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import callback2.DoubleCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.widget.CheckableTextView;
import com.fenlelia.vip.hxty.data.QueryOdsBookBeen;

import java.util.List;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class ScoreFootballSetOddCompanyAdapter extends BaseQuickAdapter<QueryOdsBookBeen, BaseViewHolder> {

    private DoubleCallback<QueryOdsBookBeen, Integer> clickListenre;

    public ScoreFootballSetOddCompanyAdapter(List<QueryOdsBookBeen> data) {
        super(LayoutRes2.item_odd_company, data);
    }

    /**
     * Starts at 0, so the first company is checked until a tap or a caller changes it.
     */
    public int selIndex;


    @Override
    protected void convert(BaseViewHolder helper, final QueryOdsBookBeen item,final int position) {
        CheckableTextView checkableTextView = helper.getView(IdRes2.ctv_company_name);
        checkableTextView.setText(item.getName());

        checkableTextView.setChecked(position==selIndex);

        helper.itemView.setOnClickListener(v -> {
            if(position!=selIndex){
                int oldIndex=selIndex;
                selIndex=position;
                // Only the old row is rebound; the new one is checked in place.
                notifyItemChanged(oldIndex);
                checkableTextView.setChecked(true);
            }

            if(clickListenre!=null){
                clickListenre.call(item,position);
            }
        });
    }


    public QueryOdsBookBeen getSelData(){
        return mData.get(selIndex);
    }

    public void setClickListenre(DoubleCallback<QueryOdsBookBeen, Integer> clickListenre) {
        this.clickListenre = clickListenre;
    }
}
