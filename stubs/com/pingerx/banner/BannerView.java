// Stand-in for pingerx banner's BannerView (library not served): a ViewPager of pages, each made by
// the creator's holder from one data item.
package com.pingerx.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import com.pingerx.banner.holder.BannerHolderCreator;
import com.pingerx.banner.holder.BannerViewHolder;

public class BannerView<T> extends FrameLayout {

    private final ViewPager viewPager;
    private final List<T> pages = new ArrayList<>();
    private BannerHolderCreator<T, ? extends BannerViewHolder<? super T>> creator;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Pages are shown in a plain ViewPager with no looping, auto-play or page indicator, which the
     * library's BannerView provides.
     */
    public void setPages(List<T> data, BannerHolderCreator<T, ? extends BannerViewHolder<? super T>> holderCreator) {
        pages.clear();
        if (data != null) pages.addAll(data);
        creator = holderCreator;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return creator == null ? 0 : pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                BannerViewHolder<? super T> holder = creator.a();
                View page = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
                holder.b(page, pages.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
