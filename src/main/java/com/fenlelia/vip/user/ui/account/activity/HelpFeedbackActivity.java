/*
 * Hosts either the help center or the feedback form as one fragment in a pager under a title bar,
 * chosen by the type extra. onPreInit reads the type, findViews sets the matching title from it,
 * and initViewModel builds the matching fragment and tab label. The type therefore has to be read
 * before the other two run. Title-bar clicks of kind 1 or 2 close the screen.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.res3.ColorResources;
import res.LayoutIds;
import app.res3.ViewIds;

import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.common.base.BaseFragmentAdapter;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.user.widget.ProblemFragment;
import com.fenlelia.vip.user.widget.ReportFragment;

import java.util.ArrayList;
import java.util.List;

public class HelpFeedbackActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private ViewPager viewPager;
    private int type = 1;//1为帮助中心, 其他为意见反馈

    /**
     * Sends the type under the key that onPreInit reads; any value other than 1 opens the feedback
     * form.
     */
    public static void start(FragmentActivity activity, int type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(activity, HelpFeedbackActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onTitleClick(View titleView, int clickType, String titleTxt) {
                // Click kinds 1 and 2 both close the activity; other kinds are ignored.
                if (clickType == 2 || clickType == 1) {
                    finish();
                }
            }
        });


    }

    @Override
    protected void applyImmersionBar() {
        // The status bar is transparent with light icons, whatever the night-mode setting.
        ImmersionBar.with(this)
                .statusBarColor(ColorResources.transparent)
                .navigationBarColor(getNavigationBarColorRes())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        Intent intent = getIntent();
        if (null != intent) {
            type = getIntent().getIntExtra("type", 1);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_help;
    }

    @Override
    protected void initViewModel() {
        List<String> list = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        BaseRefreshFragment fragment;
        // Type 1 pairs the help-center label with ProblemFragment, and every other value pairs the
        // feedback label with ReportFragment. Either way the adapter gets exactly one page and one
        // title.
        if (type == 1) {
            list.add("帮助中心");
            fragment = new ProblemFragment();
        } else {
            list.add("意见反馈");
            fragment = new ReportFragment();
        }
        fragments.add(fragment);
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, list);

        viewPager.setAdapter(adapter);
    }

    @Override
    protected void findViews() {
        titleBar = findViewById(ViewIds.title_bar);
        // For type 1 the title text (common questions) differs from the tab label (help center);
        // for feedback the two match.
        titleBar.setCenterTitle(type == 1 ? "常见问题" : "意见反馈");
        viewPager = findViewById(ViewIds.view_pager_help);
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
