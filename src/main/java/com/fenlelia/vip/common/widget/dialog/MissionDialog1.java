/*
 * Shows a streak summary dialog with the number of consecutive check-ins and the reward of the
 * seventh mission entry. The constructor stores the data. onCreate inflates the layout, makes the
 * window centered and full width, and then bindViews wires the close and more buttons and fills
 * the two text views. Exceptions during setup are caught and printed.
 */
package com.fenlelia.vip.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenlelia.vip.common.data.bean.MissionBean;
import com.fenlelia.vip.mission.CC;

import java.util.List;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StyleRes;
import app.util.DebouncedClickListener;
import app.util.StringUtils;

public class MissionDialog1 extends Dialog {
    private List<MissionBean> missions;
    private String streakCount;

    public MissionDialog1(@NonNull Context context, List<MissionBean> streakData, String streakCount) {
        super(context, StyleRes.common_dialog);
        this.missions=streakData;
        this.streakCount=streakCount;

    }


    /**
     * A null or empty list returns before any binding. Otherwise the list must hold at least seven
     * entries, because the reward is read by index 6 rather than by check-in day; a shorter list
     * makes get throw after the buttons are already wired, and onCreate catches it.
     */
    private void bindViews() {
        if (missions == null || missions.isEmpty()) return;
        ((TextView) findViewById(IdRes2.tv_streak_close)).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        ((TextView) findViewById(IdRes2.tv_streak_more)).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
                CC.start(getContext());
            }
        });


        TextView tv = findViewById(IdRes2.tv_streak);
        TextView tv2 = findViewById(IdRes2.tv_streak_reward);
        // streakCount is concatenated as given, so a null value shows as the text null.
        tv.setText("已连续"+streakCount+"次签到");
        String  reward="0";
        if(missions.get(6)!=null){
            MissionBean item = missions.get(6);

            // Same rule as the seven-day dialog: type "2" shows the raw amount, every other type
            // formats it as cents.
            reward = "+" + (item.getRewardTypeId().equals("2") ? item.getRewardAmount() : StringUtils.formatCentsCompact(item.getRewardAmount()));
        }
        tv2.setText(reward);
        tv2.setText("恭喜获得"+reward+"奖励");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_mission_streak);

        try {
            setCanceledOnTouchOutside(true);
            setCancelable(true);
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            bindViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
