/*
 * Binds withdrawal records into item_withdraw_record rows: a fixed type label, an account masked
 * by maskName, the creation time cut before its last colon, the amount divided by 100 after a "-"
 * sign, and a status label with a matching text color. The record's numeric status indexes two
 * parallel arrays to pick that label and color.
 */
package com.fenlelia.vip.user.ui.account.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.user.data.RemittanceRecord;

import java.util.List;

import res.LayoutIds;
import app.res3.ViewIds;

import constants.AppConstants;

public class WdRecordAdapter extends BaseQuickAdapter<RemittanceRecord.RecordsBean, BaseViewHolder> {
	/**
	 * status and statusColor are parallel, so a status value of 0, 1 or 2 picks the label and the
	 * color at the same index.
	 */
	private String[] status = {"待审核", "已受理", "已完成"};
	private String[] statusColor = {"#CB9A66", "#333333", "#89db89"};

	public WdRecordAdapter(@Nullable List<RemittanceRecord.RecordsBean> data) {
		super(LayoutIds.item_withdraw_record, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, RemittanceRecord.RecordsBean item, int position) {
		if (item == null) {
			return;
		}
		helper.setText(ViewIds.tv_type, AppConstants.WITHDRAW_LABEL + "到");
		helper.setText(ViewIds.tv_account, maskName(item.getAccount()));
		helper.setText(ViewIds.tv_time, TextUtils.isEmpty(item.getCreateTime()) ? item.getCreateTime() : item.getCreateTime().substring(0, item.getCreateTime().lastIndexOf(":")));
		helper.setText(ViewIds.tv_money, "-" + item.getMoney() / 100);
		try {
			// A status outside 0..2 throws ArrayIndexOutOfBoundsException on this line, so the
			// catch below runs before any color is set.
			helper.setText(ViewIds.tv_status, status[item.getStatus()]);
			helper.setTextColor(ViewIds.tv_status, Color.parseColor(statusColor[item.getStatus()]));
		} catch (Exception e) {
			// unknown status: the status view is cleared
			helper.setText(ViewIds.tv_status, "");
		}
	}

	// Keeps only the first and the last character, the rest becomes "*"
	public static String maskName(String account) {
		if (!TextUtils.isEmpty(account)) {
			// "abcd" becomes "a**d"; accounts of one or two characters are returned unchanged, and
			// null or empty gives "".
			if (account.length() >= 3) {
				final StringBuilder sb = new StringBuilder();
				for (int i = 0; i < account.length(); i++) {
					sb.append(
							i == 0 ? account.substring(0, 1) :
									i == account.length() - 1 ? account.substring(account.length() - 1, account.length())
											: "*");
				}
				account = sb.toString();
			}
			return account;
		}
		return "";
	}
}
