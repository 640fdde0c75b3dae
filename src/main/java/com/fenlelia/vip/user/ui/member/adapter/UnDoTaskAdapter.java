/*
 * Binds each daily task row of the unfinished-task list: the task name, a value label prefixed
 * with "+", a status button, and an icon picked by task id. The status decides the button's text,
 * colour and background, or hides the button. Every branch sets these again because view holders
 * are reused. Any exception during binding is printed and swallowed, and the row stays as far as
 * binding got.
 */
package com.fenlelia.vip.user.ui.member.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.font.FontLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.user.ui.member.bean.MemberUnDoneTaskBean;

import skin.ColorUtils;

import java.util.List;

import app.res3.ColorResources;
import app.res3.DrawableRes2;
import res.LayoutIds;
import app.res3.ViewIds;

/**
 * 会员权益-未完成任务adapter
 */
public class UnDoTaskAdapter extends BaseQuickAdapter<MemberUnDoneTaskBean.DailyTaskDetailListBean, BaseViewHolder> {

    private Context context;

    public UnDoTaskAdapter(List<MemberUnDoneTaskBean.DailyTaskDetailListBean> dailyTaskDetailListBeans, Context context) {
        super(LayoutIds.item_undo_task, dailyTaskDetailListBeans);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberUnDoneTaskBean.DailyTaskDetailListBean item, int position) {

        try {
            TextView qiupiao_tv = helper.getView(ViewIds.task_value);
            qiupiao_tv.setTypeface(FontLoader.getDefaultTypeface());
            helper.setText(ViewIds.task_name, item.getTaskName());
            TextView button = helper.getView(ViewIds.task_status);
            try {
                // A null value shows the placeholder "+对应值"; otherwise the value follows "+", so 5
                // shows "+5". The inner catch falls back to the same placeholder, so a failure
                // here does not stop the status and icon from being bound.
                if (item.getValue() == null) {
                    helper.setText(ViewIds.task_value, "+对应值");
                } else {
                    helper.setText(ViewIds.task_value, "+" + item.getValue());
                }
            } catch (Exception ex) {
                helper.setText(ViewIds.task_value, "+对应值");
            }

            // Visibility is reset first because a recycled holder may still be GONE from a row
            // whose status was null.
            button.setVisibility(View.VISIBLE);
            //0待完成,1完成
            if (item.getStatus() != null) {
                Drawable background = null;
                // Status 0 gives the pending text, white colour and pending background. Status 1
                // and every other non-null value give the same completed text, grey colour and
                // grey shape.
                if (item.getStatus() == 0) {
                    button.setText("待完成");
                    button.setTextColor(mContext.getResources().getColor(ColorResources.color_FFFFFF));
                    background = mContext.getDrawable(DrawableRes2.bg_undo_task_pending);
                } else if (item.getStatus() == 1) {
                    button.setText("已完成");
                    button.setTextColor(mContext.getResources().getColor(ColorResources.color_9BA7BD));
                    background = ColorUtils.getDrawable(mContext, DrawableRes2.shape_undo_task_gray);
                } else {
                    button.setText("已完成");
                    button.setTextColor(mContext.getResources().getColor(ColorResources.color_9BA7BD));
                    background = ColorUtils.getDrawable(mContext, DrawableRes2.shape_undo_task_gray);
                }
                button.setBackground(background);
            } else {
                button.setVisibility(View.GONE);
            }


            // Ids 1–4, 5–7, 8–11, 12, 13–15 and 16–18 map to six icons. Any other id leaves the
            // icon untouched, so it keeps whatever image the recycled view last showed.
            switch (item.getTaskId()) {
                case 1:
                case 2:
                case 3:
                case 4:
                    ImageView iv_up = helper.getView(ViewIds.task_icon);
                    iv_up.setImageResource(DrawableRes2.member_rw_denglu_l);
                    break;
                case 5:
                case 6:
                case 7:
                    iv_up = helper.getView(ViewIds.task_icon);
                    iv_up.setImageResource(DrawableRes2.member_rw_guankan_l);
                    break;
                case 8:
                case 9:
                case 10:
                case 11:
                    iv_up = helper.getView(ViewIds.task_icon);
                    iv_up.setImageResource(DrawableRes2.member_rw_maiqz_l);
                    break;
                case 12:
                    iv_up = helper.getView(ViewIds.task_icon);
                    iv_up.setImageResource(DrawableRes2.member_ai_an);
                    break;
                case 13:
                case 14:
                case 15:
                    iv_up = helper.getView(ViewIds.task_icon);
                    iv_up.setImageResource(DrawableRes2.member_rw_maiyl_l);
                    break;
                case 16:
                case 17:
                case 18:
                    iv_up = helper.getView(ViewIds.task_icon);
                    iv_up.setImageResource(DrawableRes2.member_rw_other_l);
                    break;
                default:
                    break;

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
