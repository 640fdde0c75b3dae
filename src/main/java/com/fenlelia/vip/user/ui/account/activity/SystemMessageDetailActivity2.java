/*
 * Shows the content text of one MySystemMessageInfo, which start passes as a serializable extra
 * under "info" and initViewModel reads back.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.user.data.MySystemMessageInfo;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public class SystemMessageDetailActivity2 extends SystemBarActivity {

	private CommonTitleBar titleBar;
	private TextView contentView;
	private MySystemMessageInfo message;

	public static void start(Activity activity, MySystemMessageInfo info) {
		Intent intent = new Intent();
		intent.setClass(activity, SystemMessageDetailActivity2.class);
		intent.putExtra("info", info);
		activity.startActivity(intent);
	}

	@Override
	public CommonTitleBar getTitleBar() {
		return titleBar;
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.activity_system_message_detail;
	}

	@Override
	protected void findViews() {
		titleBar = findViewById(ViewIds.title_bar);
		contentView = findViewById(ViewIds.content_text);
	}

	@Override
	protected void initData() {
		titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
			@Override
			public void onClicked(View view, int action, String extra) {
				// Title bar action 2 closes the screen.
				if (action == 2) {
					finish();
				}
			}
		});
	}

	@Override
	protected void initViewModel() {
		message = (MySystemMessageInfo) getIntent().getSerializableExtra("info");

		// A missing or null extra leaves the content view untouched.
		if (message != null) {
			contentView.setText(message.getContent());
		}
	}

	@Override
	protected void onViewClick(View v) {

	}
}
