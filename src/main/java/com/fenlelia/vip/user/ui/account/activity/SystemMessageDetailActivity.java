/*
 * Displays one system message passed in the launching Intent. findViews binds the title bar and
 * three text views. initViewModel reads a SystemMessagerBean from the "info" extra and copies its
 * title, creation time and content into those views. initData makes title bar action 2 close the
 * page.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.view.View;
import android.widget.TextView;

import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.user.data.SystemMessagerBean;

import res.LayoutIds;
import app.res3.ViewIds;

/**
 * 系统信息详情
 */
public class SystemMessageDetailActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private TextView titleView;
    private TextView timeView;
    private TextView contentView;

    private SystemMessagerBean message;

    @Override
    protected void initData() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onTitleBarAction(View v, int action, String title) {
                switch (action) {
                    // Only action 2 closes the page; any other action is ignored.
                    case 2: {
                        finish();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.lnk;
    }

    @Override
    protected void initViewModel() {
        // If the launcher put no "info" extra, message is null and the three views keep whatever
        // text the layout gives them.
        message = (SystemMessagerBean) getIntent().getParcelableExtra("info");
        if (message != null) {
            titleView.setText(message.getTitle());
            timeView.setText(message.getCreateTs());
            contentView.setText(message.getContent());
        }
    }

    @Override
    protected void findViews() {
        // All four lookups must come before initViewModel and initData, which write to these views
        // without null checks.
        titleBar = (CommonTitleBar) findViewById(ViewIds.lf);
        titleView = (TextView) findViewById(ViewIds.gc);
        timeView = (TextView) findViewById(ViewIds.j2g);
        contentView = (TextView) findViewById(ViewIds.lvl);
    }

    @Override
    protected void onViewClick(View v) {
    }
}
