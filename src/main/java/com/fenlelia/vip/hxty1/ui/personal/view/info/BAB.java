/*
 * Hosts InfoAuditFragment for the user id passed in the "userId" extra, adding it to
 * fragment_container when the views are found. It also sets up a title bar whose action 2 closes
 * the screen. The status bar and navigation bar follow day or night mode.
 */
package com.fenlelia.vip.hxty1.ui.personal.view.info;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;

import app.resources.ColorIds;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

import app.config3.SkinManager;

@Route(path = "/INFORMATION/BAB")
public class BAB extends BaseRefreshActivity {

    public static final  void start(Context _me,String userId){
        Intent it = new Intent(_me, BAB.class);
        // Uses the "userId" key that findViews reads.
        it.putExtra("userId",userId);
        _me.startActivity(it);
    }

    private String userId;
    @Override
    protected void initData() {
        CommonTitleBar titlebar = findViewById(IdRes2.title_bar);
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onAction(View titleBar,int action, String actionData) {
                // Only action 2 closes the activity; other title bar actions do nothing.
                if(action == 2){
                    finish();
                }
            }
        });

    }

    @Override
    protected void initViewModel() {

    }

    /*
     * 按日/夜间模式设置状态栏与导航栏
     */
    @Override
    protected void applyImmersionBar() {
        // Night mode gives light status text on dark color_181920 bars. Day mode gives dark text,
        // the base status bar color and a white navigation bar.
        if (SkinManager.getInstance().isNightMode()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false, 0.2f)
                    .statusBarColor(ColorIds.color_181920 )
                    .navigationBarColor(ColorIds.color_181920)
                    .init();

        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(getStatusBarColorRes())
                    .navigationBarColor(ColorIds.white )
                    .init();

        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_info_audit;
    }

    @Override
    protected void findViews() {
        userId = getIntent().getStringExtra("userId");
        // A missing extra becomes an empty string, so the fragment always receives a non-null id.
        if(userId ==null){
            userId = "";
        }
        getSupportFragmentManager().beginTransaction().add(IdRes2.fragment_container, InfoAuditFragment.newInstance(userId)).commit();
    }

    @Override
    protected void onViewClick(View _v) {

    }
}
