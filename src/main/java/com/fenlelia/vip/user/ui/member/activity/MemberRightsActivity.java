/*
 * Shows a rights list by passing the routed quanyiList to a RightsFragment placed in the content
 * frame, and adds title bar closing, an optional back-icon tint and system bar colours. The list
 * arrives through injection in findViews, and onCreate reads it after super.onCreate.
 */
package com.fenlelia.vip.user.ui.member.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import app.common.Router;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.user.databinding.ActivityMemberRightsBinding;
import com.fenlelia.vip.user.ui.member.bean.MemberQuanRuleAndShuomingBean;
import com.fenlelia.vip.user.ui.member.fragment.RightsFragment;

import skin.ColorUtils;

import java.util.ArrayList;

import config.ThemeManager;

import app.config3.SkinManager;

import res.ColorResources;

import commonres.CommonColors;

@Route(path = "/USER/DV")
public class MemberRightsActivity extends SystemBarActivity {
    /**
     * Filled from the intent by Router injection. It stays null if the "list_data" extra is
     * absent.
     */
    @Autowired(name = "list_data")
    public ArrayList<MemberQuanRuleAndShuomingBean> quanyiList;
    private ActivityMemberRightsBinding binding;

    @Override
    public View createContentView() {

        binding= ActivityMemberRightsBinding.inflate(getLayoutInflater());
        return binding.getRoot();

    }

    @Override
    protected void initData() {
        // Only title bar action code 2 closes the screen.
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
        // The back icon is tinted only under a special skin.
        if (ThemeManager.getInstance().hasSpecialSkin()) {
            ColorStateList textcolor = ColorUtils.getColorStateList(getActivityContext(), ColorResources.skin_505B71_CCFFFFFF);
            binding.titleBar.getLeftImageButton().setImageTintList(textcolor);
        }
    }

    @Override
    protected void findViews() {
        // onCreate hands quanyiList to the fragment, so this injection must have run by then, or a
        // null list is passed.
        Router.INSTANCE.inject(this);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).navigationBarColor(ColorResources.black_00).init();
        RightsFragment rightsFragment = new RightsFragment();
        Bundle bundle = new Bundle();
        // The key is spelled "quanyi_lsit" and must match what RightsFragment reads.
        // putParcelableArrayList compiles only because the bean type is Parcelable; a null list is
        // stored as null.
        bundle.putParcelableArrayList("quanyi_lsit",quanyiList);
        rightsFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace drops any fragment already in the frame before adding this one.
        transaction.replace(binding.contentFrame.getId(), rightsFragment).commit();
    }

}
