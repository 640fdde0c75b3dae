/*
 * Bottom-anchored dialog that shows a chat user's avatar, shortened nickname, noble and wealth
 * badges, and a set of moderation buttons chosen by the role passed to the constructor. onCreate
 * sets the content view and window attributes, then initViews finds the views, wires the
 * tap-to-close areas and calls bindUser, which fills the views and attaches click handlers. Every
 * action handler passes the same ChatUserInfo to the OnActionListener and then dismisses. The
 * listener is read at click time, so setOnActionListener may be called before or after show().
 */
package com.fenlelia.vip.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.data.live.ChatUserInfo;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.StringUtils;

import app.common2.SharedCounter;
import app.res.DrawableIds;
import res.LayoutIds;
import app.res.StyleIds;
import app.res.ViewIds;
import app.resources2.IdRes2;
import app.support.NobleIcons;
import app.util.ImageLoader;

public class LiveChatAdminDialog extends Dialog {
    private Context context;
    private TextView nicknameText;
    private ImageView avatarImage;
    private ImageView levelIcon;
    private ImageView wealthIcon;
    private TextView muteButton;
    private TextView banDeviceButton;
    private TextView banIpButton;
    private TextView actionButton;
    private ChatUserInfo user;
    private ViewGroup actionGroup;
    /**
     * Compared against ROLE_ADMIN and ROLE_ROOM_ADMIN in bindUser; any other value, including
     * ROLE_VIEWER, gets the viewer layout.
     */
    private int role;
    private OnActionListener actionListener;
    public static int ROLE_VIEWER = 0;
    public static int ROLE_ADMIN = 1;
    public static int ROLE_ROOM_ADMIN = 2;

    public LiveChatAdminDialog(@NonNull Context context,ChatUserInfo user,int role) {
        super(context, StyleIds.LiveGiftDialog);
        this.context = context;
        this.user = user;
        this.role = role;
    }


    /**
     * Parses the level string with NumberUtils.parseInt and returns the matching NobleIcons
     * drawable only for levels above zero. For example, "3" gives the level-3 icon while "0" gives
     * null, and a null result makes bindUser hide the level badge.
     */
    private Drawable loadNobleIcon(String levelStr) {
        int level = NumberUtils.parseInt(levelStr);
        if(level > 0) {
            return ResourceUtils.getDrawable(NobleIcons.getIconRes(level));
        }
        return null;
    }

    private void initViews() {
        avatarImage = findViewById(ViewIds.iv_avatar);
        findViewById(ViewIds.layout_top).setOnClickListener(this::onTopAreaClick);
        nicknameText = findViewById(ViewIds.tv_nickname);
        levelIcon = findViewById(ViewIds.iv_noble_level);
        muteButton = findViewById(ViewIds.tv_mute);
        banDeviceButton = findViewById(ViewIds.tv_ban_device);
        banIpButton = findViewById(ViewIds.tv_ban_ip);
        wealthIcon = findViewById(ViewIds.iv_wealth_level);
        actionButton = findViewById(ViewIds.tv_report);
        actionGroup = findViewById(ViewIds.layout_admin_actions);
        View actionBtn = findViewById(ViewIds.view_background);
        // The background view fills the dialog, but its top margin is set to
        // SharedCounter.getCount() minus 2 pixels, so the area it covers starts below that offset.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0,SharedCounter.getCount() - 2,0,0);
        actionBtn.setLayoutParams(params);
        // The top area, this background view and the bottom area all just dismiss the dialog,
        // which gives tap-to-close behaviour even though onCreate turns off cancel on outside
        // touch.
        actionBtn.setOnClickListener(this::onBackgroundClick);
        findViewById(IdRes2.layout_bottom).setOnClickListener(this::onBottomClick);
        // Binding runs here rather than in the constructor because the views only exist after
        // setContentView in onCreate.
        bindUser(user);
    }
    private void onTopAreaClick(View view) {
        dismiss();
    }
    private void onBackgroundClick(View view) {
        dismiss();
    }
    private void onBottomClick(View view) {
        dismiss();
    }

