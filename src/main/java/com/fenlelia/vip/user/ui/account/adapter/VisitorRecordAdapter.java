/*
 * Binds visitor records into item_visitor_record rows, showing a masked mobile number, a creation
 * time cut before its last colon, and the commission divided by 100 after a "+ " sign.
 */
package com.fenlelia.vip.user.ui.account.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.user.data.VisitorRecord;

import java.util.List;

import res.LayoutIds;
import app.res3.ViewIds;

public class VisitorRecordAdapter extends BaseQuickAdapter<VisitorRecord.RecordsBean, BaseViewHolder> {
	public VisitorRecordAdapter(@Nullable List<VisitorRecord.RecordsBean> data) {
		super(LayoutIds.item_visitor_record, data);
	}

	// Replaces the middle digits of a phone number with "****"
	public static String maskPhone(String phone) {
		// Null or empty input gives "", and numbers shorter than 8 characters come back unchanged;
		// "13812345678" becomes "138****5678" and "12345678" becomes "123****8".
		if (!TextUtils.isEmpty(phone)) {
			if (phone.length() >= 8) {
                phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
			}
			return phone;
		}
		return "";
	}

	@Override
	protected void convert(BaseViewHolder helper, VisitorRecord.RecordsBean item, int position) {
		if (item == null) {
			return;
		}
		helper.setText(ViewIds.tv_mobile, maskPhone(item.getMobile()));
		// Everything from the last colon on is dropped, so "12:30:45" shows as "12:30"; an empty
		// value is passed through as it is.
		helper.setText(ViewIds.tv_time, TextUtils.isEmpty(item.getCreateTsStr()) ? item.getCreateTsStr() :
				item.getCreateTsStr().substring(0, item.getCreateTsStr().lastIndexOf(":")));
		helper.setText(ViewIds.tv_commission, "+ " + item.getCommiss() / 100);
	}
}
