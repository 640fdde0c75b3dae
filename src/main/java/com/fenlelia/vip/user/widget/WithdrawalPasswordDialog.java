/*
 * A dialog in the centre of the screen, full width, for entering a withdrawal password. The close
 * icon calls onCancel, and confirm passes the field's text to onPasswordConfirmed. Neither button
 * closes the dialog, so the caller decides when to close it; clearPassword empties the field.
 */
package com.fenlelia.vip.user.widget;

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

import com.fenlelia.vip.baselib.widget.CommonEditText;

import java.util.Objects;

import app.res3.LayoutIds;
import app.res3.StyleId;
import app.res3.ViewIds;

public class WithdrawalPasswordDialog extends Dialog {
	private PasswordListener listener;
	private CommonEditText passwordEdit;

	public interface PasswordListener {
		void onPasswordConfirmed(String pwd);

		void onCancel();
	}

	public WithdrawalPasswordDialog(@NonNull Context context) {
		super(context, StyleId.common_dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.dialogWithdrawalPassword);
		// An exception here is printed; if it happens before initViews runs, neither button gets a
		// listener.
		try {
			setCanceledOnTouchOutside(true);
			Window dialogWindow = getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.gravity = Gravity.CENTER;
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			dialogWindow.setAttributes(lp);
			initViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initViews() {
		passwordEdit = findViewById(ViewIds.passwordEdit);
		ImageView closeIv = findViewById(ViewIds.passwordClose);
		TextView confirmView = findViewById(ViewIds.passwordConfirm);
		closeIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onCancel();
				}
			}
		});
		confirmView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// requireNonNull throws if the field has no text object, so
					// onPasswordConfirmed is not called with null.
					listener.onPasswordConfirmed(Objects.requireNonNull(passwordEdit.getText()).toString());
				}
			}
		});
	}

	public void clearPassword() {
		// passwordEdit is assigned only in onCreate, so before the dialog is first shown this does
		// nothing.
		if (passwordEdit != null) {
			passwordEdit.setText("");
		}
	}

	public void setOnPasswordListener(PasswordListener listener) {
		this.listener = listener;
	}
}
