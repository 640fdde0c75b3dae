/*
 * A ViewPager adapter that shows a list of image URLs as zoomable photo pages, one page per
 * position. instantiateItem inflates each page, wires its taps and long presses to the optional
 * click listeners by position, and calls loadImage. loadImage registers a download-progress
 * listener keyed by URL on the DimenIds singleton, then asks ImageLoader to display that URL. The
 * progress listener drives the circular progress view and enables the photo once loading ends or
 * fails. currentPosition is only stored and returned; nothing here updates it.
 */
package com.fenlelia.vip.hxty1.ui.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.glide.progress.CircleProgressView;
import com.fenlelia.vip.common.glide.progress.ProgressInfo;

import listener.ProgressListener;
import progress.DimenIds;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoader;

import app.resources.ColorIds;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

import phototap.OutsidePhotoTapListener;
import phototap.PhotoTapListener;

public class ImagesAdapter extends PagerAdapter {

    private int currentPosition = 0;
    /**
     * Holds its own copy of the caller's list, so the page count is fixed at construction; null or
     * empty input gives zero pages.
     */
    private List<String> images = new ArrayList<>();
    private OnItemLongClickListener longClickListener;
    private OnItemClickListener clickListener;
    private LayoutInflater inflater;
    private Activity activity;


    public ImagesAdapter(List<String> images, LayoutInflater inflater, Activity activity) {
        if (images != null && images.size() > 0) {
            this.images.addAll(images);
        }
        this.inflater = inflater;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages returned by instantiateItem are their root views, so they are removed directly;
        // anything else falls back to removal by index.
        if (object != null && object instanceof View) {
            container.removeView((View) object);
        } else {
            container.removeViewAt(position);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This works because instantiateItem returns the page view itself as the page key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        // Inflated without a parent and attached to the container below.
        final View view = inflater.inflate(LayoutRes2.item_image_preview, null);
        final CircleProgressView progressView = view.findViewById(IdRes2.progress_view);
        final PhotoView photoView = view.findViewById(IdRes2.photo_view);
        final PlaceholderView placeholderView = view.findViewById(IdRes2.placeholder_view);
        int transparent = ColorIds.transparent;
        // Both the placeholder and its first child are made transparent.
        placeholderView.setBackgroundColor(inflater.getContext().getResources().getColor(transparent));
        placeholderView.getChildAt(0).setBackgroundColor(inflater.getContext().getResources().getColor(transparent));
        // Retrying runs loadImage again for the same position and views, which registers another
        // progress listener for the same URL.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击占位符重试
                loadImage(inflater.getContext(), position, placeholderView, photoView, progressView);
            }
        });
        loadImage(inflater.getContext(), position, placeholderView, photoView, progressView);
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(v, position);
                }
                // Returning true consumes the long press even when no listener is set.
                return true;
            }
        });
        // A tap outside the photo reports the whole page view, while a tap on the photo reports
        // the ImageView.
        photoView.setOnOutsidePhotoTapListener(new OutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                if (clickListener != null) {
                    clickListener.onItemClick(view, position);
                }
            }
        });
        photoView.setOnPhotoTapListener(new PhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView imageView, float x, float y) {
                if (clickListener != null) {
                    clickListener.onItemClick(imageView, position);
                }
            }
        });
        container.addView(view);
        return view;
    }

    /**
     * Throws IndexOutOfBoundsException when the position is outside the list.
     */
    public String getImageUrl(int position) {
        return images.get(position);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setOnClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * 加载图片
     */
    @SuppressLint("CheckResult")
    private void loadImage(Context context, final int position,
                           PlaceholderView placeholderView,
                           final PhotoView photoView,
                           final CircleProgressView progressView) {
        final String imageUrl = images.get(position);
        // The listener is registered before the load starts, so progress for this URL is caught
        // from the start.
        DimenIds.getInstance().addProgressListener(imageUrl, new ProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {
                // Once the activity is finishing, no further views are updated.
                if (activity.isFinishing()) return;
                progressView.setProgress(progressInfo.getPercent());
                // A finish flag or an eachBytes of -1 both count as done, so the progress view is
                // hidden and the photo enabled. Otherwise a percent of 100 or more only hides the
                // progress view without enabling the photo, and a percent of 45 keeps it visible.
                if (progressInfo.isFinish() || progressInfo.getEachBytes() == -1L) {
                    progressView.setVisibility(View.GONE);
                    photoView.setEnabled(true);
                } else {
                    if (progressInfo.getPercent() >= 100) {
                        progressView.setVisibility(View.GONE);
                    } else {
                        progressView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(long bytesRead, Exception e) {
                if (activity.isFinishing()) return;
                // A failed load hides the progress view and enables the photo.
                progressView.setVisibility(View.GONE);
                photoView.setEnabled(true);
            }


        });
        // Displays the image without a fade.
        ImageLoader.displayUrlNoFade(context, imageUrl, photoView);

    }
}
