/*
 * Wraps a paged banner of BannerInfo items that loops and auto-advances when there is more than
 * one item. The configuration setters only store values, and setData later applies them to the
 * banner, so they must be called before setData. BannerViewHolder builds and binds each page
 * according to currentType: 1 for a wide image, or 2 for a small tile that may show a lucky box
 * count. Page taps pass the matching item from the list given to setData to the listener.
 */
package com.fenlelia.vip.hxty2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.LuckyBoxGroup;
import com.fenlelia.vip.common.widget.banner.MZBannerView;
import com.fenlelia.vip.common.widget.banner.transformer.ScaleInTransformer;
import com.fenlelia.vip.hxty2.entity.BannerInfo;

import java.util.List;

import lifecycle.BannerLifecycle;

import app.support2.ScreenUtil;
import app.util.DisplayUtils;
import app.util.ImageLoader;
import com.fenlelia.vip.baselib.utils.ResourceUtils;

import res.DimenRes;
import app.resources2.DrawableIds;
import res.IdRes;
import res.LayoutRes;

import ui.adapter2.ViewBinder;
import ui.adapter2.ViewHolderProvider;

public class CommonBannerView<T extends BannerInfo> extends FrameLayout implements BannerLifecycle {
    private MZBannerView bannerView;
    private OnBannerClickListener<T> listener;
    /**
     * Milliseconds between automatic page turns: 5 seconds unless setDelayTime runs before
     * setData.
     */
    private int delayTime=5000;
    /**
     * The last non-empty list given to setData. Type 2 pages read it by position and cast each
     * element to CommonBannerInfo.
     */
    private List<T> data;
    //ViewPager的滑动效果
    private ViewPager.PageTransformer pageTransformer = new ScaleInTransformer(0.8F, (int) getContext().getResources().getDimension(DimenRes.dp_5));
    //默认未选择状态的小圆点
    private int unSelectRes = com.fenlelia.vip.R.drawable.mh6;
    //默认选择状态的小圆点
    private int selectRes = com.fenlelia.vip.R.drawable.mhj;
    //默认左右控件间距
    private int leftRightMargin = (int) getContext().getResources().getDimension(DimenRes.dp_6);
    //Banner的类型，1 或 2
    private int currentType = 1;
    /**
     * The field initializers call getContext(), which works because they run after super(context)
     * and before initView.
     */
    public CommonBannerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CommonBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        bannerView=(MZBannerView) LayoutInflater.from(context).inflate(LayoutRes.mnk,this,false);
        addView(bannerView);
    }

    public MZBannerView getBannerView() {
        return bannerView;
    }

    @Override
    public void onPause() {
    }

    /**
     * setData later overrides this with its own size check, so call this after setData to force a
     * value.
     */
    public void setBannerCanLoop(boolean isLoop) {
        if(bannerView!=null){
            bannerView.setCanLoop(isLoop);
        }
    }

    /**
     * Holders read this when pages are created and bound, so set it before setData.
     */
    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    /**
     * Each holder keeps the views found in createView, and bindView writes to them, so one holder
     * serves one page.
     */
    public class BannerViewHolder implements ViewBinder<T> {

        private ImageView imageView;
        private TextView countView;
        private TextView badgeView;

        @Override
        public View createView(Context context, int position) {
            View view= null;
            if(currentType==1){
                view= LayoutInflater.from(context).inflate(LayoutRes.mgb, bannerView, false);
            }else if(currentType==2){
                // Type 2 requires CommonBannerInfo elements. An item with a lucky box group gets
                // the count-and-badge layout; other items get a plain image tile.
                LuckyBoxGroup luckyBoxGroup = ((CommonBannerInfo)data.get(position)).getLuckyBoxGroup();
                if(luckyBoxGroup != null){
                    view= LayoutInflater.from(context).inflate(LayoutRes.md5, bannerView, false);
                    countView=view.findViewById(IdRes.cg);
                    badgeView=view.findViewById(IdRes.cd);
                }else{
                    view= LayoutInflater.from(context).inflate(LayoutRes.mgf, bannerView, false);
                }
            }
            imageView= view.findViewById(IdRes.cn);
            return view;
        }

        @Override
        public void bindView(Context context, int position, T data, View view) {
            if(data == null){
                return;
            }
            int defaultResId = 0;
            String url="";
            int widthAndHeight=0;
            if(currentType==1){
                // A default resource id of 0 means none was set, so the horizontal default image
                // is used instead.
                defaultResId = data.getDefaultResId() == 0 ? DrawableIds.icon_default_hor : data.getDefaultResId();
                url=data.getImgUrl();
                // The target size is the screen width minus 24dp, by 150dp; on a 360dp-wide screen
                // that is 336dp by 150dp.
                widthAndHeight=(int) (ScreenUtil.getScreenWidth() - ResourceUtils.getDimension(DimenRes.dp_24));
                ImageLoader.displayResizedWithPlaceholder(context, url, imageView,
                        defaultResId, widthAndHeight, (int) ResourceUtils.getDimension(DimenRes.dp_150));
            }else if(currentType==2){
                // Qualified with CommonBannerView.this because the data parameter hides the list
                // field.
                LuckyBoxGroup luckyBoxGroup = ((CommonBannerInfo) CommonBannerView.this.data.get(position)).getLuckyBoxGroup();
                if(luckyBoxGroup != null){
                    countView.setText(String.valueOf(luckyBoxGroup.getEnableCount()));
                    // INVISIBLE rather than GONE keeps the count's space, so the tile layout does
                    // not shift when the count is 0.
                    if(luckyBoxGroup.getEnableCount() == 0)
                        countView.setVisibility(View.INVISIBLE);
                    else
                        countView.setVisibility(View.VISIBLE);
                    // Lucky box tiles always show the fixed lucky box image and the badge, and
                    // ignore the item's image URL.
                    imageView.setImageResource(com.fenlelia.vip.R.drawable.m7g);
                    badgeView.setVisibility(View.VISIBLE);
                }else{
                    ImageLoader.displayResizedWithPlaceholder(context, data.getImgUrl(), imageView, DrawableIds.icon_default_placeholder,
                            (int) ResourceUtils.getDimension(DimenRes.dp_52), (int) ResourceUtils.getDimension(DimenRes.dp_52));
                }
            }
        }
    }

    public void setData(final List<T> list) {
        // Null or empty input is ignored and leaves the earlier pages and click handler in place.
        if(list==null || list.isEmpty()) return;
        this.data=list;
        try {
            bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    try {
                        if (listener != null) {
                            // The click handler is replaced on every call and captures this list,
                            // so position indexes the newest data.
                            listener.onBannerClick(list.get(position), position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            bannerView.setDelayedTime(delayTime);

            bannerView.setCanLoop(list.size()>1);
            // Setting -1 for either indicator resource skips indicator setup entirely and leaves
            // whatever the banner had before.
            if (unSelectRes != -1 && selectRes != -1) {
                bannerView.setIndicatorRes(unSelectRes, selectRes);
                bannerView.setIndicatorVisible(list.size()>1);
                bannerView.setIndicatorPadding(0, 0, 0, -DisplayUtils.dpToPx(0.0F));
            }
            bannerView.setPages(list, new ViewHolderProvider() {
                @Override
                public ViewBinder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            bannerView.z(leftRightMargin, leftRightMargin);
            if (pageTransformer != null) {
                bannerView.setViewPagerTransformer(pageTransformer);
            }
            bannerView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener){
        if(onPageChangeListener!=null && bannerView!=null){
            bannerView.addPageChangeListener(onPageChangeListener);
        }
    }

    public interface OnBannerClickListener<K> {
        void onBannerClick(K banner, int position);
    }


    /**
     * Like the other setters below, this only stores the value; it takes effect on the next
     * setData call.
     */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setLeftRightMargin(int leftRightMargin) {
        this.leftRightMargin = leftRightMargin;
    }

    public void setListener(OnBannerClickListener<T> listener) {
        this.listener = listener;
    }

    public void setPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this.pageTransformer = pageTransformer;
    }

    public void setSelectRes(int selectRes) {
        this.selectRes = selectRes;
    }

    public void setUnSelectRes(int unSelectRes) {
        this.unSelectRes = unSelectRes;
    }
}
