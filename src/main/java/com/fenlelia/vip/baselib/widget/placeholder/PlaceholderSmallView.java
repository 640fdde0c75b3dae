/*
 * Shows a compact placeholder panel that stays hidden until a show method reveals one of its inner
 * layouts. The constructors inflate the panel and cache its child views, which every later call
 * uses. showMessage and showLoading each pass exactly one true flag to switchState, which swaps
 * the inner layouts and makes the panel visible. hide() only sets this view to GONE and leaves the
 * inner layouts as they were.
 */
package com.fenlelia.vip.baselib.widget.placeholder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.fenlelia.vip.baselib.utils.DensityUtils;

import app.resources2.ColorResources;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public class PlaceholderSmallView  extends FrameLayout {
    private LinearLayout contentLayout;
    private LinearLayout errorLayout;
    private LinearLayout emptyLayout;
    private TextView retryButton;
    private TextView messageText;
    private TextView hintText;
    private ContentLoadingProgressBar loadingProgress;
    /**
     * Inflates with this view as parent so the children join this frame, then caches them. The
     * panel starts GONE on a white background, so nothing shows before a show method runs.
     */
    private void initViews(Context context) {
        setVisibility(View.GONE);
        setBackgroundColor(DensityUtils.INSTANCE.getColor(ColorResources.white));
        LayoutInflater.from(getContext()).inflate(LayoutRes2.placeholder_small_view, this);
        contentLayout = findViewById(IdRes2.small_content_layout);
        errorLayout = findViewById(IdRes2.small_error_layout);
        emptyLayout = findViewById(IdRes2.small_empty_layout);
        retryButton = findViewById(IdRes2.small_retry_button);
        messageText = findViewById(IdRes2.small_message_text);
        hintText = findViewById(IdRes2.small_hint_text);
        loadingProgress = findViewById(IdRes2.small_loading_progress);
    }

    public PlaceholderSmallView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public PlaceholderSmallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PlaceholderSmallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
    // Shows one of the three layouts, hides the other two, then makes this view visible.
    private void switchState(boolean showLoading, boolean showError, boolean showEmpty) {
        // The flags are checked in the order loading, error, empty, so the first true flag wins.
        // The loading flag reveals emptyLayout and the empty flag reveals contentLayout. If all
        // three flags are false, no layout changes, but the view still becomes visible.
        if (showLoading) {
            DensityUtils.INSTANCE.setViewVisible(emptyLayout);
            DensityUtils.INSTANCE.setViewGone(errorLayout);
            DensityUtils.INSTANCE.setViewGone(contentLayout);
        } else if (showError) {
            DensityUtils.INSTANCE.setViewVisible(errorLayout);
            DensityUtils.INSTANCE.setViewGone(emptyLayout);
            DensityUtils.INSTANCE.setViewGone(contentLayout);
        } else if (showEmpty){
            DensityUtils.INSTANCE.setViewVisible(contentLayout);
            DensityUtils.INSTANCE.setViewGone(emptyLayout);
            DensityUtils.INSTANCE.setViewGone(errorLayout);
        }
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
    public void showMessage(String message) {
        // A null or empty message keeps whatever text was set before.
        if (!TextUtils.isEmpty(message)) { messageText.setText(message); }
        switchState(false, false, true);
    }

    public void showLoading() {
        // Multiplies the spinner drawable with the orange colour. Any exception here, such as a
        // null drawable, is printed and ignored, so the state switch below still runs.
        try {
            Drawable mDrawable = loadingProgress.getIndeterminateDrawable();
            mDrawable.setColorFilter(ContextCompat.getColor(getContext(), ColorResources.color_ff8a02), PorterDuff.Mode.MULTIPLY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        switchState(true, false, false);
    }

    public void setPageErrorRetryListener(OnClickListener listener) {
        // Setting a listener makes the retry button visible no matter which layout is showing.
        retryButton.setVisibility(View.VISIBLE);
        retryButton.setOnClickListener(listener);
    }
}
