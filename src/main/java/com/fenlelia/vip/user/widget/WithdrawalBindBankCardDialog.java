/*
 * A full-width dialog at the bottom of the screen for choosing a bank from a looping list.
 * onCreate places the window, finds the views and binds the buttons; the list's loop listener
 * stores the current index. Confirm passes the name at that index to BankSelectListener when the
 * index is within the list, cancel calls onCancel, and both close the dialog. setBankNames writes
 * into the list view, so the dialog must have gone through onCreate first.
 */
package com.fenlelia.vip.user.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.widget.countryCodePicker.CommonLoopView;

import java.util.ArrayList;
import java.util.List;

import app.res3.LayoutIds;
import app.res3.StyleId;
import app.res3.ViewIds;

public class WithdrawalBindBankCardDialog extends Dialog {
	private TextView cancelView, confirmView;
	private CommonLoopView bankListView;
	private int selectedIndex;
	private List<String> bankNames = new ArrayList<>();
	private BankSelectListener selectListener;

	public interface BankSelectListener {
		void onBankSelected(String bankName);

		void onCancel();
	}

	public void setOnBankSelectListener(BankSelectListener listener) {
		selectListener = listener;
	}

	public void setBankNames(List<String> bankNames) {
		// An empty list is ignored, so the names already shown stay in place.
		if (!bankNames.isEmpty()) {
			this.bankNames.clear();
			this.bankNames.addAll(bankNames);
			bankListView.setDataList(this.bankNames);
		}
	}

	public WithdrawalBindBankCardDialog(@NonNull Context context) {
		super(context, StyleId.common_dialog);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.dialogWithdrawalBindBankCard);
		// If any step here throws, the trace is printed and the steps after it are skipped, which
		// can leave the buttons without listeners.
		try {
			setCanceledOnTouchOutside(true);
			Window dialogWindow = getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.gravity = Gravity.BOTTOM;
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			dialogWindow.setAttributes(lp);
			initViews();
			bindClickListeners();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void bindClickListeners() {
		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (selectListener != null) {
					selectListener.onCancel();
				}
				dismiss();
			}
		});
		confirmView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// selectedIndex starts at 0 and only changes through the loop listener. With no
				// names set, 0 is not below size 0, so only the dismiss happens.
				if (selectListener != null &&selectedIndex<bankNames.size()) {
					selectListener.onBankSelected(bankNames.get(selectedIndex));
				}
				dismiss();
			}
		});
		bankListView.setLoopListener(index -> setSelectedIndex(index));

	}

	private void setSelectedIndex(int index) {
		selectedIndex = index;
	}

	private void initViews() {
		cancelView = findViewById(ViewIds.bankCancel);
		confirmView = findViewById(ViewIds.bankConfirm);
		bankListView = findViewById(ViewIds.bankList);
	}

}
