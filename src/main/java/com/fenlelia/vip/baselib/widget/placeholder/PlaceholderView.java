/*
 * Shows a full-page placeholder for loading, empty, error or tip content over a background
 * container, and stays GONE until a show method runs. Each show method may replace its text and
 * then calls setState. setState records the state, makes the view visible and toggles the loading,
 * tip and error layouts and the retry text. Loading also spins the loading image with a property
 * animator, which only hide() or a new startRotate cancels. The setters restyle the cached
 * children after construction.
 */
package com.fenlelia.vip.baselib.widget.placeholder;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;

import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

import ui.hook.ClickListenerWrapper;

public class PlaceholderView extends SkinCompatFrameLayout {

    protected ImageView loadingImage;
    protected ImageView emptyImage;
    protected ImageView errorImage;
    protected LinearLayout errorLayout;
    protected LinearLayout tipLayout;
    protected LinearLayout loadingLayout;
    protected TextView errorText;
    protected TextView retryText;
    protected TextView emptyText;
    protected FrameLayout bgContainer;
    private ObjectAnimator rotateAnimator;
    public PlaceholderView(@NonNull Context context) {
        this(context, null);
    }

    public PlaceholderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceholderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates with this view as parent and caches the children. setState uses retryText without a
     * null check, while most other children are null-checked before use.
     */
    private void initViews() {
        setVisibility(View.GONE);
        LayoutInflater.from(getContext()).inflate(LayoutRes2.placeholder_view, this);
        bgContainer = findViewById(IdRes2.bg_container);
        loadingImage = findViewById(IdRes2.loading_image);
        errorLayout = findViewById(IdRes2.error_layout);
        tipLayout = findViewById(IdRes2.tip_layout);
        loadingLayout = findViewById(IdRes2.loading_layout);
        errorText = findViewById(IdRes2.error_text);
        retryText = findViewById(IdRes2.retry_text);
        emptyText = findViewById(IdRes2.empty_text);
        emptyImage = findViewById(IdRes2.empty_image);
        errorImage = findViewById(IdRes2.error_image);
    }
    /**
     * Maps a tag name to a sport icon id. Several league names share the football icon, and any
     * unlisted name returns the default icon. Matching is exact and case-sensitive, so "nba" gets
     * the default. tag_name must not be null, because switching on a null String throws
     * NullPointerException.
     */
    public int getSportIcon(String tag_name) {
        switch (tag_name) {
            case "\u8db3\u7403": // football
            case "\u610f\u7532": // Serie A
            case "\u6cd5\u7532": // Ligue 1
            case "\u82f1\u8d85": // Premier League
            case "\u5fb7\u7532": // Bundesliga
            case "\u897f\u7532": // La Liga
                return DrawableIds.ic_sport_football;
            case "\u7bee\u7403": // basketball
            case "NBA":
                return DrawableIds.ic_sport_basketball;
            case "\u68d2\u7403": // baseball
                return DrawableIds.ic_sport_baseball;
            case "\u7f51\u7403": // tennis
                return DrawableIds.ic_sport_tennis;
            case "\u7535\u7ade": // esports
                return DrawableIds.ic_sport_esports;
            default:
                return DrawableIds.ic_sport_default;
        }
    }

    public void hide() {
        // clearAnimation only drops a view Animation. The spin from startRotate is a property
        // animator, so it has to be cancelled separately.
        if (loadingImage != null) {
            loadingImage.clearAnimation();
        }
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        setVisibility(View.GONE);
    }

    public boolean isErrorState(){
        return state == STATE_ERROR;
    }

    /**
     * These are per-instance constants that subclasses can read. state starts as loading even
     * though the view is hidden at first.
     */
    protected final int STATE_LOADING = 0;
    protected final int STATE_EMPTY = 1;
    protected final int STATE_ERROR = 2;
    protected final int STATE_TIP = 3;
    protected int state = STATE_LOADING;

