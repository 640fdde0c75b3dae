/*
 * Base dialog fragment that inflates a subclass layout, makes the dialog cancelable with a
 * transparent window background, and once the view exists runs the subclass hooks initArguments,
 * initViews, initListeners and onAfterInit. Flags set before the fragment's activity is created
 * control full width and bottom placement, and a dim flag checked on every start removes
 * background dimming. The host activity is captured on attach, and an optional listener is told
 * when the dialog is dismissed.
 */
package com.fenlelia.vip.common.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.CustomDialogFragment;
import androidx.fragment.app.FragmentManager;

import app.util.DialogTags;

public abstract class BaseDialogFragment extends CustomDialogFragment implements
        View.OnClickListener {

    /**
     * Set in onAttach only when the context is an AppCompatActivity; otherwise it stays null, so
     * getHostActivity callers must handle null.
     */
    private AppCompatActivity activity;
    private View rootView;
    private OnDismissListener dismissListener;

    private boolean viewCreated = false;
    private boolean dimBackground = true;
    private boolean fullWidth = false;
    private boolean bottomGravity = false;


    public void setDimBackground(boolean dimBackground) {
        this.dimBackground = dimBackground;
    }

    /**
     * 设置底部弹窗，必须在onActivityCreated之前设置
     *
     * @param bottomGravity 是否底部
     */
    public void setBottomGravity(boolean bottomGravity) {
        this.bottomGravity = bottomGravity;
    }

    /**
     * 设置宽度，必须在onActivityCreated之前设置
     *
     * @param fullWidth 是否手机屏幕宽度
     */
    public void setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    protected void configureDialog() {
        // Called at the start of onCreateView; a fragment with no dialog, such as one shown as a
        // plain fragment, skips all of this configuration.
        if (getDialog() == null) return;
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        setStyle(STYLE_NO_TITLE, 0);
        if (getDialog().getWindow() != null){
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    protected @Nullable
    AppCompatActivity getHostActivity() {
        return activity;
    }

    public boolean isDialogShowing() {
        if (getDialog() == null) {
            return false;
        }
        return getDialog().isShowing();
    }

    @Override
    public void onClick(View v) {

    }

    protected abstract void initArguments();

    protected abstract void initViews();

    protected abstract void initListeners();

    protected void onAfterInit() {
    }

    protected abstract @LayoutRes
    int getLayoutId();

    public void showDialog(FragmentManager fm) {
        try {
            // Any exception from show, such as one from showing after the host saved its state, is
            // printed instead of thrown, so the dialog is not shown.
            show(fm, DialogTags.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() == null) return;
        // Full width sets MATCH_PARENT width with WRAP_CONTENT height; combined with bottom
        // gravity this gives a full-width sheet along the bottom edge.
        if (fullWidth && getDialog().getWindow() != null)
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        if (bottomGravity && getDialog().getWindow() != null)
            getDialog().getWindow().setGravity(Gravity.BOTTOM);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        configureDialog();
        // Uses the parent's view when it provides one, otherwise inflates getLayoutId without
        // attaching to the container; the result is kept for findView and getRootView.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener runs after the superclass dismiss handling; with no listener set nothing
        // extra happens.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) return;
        // With dimming off, dimAmount 0 leaves content behind the dialog at full brightness; this
        // runs on every start, so it also holds after the dialog returns from the background.
        if (!dimBackground) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.dimAmount = 0f;
                window.setAttributes(params);
            }
        }
    }

    protected <E extends View> E findView(@IdRes int id) {
        // Returns null until onCreateView has produced a view, and after that searches only the
        // dialog's own view tree.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    protected View getRootView() {
        return rootView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclass hooks run once per view creation, in this fixed order, after the root view has
        // been stored, so findView works inside them.
        viewCreated = true;
        initArguments();
        initViews();
        initListeners();
        onAfterInit();
    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }



    public interface OnDismissListener {
        void onDismiss();
    }
}
