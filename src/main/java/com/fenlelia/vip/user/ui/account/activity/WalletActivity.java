/*
 * Hosts three wallet pages in a NoScrollViewPager under a SlidingTabLayout, opened either through
 * start or the "/USER/CO" route. onPreInit reads the starting tab and the chargeBack flag from the
 * intent. initViewModel builds the pages and selects that tab. The right button goes through
 * MatchNavigator when chargeBack is false and simply closes the screen when it is true. The status
 * bar is transparent, with a spacer view sized to its height.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.common.TouchFeedback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.widget.viewpager.NoScrollViewPager;
import com.fenlelia.vip.user.ui.task.WithdrawalListFragment;
import com.fenlelia.vip.user.widget.RechargeFragment;
import com.fenlelia.vip.user.widget.SpendFragment;

import java.util.ArrayList;
import java.util.List;

import app.res3.ColorResources;
import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.link.MatchNavigator;
import com.flyco.tablayout.listener.OnTabSelectListener;
import statusbar.StatusBarUtils2;

@Route(path = "/USER/CO")
public class WalletActivity extends SystemBarActivity {

	private ImageView backButton;
	private ImageView rightButton;
	private SlidingTabLayout tabLayout;
	private NoScrollViewPager viewPager;
	private boolean chargeBack;
	private List<String> tabTitles = new ArrayList<>();
	private List<Fragment> fragments = new ArrayList<>();
	/**
	 * Position of the tab to show first: 0 to 2 for the three pages, defaulting to 0.
	 */
	private int tabIndex;

	public static void start(Context context, boolean chargeBack, int indexType) {
		Intent intent = new Intent();
		intent.setClass(context, WalletActivity.class);
		intent.putExtra("indexType", indexType);
		intent.putExtra("chargeBack", chargeBack);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.activity_wallet;
	}

	@Override
	protected void findViews() {
		// The status_bar view is sized to the real status bar height, so content below it starts
		// under the transparent status bar set in applyImmersionBar.
		View statusBar = findView(ViewIds.status_bar);
		int statusHeight = StatusBarUtils2.getStatusBarHeight(this);
		ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
		layoutParams.height = statusHeight;

		statusBar.setLayoutParams(layoutParams);

		backButton = findViewById(ViewIds.back_button);
		rightButton = findViewById(ViewIds.right_button);
		tabLayout = findViewById(ViewIds.tab_layout);
		viewPager = findViewById(ViewIds.wallet_view_pager);
	}

	@Override
	protected void initData() {
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!chargeBack) {
					MatchNavigator.navigate(WalletActivity.this);
				} else {
					finish();
				}
			}
		});
	}

	@Override
	protected void onPreInit() {
		super.onPreInit();
		// Without an intent, both values keep their field defaults of 0 and false, which match the
		// extras' defaults.
		if (getIntent() != null) {
			tabIndex = getIntent().getIntExtra("indexType", 0);
			chargeBack = getIntent().getBooleanExtra("chargeBack", false);
		}
	}

	@Override
	protected void initViewModel() {
		// Titles and fragments are added in the same order, so title i labels fragment i;
		// SpendFragment is built with the argument 1.
		tabTitles.add("充值");
		tabTitles.add("提现");
		tabTitles.add("消费");

		fragments.add(RechargeFragment.newInstance());
		fragments.add(WithdrawalListFragment.newInstance());
		fragments.add(SpendFragment.newInstance(1));

		CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(
				getSupportFragmentManager(), fragments);
		viewPager.setAdapter(adapter);

		// setViewPager pairs the title array with the pager's pages, so its length has to match
		// the three fragments before setCurrentTab applies tabIndex.
		tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
		tabLayout.setCurrentTab(tabIndex);
		tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabReselect(int position) {

			}

			@Override
			public void onTabSelect(int position) {
				// Selecting a different tab triggers TouchFeedback's vibrate; reselecting the
				// current tab does nothing.
				TouchFeedback.INSTANCE.vibrate();
			}
		});
	}

	@Override
	protected void onViewClick(View v) {

	}

	@Override
	protected void applyImmersionBar() {
		ImmersionBar.with(this)
				.statusBarColor(ColorResources.transparent)
				.navigationBarColor(getNavigationBarColorRes())
				.statusBarDarkFont(true)
				.init();
	}

}
