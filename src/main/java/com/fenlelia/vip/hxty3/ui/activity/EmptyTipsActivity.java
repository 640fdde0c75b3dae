/*
 * Shows a full-screen tips page whose title, message and image depend on an integer type passed in
 * the launching intent. findViews sizes a spacer view to the status bar height and hides another
 * view. It then fills a title text, a message text and a GIF image view. Type 1, which is also the
 * default when the extra is absent, uses a tips drawable that is swapped for a basket variant when
 * the passed tab position is 2. Any other type uses a fixed image resource.
 */
package com.fenlelia.vip.hxty3.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.common.base.SystemBarActivity;

import skin.ColorUtils;

import app.res2.ColorRes2;
import app.res2.DrawableRes2;
import res.LayoutIds;
import app.res2.ViewIds;

import codec.StringDecoder;

import pl.droidsonroids.gif.GifImageView;

import statusbar.StatusBarUtils2;

public class EmptyTipsActivity extends SystemBarActivity {
    @Override
    protected void initData() {


    }

    @Override
    protected void applyImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(ColorRes2.transparent)
                .navigationBarColor(getNavigationBarColorRes())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.ma3;
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void findViews() {
        View ic = findViewById(ViewIds.ic);
        findViewDirect(ViewIds.io).setVisibility(View.GONE);
        // The spacer takes the exact status bar height so content starts below the transparent
        // status bar set in applyImmersionBar.
        ic.getLayoutParams().height = StatusBarUtils2.getStatusBarHeight(this);
        ic.setVisibility(View.VISIBLE);
        GifImageView iv = (GifImageView) findViewDirect(ViewIds.mqr);
        TextView tv = (TextView) findViewDirect(ViewIds.mqe);
        int type = getIntent().getIntExtra(StringDecoder.decode("", ""), 1);
        // Defaults to -1 when absent, which never equals 2, so the plain tips drawable is used.
        int mSelectedTabPosition = getIntent().getIntExtra(StringDecoder.decode("", ""), -1);
        if (type == 1) {
            ((TextView) findViewDirect(ViewIds.ip)).setText(StringDecoder.decode("", ""));
            tv.setText(StringDecoder.decode("", ""));
            Drawable inDrawable = ColorUtils.getDrawable(this, mSelectedTabPosition == 2 ? DrawableRes2.tips_in_basket : DrawableRes2.tips_in);
            iv.setImageDrawable(inDrawable);
        } else {
            ((TextView) findViewDirect(ViewIds.ip)).setText(StringDecoder.decode("", ""));
            tv.setText(StringDecoder.decode("", ""));
            iv.setImageResource(DrawableRes2.lwu);
        }
        findViewDirect(ViewIds.io).setVisibility(View.GONE);
    }

}
