/*
 * Shows one image full-screen from the "imgUrl" argument and closes the host activity when the
 * photo is tapped. initEvents and initData both use photoView, so they depend on initViews having
 * looked it up first.
 */
package com.fenlelia.vip.common.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.fenlelia.vip.common.base.BaseFragment;

import app.util.ImageLoader;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public  class BigImageFragment extends BaseFragment {
    PhotoView photoView;

    @Override
    protected void initEvents() {
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView imageView, float x, float y) {
                // Any tap on the photo ends the whole activity, not only this fragment.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.mde;
    }

    @Override
    protected void initData() {
        // Without arguments there is no URL to load, and without an attached activity there is no
        // context for the loader, so either case leaves the view empty.
        if (getArguments() == null) return;
        String imgUrl = getArguments().getString("imgUrl");
        if (getActivity() == null) return;
        ImageLoader.displayUrlNoFade(getActivity(), imgUrl, photoView);
    }

    @Override
    protected void initViews() {
        photoView = (PhotoView) findViewOrNull(IdRes2.cr);
    }
}
