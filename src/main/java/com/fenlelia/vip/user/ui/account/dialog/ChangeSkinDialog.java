/*
 * Shows a full-screen dialog for choosing between night, day and system theme modes. A click on an
 * option row stores the mode in the SkinManager singleton and applies it with changeSkinMode.
 * updateSelection then reads the stored mode back and marks the matching label and check image as
 * selected. A click within 500 ms of the last accepted one only refreshes the marks, and a
 * separate close view dismisses the dialog.
 */
package com.fenlelia.vip.user.ui.account.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.config3.SkinManager;
import app.config3.ThemeMode;

import res.LayoutIds;
import app.res3.ViewIds;

/**
 * 换肤 模式 选择界面
 */
public class ChangeSkinDialog extends DialogFragment implements View.OnClickListener {

    private LinearLayout container;
    /**
     * The option fields hold the label TextViews, while clicks are registered on the surrounding
     * LinearLayouts whose ids onClick compares.
     */
    private TextView dayOption;
    private TextView nightOption;
    private TextView systemOption;
    private ImageView dayCheck;
    private ImageView nightCheck;
    private ImageView systemCheck;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title fullscreen style, the transparent window background set in onCreateView and
        // the MATCH_PARENT layout set in onStart together let the inflated layout cover the whole
        // screen.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.dialog_change_skin, container, false);

        this.container = root.findViewById(ViewIds.ll_content);

        root.findViewById(ViewIds.view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismissAllowingStateLoss does not throw when the fragment's state has already
                // been saved, unlike dismiss.
                dismissAllowingStateLoss();
            }
        });

        LinearLayout nightOption = root.findViewById(ViewIds.ll_night);
        LinearLayout dayOption = root.findViewById(ViewIds.ll_day);
        LinearLayout systemOption = root.findViewById(ViewIds.ll_system);

        this.nightOption = root.findViewById(ViewIds.tv_night);
        this.dayOption = root.findViewById(ViewIds.tv_day);
        this.systemOption = root.findViewById(ViewIds.tv_system);

        this.nightCheck = root.findViewById(ViewIds.iv_night);
        this.dayCheck = root.findViewById(ViewIds.iv_day);
        this.systemCheck = root.findViewById(ViewIds.iv_system);

        // Each of the three rows routes to onClick, which tells them apart by view id.
        nightOption.setOnClickListener(this::onClick);
        dayOption.setOnClickListener(this::onClick);
        systemOption.setOnClickListener(this::onClick);

        // Marks the currently stored mode before the dialog first appears.
        updateSelection();

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            // Stretches the dialog window to the full screen each time the dialog starts; the null
            // check covers a fragment that has no dialog.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Time of the last accepted click in milliseconds; starting at 0 lets the first click pass the
     * 500 ms check.
     */
    long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        // A click 300 ms after the previous accepted one skips the mode change but still reaches
        // updateSelection below.
        if (System.currentTimeMillis() - lastClickTime > 500) {
            lastClickTime = System.currentTimeMillis();
            final int id = v.getId();
            ThemeMode mode = ThemeMode.DAY;
            if (id == ViewIds.ll_night) {
                //夜晚模式
                mode = ThemeMode.NIGHT;
                SkinManager.getInstance().setSkinMode(mode);
            } else if (id == ViewIds.ll_day) {
                //白天模式
                mode = ThemeMode.DAY;
                SkinManager.getInstance().setSkinMode(mode);
            } else if (id == ViewIds.ll_system) {
                //系统默认模式
                mode = ThemeMode.SYSTEM;
                SkinManager.getInstance().setSkinMode(mode);
            }
            // setSkinMode records the choice before this call, so changeSkinMode and the following
            // updateSelection both see the new mode.
            SkinManager.getInstance().changeSkinMode(getContext(), mode, true);
        }
        updateSelection();
    }

    private void updateSelection() {
        ThemeMode skinMode = SkinManager.getInstance().getSkinMode();

        // All six views are cleared first, so after the switch only the stored mode's label and
        // check stay selected; a mode outside the three cases leaves none selected.
        nightOption.setSelected(false);
        dayOption.setSelected(false);
        systemOption.setSelected(false);

        nightCheck.setSelected(false);
        dayCheck.setSelected(false);
        systemCheck.setSelected(false);

        switch (skinMode) {
            case NIGHT:
                nightOption.setSelected(true);
                nightCheck.setSelected(true);
                break;

            case DAY:
                dayOption.setSelected(true);
                dayCheck.setSelected(true);
                break;

            case SYSTEM:
                systemOption.setSelected(true);
                systemCheck.setSelected(true);
                break;
        }
    }
}
