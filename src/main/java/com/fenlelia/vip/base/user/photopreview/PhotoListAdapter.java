/*
 * Supplies a ViewPager with full-screen zoomable photo pages, one per URL, and lets a tap on any
 * photo slide a top bar and a bottom bar out of view or back. Pages come from four cached holders
 * keyed by position modulo four. Each holder is inflated once and refilled with a new image
 * whenever its slot is instantiated again. setUrls replaces the list, and because getItemPosition
 * always reports POSITION_NONE the pager then rebuilds every page. The bar state lives in the
 * collapsed flag, which each tap flips.
 */
package com.fenlelia.vip.base.user.photopreview;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

import app.util.ImageLoader;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public class PhotoListAdapter extends PagerAdapter {
    private LinearLayout bottomBar;
    private LinearLayout topBar;
    private boolean collapsed = false;

    /**
     * Delegates to the URL-list constructor with null, so the holder cache exists but getCount
     * returns 0 and no page shows until setUrls is called.
     */
    public PhotoListAdapter(LinearLayout bottomBar, LinearLayout topBar) {
        this(null);
        this.bottomBar = bottomBar;
        this.topBar = topBar;
    }

    private List<String> urls;
    /**
     * Holds page holders keyed by position % 4. Entries are never removed, so a view taken out in
     * destroyItem is added back when its slot is instantiated again.
     */
    private SparseArray<PhotoHolder> holders;

    private static class PhotoHolder {
        View rootView;
        PhotoView photoView;

        public PhotoHolder(View rootView) {
            this.rootView = rootView;
            photoView = rootView.findViewById(IdRes2.photo_view);
        }
    }

    public PhotoListAdapter(List<String> urls) {
        this.urls = urls;
        this.holders = new SparseArray<>();
    }

    /**
     * Each bar moves by its own measured height, relative to where it is now. A hide followed by a
     * show therefore cancels out. The top bar goes up and the bottom bar goes down to hide.
     * collapsed flips on every tap. An adapter made with the URL-list constructor has no bars, so a
     * tap does nothing.
     */
    private void toggleBars(View view) {
        if (topBar == null || bottomBar == null) {
            return;
        }
        if (collapsed) {
            topBar.animate().setInterpolator(new FastOutSlowInInterpolator())
                .translationYBy(topBar.getMeasuredHeight()).start();
            bottomBar.animate().translationYBy(-bottomBar.getMeasuredHeight())
                .setInterpolator(new FastOutSlowInInterpolator()).start();
        } else {
            topBar.animate().setInterpolator(new FastOutSlowInInterpolator())
                .translationYBy(-topBar.getMeasuredHeight()).start();
            bottomBar.animate().setInterpolator(new FastOutSlowInInterpolator())
                .translationYBy(bottomBar.getMeasuredHeight()).start();
        }
        collapsed = !collapsed;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is reported as gone, so notifyDataSetChanged in setUrls makes the pager
        // destroy and re-instantiate all live pages instead of keeping their old images.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Page views are reused across four slots.
        int positionModulus = position % 4;
        // For example, positions 1 and 5 both map to slot 1, so they share one inflated view and
        // PhotoView.
        PhotoHolder holder = holders.get(positionModulus);
        if (holder == null) {
            holder = new PhotoHolder(
                LayoutInflater.from(container.getContext()).inflate(LayoutRes2.item_photo_preview, null));
            holders.put(positionModulus, holder);
        }

        // The image is picked by the real position, not the slot, so the shared view shows the
        // image of the page now being instantiated.
        ImageLoader.displayUrlNoFade(container.getContext(), urls.get(position), holder.photoView);
        container.addView(holder.rootView);

        // The listener is set again on every instantiation. toggleBars ignores the clicked view,
        // so a tap on any page moves the same pair of bars.
        holder.photoView.setOnClickListener(this::toggleBars);
        return holder.rootView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
