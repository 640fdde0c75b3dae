package com.fenlelia.vip.hxty2.view.ui.fragemnt;

import com.fenlelia.vip.common.base.BaseRefreshFragment;

/**
 * Refresh fragment base whose subclasses must implement refreshIfNeeded.
 */
public abstract class MaterialBaseSelectFragment extends BaseRefreshFragment {

    public abstract void refreshIfNeeded();
}
