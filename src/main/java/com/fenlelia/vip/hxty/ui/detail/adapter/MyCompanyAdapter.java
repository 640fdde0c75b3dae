/*
 * Shows a reorderable list of companies, each with a name, a district and an action button,
 * starting from an empty list. A long press on any row is passed, with its holder and position, to
 * the listener set by setDragAdapterListener. A drag then calls onItemMove, which moves the entry
 * in the data and animates the change.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.entity.CusDataBean;
import com.fenlelia.vip.baselib.widget.drag.OnDragAdapterListener;
import com.fenlelia.vip.baselib.widget.drag.OnItemMoveListener;

import java.util.ArrayList;
import java.util.List;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class MyCompanyAdapter extends BaseQuickAdapter<CusDataBean, BaseViewHolder> implements OnItemMoveListener {

    private OnDragAdapterListener dragListener;

    public MyCompanyAdapter() {
        super(LayoutRes2.item_my_company, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, CusDataBean item, int position) {

        holder.setText(IdRes2.tv_company_name, item.getCnName());
        holder.setText(IdRes2.tv_company_district, item.getDistrict());


        // The action button is shown only for entries that are not banned, and its clicks are
        // routed through the adapter's child-click handling.
        holder.setVisible(IdRes2.btn_company_action, !item.isBan());//没有禁止的
        holder.addOnClickListener(IdRes2.btn_company_action);
        // Returning true consumes the long press whether or not a listener is set, so no ordinary
        // click follows it.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != dragListener) {//长按监听,每个item都会监听
                    dragListener.onLongPress(holder, position);
                }
                return true;
            }
        });
    }

    //数据交换
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Moves one entry by removing it at fromPosition and inserting it at toPosition; for
        // example, moving 0 to 2 in [a,b,c] gives [b,c,a]. Any exception is caught and its stack
        // trace printed.
        try {
            List<CusDataBean> data = getData();
            CusDataBean temp = data.get(fromPosition);
            data.remove(fromPosition);
            data.add(toPosition, temp);
            notifyItemMoved(fromPosition, toPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDragAdapterListener(OnDragAdapterListener dragAdapterListener) {
        this.dragListener = dragAdapterListener;
    }
}
