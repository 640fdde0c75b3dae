/*
 * Shows an anchor's card in a centered, full-width dialog and forwards its home and chat actions
 * to an ActionListener. The view fields are public so the caller can fill them, but they are only
 * looked up in onCreate, so they stay null until the dialog is shown.
 */
package com.fenlelia.vip.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.TouchFeedback;

import app.res.LayoutIds;
import app.res.StyleIds;
import app.res.ViewIds;

/**
 * 查看主播弹窗
 */
public class AnchorDialog extends Dialog {

    public ImageView avatarImage;
    public TextView nameText;
    public ImageView levelImage;
    public TextView fansText;
    public TextView followText;
    public TextView chatText;
    public TextView homeText;
    public View divider;

    private ActionListener listener;

    /**
     * 是否是直播自己
     */
    private boolean isSelf;

    protected AnchorDialog(@NonNull Context context, boolean isSelf, ActionListener listener){
        super(context, StyleIds.common_dialog);
        this.isSelf = isSelf;
        this.listener = listener;
    }

    private void initViews() {
        fansText = findViewById(ViewIds.fans_text);
        followText = findViewById(ViewIds.follow_text);


        levelImage = findViewById(ViewIds.level_image);
        avatarImage = findViewById(ViewIds.avatar_image);
        nameText = findViewById(ViewIds.name_text);

        //聊天
        chatText = findViewById(ViewIds.chat_text);

        //主页
        homeText = findViewById(ViewIds.home_text);
        divider  = findViewById(ViewIds.divider);
        //主页
        homeText.setOnClickListener(this::onHomeClick);
        //聊天
        chatText.setOnClickListener(this::onChatClick);
        if (isSelf) {
            homeText.setText("我的主页");
        }else {
            homeText.setText("ta的主页");
        }
    }

    /**
     * The home button calls onMyHomeClick whether or not the dialog is for the user themselves.
     */
    private void onHomeClick(View view) {
        if (listener != null) {
            listener.onMyHomeClick();
        }
    }

    /**
     * A chat tap vibrates through TouchFeedback and then calls onTaHomeClick; without a listener
     * nothing happens, not even the vibration.
     */
    private void onChatClick(View view) {
        if (listener != null) {
            TouchFeedback.INSTANCE.vibrate();
            listener.onTaHomeClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.anchor_dialog);
        // If there is no window, initViews is skipped and the fields stay null; any exception
        // during setup is printed rather than thrown.
        try {
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                initViews();
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    public interface ActionListener {

        /**
         * 主页点击
         */
        void onMyHomeClick();

        /**
         * 聊天点击
         */
        void onTaHomeClick();
    }
}
