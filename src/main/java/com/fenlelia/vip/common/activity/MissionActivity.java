/*
 * Host activity that shows a check-in mission dialog built from the mission list and check-in day
 * in its intent, and closes when that dialog is dismissed. onPreInit copies the extras, finishing
 * early if the list is absent. findViews builds and shows the dialog, and finish suppresses the
 * transition animation.
 */
package com.fenlelia.vip.common.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.data.bean.MissionBean;
import com.fenlelia.vip.common.widget.dialog.MissionDialog;
import com.fenlelia.vip.common.widget.dialog.MissionDialog1;

import java.util.ArrayList;
import java.util.List;

import resources2.LayoutRes2;

public class MissionActivity extends BaseRefreshActivity {

    /**
     * Filled from the intent in onPreInit and handed to whichever dialog is built.
     */
    private List<MissionBean> missions = new ArrayList<>();
    private String checkInDay;
    private Dialog dialog;

    /**
     * Both extras travel under string keys that onPreInit reads back. No new-task flag is added,
     * so the context should be an activity.
     */
    public static void startMission(Context context, ArrayList<MissionBean> missions, String CheckInDay){
        if(context==null)return;
        Intent intent = new Intent(context, MissionActivity.class);
        intent.putParcelableArrayListExtra("mission_tabList", missions);
        intent.putExtra("mission_checkIn",CheckInDay);
        context.startActivity(intent);
    }

    private void showMissionDialog(){
        if(dialog==null) {
            // Built once. A parsed check-in day above 7 picks MissionDialog1, otherwise
            // MissionDialog: "8" gives MissionDialog1 and "7" gives MissionDialog.
            dialog = NumberUtils.parseInt(checkInDay) > 7 ? new MissionDialog1(this, missions, checkInDay) : new MissionDialog(this, missions, checkInDay);
        }
        // Returns early while the dialog is visible, leaving the existing window and listener as
        // they are.
        if (dialog.isShowing()) return;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Any dismissal of the dialog ends the activity.
                MissionActivity.this.finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void applyImmersionBar() {
        super.applyImmersionBar();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Without the list there is nothing to show, so the activity finishes before reading the
        // check-in day.
        if (getIntent() == null ||getIntent().getParcelableArrayListExtra("mission_tabList") == null) {
            finish();
            return;
        }
        checkInDay = getIntent().getStringExtra("mission_checkIn");
        missions.addAll(getIntent().getParcelableArrayListExtra("mission_tabList"));
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_mission;
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    public void onPostPresenterInit() {
        if (getIntent() == null) finish();


    }

    @Override
    protected void findViews() {
        showMissionDialog();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the closing transition runs with no animation.
        MissionActivity.this.overridePendingTransition(0, 0);
    }

    @Override
    protected boolean installFactoryIfNeeded(@Nullable Bundle savedInstanceState) {
        return false;
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_mission_container);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
