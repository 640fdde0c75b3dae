/*
 * Minimal activity showing the user_activity_title_bar layout: findViews looks up the
 * CommonTitleBar, getTitleBar exposes it, and initData finishes the page when the bar reports
 * action code 2.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;

import app.res3.ViewIds;
import app.res3.LayoutIds;

public class TitleBarActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;

    /**
     * 跳转到当前页面
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TitleBarActivity.class);
        context.startActivity(intent);
    }


    /**
     * Returns null until findViews has assigned the field.
     */
    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onAction(View v, int action, String extra) {
                // Every other action code is ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.user_activity_title_bar;
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void findViews() {
        titleBar = (CommonTitleBar) findViewById(ViewIds.title_bar_user);
    }

}
