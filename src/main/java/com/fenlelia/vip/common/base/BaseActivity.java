/*
 * Base screen that runs a fixed setup sequence in onCreate: it registers with the activity stack
 * and a connectivity receiver, then initActivity creates the presenter, sets the content view
 * synchronously or through AsyncLayoutInflater, and finally calls initAll, which drives the
 * subclass hooks findViews, initData, initEvents and initViewModel in that order. onDestroy undoes
 * the registrations. It also pins the font scale to 1.0, reapplies the skin when system dark mode
 * no longer matches, hides the keyboard on outside touches, and offers null-tolerant helpers for
 * views, one shared loading dialog, placeholder states and toasts.
 */
package com.fenlelia.vip.common.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.core.view.LayoutInflaterCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.utils.ActivityStack;
import com.fenlelia.vip.baselib.utils.EnvConfig;
import com.fenlelia.vip.baselib.utils.KeyboardUtils;
import com.fenlelia.vip.baselib.utils.Utils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.dialog.LoadingDialog;
import com.fenlelia.vip.common.receiver.NetWorkStateReceiver;

import density.DensityUtils;

import app.floatview.FloatingViewManager;

import app.log.Logger;

import presenter.ActivityCallback;
import presenter.ActivityPresenter;

import app.resources4.AppResources;

import app.config3.SkinManager;

import toast.ToastUtils;

import app.util.DisplayUtils;

