/*
 * Holds a banner in which each page is a DrameLixBarView drawn from one element of the list given
 * to setData2. GraphViewHolder creates a fresh bar view per page and hands it the element cast to
 * a raw List, so each element must itself be a list. setData2 also chooses the starting page and
 * places the indicator 25dp above the bottom.
 */
package com.fenlelia.vip.hxty2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.fenlelia.vip.common.widget.DrameLixBarView;
import com.fenlelia.vip.common.widget.banner.MZBannerView;

import java.util.List;

import res.DimenRes;
import app.resources2.DrawableIds;
import res.LayoutRes;

import ui.adapter2.ViewBinder;
import ui.adapter2.ViewHolderProvider;

/**
 * Pager of DrameLixBarView pages, one per list element, that never loops.
 */
public class DrameLixGraphView<T> extends FrameLayout {
    private MZBannerView bannerView;
    private GraphListener<T> listener;
    private List<T> data;
    public DrameLixGraphView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DrameLixGraphView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DrameLixGraphView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The indicator images are fixed here; setData2 only toggles their visibility and padding.
     */
    private void initView(Context context){
        bannerView=(MZBannerView) LayoutInflater.from(context).inflate(LayoutRes.mnk,this,false);
        addView(bannerView);
        bannerView.setIndicatorRes(com.fenlelia.vip.R.drawable.mhd, com.fenlelia.vip.R.drawable.mhj);
    }

    public class GraphViewHolder implements ViewBinder<T> {

        @Override
        public View createView(Context context, int position) {
            return new DrameLixBarView(context);
        }

        @Override
        public void bindView(Context context, int position, T data, View view) {
            // A null element or view leaves the bar view showing whatever it last showed.
            if(data == null || view==null){
                return;
            }

            if(view instanceof DrameLixBarView){
                ((DrameLixBarView)view).setData((List)data);
            }
        }
    }

    /**
     * Null or empty lists are ignored. position is the page shown after start; looping stays off,
     * and the indicator appears only for two or more pages.
     */
    public void setData2(final List<T> list,int position){
        if(list==null || list.isEmpty()) return;
        try {
            this.data=list;
            bannerView.setCanLoop(false);
            bannerView.setIndicatorVisible(list.size()>1);

            bannerView.setPages(list, new ViewHolderProvider() {
                @Override
                public ViewBinder createViewHolder() {
                    return new GraphViewHolder();
                }
            });
            // dp_25 is resolved through the banner's context, giving the indicator's bottom
            // padding in pixels.
            int margin= (int) bannerView.getContext().getResources().getDimension(DimenRes.dp_25);
            bannerView.setIndicatorPadding(0, 0, 0, margin);
            bannerView.start();
            bannerView.setCurrentItem(position);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener){
        // Null listeners are ignored.
        if(onPageChangeListener!=null && bannerView!=null){
            bannerView.addPageChangeListener(onPageChangeListener);
        }
    }

    public interface GraphListener<K> {

    }

    public void setListener(GraphListener<T> listener) {
        this.listener = listener;
    }
}
