/*
 * Binds completed-task records to rows of the item_member_task_done_history layout, showing the
 * task name, finish date, type, and the value as a plus-prefixed number with a placeholder
 * fallback.
 */
package com.fenlelia.vip.user.ui.member.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.font.FontLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.user.ui.member.bean.MemberDoneTaskBean;

import java.util.List;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public class DoneTaskHistoryAdapter extends BaseQuickAdapter<MemberDoneTaskBean, BaseViewHolder> {
    private Context context;

    public DoneTaskHistoryAdapter(@Nullable List<MemberDoneTaskBean> data, Context context) {
        super(LayoutIds.item_member_task_done_history, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberDoneTaskBean item, int pos) {
        TextView textView = helper.getView(ViewIds.item_member_point_add);


        textView.setTypeface(FontLoader.getDefaultTypeface());
        helper.setText(ViewIds.item_member_task_name, item.getTaskName());
        helper.setText(ViewIds.tv_time, item.getFinishedDate() + "");
        // A null value and any exception both produce the same placeholder; for example, a value
        // of 15 displays as +15.
        try {
            if (item.getValue() == null) {
                helper.setText(ViewIds.item_member_point_add, "+对应值");
            } else {
                helper.setText(ViewIds.item_member_point_add, "+" + item.getValue());
            }

        } catch (Exception e) {
            helper.setText(ViewIds.item_member_point_add, "+对应值");
        }
        // TextUtils.isEmpty treats null and the empty string alike, so either one shows a single
        // dash instead of a blank type.
        helper.setText(ViewIds.tv_type, TextUtils.isEmpty(item.getTaskType()) ? "-" : item.getTaskType());

    }
}
