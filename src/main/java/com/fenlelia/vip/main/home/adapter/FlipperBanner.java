/*
 * A Banner subclass that also implements BannerLifecycle; its constructors chain to the
 * three-argument super constructor, and setAdapter simply delegates.
 */
package com.fenlelia.vip.main.home.adapter;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import lifecycle.BannerLifecycle;

public class FlipperBanner extends Banner implements BannerLifecycle {
    public FlipperBanner(Context context) {
        this(context, null);
    }

    public FlipperBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipperBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Banner setAdapter(BannerAdapter adapter) {
        return super.setAdapter(adapter);
    }

    @Override
    public void release() {
    }
}
