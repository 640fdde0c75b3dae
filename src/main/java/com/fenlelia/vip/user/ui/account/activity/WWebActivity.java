/*
 * Hosts a `WalletWebFragment` for the wallet web page. `onPreInit` turns the "wallUrl" extra into
 * the fragment's argument bundle, with an empty title and JS type 206. `findViews` reuses a
 * `WalletWebFragment` already in the container, such as one restored by the fragment manager, or
 * else adds a new one with that bundle.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.user.ui.account.fragment.WalletWebFragment;

import res3.LayoutIds;
import res3.ViewIds;

public class WWebActivity extends SystemBarActivity {
    private ImageView closeButton;
    private TextView titleText;
    private WalletWebFragment webFragment;
    private Bundle bundle;

    /**
     * Only "wallUrl" is read back, in `onPreInit`.
     */
    public static void start(Activity context, String wallUrl, String amount, String recharge) {
        Intent intent = new Intent(context, WWebActivity.class);
        intent.putExtra("wallUrl", wallUrl);
        intent.putExtra("amount", amount);
        intent.putExtra("recharge", recharge);
        context.startActivity(intent);
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected void initData() {
        // The close icon simply finishes the screen, and is wired only if the layout has one.
        if (null != closeButton) {
            closeButton.setOnClickListener((View view) -> onCloseClick(view));
        }
    }

    /**
     * Lets the hosted page set the header text; does nothing if there is no title view.
     */
    public void setTitleText(String title) {
        if (null != titleText) {
            titleText.setText(title);
        }
    }

    @Override
    protected void onPreInit() {
        Intent intent = getIntent();
        // With no intent the screen finishes before building the bundle.
        if (intent == null) {
            finish();
            return;
        }

        String wallUrl = intent.getStringExtra("wallUrl");
        bundle = new Bundle();
        bundle.putString("KEY_WEB_URL", wallUrl);
        bundle.putString("KEY_WEB_TITLE", "");
        bundle.putInt("KEY_WEB_JS_TYPE", 206);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_wallet_web;
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void findViews() {
        closeButton = findView(ViewIds.iv_close);
        titleText = findView(ViewIds.tv_title);

        try {
            Fragment existing = getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
            // A fragment found here keeps its own arguments; the new bundle applies only to a
            // freshly added fragment, which avoids stacking a second copy.
            if (existing instanceof WalletWebFragment) {
                webFragment = (WalletWebFragment) existing;
                return;
            }
            webFragment = new WalletWebFragment();
            webFragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(ViewIds.fragment_container, webFragment);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onViewClick(View view) {
    }
}