public abstract class BaseActivity extends AppCompatActivity implements
        View.OnClickListener,
        NetWorkStateReceiver.NetworkStateListener, ActivityCallback {

    /**
     * Created at most once per activity and registered for CONNECTIVITY_ACTION in onCreate with
     * this activity as its listener; both are undone in onDestroy.
     */
    private NetWorkStateReceiver netWorkStateReceiver;
    public static boolean sDebugEnabled;
    protected Context activityContext;

    /**
     * Created lazily by showLoadingDialog and reused for every later show, so one dialog instance
     * serves the whole activity.
     */
    private LoadingDialog loadingDialog;

    /**
     * Reset to false by initActivity and set to true by every onConfigurationChanged, so
     * subclasses can tell whether this instance has seen a configuration change since setup.
     */
    protected boolean configurationChanged = false;

    private boolean eventBusEnabled = true;
    private ActivityPresenter activityPresenter = null;

    protected float ratio = 0.0f;

    /**
     * Layout resource inflated during initActivity; on the synchronous path, returning 0 switches
     * to createContentView instead.
     */
    public abstract int getLayoutId();


    /**
     * Called only on the async path, just before inflation starts off the main thread.
     */
    protected void onBeforeInflate() {

    }

    /**
     * Called right after the content view is set, on both the synchronous and the async path, and
     * before initAll.
     */
    protected void onContentViewReady() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            //需要时安装布局工厂，失败不能影响主流程
            boolean readyInflate = false;
            // Runs before super.onCreate so any layout factory is in place before AppCompat sets
            // up its own; a failure here is only logged and setup continues.
            try {
                readyInflate = installFactoryIfNeeded(savedInstanceState);
            } catch (Exception e) {
                Log.e("BaseActivity", "onCreate: ", e);
            }

            super.onCreate(savedInstanceState);

            // When installFactoryIfNeeded reports true, stack and receiver registration and
            // initActivity are all skipped for this creation.
            if (readyInflate) return;

            // Stack and receiver registration failures are logged but do not stop onPreInit and
            // initActivity from running.
            try {
                ActivityStack.pushActivity(this);
                if (netWorkStateReceiver == null) {
                    netWorkStateReceiver = new NetWorkStateReceiver();
                }
                netWorkStateReceiver.addListener(this);

                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                registerReceiver(netWorkStateReceiver, intentFilter);
            } catch (Exception e) {
                Log.e("BaseActivity", "onCreate: ", e);
            }


            onPreInit();
            initActivity(savedInstanceState);
        } catch (Exception e) {
            // Any other setup exception is logged; it is swallowed in release builds and rethrown
            // otherwise, so crashes surface during development.
            Logger.error(e.toString());

            // 非 release 环境下重新抛出
            if (!EnvConfig.isRelease()) {
                throw e;
            }
        }

    }

    @Override
    protected void onDestroy() {
        Utils.b(this);
        super.onDestroy();
        // The block is guarded because unregisterReceiver throws if the receiver was never
        // registered, for example when registration in onCreate failed; an exception here is
        // printed and the remaining cleanup in this block is skipped.
        try {
            if (activityPresenter != null) {
                activityPresenter.destroy();
            }
            if (netWorkStateReceiver != null) {
                netWorkStateReceiver.removeListener(this);
                unregisterReceiver(netWorkStateReceiver);
            }
            ActivityStack.removeActivity(this);
            hidePlaceholder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration runs on every resume, not once, and only when the event table exists and
        // isEventBusEnabled returns true.
        registerEventBus();

        Logger.debug("" + getClass().getSimpleName());
    }

    protected void onPreInit() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The floating view follows the visible activity: attached on every start and detached on
        // every stop.
        FloatingViewManager.getInstance().attachToActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FloatingViewManager.getInstance().detachFromActivity(this);
    }

    /**
     * Network callbacks are empty defaults; this activity stays registered as the receiver's
     * listener from onCreate to onDestroy, so subclasses override only the ones they need.
     */
    @Override
    public void onNetworkConnected() {
    }

    @Override
    public void onNetworkDisconnected() {
    }

    @Override
    public void onNetworkStateChanged(boolean netWorkState) {
    }

    @Override
    public void onNetworkStatusChanged() {


    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void setLandscape(boolean isLandscape) {
        setRequestedOrientation(isLandscape
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public boolean isLandscape() {
        // Any orientation other than portrait, including undefined or square, counts as landscape.
        return !isPortrait();
    }

    boolean isPortrait() {
        return isPortraitOrientation();
    }

    boolean isPortraitOrientation() {
        return getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }

    protected void initActivity(@Nullable Bundle savedInstanceState) {
        // Hooks run in this order: initPresenter, onPostPresenterInit, then the content view, then
        // initAll, so subclasses can rely on presenter setup having been attempted before their
        // views are found.
        activityContext = this;

        configurationChanged = false;

        DisplayUtils.resetFontScale(this);

        initPresenter();
        onPostPresenterInit();
        if (useAsyncInflate()) {
            // Async path: the layout is inflated off the main thread and only the callback sets
            // the content view and calls initAll, so code that runs after initActivity returns
            // cannot assume views exist yet; there is no createContentView fallback on this path.
            onBeforeInflate();
            new AsyncLayoutInflater(this).inflate(getLayoutId(), null, new AsyncLayoutInflater.OnInflateFinishedListener() {
                @Override
                public void onInflateFinished(@NonNull View view, int i, @Nullable ViewGroup viewGroup) {
                    onInflateFinishedHandler(view, i, viewGroup);
                }
            });
        } else {
            // A layout id of 0 selects createContentView, whose default returns null, so a
            // subclass that returns 0 from getLayoutId has to override it.
            if (getLayoutId() != 0) {
                setContentView(getLayoutId());
            } else {
                setContentView(createContentView());
            }
            onContentViewReady();
            initAll();
        }

    }

    /**
     * Async inflation callback; it mirrors the synchronous branch so both paths end with
     * onContentViewReady followed by initAll.
     */
    private void onInflateFinishedHandler(@NonNull View view, int i, @Nullable ViewGroup viewGroup) {
        setContentView(view);
        onContentViewReady();
        initAll();
    }

    /**
     * Default for layout id 0; returns no view unless overridden.
     */
    public View createContentView() {
        return null;
    }


    private boolean needsLayoutFactory() {
        return false;
    }


    /**
     * Installs a Factory2 that hands each view to the skin delegate's createView and logs how many
     * milliseconds each one took, tagged with the view name; the parent-less variant returns null
     * and creates nothing itself.
     */
    private void installLayoutFactory() {
        LayoutInflater inflater = createLayoutInflater();
        LayoutInflaterCompat.setFactory2(inflater, new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                return null;

            }

            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                long start = System.currentTimeMillis();
                View view = getDelegate().createView(parent, name, context, attrs);
                long end = System.currentTimeMillis();
                long cost = end - start;
                Logger.debugTagged(BaseActivity.class.getSimpleName(), name + ", cost=" + cost + "");
                return view;
            }
        });
    }


    protected boolean useAsyncInflate() {
        return false;
    }


    public void initAll() {
        // The four hooks run in sequence inside one try, so an exception in any of them is logged
        // and the hooks after it do not run.
        try {
            findViews();
            initData();
            initEvents();
            initViewModel();
        } catch (Exception e) {
            Log.e("BaseActivity", "initViewData: ", e);
        }
    }

    protected abstract void findViews();

    protected abstract void initData();

    protected void initEvents() {

    }

    /**
     * Returns whether onCreate should stop right after super.onCreate; this implementation
     * installs the timing factory only when needsLayoutFactory is true and returns false, so full
     * setup proceeds unless a subclass overrides it.
     */
    protected boolean installFactoryIfNeeded(@Nullable Bundle savedInstanceState) {
        if (needsLayoutFactory()) {
            installLayoutFactory();
        }
        return false;
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Returns the skin delegate for this activity instead of AppCompat's default, so view
        // creation in installLayoutFactory goes through it as well.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public Resources getResources() {
        // Pins the font scale to 1.0 on every lookup, so a user setting such as 1.3 is overwritten
        // and sp sizes render at default scale; updateConfiguration changes the shared Resources,
        // and the check skips the update once the scale is already 1.0.
        Resources res = super.getResources();
        if (res != null) {
            Configuration config = res.getConfiguration();
            if (config != null && config.fontScale != 1.0f) {
                config.fontScale = 1.0f;
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        }

        return res;
    }

    @Override
    public boolean isChangingConfigurations() {
        SkinManager.getInstance().isSystemDarkMode(getActivityContext());
        SkinManager.getInstance().isNightMode();
        return super.isChangingConfigurations();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        configurationChanged = true;
        // 系统深色模式与当前夜间模式不一致时重新应用
        if (SkinManager.getInstance().isSystemDarkMode(getActivityContext()) != SkinManager.getInstance().isNightMode()) {
            SkinManager.getInstance().changeSkinMode(getActivityContext(), SkinManager.getInstance().getSkinMode(), false);
        }
    }

    /**
     * Returns null by default, which makes every placeholder helper below do nothing; subclasses
     * that show loading, error or empty states return their view here.
     */
    public PlaceholderView getPlaceholderView() {
        return null;
    }

    protected <E extends View> E findView(@IdRes int id) {
        return findViewById(id);
    }

    protected <E extends View> E findViewDirect(@IdRes int id) {
        return super.findViewById(id);
    }

    public void setTextSafely(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        textView.setText(text);
    }


    public void marqueeTextIfLong(TextView textView, String text) {
        if (textView == null || TextUtils.isEmpty(text)) {
            return;
        }
        // Marquee is enabled only when the text is at least 90dp wide: at density 2.0 the limit is
        // 180px, so text measuring 200px scrolls and text measuring 150px is left as is; a null
        // view or empty text does nothing.
        float width = textView.getPaint().measureText(text);
        float maxWidth = DensityUtils.dpToPx(textView.getContext(), 90.0f);
        if (maxWidth > width) {
            return;
        }
        enableMarquee(textView);
    }

    public void enableMarquee(TextView textView) {
        if (textView == null) {
            return;
        }
        // A repeat limit of -1 makes the marquee repeat indefinitely.
        textView.setMarqueeRepeatLimit(-1);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    public void setVisibilitySafely(View view, int visibility) {
        if (view == null) {
            return;
        }
        view.setVisibility(visibility);
    }

    public void setPageErrorRetryListener(View.OnClickListener listener) {
        if (getPlaceholderView() == null) {
            return;
        }
        getPlaceholderView().setPageErrorRetryListener(listener);
    }

    @Override
    public void onClick(View v) {
        // Routes clicks from views bound with bindClickListener or setOnClickListenerById to the
        // onViewClick hook.
        onViewClick(v);
    }



    public void setVisibleOrGone(View view, boolean show) {
        if (view == null) {
            return;
        }
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showLoading() {
        // Empty text and icon resource 0 are passed to the dialog unchanged.
        showLoadingDialog("", 0);
    }

    public void showLoadingWithText(String text) {
        showLoadingDialog(text, 0);
    }

    protected void showLoadingDialog(String text, @DrawableRes int iconRes) {
        // The dialog is built once with background dimming off; later calls only update message
        // and icon before showing it again through the support fragment manager.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
            loadingDialog.setDimBackground(false);
        }
        loadingDialog.setMessage(text)
                .setIconRes(iconRes)
                .showDialog(getSupportFragmentManager());
    }

    public void showLoadingDialog(String text) {
        showLoadingWithText(text);
    }

    public void dismissLoadingDialog() {
        dismissLoading();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            // Dismisses with state loss allowed so this can run after the activity has saved its
            // state without throwing; calling it before any show does nothing.
            loadingDialog.dismissAllowingStateLoss();
        }
    }


    public void showPlaceholderLoading() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showLoading();
        }
    }

    public void showDefaultError() {
        showPlaceholderError("");
    }


    public void showPlaceholderError(String message) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showError(message);
        }
    }

    public void showPlaceholderEmpty(String message) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showEmpty(message);
        }
    }

    public void hidePlaceholder() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().hide();
        }
    }

    public void showShortToast(String message) {
        ToastUtils.showShort(message);
    }


    public void showLongToast(String message) {
        ToastUtils.showLong(message);
    }

    protected void onViewClick(View view) {


    }



    protected void bindClickListener(View view) {
        view.setOnClickListener(this);
    }

    protected <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        // The factory is bound to the application, so AndroidViewModel subclasses receive it; the
        // provider is scoped to this activity, so repeated calls for the same class return the
        // same instance, including across configuration changes.
        return new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(modelClass);
    }

    protected abstract void initViewModel();

    public int getStatusBarHeight() {
        return ImmersionBar.getStatusBarHeight(this);
    }

    protected void setOnClickListenerById(@IdRes int id) {
        // Looks the view up through super.findViewById and uses it without a null check, so the id
        // must exist in the current content view.
        findViewDirect(id).setOnClickListener(this);
    }

    protected boolean shouldHideKeyboardOnTouch() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard is hidden once at the start of a touch
        // outside an edit field, before the event is dispatched.
        if (shouldHideKeyboardOnTouch()) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                if (KeyboardUtils.isTouchOutsideEditText(ev)) {
                    KeyboardUtils.hideSoftInput(this);
                }
            }
        }

        // Exceptions thrown while dispatching are printed and the event is reported as not
        // consumed.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    protected boolean isEventBusEnabled() {
        return eventBusEnabled;
    }

    protected void registerEventBus() {
        // Skipped silently when the event table is not yet available.
        if (AppResources.getTable() == null) {
            return;
        }
        if (isEventBusEnabled()) {
            AppResources.getTable().register(this);
        }
    }

    protected void initPresenter() {
        onBeforePresenterInit();
        try {
            // If creation, attach or start throws, the exception is printed and activityPresenter
            // is left null or partly set up; onDestroy calls destroy only when it is non-null.
            activityPresenter = new ActivityPresenter(this);
            activityPresenter.attachView(this);
            activityPresenter.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void onBeforePresenterInit() {
    }

    protected void onPostPresenterInit() {
    }

    /**
     * Used only by installLayoutFactory; LayoutInflater accepts a single factory, so the inflater
     * returned here must not have one set already.
     */
    protected LayoutInflater createLayoutInflater() {
        return LayoutInflater.from(this);
    }

    /**
     * Context passed to the SkinManager checks; it is this activity unless a subclass overrides
     * it.
     */
    protected Context getActivityContext() {
        return this;
    }

}