    /**
     * Stores the state first, so isErrorState reflects it, then forces the view visible. The empty
     * and tip states both show tipLayout, and with it emptyText; only the tip state also shows
     * retryText. An unknown value is stored and makes the view visible, but no child changes.
     */
    protected void setState(int state) {
        this.state = state;
        setVisibility(View.VISIBLE);
        switch (state) {
            case STATE_LOADING:
                retryText.setVisibility(View.GONE);
                if (null != loadingLayout) loadingLayout.setVisibility(View.VISIBLE);
                if (null != tipLayout) tipLayout.setVisibility(View.GONE);
                if (null != errorLayout) errorLayout.setVisibility(View.GONE);
                break;
            case STATE_EMPTY:
                retryText.setVisibility(View.GONE);
                if (null != loadingLayout) loadingLayout.setVisibility(View.GONE);
                if (null != tipLayout) tipLayout.setVisibility(View.VISIBLE);
                if (null != errorLayout) errorLayout.setVisibility(View.GONE);
                break;
            case STATE_ERROR:
                retryText.setVisibility(View.VISIBLE);
                if (null != loadingLayout) loadingLayout.setVisibility(View.GONE);
                if (null != tipLayout) tipLayout.setVisibility(View.GONE);
                if (null != errorLayout) errorLayout.setVisibility(View.VISIBLE);
                break;
            case STATE_TIP:
                retryText.setVisibility(View.VISIBLE);
                if (null != loadingLayout) loadingLayout.setVisibility(View.GONE);
                if (null != tipLayout) tipLayout.setVisibility(View.VISIBLE);
                if (null != errorLayout) errorLayout.setVisibility(View.GONE);
                break;
        }
    }

    public void showEmpty(String msg) {
        if (!TextUtils.isEmpty(msg))
            emptyText.setText(msg);
        setState(STATE_EMPTY);
    }
    public void showTip(String tip, String button) {
        // Both strings must be non-empty for either one to be applied. Otherwise the previous tip
        // and button texts stay.
        if (!TextUtils.isEmpty(tip)&&!TextUtils.isEmpty(button)){
            emptyText.setText(tip);
            retryText.setText(button);
        }
        setState(STATE_TIP);
    }

    public void showError(String msg){
        if (!TextUtils.isEmpty(msg))
            errorText.setText(msg);
        setState(STATE_ERROR);
    }

    public void showLoading() {
        // The state switches first, so the loading layout is visible when the spin starts.
        setState(STATE_LOADING);
        startRotate(loadingImage);
    }

    protected void startRotate(ImageView view) {
        // Cancels the previous animator so that two animators never drive the same rotation when
        // showLoading is called twice.
        if (view == null) return;
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        // Turns from 0 to 359 degrees every 1000 ms and repeats without end, since -1 is
        // ObjectAnimator.INFINITE. The linear interpolator keeps the speed constant through each
        // turn.
        rotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0, 359)
                .setDuration(1000);
        rotateAnimator.setRepeatCount(-1);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }

    /**
     * Colours bgContainer, not this view itself.
     */
    public void setBgColor(@ColorInt int color){
        if(null != bgContainer){
            bgContainer.setBackgroundColor(color);
        }
    }

    public void setBgDraw(Drawable bgDraw){
        if(null != bgContainer){
            bgContainer.setBackground(bgDraw);
        }
    }

    public void setEmptyImage(@DrawableRes int resId){
        if(null != emptyImage){
            emptyImage.setImageResource(resId);
        }
    }

    public void setEmptyTvMarginTop(int margin){
        if(null != emptyText){
            // Adds to the current top margin in pixels instead of replacing it. For example, a
            // margin of 8 followed by two calls with 10 gives 28. The cast requires emptyText's
            // parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyText.getLayoutParams();
            layoutParams.topMargin += margin;
            emptyText.setLayoutParams(layoutParams);
        }
    }

    public void setEmptyTvTextColor(int color) {
        if(null != emptyText){
            emptyText.setTextColor(color);
        }
    }

    public void setEmptyTvTextSize(float size) {
        if(null != emptyText){
            // Reads the size as scaled pixels, so it follows the user's font scale.
            emptyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    public void setErrorImage(@DrawableRes int resId){
        if(null != errorImage){
            errorImage.setImageResource(resId);
        }
    }

    public void setPageErrorRetryListener(OnClickListener listener) {
        // retryText is visible only in the error and tip states, so taps reach the listener only
        // there.
        retryText.setOnClickListener(new ClickListenerWrapper(listener));
    }

    public void setRetryTVBg(int resId){
        retryText.setBackgroundResource(resId);
    }

    public void setRetryTVText(String text){
        retryText.setText(text);
    }
}
