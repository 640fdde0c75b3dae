/*
 * Hosts PrizeRedemtionHistoryFragment in the content frame, adding only title bar closing and
 * system bar styling. onCreate places a new fragment after super.onCreate, which relies on binding
 * having been set by createContentView.
 */
package com.fenlelia.vip.user.ui.member.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.user.databinding.ActivityPrizeRedemptionHistoryBinding;
import com.fenlelia.vip.user.ui.member.fragment.PrizeRedemtionHistoryFragment;

import res.ColorResources;

@Route(path = "/USER/DU")
public class PrizeRedemptionHistoryActivity extends SystemBarActivity {
    private ActivityPrizeRedemptionHistoryBinding binding;

    @Override
    public View createContentView() {
        binding = ActivityPrizeRedemptionHistoryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // Only action code 2 from the title bar finishes the activity.
        binding.titleBar.setListener((v, arg1, a3) -> handleBarAction(v, arg1, a3));
    }


    private void handleBarAction(View v, int arg1, String a3) {
        if (arg1 == 2) {
            finish();
        }
    }

    @Override
    protected void applyImmersionBar() {
        // Unlike the other member screens, the status bar text is always light whatever the skin,
        // and the navigation bar colour comes from getNavigationBarColorRes.
        ImmersionBar.with(this).statusBarColor(ColorResources.transparent).navigationBarColor(getNavigationBarColorRes()).statusBarDarkFont(false).init();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrizeRedemtionHistoryFragment layoutF = PrizeRedemtionHistoryFragment.newInstance("");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in the frame, for example one restored after
        // recreation.
        transaction.replace(binding.contentFrame.getId(), layoutF).commit();
    }


}
