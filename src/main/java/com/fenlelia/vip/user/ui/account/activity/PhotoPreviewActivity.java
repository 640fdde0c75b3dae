/*
 * Full-screen image viewer: installFactoryIfNeeded adds FLAG_FULLSCREEN to the window, findViews
 * builds a PhotoListAdapter from the top and bottom bar layouts and attaches it to the pager, and
 * initViewModel reads the "image_list" URLs and "position" extras and passes them to showImages.
 * The close button finishes the activity, while the page-change and pager click listeners do
 * nothing.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.fenlelia.vip.base.user.photopreview.PhotoListAdapter;
import com.fenlelia.vip.common.base.SystemBarActivity;

import java.util.ArrayList;
import java.util.List;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

/**
 * 大图查看界面
 */

public class PhotoPreviewActivity extends SystemBarActivity {
    private ViewPager viewPager;
    private PhotoListAdapter photoAdapter;
    private ArrayList<String> imageList;
    private int position = 0;

    @Override
    protected void initData() {

    }

    @Override
    protected int getStatusBarColorRes() {
        return super.getStatusBarColorRes();
    }

    @Override
    protected void applyImmersionBar() {
        super.applyImmersionBar();
    }

    /**
     * 展示图片api
     *
     * @param list     图片资源url列表
     * @param position 展示图片位置
     */
    public void showImages(List<String> list, int position) {
        // Does nothing until findViews has created the adapter; the jump to position is not
        // animated.
        if (photoAdapter != null) {
            photoAdapter.setUrls(list);
            viewPager.setCurrentItem(position, false);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_photo_preview;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initViewModel() {
        // A missing "position" extra defaults to 0; a missing "image_list" gives null, which goes
        // to setUrls as is.
        position = getIntent().getIntExtra("position", 0);
        imageList = getIntent().getStringArrayListExtra("image_list");
        showImages(imageList, position);
    }

    /**
     * 绑定子view
     */
    @Override
    protected void findViews() {
        LinearLayout linearLayout1 = (LinearLayout) findViewById(IdRes2.ll_preview_top);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(IdRes2.ll_preview_bottom);
        findViewById(IdRes2.iv_preview_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager = (ViewPager) findViewById(IdRes2.vp_preview);
        // The adapter receives the bottom and top bars.
        photoAdapter = new PhotoListAdapter(linearLayout2, linearLayout1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        viewPager.setAdapter(photoAdapter);
        viewPager.setOnClickListener(view -> ignoreClick(view));
    }

    private static void ignoreClick(View view) {
    }

    @Override
    protected boolean installFactoryIfNeeded(@Nullable Bundle savedInstanceState) {
        super.installFactoryIfNeeded(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Returns false whatever the superclass returned.
        return false;
    }

    @Override
    protected void onViewClick(View view) {
    }
}
