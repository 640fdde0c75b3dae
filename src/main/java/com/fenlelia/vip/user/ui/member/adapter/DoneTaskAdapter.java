/*
 * Binds each completed-task record to a row of the item_member_task_done layout in a
 * BaseQuickAdapter list. convert fills in the task name and finish date, shows the value with a
 * leading plus sign or a fixed placeholder, and picks the row icon from a table keyed by task id,
 * where several ids share one icon.
 */
package com.fenlelia.vip.user.ui.member.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.font.FontLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.user.ui.member.bean.MemberDoneTaskBean;

import java.util.List;

import app.res3.DrawableRes2;
import app.res3.LayoutIds;
import app.res3.ViewIds;

public class DoneTaskAdapter extends BaseQuickAdapter<MemberDoneTaskBean, BaseViewHolder> {
    private Context context;

    public DoneTaskAdapter(@Nullable List<MemberDoneTaskBean> data, Context context) {
        super(LayoutIds.item_member_task_done, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberDoneTaskBean item, int pos) {
        helper.setText(ViewIds.tv_title, item.getTaskName());
        // Concatenating with an empty string turns the date into text whatever its type, so a null
        // date displays as the word null.
        helper.setText(ViewIds.item_member_time, item.getFinishedDate() + "");
        TextView textView1 = (TextView) helper.getView(ViewIds.tv_task_content_);


        textView1.setTypeface(FontLoader.getDefaultTypeface());
        // A null value and any exception thrown while the text is built or set both fall back to
        // the same placeholder, so the row always gets fresh text; a value of 20 shows as +20.
        try {
            if (item.getValue() == null) {
                helper.setText(ViewIds.tv_task_content_, "+对应值");
            } else {
                helper.setText(ViewIds.tv_task_content_, "+" + item.getValue());
            }

        } catch (Exception e) {
            helper.setText(ViewIds.tv_task_content_, "+对应值");
        }
        // Ids 1 to 4, 5 to 7, 8 to 11, 13 to 15 and 16 to 18 each share one icon, and 12 has its
        // own. An id outside 1 to 18 matches no case and sets no image, so the view keeps whatever
        // image it last held.
        switch (item.getTaskId()) {
            case 1:
            case 2:
            case 3:
            case 4:
                ((ImageView) helper.getView(ViewIds.img_icon)).setImageResource(DrawableRes2.member_rw_denglu_l);
                break;
            case 5:
            case 6:
            case 7:
                ((ImageView) helper.getView(ViewIds.img_icon)).setImageResource(DrawableRes2.member_rw_guankan_l);
                break;
            case 8:
            case 9:
            case 10:
            case 11:
                ((ImageView) helper.getView(ViewIds.img_icon)).setImageResource(DrawableRes2.member_rw_maiqz_l);
                break;
            case 12:
                ((ImageView) helper.getView(ViewIds.img_icon)).setImageResource(DrawableRes2.member_ai_an);
                break;
            case 13:
            case 14:
            case 15:
                ((ImageView) helper.getView(ViewIds.img_icon)).setImageResource(DrawableRes2.member_rw_maiyl_l);
                break;
            case 16:
            case 17:
            case 18:
                ((ImageView) helper.getView(ViewIds.img_icon)).setImageResource(DrawableRes2.member_task_icon_extra);
                break;
        }


    }


}
