/*
 * Holds a ViewPager and an indicator row in one frame. setPages copies the list, installs a fresh
 * adapter and rebuilds one dot per page. Any page selection, by swipe, setCurrentItem or timer,
 * updates the dots. start and pause drive a main-thread runnable that advances one page per delay,
 * and leaving the window pauses it. setCanLoop and setIndicatorRes only store values, so they must
 * come before start or setPages to apply there.
 */
package com.fenlelia.vip.common.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import ui.adapter2.ViewBinder;
import ui.adapter2.ViewHolderProvider;

/**
 * A banner: pages made by a ViewBinder from a list, turned every few seconds when it may loop,
 * with a row of dots (unselected / selected drawables) at the bottom. z pads the pages left and right.
 */
public class MZBannerView extends FrameLayout {

    /** Tap on a page. */
    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * Posting to the main looper means page turns always run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> pages = new ArrayList<>();
    private ViewHolderProvider provider;
    private BannerPageClickListener clickListener;
    private int delayedTime = 3000;
    private boolean canLoop = true;
    private int unselectedRes;
    private int selectedRes;
    /**
     * True only between start (with looping allowed) and pause. The runnable checks it, so a turn
     * already queued does nothing after pause.
     */
    private boolean playing;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (!playing || pages.size() < 2) {
                return;
            }
            // Wraps past the last page: with 3 pages, item 2 becomes (2+1)%3 = 0. With fewer than
            // 2 pages the guard above ends the cycle without reposting.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size());
            // Reposting itself means a single start keeps turning pages until pause, or the guard,
            // stops it. delayedTime is read at each post, so a new value applies from the next
            // turn.
            handler.postDelayed(this, delayedTime);
        }
    };

    public MZBannerView(@NonNull Context context) {
        this(context, null);
    }

    public MZBannerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // With the padding set by z, turning off the padding clip lets neighbouring pages draw
        // into the padded margins.
        viewPager.setClipToPadding(false);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER);
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        this.clickListener = listener;
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setIndicatorRes(int unselectedRes, int selectedRes) {
        this.unselectedRes = unselectedRes;
        this.selectedRes = selectedRes;
    }

    public void setIndicatorVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIndicatorPadding(int left, int top, int right, int bottom) {
        indicator.setPadding(left, top, right, bottom);
    }

    public void z(int left, int right) {
        viewPager.setPadding(left, 0, right, 0);
    }

    public void setViewPagerTransformer(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(false, transformer);
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
    }

    /**
     * Null data gives an empty banner. provider must be non-null whenever there are pages, because
     * every page is built from it.
     */
    public void setPages(List<?> data, ViewHolderProvider provider) {
        pages.clear();
        if (data != null) {
            pages.addAll(data);
        }
        this.provider = provider;
        // A new adapter each time makes the pager rebuild all pages from the fresh list.
        viewPager.setAdapter(new Pages());
        indicator.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            ImageView dot = new ImageView(getContext());
            // These paddings are raw pixels, not dp.
            dot.setPadding(6, 0, 6, 0);
            indicator.addView(dot);
        }
        // Marks the first dot as selected; the pager itself is not moved here.
        showIndicator(0);
    }

    /** Starts turning the pages when the banner may loop. */
    public void start() {
        // Removing the pending turn first stops a second start from queuing another runnable,
        // which would turn pages twice as often.
        handler.removeCallbacks(turn);
        // With looping off, start leaves playing false and posts nothing.
        playing = canLoop;
        if (playing) {
            handler.postDelayed(turn, delayedTime);
        }
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(turn);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the posts so the handler no longer turns pages for a detached view.
        pause();
        super.onDetachedFromWindow();
    }

    private void showIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            int res = i == position ? selectedRes : unselectedRes;
            // A resource of 0 leaves the dot's image as it was. Indicator resources set after
            // setPages therefore appear only from the next page selection.
            if (res != 0) {
                ((ImageView) indicator.getChildAt(i)).setImageResource(res);
            }
        }
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // A new binder is made for each page. The cast assumes the binder accepts the list's
            // element type.
            ViewBinder<Object> binder = (ViewBinder<Object>) provider.createViewHolder();
            View view = binder.createView(container.getContext(), position);
            binder.bindView(container.getContext(), position, pages.get(position), view);
            view.setOnClickListener(v -> {
                if (clickListener != null) {
                    // position is the index in the pages list, captured when this page was built.
                    clickListener.onPageClick(v, position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem returned, which isViewFromObject matches by
            // identity.
            container.removeView((View) object);
        }
    }
}
