/*
 * Fragment that only inflates layout mnp. Its event, data and view setup hooks are all left empty.
 */
package com.fenlelia.vip1.app.ui.splash;

import com.fenlelia.vip.R;
import com.fenlelia.vip.common.base.BaseFragment;

public class SplashFragment extends BaseFragment {

    @Override
    protected void initEvents() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mnp;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }
}
