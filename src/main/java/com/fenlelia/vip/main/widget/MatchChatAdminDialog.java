/*
 * Shows a centred, full-width dialog with a chat user's avatar and nickname. For the admin role it
 * also shows buttons that ban or unban that user's device and IP. The user and role are fixed in
 * the constructor. onCreate sets the window attributes and binds the views, and a registered
 * ActionListener receives the chosen action before the dialog closes.
 */
package com.fenlelia.vip.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.data.live.ChatUserInfo;
import com.fenlelia.vip.baselib.utils.StringUtils;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StyleIds;
import res.ViewIds;

import app.util.ImageLoader;

public class MatchChatAdminDialog extends Dialog {

	/**
	 * Compared with type in bindUser; any other type shows the user without the admin buttons.
	 */
	public static int ROLE_ADMIN = 1;

	private ImageView avatarView;
	private TextView nicknameText;
	private TextView banDeviceText;
	private TextView banIpText;

	private ActionListener actionListener;
	private ChatUserInfo userInfo;
	private Context context;

	private int type;

	public MatchChatAdminDialog(@NonNull Context context, ChatUserInfo userInfo, int type) {
		super(context, StyleIds.common_dialog);
		this.context = context;
		this.userInfo = userInfo;
		this.type = type;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.dialog_match_chat_admin);
		// An exception while setting up the window or binding views is printed and swallowed, so
		// the dialog can still appear with only part of its content set.
		try {
			// Taps outside the dialog do not close it, but the back key does.
			setCanceledOnTouchOutside(false);
			setCancelable(true);
			Window window = getWindow();
			WindowManager.LayoutParams params = window.getAttributes();
			params.gravity = Gravity.CENTER;
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			window.setAttributes(params);
			initViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initViews() {
		avatarView = findViewById(ViewIds.iv_avatar);
		findViewById(ViewIds.iv_close).setOnClickListener(this::onCloseClick);
		nicknameText = findViewById(ViewIds.tv_nickname);
		banDeviceText = findViewById(ViewIds.tv_ban_device);
		banIpText = findViewById(ViewIds.tv_ban_ip);
		bindUser(userInfo);
	}

	private void onCloseClick(View v) {
		dismiss();
	}

	/**
	 * A null user leaves the layout's default content untouched.
	 */
	private void bindUser(final ChatUserInfo user) {
		if (user == null) {
			return;
		}
		try {
			// The nickname is limited to 7 via StringUtils.ellipsize.
			nicknameText.setText(StringUtils.ellipsize(user.getNickname(), 7));
			ImageLoader.displayUserAvatar(context, user.getHeadImgUrl(), avatarView);
			if (type == ROLE_ADMIN) {
				banDeviceText.setBackgroundResource(DrawableIds.bg_admin_action);
				// Each label follows the user's current ban flag, so one button either bans or
				// lifts the ban. The listener gets only the user and has to read the flag itself
				// to know which.
				banDeviceText.setText(user.isBanDevice() ? "解禁设备" : "禁设备");
				banIpText.setBackgroundResource(DrawableIds.bg_admin_action);
				banIpText.setText(user.isBanIP() ? "解禁IP" : "禁IP");
				banDeviceText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// With no listener the tap does nothing and the dialog stays open; with
						// one, the dialog closes after the callback.
						if (actionListener != null) {
							actionListener.onBanDevice(user);
							dismiss();
						}
					}
				});
				banIpText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (actionListener != null) {
							actionListener.onBanIp(user);
							dismiss();
						}
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setOnActionListener(ActionListener actionListener) {
		this.actionListener = actionListener;
	}

	public interface ActionListener {
		void onBanDevice(ChatUserInfo user);

		void onBanIp(ChatUserInfo user);
	}


}
