/*
 * Base for dialog fragments that inflate a subclass layout and then run a fixed hook order in
 * onViewCreated: onPreInit, initView, configureDialog, initData, initListeners, onPostInit,
 * loadData. Window options held in fields are applied in two steps. configureDialog applies cancel
 * behaviour and a transparent background. onActivityCreated applies size, bottom gravity and
 * dimming. showDialog shows the dialog under a generated tag and swallows errors. Dismissal is
 * forwarded to an optional DismissListener.
 */
package com.fenlelia.vip.hxty3.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.CustomDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.util.DialogTags;

public abstract class BaseDialogFragment extends CustomDialogFragment implements
        View.OnClickListener {

    /**
     * Set in onAttach only when the host is an AppCompatActivity; otherwise it stays null.
     */
    private AppCompatActivity activity;
    private View rootView;
    /**
     * 是否有背景遮罩
     */
    private boolean backgroundDim = true;
    /**
     * 是否全屏宽度
     */
    private boolean matchWidth = true;
    /**
     * 是否全屏高度
     */
    private boolean fullHeight = false;
    /**
     * 是否宽高均铺满
     */
    private boolean fixedHeight = false;
    /**
     * 是否在底部
     */
    private boolean bottomGravity = false;
    /**
     * 是否可取消（返回键及点击外部）
     */
    private boolean cancelable = true;
    private DismissListener dismissListener;

    /**
     * 配置dialog
     */
    private void configureDialog() {

        // With no dialog, this returns early and the cancel and background settings keep the
        // platform defaults.
        if (getDialog() == null) {
            return;
        }

        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // The single cancelable flag controls both back-key cancel and outside-touch cancel.
        getDialog().setCancelable(cancelable);
        getDialog().setCanceledOnTouchOutside(cancelable);

        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // 监听返回键
        if (!cancelable) {
            // When not cancelable, the back key is also consumed here by returning true. Every
            // other key returns false and is handled normally.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    protected void onPostInit() {
    }

    protected <E extends View> E findView(@IdRes int id) {
        // Unchecked cast to the caller's type. It returns null before onCreateView has run, and a
        // wrong type fails only where the result is used.
        return rootView == null ? null : (E) rootView.findViewById(id);
    }

    /**
     * 获取布局id
     */
    protected abstract int getLayoutId();

    protected abstract void initData();

    protected void onPreInit() {
    }

    protected abstract void initView();

    protected void initListeners() {
    }

    public void setBottomGravity(boolean b) {
        bottomGravity = b;
    }

    protected abstract void loadData();

    public void showDialog(FragmentManager manager) {
        try {
            // Each show uses a fresh tag from DialogTags.generate(). If show throws, the exception
            // is printed and the dialog simply does not appear.
            show(manager, DialogTags.generate());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }

        Window window = getDialog().getWindow();


        // fixedHeight overrides both settings. For example, matchWidth false, fullHeight false and
        // fixedHeight true still gives MATCH_PARENT by MATCH_PARENT.
        int width = matchWidth ? WindowManager.LayoutParams.MATCH_PARENT :
                WindowManager.LayoutParams.WRAP_CONTENT;
        int height = fullHeight ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager
                .LayoutParams.WRAP_CONTENT;
        if (fixedHeight) {
            width = WindowManager.LayoutParams.MATCH_PARENT;
            height = WindowManager.LayoutParams.MATCH_PARENT;
        }

        // 放在底部
        if (bottomGravity) {
            window.setGravity(Gravity.BOTTOM);
        }

        // 是否有背景遮罩
        if (!backgroundDim) {
            WindowManager.LayoutParams params = window.getAttributes();
            // A dimAmount of 0 removes any visible darkening behind the dialog.
            params.dimAmount = 0f;
            window.setAttributes(params);
        }

        window.setLayout(width, height);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Stored in rootView so that findView can search it from the hooks.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before configureDialog, and loadData runs last. So views and listeners are
        // ready before data loading starts.
        onPreInit();
        initView();
        configureDialog();
        initData();
        initListeners();
        onPostInit();
        loadData();
    }

    @Override
    public void setCancelable(boolean cancel) {
        // Only the field is stored, and super.setCancelable is not called. The value takes effect
        // when configureDialog runs in onViewCreated, so later calls do not change a dialog that
        // is already set up.
        cancelable = cancel;
    }

    public void setOnDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
