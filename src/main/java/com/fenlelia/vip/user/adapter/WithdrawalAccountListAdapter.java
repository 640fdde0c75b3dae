/*
 * Binds withdrawal accounts to rows in two layouts chosen by bank type: type "1" shows a masked
 * account and masked real name on a fixed wallet background, while any other type shows bank name,
 * masked holder name and masked card number on a background and logo picked by bank name.
 * Action-button clicks go to the adapter's child-click listener.
 */
package com.fenlelia.vip.user.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.font.FontLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.user.data.WAccount;

import bank.BankIcons;

import java.util.ArrayList;

import app.res3.DrawableRes2;
import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;
import app.util.StringUtils;

/**
 * 提款账户列表适配
 */

public class WithdrawalAccountListAdapter extends BaseQuickAdapter<WAccount, BaseViewHolder> {

    /**
     * Starts with an empty list, so rows appear only once data is set or added later.
     */
    public WithdrawalAccountListAdapter() {
        super(LayoutIds.item_withdrawal_account, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, WAccount item, int position) {
        ViewGroup rootViewGroup = helper.getView(ViewIds.layout_account);

        ImageView bankLogo = helper.getView(ViewIds.iv_bank_logo);
        ViewGroup rootBankInfo = helper.getView(ViewIds.layout_bank_info);
        TextView withdrawBank = helper.getView(ViewIds.tv_bank_name);
        TextView username = helper.getView(ViewIds.tv_user_name);
        TextView numberCard = helper.getView(ViewIds.tv_card_number);
        numberCard.setTypeface(FontLoader.getDefaultTypeface());
        TextView cardId = helper.getView(ViewIds.tv_account);
        TextView realname = helper.getView(ViewIds.tv_real_name);
        helper.addOnClickListener(ViewIds.btn_account_action);

        // Hiding every optional view first lets each branch show only its own, so a recycled row
        // never keeps views from the other account type.
        rootBankInfo.setVisibility(View.GONE);
        numberCard.setVisibility(View.GONE);
        cardId.setVisibility(View.GONE);
        realname.setVisibility(View.GONE);

        String type = item.getBankType();
        String mname = StringUtils.maskName(item.getName());

        // The literal comes first, so a null type falls into the bank-card branch instead of
        // throwing.
        if ("1".equals(type)) {
            //类型 1：显示账号和实名
            cardId.setVisibility(View.VISIBLE);
            realname.setVisibility(View.VISIBLE);
            String num = item.getAccount();
            cardId.setText(ResourceUtils.getString(StringIds.account_prefix) + StringUtils.maskAccount(num));
            realname.setText(ResourceUtils.getString(StringIds.real_name_prefix) + mname);
            rootViewGroup.setBackgroundResource(DrawableRes2.bg_wallet_account);
            bankLogo.setImageResource(DrawableRes2.ic_wallet_account);
        }
        else
        {
            rootBankInfo.setVisibility(View.VISIBLE);
            numberCard.setVisibility(View.VISIBLE);
            withdrawBank.setText(item.getBankName());
            username.setText(mname);

            numberCard.setText(StringUtils.maskMiddle(item.getAccount() , true , 4 , 4, 4));
            // Background and logo both come from the bank name as received, so they change
            // together with it.
            rootViewGroup.setBackgroundResource(BankIcons.getBankBackground(item.getBankName()));
            bankLogo.setImageResource(BankIcons.getBankIcon(item.getBankName()));
        }
    }
}
