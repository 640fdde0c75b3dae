/*
 * Colors the status and navigation bars through ImmersionBar, using fixed colors in night mode and
 * overridable colors otherwise. When isImmersionEnabled returns true, applyImmersionBar runs in
 * both onBeforeInflate and onContentViewReady. initAll sets a supplied title bar's status bar mode
 * to 1 in night mode and 0 otherwise.
 */
package com.fenlelia.vip.common.base;

import androidx.annotation.ColorRes;

import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.common.widget.CommonTitleBar;

import app.config3.SkinManager;

import app.resources2.ColorResources;

public abstract class SystemBarActivity extends BaseActivity
{

    protected CommonTitleBar getTitleBar()
    {
        return null;
    }

    @ColorRes
    protected int getNavigationBarColorRes()
    {
        if(SkinManager.getInstance().isNightMode()){
            return ColorResources.color_181920;
        }else {
            return ColorResources.white;
        }
    }

    @ColorRes
    protected int getStatusBarColorRes()
    {
        return ColorResources.white;
    }

    @Override
    protected void onContentViewReady()
    {
        if (isImmersionEnabled())
            applyImmersionBar();
    }

    protected boolean isStatusBarDarkFont()
    {
        return true;
    }

    @Override
    protected void onBeforeInflate()
    {
        super.onBeforeInflate();
        if (isImmersionEnabled())
        {
            applyImmersionBar();
        }
    }

    protected boolean isImmersionEnabled()
    {
        return true;
    }

    protected void applyImmersionBar()
    {
        // In night mode, subclass overrides of the bar colors and isStatusBarDarkFont are
        // bypassed, and light status bar text is forced.
        if (SkinManager.getInstance().isNightMode()){
            ImmersionBar.with(this)
                    .statusBarColor(ColorResources.color_black_real).statusBarDarkFont(false).navigationBarColor(ColorResources.color_181920).init();
        }else {
            ImmersionBar.with(this)
                    .statusBarColor(getStatusBarColorRes())
                    .navigationBarColor(getNavigationBarColorRes()).statusBarDarkFont(isStatusBarDarkFont()).init();
        }
    }

    @Override
    public void initAll()
    {
        super.initAll();
        if (getTitleBar() != null)
        {
            getTitleBar().setStatusBarMode(SkinManager.getInstance().isNightMode() ? 1 : 0);
        }
    }
}
