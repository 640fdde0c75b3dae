/*
 * Keeps the selection state of a two-child tab row: tapping a child selects it and deselects the
 * other. Title bar actions either close the screen or select the second tab.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.common.widget.CommonViewPager;

import java.util.ArrayList;
import java.util.List;

import app.res3.ColorResources;
import app.res3.LayoutIds;
import app.res3.ViewIds;

public class TabbedActivity extends SystemBarActivity {

	private CommonTitleBar titleBar;
	private CommonViewPager viewPager;
	private LinearLayout tabContainer;

	private final List<Fragment> fragments = new ArrayList<>();

	/**
	 * Math.abs(index - 1) maps 0 to 1 and 1 to 0, so the row is expected to hold exactly two
	 * children. For example, index 1 selects child 1 and deselects child 0.
	 */
	private void selectTab(int index) {
		tabContainer.getChildAt(index).setSelected(true);
		tabContainer.getChildAt(Math.abs(index - 1)).setSelected(false);
	}

	private void onTabClick(int index, View view) {
		selectTab(index);
	}

	@Override
	protected void initData() {
		titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
			@Override
			public void onClicked(View view, int action, String extra) {
				// Actions 1 and 2 finish the screen; action 4 selects the second tab.
				if (action == 2 || action == 1) {
					finish();
				} else if (action == 4) {
					selectTab(1);
				}
			}
		});

		for (int i = 0; i < tabContainer.getChildCount(); i++) {
			// Copied to an effectively final local so each lambda keeps its own index.
			int Id = i;
			tabContainer.getChildAt(i).setOnClickListener(v -> onTabClick(Id, v));
		}
	}

	@Override
	protected void applyImmersionBar() {
		int colorRes = ColorResources.white;
		ImmersionBar.with(this)
				.statusBarDarkFont(true, 0.2f)
				.statusBarColor(colorRes)
				.navigationBarColor(colorRes)
				.init();
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.activity_tabbed;
	}

	@Override
	protected void findViews() {
		titleBar = findViewById(ViewIds.title_bar);
		viewPager = findViewById(ViewIds.view_pager);
		tabContainer = findViewById(ViewIds.tab_container);
		// Tab 0 is selected as soon as the views are found.
		selectTab(0);
	}

	@Override
	protected void initViewModel() {

	}
}
