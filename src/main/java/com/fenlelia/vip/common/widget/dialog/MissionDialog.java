/*
 * Shows a seven-day check-in reward panel in a centered, full-width dialog. The constructor only
 * stores the mission list and the streak count. onCreate inflates the layout, sizes the window and
 * then calls bindRewardViews, which wires the close and more buttons and fills seven fixed day
 * slots through showDayReward. Each slot is styled as reached or not reached by comparing its day
 * number with the parsed streak count. Its reward text comes from the mission whose check-in value
 * matches that day. Any exception during setup is caught in onCreate and printed, so the dialog
 * still opens with whatever was bound before the failure.
 */
package com.fenlelia.vip.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.data.bean.MissionBean;
import com.fenlelia.vip.mission.CC;

import java.util.List;

import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StyleRes;
import app.util.DebouncedClickListener;
import app.util.StringUtils;

public class MissionDialog extends Dialog {
    /**
     * Entries are matched to slots by their check-in day value, not by list position, so list
     * order does not decide which slot an entry fills.
     */
    private List<MissionBean> missions;
    /**
     * Kept as a string and parsed again for each slot in showDayReward; days up to and including
     * this number are drawn as reached.
     */
    private String streakCount;

    public MissionDialog(@NonNull Context context, List<MissionBean> streakData, String streakCount) {
        super(context, StyleRes.common_dialog);
        this.missions=streakData;
        this.streakCount=streakCount;

    }


    /**
     * Returns before touching any view when there is no data, so both buttons then have no click
     * handler and all slots keep their layout defaults.
     */
    private void bindRewardViews() {
        if (missions == null || missions.isEmpty()) return;
        ((TextView) findViewById(IdRes2.tv_mission_close)).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        ((LinearLayout) findViewById(IdRes2.ll_mission_more)).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Dismisses first and then opens the mission screen through CC with the dialog's
                // context.
                dismiss();
                CC.start(getContext());
            }
        });

        // The seven slots share the same child ids, so the day label and reward views are looked
        // up inside each slot container, while each check icon has its own top-level id.
        LinearLayout ll1 = findViewById(IdRes2.ll_day1);
        TextView tv1 = ll1.findViewById(IdRes2.tv_day);
        TextView tvNum1 = ll1.findViewById(IdRes2.tv_reward);
        ImageView icon1 = findViewById(IdRes2.iv_day1);
        tv1.setText("第一天");
        showDayReward(ll1, tv1, tvNum1, icon1, 1);

        LinearLayout ll2 = findViewById(IdRes2.ll_day2);
        TextView tv2 = ll2.findViewById(IdRes2.tv_day);
        TextView tvNum2 = ll2.findViewById(IdRes2.tv_reward);
        ImageView icon2 = findViewById(IdRes2.iv_day2);
        tv2.setText("第二天");
        showDayReward(ll2, tv2, tvNum2, icon2, 2);

        LinearLayout ll3 = findViewById(IdRes2.ll_day3);
        TextView tv3 = ll3.findViewById(IdRes2.tv_day);
        TextView tvNum3 = ll3.findViewById(IdRes2.tv_reward);
        ImageView icon3 = findViewById(IdRes2.iv_day3);
        tv3.setText("第三天");
        showDayReward(ll3, tv3, tvNum3, icon3, 3);

        LinearLayout ll4 = findViewById(IdRes2.ll_day4);
        TextView tv4 = ll4.findViewById(IdRes2.tv_day);
        TextView tvNum4 = ll4.findViewById(IdRes2.tv_reward);
        ImageView icon4 = findViewById(IdRes2.iv_day4);
        tv4.setText("第四天");
        showDayReward(ll4, tv4, tvNum4, icon4, 4);

        LinearLayout ll5 = findViewById(IdRes2.ll_day5);
        TextView tv5 = ll5.findViewById(IdRes2.tv_day);
        TextView tvNum5 = ll5.findViewById(IdRes2.tv_reward);
        ImageView icon5 = findViewById(IdRes2.iv_day5);
        tv5.setText("第五天");
        showDayReward(ll5, tv5, tvNum5, icon5, 5);

        LinearLayout ll6 = findViewById(IdRes2.ll_day6);
        TextView tv6 = ll6.findViewById(IdRes2.tv_day);
        TextView tvNum6 = ll6.findViewById(IdRes2.tv_reward);
        ImageView icon6 = findViewById(IdRes2.iv_day6);
        tv6.setText("第六天");
        showDayReward(ll6, tv6, tvNum6, icon6, 6);

        LinearLayout ll7 = findViewById(IdRes2.ll_day7);
        TextView tv7 =  ll7.findViewById(IdRes2.tv_day);
        TextView tvNum7 = ll7.findViewById(IdRes2.tv_reward);
        ImageView icon7 = findViewById(IdRes2.iv_day7);
        tv7.setText("第七天");
        showDayReward(ll7, tv7, tvNum7, icon7, 7);
    }

    /**
     * Scans the whole list once per slot, so seven slots and n missions cost 7·n comparisons. A
     * slot with no matching mission is left untouched, and if several missions share a day the
     * last one in the list wins.
     */
    private void showDayReward(LinearLayout ll_main, TextView title, TextView money, ImageView iv, int day) {
        // Example: streakCount "3" gives nowday 3, so slots 1 to 3 get the checked backgrounds, a
        // visible icon and white text, while slots 4 to 7 get the unchecked backgrounds, a hidden
        // icon and fixed text colors.
        int nowday = NumberUtils.parseInt(streakCount);
        for (int i = 0; i < missions.size(); i++) {
            MissionBean item = missions.get(i);
            int dayNo = NumberUtils.parseInt(item.getCheckIn());
            if (dayNo == day) {
                ll_main.setBackground(ContextCompat.getDrawable(getContext(), day<=nowday ? DrawableIds.bg_day_checked : DrawableIds.bg_day_unchecked));
                iv.setVisibility(day<=nowday?View.VISIBLE:View.GONE);
                title.setTextColor(day <= nowday ? Color.WHITE : 0xFFBF7B31);
                money.setTextColor(day <= nowday ? Color.WHITE : 0xFFFE9100);
                title.setBackground(ContextCompat.getDrawable(getContext(), day<=nowday ? DrawableIds.bg_day_title_checked : DrawableIds.bg_day_title_unchecked));
            }
            if (dayNo == day) {
                // Reward type "2" prints the amount as given; every other type treats the amount
                // as cents and formats it with StringUtils.formatCentsCompact, and both get a plus
                // sign in front.
                money.setText("+" + (item.getRewardTypeId().equals("2") ? item.getRewardAmount() : StringUtils.formatCentsCompact(item.getRewardAmount())));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_mission);

        try {
            // Tapping outside or pressing back closes the dialog without any callback.
            setCanceledOnTouchOutside(true);
            setCancelable(true);
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            // Width is forced to match the parent after setContentView so the window spans the
            // screen width, with gravity centering it.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            // 绑定占位视图数据（数量会根据 UI 静态布局决定）
            bindRewardViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
