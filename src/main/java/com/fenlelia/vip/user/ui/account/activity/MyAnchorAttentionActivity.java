/*
 * Hosts the current user's anchor-follow list as a fragment inside a view-binding layout.
 * findViews runs router injection, then places a MyAnchorAttentionListFragment, created with 2 and
 * the uid as a string, into the container. initData wires the title bar, and applyImmersionBar
 * picks status bar styling by night mode.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.view.View;

import app.common.Router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.user.databinding.Ln8Binding;
import com.fenlelia.vip.user.ui.account.fragment.MyAnchorAttentionListFragment;
import com.fenlelia.vip.user.ui.presenter.MyAnchorVM;

import app.config3.SkinManager;

import app.res3.ColorResources;
import app.res3.ViewIds;

/**
 * Registers this activity with ARouter under this path, so it can be opened by path.
 */
@Route(path = "/USER/CH")
public class MyAnchorAttentionActivity extends BaseRefreshActivity {
    private Ln8Binding binding;
    private MyAnchorVM viewModel;

    private void onTitleBarAction(View anchorView, int action, String title) {
        switch (action) {
            case 2: {
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public View createContentView() {
        binding = Ln8Binding.inflate(createLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Returns 0 because the content comes from the binding inflated in createContentView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void onPostPresenterInit() {
        viewModel = getViewModel(MyAnchorVM.class);
    }

    @Override
    protected void initData() {
        // Routes the binding's title bar callbacks to onTitleBarAction, which finishes only on
        // action 2.
        binding.lf.setListener(this::onTitleBarAction);
    }

    @Override
    protected void findViews() {
        Router.INSTANCE.inject(this);

        UserInfo userInfo = UserManager.getUserInfo();
        // replace leaves one list fragment in the container. commitAllowingStateLoss lets the
        // commit run even after state was saved, and in that case it may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(ViewIds.mg4, MyAnchorAttentionListFragment.newInstance(2, "" + userInfo.getUid())).commitAllowingStateLoss();

    }

    @Override
    protected boolean useAsyncInflate() {
        return false;
    }

    /**
     * In night mode the dark status bar font is turned off; in day mode the chain starts from the
     * activity's status bar color. Both chains then set the status bar to transparent, apply the
     * navigation bar color and call init.
     */
    @Override
    protected void applyImmersionBar() {
        (SkinManager.getInstance().isNightMode() ? ImmersionBar.with(this).statusBarDarkFont(false, 0.5F) : ImmersionBar.with(this).statusBarColor(this.getStatusBarColorRes())).statusBarColor(ColorResources.transparent).navigationBarColor(this.getNavigationBarColorRes()).init();
    }
}
