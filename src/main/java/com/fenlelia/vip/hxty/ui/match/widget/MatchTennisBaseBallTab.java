/*
 * Tab strip with tennis and baseball items plus a search icon that highlights the chosen sport and
 * passes each choice to one listener. Every constructor inflates the layout and wires the clicks
 * through initView. A sport click first restyles the strip through setViewState and then notifies
 * the listener, while a search click only notifies. The last styled desc is kept in selectedText,
 * so refresh, called through BannerLifecycle, can reapply the same look.
 */
package com.fenlelia.vip.hxty.ui.match.widget;

import static com.fenlelia.vip.baselib.data.MatchEnum.BASE_BALL;
import static com.fenlelia.vip.baselib.data.MatchEnum.SEARCH;
import static com.fenlelia.vip.baselib.data.MatchEnum.TENNIS_BALL;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.data.MatchEnum;

import skinsupport.BannerLifecycle;

import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

import rxhttp.wrapper.utils.LogUtil;

/**
 * 赛事网球、棒球页签切换
 */
public class MatchTennisBaseBallTab extends FrameLayout implements BannerLifecycle {

    /**
     * Set to the tennis desc in initView; refresh passes it to setViewState, which calls equals on
     * it.
     */
    private String selectedText;

    @Override
    public void refresh() {
        setViewState(selectedText);
    }

    public interface OnTabSelectedListener {
        /**
         * 切换触发事件
         */
        void onTabSelected(String message, int code);
    }

    /**
     * 构造方法1
     */
    public MatchTennisBaseBallTab(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * 构造方法2
     */
    public MatchTennisBaseBallTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 构造方法3
     */
    public MatchTennisBaseBallTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private LinearLayout tennisItem;
    private LinearLayout baseBallItem;
    private ImageView tennisIcon;
    private ImageView baseBallIcon;
    private ImageView searchIcon;

    private TextView tennisLabel;
    private TextView baseBallLabel;

    private OnTabSelectedListener tabListener;

    /**
     * initView sets selectedText but does not call setViewState, so until the first click or
     * refresh the icons and backgrounds are those from the layout file.
     */
    private void initView(Context context) {
        selectedText = MatchEnum.TENNIS_BALL.desc;
        LayoutInflater.from(context).inflate(LayoutRes2.match_tennis_baseball_tab, this, true);
        // view对象
        tennisItem = findViewById(IdRes2.ll_tennis);
        baseBallItem = findViewById(IdRes2.ll_baseball);
        tennisLabel = findViewById(IdRes2.tv_tennis);
        baseBallLabel = findViewById(IdRes2.tv_baseball);
        tennisIcon = findViewById(IdRes2.iv_tennis);
        baseBallIcon = findViewById(IdRes2.iv_baseball);
        searchIcon = findViewById(IdRes2.iv_search);
        // Label texts come from the same MatchEnum desc values that setViewState compares against.
        tennisLabel.setText(MatchEnum.TENNIS_BALL.desc);
        baseBallLabel.setText(MatchEnum.BASE_BALL.desc);
        // 事件

        tennisItem.setOnClickListener(this::onTennisClick);
        searchIcon.setOnClickListener(this::onSearchClick);
        baseBallItem.setOnClickListener(this::onBaseBallClick);

        // 防止默认拦截事件
        setOnClickListener(MatchTennisBaseBallTab::consumeClick);
    }

    /**
     * The strip is restyled even when no listener is set; only the callback is skipped.
     */
    private void onTennisClick(View v) {
        setViewState(TENNIS_BALL.desc);
        if (null != tabListener) {
            tabListener.onTabSelected(TENNIS_BALL.desc, TENNIS_BALL.code);
        }
    }

    /**
     * Search changes neither selectedText nor the styling, so whichever sport was highlighted
     * stays highlighted.
     */
    private void onSearchClick(View v) {
        if (null != tabListener) {
            tabListener.onTabSelected(SEARCH.desc, SEARCH.code);
        }
    }

    private void onBaseBallClick(View v) {
        setViewState(BASE_BALL.desc);
        if (null != tabListener) {
            tabListener.onTabSelected(BASE_BALL.desc, BASE_BALL.code);
        }
    }

    /**
     * Set as this view's own click listener, so the container is clickable and consumes taps
     * outside the items, logging them instead of passing them to views behind.
     */
    private static void consumeClick(View v) {
        // 日志：拦截事件
        LogUtil.log("拦截事件");
    }

    public void setOnMatchTabSelectedListener(OnTabSelectedListener listener) {
        this.tabListener = listener;
    }

    /**
     * 设置显示样式
     */
    private void setViewState(String matchEnumDesc) {
        // Resets both items to the unselected look before styling at most one, so an unknown desc
        // leaves nothing highlighted. For example, after a baseball tap the tennis item loses its
        // background and label, while the baseball item gets icon_suspend_bg, its selected icon
        // and a visible label.
        this.selectedText = matchEnumDesc;
        tennisItem.setBackground(null);
        baseBallItem.setBackground(null);
        tennisLabel.setVisibility(View.GONE);
        baseBallLabel.setVisibility(View.GONE);
        tennisIcon.setImageResource(DrawableIds.ic_tennis_normal);
        baseBallIcon.setImageResource(DrawableIds.ic_baseball_normal);
        searchIcon.setImageResource(DrawableIds.ic_search);
        if (matchEnumDesc.equals(MatchEnum.TENNIS_BALL.desc)) {
            tennisItem.setBackgroundResource(DrawableIds.icon_suspend_bg);
            tennisIcon.setImageResource(DrawableIds.ic_tennis_selected);
            tennisLabel.setVisibility(View.VISIBLE);
        } else if (matchEnumDesc.equals(MatchEnum.BASE_BALL.desc)) {
            baseBallItem.setBackgroundResource(DrawableIds.icon_suspend_bg);
            baseBallIcon.setImageResource(DrawableIds.ic_baseball_selected);
            baseBallLabel.setVisibility(View.VISIBLE);
        } else if (matchEnumDesc.equals(MatchEnum.SEARCH.desc)) {

        }
    }
}
