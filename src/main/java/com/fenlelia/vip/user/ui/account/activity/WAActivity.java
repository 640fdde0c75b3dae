/*
 * Wallet screen with a pay page and, when gift exchange is enabled, an exchange page in a
 * `ViewPager2`. Tab taps and page swipes both go through `showPayMode` or `showExchangeMode`,
 * which set the button text, tab colours and panel visibility. The balance first comes from the
 * "mount" extra divided by 100, and is later replaced by the balance from `walletVM.amountResult`.
 * The debounced action button requests the recharge flag on page 0. On the exchange page it sends
 * the fragment's amount in cents through `loadBindNickname`, with loading dismissed when
 * `nicknameResult` emits. `initData` uses `walletVM`, so it relies on `onPostPresenterInit` having
 * assigned it first.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.common.ChannelConfig;
import app.common.TouchFeedback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.baselib.utils.ListUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.base.ViewPager2FragmentStateAdapter;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.user.data.Amount;
import com.fenlelia.vip.user.ui.account.activity.vm.WalletVM;
import com.fenlelia.vip.user.ui.account.fragment.WalletTabExchangeFragment;
import com.fenlelia.vip.user.ui.account.fragment.WalletTabFragment;

import skin.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

import app.config3.SkinManager;

import app.res3.ColorResources;
import res3.LayoutIds;
import res3.ViewIds;

import app.livedata.LiveDataResult;

@Route(path = "/USER/WalletActivity")
public class WAActivity extends SystemBarActivity {
    private long userId;
    private double amount;
    private CommonTitleBar titleBar;
    private WalletVM walletVM;
    private Button actionButton;
    private TextView payTab;
    private TextView exchangeTab;
    private TextView thirdTab;
    private TextView balanceText;
    private ViewPager2 viewPager;
    private List<Fragment> fragments;
    private View payPanel;
    private View exchangePanel;
    private long lastClickTime;
    /**
     * Read once when the activity is created, so a night-mode change while open does not recolour
     * the tabs.
     */
    private boolean isDarkTheme = SkinManager.getInstance().isNightMode();

    private void onPayTabClicked(View view) {
        viewPager.setCurrentItem(0, false);
        showPayMode();
    }

    private void onExchangeTabClicked(View view) {
        viewPager.setCurrentItem(1, false);
        showExchangeMode();
    }

    /**
     * The selected tab gets the theme text colour. The other tab gets `color_301313` in day mode
     * or `color_ccffffff` in night mode.
     */
    private void updateTabColors(boolean isPayMode) {
        if (isPayMode) {
            payTab.setTextColor(ColorUtils.getColor(this, ColorResources.color_theme_text_color));
            exchangeTab.setTextColor(ColorUtils.getColor(this, !isDarkTheme ? ColorResources.color_301313 : ColorResources.color_ccffffff));
        } else {
            exchangeTab.setTextColor(ColorUtils.getColor(this, ColorResources.color_theme_text_color));
            payTab.setTextColor(ColorUtils.getColor(this, !isDarkTheme ? ColorResources.color_301313 : ColorResources.color_ccffffff));
        }
    }

    private void showPayMode() {
        actionButton.setText("立即支付");
        updateTabColors(true);
        payPanel.setVisibility(View.VISIBLE);
        exchangePanel.setVisibility(View.GONE);
    }

    private void showExchangeMode() {
        actionButton.setText("立即兑换");
        updateTabColors(false);
        payPanel.setVisibility(View.GONE);
        exchangePanel.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the user id as "uid" and the amount as "mount". `findViews` reads them back, with 0
     * as the default for each.
     */
    public static void launch(Context context, long userId, double amount) {
        Intent intent = new Intent(context, WAActivity.class);
        intent.putExtra("uid", userId);
        intent.putExtra("mount", amount);
        context.startActivity(intent);
    }

    @Override
    protected CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int eventType, String text) {
                // Event 2 closes the screen; event 3 opens `WalletActivity` with arguments false
                // and 0.
                if (eventType == 2) {
                    finish();
                } else if (eventType == 3) {
                    WalletActivity.start(WAActivity.this, false, 0);
                }
            }
        });

        walletVM.amountResult.observe(this, new Observer<LiveDataResult<Amount>>() {
            @Override
            public void onChanged(LiveDataResult<Amount> result) {
                // Any exception while reading the result, such as missing data, is swallowed and
                // leaves the previous balance shown.
                try {
                    if (result.isSuccessed()) {
                        balanceText.setText(StringUtils.formatDecimal2(String.valueOf(result.getData().getBalance())));
                    }
                } catch (Exception e) {
                }
            }
        });

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TouchFeedback.INSTANCE.vibrate();

                // Ignore repeated taps within 1.5 seconds
                if (System.currentTimeMillis() - lastClickTime < 1500) {
                    return;
                }
                // The timestamp is set only for accepted taps. A rejected tap does not extend the
                // 1.5-second window.
                lastClickTime = System.currentTimeMillis();

                int currentTab = viewPager.getCurrentItem();
                if (currentTab == 0) {
                    walletVM.loadShowRechargeFlag();
                } else {
                    // The request is sent only when page 1 holds a `WalletTabExchangeFragment`.
                    // That page is added only when gift exchange is on.
                    Fragment fragment = ListUtils.getSafely(fragments, 1);
                    if (fragment != null && fragment instanceof WalletTabExchangeFragment) {
                        showLoading();
                        String amountValue = ((WalletTabExchangeFragment) fragment).getAmountText();
                        // The amount text is multiplied by "100" as strings to get cents. Example:
                        // "12.5" becomes a value of 1250.
                        String cents = NumberUtils.multiply2(amountValue, "100");
                        walletVM.loadBindNickname(cents);
                    }
                }
            }
        });

        walletVM.nicknameResult.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> result) {
                // Runs for every result, success or not, ending the loading shown before
                // `loadBindNickname`.
                dismissLoading();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_wallet;
    }

    public String getBalanceText() {
        // Returns an empty string if the views are not bound yet.
        if (balanceText == null) return "";
        return balanceText.getText().toString();
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    public void onPostPresenterInit() {
        walletVM = getViewModel(WalletVM.class);
    }

    @Override
    protected void findViews() {
        userId = getIntent().getLongExtra("uid", 0);
        amount = getIntent().getDoubleExtra("mount", 0);

        titleBar = findViewById(ViewIds.title_bar);
        viewPager = findViewById(ViewIds.view_pager);
        payTab = findViewById(ViewIds.tv_tab_pay);
        exchangeTab = findViewById(ViewIds.tv_tab_exchange);
        thirdTab = findViewById(ViewIds.tv_third_tab);
        payPanel = findViewById(ViewIds.layout_pay);
        exchangePanel = findViewById(ViewIds.layout_exchange);
        actionButton = findViewById(ViewIds.btn_action);
        balanceText = findViewById(ViewIds.tv_balance);

        // Double division keeps fractions. Example: 1234 gives 12.34 before two-decimal
        // formatting.
        balanceText.setText(StringUtils.formatDecimal2(String.valueOf(amount / 100)));

        fragments = new ArrayList<>();
        fragments.add(WalletTabFragment.newInstance(userId, amount));

        int visibility;

        // One flag drives the exchange fragment, its panel and both extra tabs, so the pager holds
        // one or two pages.
        if (ChannelConfig.INSTANCE.isGiftExchangeOn()) {
            fragments.add(WalletTabExchangeFragment.newInstance());
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        exchangePanel.setVisibility(visibility);
        exchangeTab.setVisibility(visibility);
        thirdTab.setVisibility(visibility);

        ViewPager2FragmentStateAdapter adapter = new ViewPager2FragmentStateAdapter(this, fragments);
        viewPager.setAdapter(adapter);
        // The off-screen limit equals the page count, so every page stays created.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Any position other than 0 counts as the exchange page.
                if (position == 0) {
                    showPayMode();
                } else {
                    showExchangeMode();
                }
            }
        });

        payTab.setOnClickListener(view -> onPayTabClicked(view));
        exchangeTab.setOnClickListener(view -> onExchangeTabClicked(view));

        // The click runs `onPayTabClicked`, which selects page 0 and pay mode. The next line sets
        // the tab colours again.
        payTab.performClick();
        updateTabColors(true);
    }

    @Override
    protected void onViewClick(View view) {
    }
}
