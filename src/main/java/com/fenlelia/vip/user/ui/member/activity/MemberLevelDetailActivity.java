/*
 * Hosts MemberLevelDetailFragment in the activity's content frame and supplies only the
 * surrounding chrome: closing from the title bar, an optional back-icon tint and system bar
 * colours. onCreate reads binding after super.onCreate, so createContentView must already have
 * inflated it by then.
 */
package com.fenlelia.vip.user.ui.member.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.user.databinding.ActivityMemberLevelDetailBinding;
import com.fenlelia.vip.user.ui.member.fragment.MemberLevelDetailFragment;

import skin.ColorUtils;

import config.ThemeManager;

import app.config3.SkinManager;

import res.ColorResources;

import commonres.CommonColors;

@Route(path = "/USER/DT")
public class MemberLevelDetailActivity extends SystemBarActivity {
    private ActivityMemberLevelDetailBinding binding;

    @Override
    public View createContentView() {
        binding = ActivityMemberLevelDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // Delegates title bar events; only action code 2 finishes the activity.
        binding.titleBar.setListener((v, arg1, a3) -> handleBarAction(v, arg1, a3));
    }


    private void handleBarAction(View v, int arg1, String a3) {
        if (arg1 == 2) {
            finish();
        }
    }

    @Override
    protected void applyImmersionBar() {
        ImmersionBar impl;
        // Night mode forces light status-bar text; both bars are set transparent.
        if (SkinManager.getInstance().isNightMode()) {
            impl = ImmersionBar.with(this).statusBarDarkFont(false, 0.5f);
        } else {
            impl = ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont());
        }

        impl.statusBarColor(ColorResources.transparent).navigationBarColor(CommonColors.transparent).init();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViewModel() {
        // The back icon is tinted only when a special skin is active; otherwise it keeps its
        // default tint.
        if (ThemeManager.getInstance().hasSpecialSkin()) {
            ColorStateList textcolor = ColorUtils.getColorStateList(getActivityContext(), ColorResources.skin_505B71_CCFFFFFF);
            binding.titleBar.getLeftImageButton().setImageTintList(textcolor);
        }
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate, this sets the navigation bar colour again, this time to
        // black_00.
        ImmersionBar.with(this).navigationBarColor(ColorResources.black_00).init();
        MemberLevelDetailFragment layoutF = MemberLevelDetailFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the frame, such as one restored after
        // recreation, before adding a fresh instance.
        transaction.replace(binding.contentFrame.getId(), layoutF).commit();
    }


}
