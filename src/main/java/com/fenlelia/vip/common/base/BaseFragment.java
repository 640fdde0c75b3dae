/*
 * Base fragment that inflates a subclass layout, runs a fixed initialization sequence, and offers
 * helpers for view lookup, view models, a loading dialog, placeholder states, toasts and a
 * phone-state permission prompt. onAttach caches the context, onCreate registers a connectivity
 * receiver that onDestroy unregisters, and onViewCreated either runs initViewData at once or, in
 * lazy mode, leaves it to lazyLoadIfReady, which onResume, onHiddenChanged and setUserVisibleHint
 * call. The boolean flags are shared lifecycle state that onDestroyView clears, so a recreated
 * view is initialized again.
 */
package com.fenlelia.vip.common.base;

import android.Manifest;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.utils.EnvConfig;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.dialog.LoadingDialog;
import com.fenlelia.vip.common.dialog.PermissionDialog;
import com.fenlelia.vip.common.receiver.NetWorkStateReceiver;

import app.common2.PermissionPrefs;
import app.config3.SkinManager;
import app.log.Logger;
import app.resources2.ColorResources;

import toast.ToastUtils;

import java.lang.ref.WeakReference;

import pub.devrel.easypermissions.EasyPermissions;

import presenter.ActivityCallback;
import presenter.ActivityPresenter;