    /**
     * Does nothing for a null user. Everything else sits in one try block, so an exception (for
     * example a null noble level reaching equals) stops binding at that point and leaves later
     * views in their layout defaults.
     */
    private void bindUser(ChatUserInfo user) {
        if(user == null) {
            return;
        }
        try{
            // The report button is hidden only when the noble level string is exactly "5"; any
            // other string shows it.
            if(user.getNobleLevel().equals("5")){
                actionButton.setVisibility(View.GONE);
            }else{
                actionButton.setVisibility(View.VISIBLE);
            }
            String nickname = user.getNickname();

            // The nickname is shortened with StringUtils.ellipsize using a limit of 7 before it is
            // displayed.
            nickname = StringUtils.ellipsize(nickname,7);
            nicknameText.setText(nickname);
            ImageLoader.displayUserAvatar(context,user.getHeadImgUrl(),avatarImage);
            Drawable nobleIcon = loadNobleIcon(user.getNobleLevel());
            if(nobleIcon == null) {
                levelIcon.setVisibility(View.GONE);
            }else{
                levelIcon.setVisibility(View.VISIBLE);
                levelIcon.setImageDrawable(nobleIcon);
            }

            // The wealth badge is loaded from its URL through the same avatar loader; an empty or
            // null URL hides it.
            if(TextUtils.isEmpty(user.getWealthLevelUrl())) {
                wealthIcon.setVisibility(View.GONE);
            }else{
                wealthIcon.setVisibility(View.VISIBLE);
                ImageLoader.displayUserAvatar(context,user.getWealthLevelUrl(),wealthIcon);
            }

            // This handler and the ones below call the listener and dismiss only when a listener
            // is set; with none, a tap does nothing and the dialog stays open.
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(actionListener != null) {
                        actionListener.onReport(user);
                        dismiss();
                    }
                }
            });

            // Admin role: all three buttons show. Each label picks one of two texts from the
            // user's current mute, device-ban or IP-ban flag, and each button calls the matching
            // listener method.
            if(role == ROLE_ADMIN) {
                muteButton.setVisibility(View.VISIBLE);
                actionGroup.setVisibility(View.VISIBLE);
                muteButton.setBackgroundResource(DrawableIds.bg_admin_action);
                muteButton.setText(user.isMute() ? "解除禁言" : "禁发言");
                banDeviceButton.setBackgroundResource(DrawableIds.bg_admin_action);
                banDeviceButton.setText(user.isBanDevice() ? "解禁设备" : "禁设备");
                banIpButton.setBackgroundResource(DrawableIds.bg_admin_action);
                banIpButton.setText(user.isBanIP() ? "解禁IP" : "禁IP");

                muteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(actionListener != null) {
                            actionListener.onMute(user);
                            dismiss();
                        }
                    }
                });

                banDeviceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(actionListener != null) {
                            actionListener.onBanDevice(user);
                            dismiss();
                        }
                    }
                });

                banIpButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(actionListener != null) {
                            actionListener.onBanIp(user);
                            dismiss();
                        }
                    }
                });
            }else if(role == ROLE_ROOM_ADMIN) {
                // Room-admin role: the mute button is hidden and the other two buttons are reused.
                // The device button shows the mute labels and calls onMute, and the IP button
                // shows the room-admin labels and calls onSetRoomAdmin.
                muteButton.setVisibility(View.GONE);
                muteButton.setBackgroundResource(DrawableIds.bg_admin_action);
                actionGroup.setVisibility(View.VISIBLE);
                banDeviceButton.setBackgroundResource(DrawableIds.bg_admin_action);
                banDeviceButton.setText(user.isMute() ? "解除禁言" : "禁发言");
                banIpButton.setBackgroundResource(DrawableIds.bg_admin_action);
                banIpButton.setText(user.isRoomAdmin() ? "取消房管" : "设为房管");

                banDeviceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(actionListener != null) {
                            actionListener.onMute(user);
                            dismiss();
                        }
                    }
                });

                banIpButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(actionListener != null) {
                            actionListener.onSetRoomAdmin(user);
                            dismiss();
                        }
                    }
                });
            }else{
                // Viewer or any unrecognised role: only the mute button shows and the admin action
                // group is hidden. The report button's visibility is still decided above by noble
                // level.
                muteButton.setVisibility(View.VISIBLE);
                muteButton.setText(user.isMute() ? "解除禁言" : "禁发言");
                actionGroup.setVisibility(View.GONE);
                muteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(actionListener != null) {
                            actionListener.onMute(user);
                            dismiss();
                        }
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first so that initViews can find its views. The try block means
        // a failure in window setup or binding is printed, and the dialog still shows whatever was
        // laid out.
        setContentView(LayoutIds.dialog_live_chat_admin);
        try{
            // Outside touches do not cancel the dialog, but the back key does.
            setCanceledOnTouchOutside(false);
            setCancelable(true);
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            initViews();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Replaces any previous listener; passing null turns every action button into a no-op.
     */
    public void setOnActionListener(OnActionListener listener) {
        this.actionListener = listener;
    }


    /**
     * One callback per action button; each receives the user passed to the constructor.
     */
    public interface OnActionListener {
        void onReport(ChatUserInfo user);
        void onSetRoomAdmin(ChatUserInfo user);
        void onMute(ChatUserInfo user);
        void onBanDevice(ChatUserInfo user);
        void onBanIp(ChatUserInfo user);
    }
}
