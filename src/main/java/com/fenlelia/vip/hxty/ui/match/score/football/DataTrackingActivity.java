/*
 * Shows the football data-tracking screen: a list of tracking entries from TeamDataTrackingHelper,
 * an on/off switch stored under FOOTBALL_DATA_TRACKING, and a panel that can be opened and
 * dismissed. findViews wires the views and must assign recyclerView before initViewModel attaches
 * the adapter. The boolean extra "flag" decides whether the panel starts open, and the title text
 * follows the panel state.
 */
package com.fenlelia.vip.hxty.ui.match.score.football;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.TouchFeedback;
import statusbar.StatusBarUtils2;
import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.state2.AppSettings;
import app.tracking2.TeamDataTrackingHelper;
import app.util.MmkvUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.api.data.DataTrackingBean;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.hxty.ui.match.score.adapter.DatatrackingAdapter;

import java.util.List;

public class DataTrackingActivity extends SystemBarActivity {
    private DatatrackingAdapter adapter;
    RecyclerView recyclerView;
    LinearLayout trackingPanel;

    @Override
    public int getLayoutId() {
        return LayoutRes2.mev;
    }

    @Override
    protected void initViewModel() {
        // The list is read once when the screen sets up. Nothing in this class reloads it, so
        // later changes to the tracking data appear only on a new screen instance.
        List<DataTrackingBean> initList = TeamDataTrackingHelper.INSTANCE.loadTrackingBeans();

        adapter = new DatatrackingAdapter(initList);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void applyImmersionBar() {
        ImmersionBar.with(this).statusBarColor(ColorRes2.transparent).navigationBarColor(getNavigationBarColorRes()).statusBarDarkFont(false).init();
    }

    @Override
    protected void initData() {}

    @Override
    protected void findViews() {
        View view_satatubar = findViewById(IdRes2.ic);
        findViewById(IdRes2.iz).setVisibility(View.GONE);
        final TextView tv_title = findViewById(IdRes2.ip);
        // Sizes this view to the status bar height so that content starts below the transparent
        // status bar set in applyImmersionBar.
        view_satatubar.getLayoutParams().height = StatusBarUtils2.getStatusBarHeight(this);
        view_satatubar.setVisibility(View.VISIBLE);

        recyclerView = findView(IdRes2.ldp);

        CheckBox offSwitch = findView(IdRes2.l0w);
        // When no value is stored the default is true, so a first launch shows the switch checked.
        offSwitch.setChecked(MmkvUtils.getBoolOrDefault("FOOTBALL_DATA_TRACKING", true));
        // Each toggle writes the value to AppSettings and to storage together, so the in-memory
        // setting and the stored one stay equal.
        offSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            TouchFeedback.INSTANCE.vibrate();
            AppSettings.INSTANCE.setFootballDataTracking(isChecked);
            MmkvUtils.putBool("FOOTBALL_DATA_TRACKING", isChecked);
        });
        trackingPanel = findView(IdRes2.fd);
        // Tapping anywhere on the panel hides it. The title is left as it is, so it still reads
        // 数据跟踪 after the panel closes.
        trackingPanel.setOnClickListener(view -> {
            trackingPanel.setVisibility(View.GONE);
        });
        findView(IdRes2.l8j).setOnClickListener(view -> {
            showPanel(tv_title,view);
        });

        // A missing extra reads as false. The panel then keeps its layout visibility and the
        // settings title is shown.
        boolean flag = getIntent().getBooleanExtra("flag", false);
        if (flag) {
            trackingPanel.setVisibility(View.VISIBLE);
            tv_title.setText("数据跟踪");
        } else {
            tv_title.setText("数据跟踪设置");
        }
    }

    private void showPanel(final TextView tv_title,View view) {
        trackingPanel.setVisibility(View.VISIBLE);
        tv_title.setText("数据跟踪");
    }
}