public abstract class BaseFragment extends Fragment implements View.OnClickListener,
        NetWorkStateReceiver.NetworkStateListener, ActivityCallback {
    /**
     * Built and started as the last step of initViewData and released in onDestroyView; this
     * fragment is registered as its ActivityCallback, whose three methods are empty here for
     * subclasses to override.
     */
    private ActivityPresenter stateHelper;
    protected Resources resources;
    public Context context;
    protected Context mContext;
    protected LayoutInflater layoutInflater;
    private NetWorkStateReceiver networkReceiver;
    /**
     * Held weakly, so once nothing else references the dialog it can be collected and the next
     * show builds a new one.
     */
    private WeakReference<LoadingDialog> loadingDialogRef;
    protected boolean viewInitialized = false;
    private boolean viewCreated = false;
    protected boolean viewInflated = false;
    /**
     * Set only by lazyLoadIfReady, so it stays false when lazy loading is off; it limits lazy
     * initialization to one run per view and makes later resumes call onResumeReload.
     */
    private boolean dataLoaded = false;
    private boolean userVisible = false;
    protected boolean resumed = false;
    /**
     * Once setUserVisibleHint has been called, onResume stops deriving userVisible from
     * isHidden().
     */
    private boolean userVisibleHintSet = false;

    /**
     * Null before onCreateView and when getLayoutId() returns 0, in which case every lookup below
     * returns null.
     */
    protected View rootView;


    @Override
    public void onNetworkStateChanged(boolean isConnected) {
    }

    protected <E extends View> E findViewOrNull(@IdRes int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    /**
     * The result is an unchecked cast, so asking for the wrong view type fails with
     * ClassCastException where the caller assigns it.
     */
    protected <E extends View> E findView(@IdRes int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    /**
     * This and the following lookups only delegate to findView and share its null and type
     * behavior.
     */
    protected <E extends View> E findViewDirect(@IdRes int id) {
        return findView(id);
    }

    protected <E extends View> E findViewById(@IdRes int id) {
        return findView(id);
    }

    protected <E extends View> E findChildView(@IdRes int id) {
        return findView(id);
    }

    protected <E extends View> E getChildView(@IdRes int id) {
        return findView(id);
    }

    protected <E extends View> E bindView(@IdRes int id) {
        return findView(id);
    }

    protected PlaceholderView findPlaceholder(@IdRes int id) {
        return findView(id);
    }

    /**
     * Returning 0 makes onCreateView return a blank View and leaves rootView null.
     */
    protected abstract int getLayoutId();

    /**
     * 是否使用懒加载，默认关闭
     */
    public boolean isLazyLoadEnabled() {
        return false;
    }

    @ColorRes
    protected int getBackgroundColorRes() {
        if (SkinManager.getInstance().isNightMode()) {
            return ColorResources.color_181920;
        } else {
            return ColorResources.white;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The receiver is created once per instance and this fragment is added as its listener
            // before registering for connectivity broadcasts; any exception is printed rather than
            // thrown, so creation continues.
            if (networkReceiver == null)
                networkReceiver = new NetWorkStateReceiver();
            networkReceiver.addListener(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getContext().registerReceiver(networkReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewInflated = true;
        viewInitialized = true;
        if (getLayoutId() != 0) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            // A clickable root consumes touches, so taps on empty areas do not reach views behind
            // this fragment.
            if (isRootClickable()) {
                rootView.setClickable(true);
            }
            return rootView;
        } else {
            return createEmptyView();
        }
    }

    public View createEmptyView() {
        return new View(getActivity());
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // In lazy mode only the onLazyLoad hook runs here; the real initViewData call waits for
        // lazyLoadIfReady once the fragment is resumed.
        if (!isLazyLoadEnabled()) {
            initViewData();
        } else {
            onLazyLoad();
        }
    }

    protected boolean isRootClickable() {
        return true;
    }

    protected void onPrepareData() {
    }

    protected void onPreInit() {
    }

    protected abstract void initEvents();

    protected abstract void initViews();

    protected abstract void initData();

    protected void onLazyLoad() {
    }

    // 懒加载：视图已创建且已 resume 后只初始化一次
    private void lazyLoadIfReady() {
        // Example: with lazy mode on, the first onResume after onViewCreated passes all four
        // checks, runs initViewData and sets dataLoaded, so later visibility changes and resumes
        // stop here.
        if (!isLazyLoadEnabled() || !viewCreated || dataLoaded || !resumed) return;
        initViewData();
        dataLoaded = true;
    }

    /**
     * The order matters because later steps use earlier results, for example a subclass's
     * initEvents attaching listeners to the adapter its initViews created. An exception skips
     * every remaining step, including initData and initStateHelper; it is logged, and outside
     * release builds also written to logcat with its stack trace.
     */
    public void initViewData() {
        try {
            viewInitialized = true;
            onPreInit();
            onPrepareData();
            initViews();
            initEvents();
            initViewModel();
            initObservers();
            initData();
            initStateHelper();
        } catch (Exception e) {
            Logger.error(e.toString());
            if (!EnvConfig.isRelease()) {
                Log.e("BaseFragment", "initViewData: ", e);
            }
        }
    }

    /**
     * Reruns data preparation and loading only, without rebuilding views or re-attaching events.
     */
    public void initAndLoadData() {
        onPrepareData();
        initData();
    }

    protected boolean isViewInitialized() {
        return viewInitialized;
    }

    protected boolean isDataLoaded() {
        return dataLoaded;
    }

    /**
     * Called from onResume only while dataLoaded is true, which happens only in lazy mode after
     * its first load.
     */
    protected void onResumeReload() {
    }

    protected void initViewModel() {
    }

    public boolean isStatusBarEnabled() {
        return false;
    }

    protected void initObservers() {
    }


    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (rootView != null && isRootClickable()) {
            rootView.setClickable(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called when a transaction shows or hides this fragment, giving a pending lazy load a
        // chance to run.
        userVisible = !hidden;
        lazyLoadIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        userVisibleHintSet = true;
        lazyLoadIfReady();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // context and mContext are the same object; resources and layoutInflater are derived here
        // so they exist before onCreate and onCreateView.
        this.context = context;
        this.mContext = context;
        resources = context.getResources();
        layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        Logger.debug("" + this.getClass().getSimpleName());
        resumed = true;
        if (!userVisibleHintSet) {
            userVisible = !this.isHidden();
        }
        // Checked before lazyLoadIfReady so the resume that performs the first lazy load does not
        // also trigger a reload.
        if (dataLoaded) onResumeReload();
        lazyLoadIfReady();
    }

    @Override
    public void onClick(View v) {
        onViewClicked(v);
    }

    protected void onViewClicked(View v) {
    }

    public void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (networkReceiver != null) {
                networkReceiver.removeListener(this);
                // Undoes the registration made in onCreate; an exception, such as when
                // registration had failed, is printed and does not interrupt destruction.
                getContext().unregisterReceiver(networkReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Resetting every flag lets a later view, such as one returning from the back stack,
            // go through initialization and lazy loading again; the loading dialog is dismissed
            // and its reference dropped so the next view gets a new one.
            viewInitialized = false;
            viewCreated = false;
            viewInflated = false;
            dataLoaded = false;
            userVisible = false;
            userVisibleHintSet = false;
            resumed = false;
            releaseStateHelper();
            hideLoadingDialog();
            loadingDialogRef = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null here turns every placeholder helper below into a no-op; subclasses with a
     * PlaceholderView override it.
     */
    public PlaceholderView getPlaceholderView() {
        return null;
    }

    public int getStatusBarHeight() {
        return ImmersionBar.getStatusBarHeight(this);
    }

    protected <T extends ViewModel> T getViewModel(Class<T> clazz) {
        return getViewModel2(clazz);
    }

    protected <T extends ViewModel> T getPresenter(Class<T> clazz) {
        return getViewModel2(clazz);
    }

    /**
     * getViewModel and getPresenter land here. The provider is scoped to this fragment with the
     * application-backed factory, so the same class returns one instance for this fragment;
     * getActivity() must be non-null, so call it only while attached.
     */
    protected <T extends ViewModel> T getViewModel2(Class<T> clazz) {
        return new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())).get(clazz);
    }

    protected <T extends ViewModel> T getViewModelOfActivity(Class<T> clazz, FragmentActivity activity) {
        // Scoped to the given activity, so its fragments asking for the same class share one
        // instance.
        return new ViewModelProvider(activity, new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())).get(clazz);
    }


    /**
     * 状态帮助类初始化
     */
    protected void initStateHelper() {
        try {
            // A new helper is built on each call; its failures are printed and cannot undo the
            // earlier initialization steps.
            stateHelper = new ActivityPresenter(getContext());
            stateHelper.setCallback(this);
            stateHelper.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 释放状态帮助类资源
     */
    private void releaseStateHelper() {
        if (stateHelper != null) {
            stateHelper.release();
        }
    }

    @Override
    public void onPageEnter() {
    }

    @Override
    public void onUserClick() {
    }

    @Override
    public void onPageHidden() {
    }

    public void requestPermissionsIfNeeded() {
        // The prompt appears only when PermissionPrefs.hasPermission1() returns true.
        if (!PermissionPrefs.hasPermission1()) {
            return;
        }
        showPermissionDialog();
    }

    private void showPermissionDialog() {
        PermissionDialog dialog = new PermissionDialog(getContext());
        dialog.setPermissionListener(new PermissionDialog.OnPermissionListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                // Confirming records false through setPermission1, then requests READ_PHONE_STATE
                // with request code 1204, the code onRequestPermissionsResult filters on.
                PermissionPrefs.setPermission1(false);
                EasyPermissions.requestPermissions(getActivity(), "这个应用程序需要申请以下权限", 1204, Manifest.permission.READ_PHONE_STATE);
            }

            @Override
            public void cancel() {
                dialog.dismiss();
                PermissionPrefs.setPermission1(true);
            }
        });
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the 1204 request is forwarded to EasyPermissions, with this fragment receiving its
        // results.
        if (requestCode == 1204) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    //========================================== load dialog===============================================
    protected void showLoadingDialog() {
        showLoadingDialogWithIcon("", 0);
    }

    protected void showLoadingDialogWithText(String text) {
        showLoadingDialogWithIcon(text, 0);
    }

    protected void showLoadingDialogWithIcon(String text, @DrawableRes int iconDrawableId) {
        try {
            // A dialog is created when none exists or the weak reference was cleared, and made not
            // cancelable by the user.
            if (loadingDialogRef == null || loadingDialogRef.get() == null) {
                loadingDialogRef = new WeakReference<LoadingDialog>(new LoadingDialog());
                loadingDialogRef.get().setCancelable(false);
            }
            // Shown on the child fragment manager; any throwable is logged instead of thrown.
            loadingDialogRef.get().setMessage(text).setIconRes(iconDrawableId).showDialog(getChildFragmentManager());
        } catch (Throwable e) {
            Logger.error(this.getClass().getName() + " showDialogLoading " + "crash:" + e.getMessage());
        }
    }

    protected void hideLoadingDialog() {
        try {
            if (loadingDialogRef != null && loadingDialogRef.get() != null) {
                // dismissAllowingStateLoss lets this run after the state is saved, as it does from
                // onDestroyView.
                loadingDialogRef.get().dismissAllowingStateLoss();
            }
        } catch (Throwable e) {
            Logger.error(this.getClass().getName() + " hideDialogLoading " + "crash:" + e.getMessage());
        }

    }


    //==========================================placeholderview===============================================
    public void showPlaceholderLoading(String tips) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showError(tips);
        }
    }

    public void showPlaceholderDefault() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showLoading();
        }
    }

    public void showLoading() {
        showPlaceholderDefault();
    }

    public void showContent() {
        showPlaceholderContent();
    }

    public void dismissLoading() {
        showPlaceholderContent();
    }

    public void showEmpty(String message) {
        showPlaceholderEmpty(message);
    }

    public void showPlaceholderEmpty(String message) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showEmpty(message);
        }
    }

    public void showPlaceholderMessage(String tip, String button) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showTip(tip, button);
        }
    }

    public void hidePlaceholder() {
        if (getPlaceholderView() != null) {
            // Sets the whole placeholder view to GONE, whereas showPlaceholderContent calls the
            // placeholder's own hide().
            getPlaceholderView().setVisibility(View.GONE);
        }
    }

    public void showPlaceholderContent() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().hide();
        }
    }


    public void showPlaceholderError(String error) {
        if (getPlaceholderView() != null) {
            // Errors reuse the placeholder's empty state with the error text;
            // showPlaceholderErrorDefault passes an empty string.
            getPlaceholderView().showEmpty(error);
        }
    }

    public void showPlaceholderErrorDefault() {
        showPlaceholderError("");
    }

    //========================================== toast===============================================

    public void showMessage(String message) {
        showToast(message);
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    public void showErrorToast(String message) {
        ToastUtils.showError(message);
    }

}
