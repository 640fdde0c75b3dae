/*
 * Shows the payment step for a lucky package: the total price, the user's balance, and a button
 * whose action depends on whether the balance covers the price. updateData stores the package
 * params and the balance, recomputes that check, rewrites the texts and shows the view. Pay sends
 * code 6 with the stored params when the balance is enough and code 7 otherwise; close sends code
 * 5.
 */
package com.fenlelia.vip.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.vip.baselib.data.live.data.entity.LuckyPkgParams;

import app.res.LayoutIds;
import res.ViewIds;

import app.util.StringUtils;

import app.live2.LuckyPkgManager;

public class LuckyPkgPayView extends RelativeLayout {

    private TextView totalText;
    private TextView balanceText;
    private TextView payButton;
    private TextView closeButton;
    private Context context;

    private LuckyPkgManager.PkgViewClickListener viewClickListener;

    /**
     * The price comes straight from the params, while the balance is compared against price * 100
     * (see updateData).
     */
    private long price;
    private long balance;
    /**
     * Decides both the button label and which code a pay tap sends; false until updateData runs.
     */
    private boolean enoughBalance;

    private LuckyPkgParams params;

    public LuckyPkgPayView(Context context) {
        this(context, null);
    }

    public LuckyPkgPayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyPkgPayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        bindClickListeners();
    }

    private void bindClickListeners() {
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener != null) {
                    viewClickListener.onViewClick(5);
                }
            }
        });

        payButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enoughBalance) {
                    if (viewClickListener != null) {
                        viewClickListener.onViewClickWithParams(6, params);
                    }
                } else {
                    if (viewClickListener != null) {
                        viewClickListener.onViewClick(7);
                    }
                }
            }
        });
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(LayoutIds.view_lucky_pkg_pay, this, true);
        totalText = findViewById(ViewIds.tv_total);
        balanceText = findViewById(ViewIds.tv_balance);
        payButton = findViewById(ViewIds.tv_pay);
        closeButton = findViewById(ViewIds.tv_header_action);
        // Runs before any data arrives, so the view first shows a zero price and the
        // insufficient-balance texts.
        refreshText();
    }

    private void refreshText() {
        totalText.setText(price + "球钻");

        if (enoughBalance) {
            // The balance goes through the cents formatter while the price above is printed as is,
            // matching the 100-to-1 scale used in updateData.
            balanceText.setText("余额: " + StringUtils.formatCentsCompact(balance + "") + "球钻");
            balanceText.setTextColor(Color.parseColor("#a2a2a2"));
            payButton.setText("确认支付");
        } else {
            balanceText.setText("余额不足(余额" + StringUtils.formatCentsCompact(balance + "") + "球钻)");
            balanceText.setTextColor(Color.parseColor("#f5001e"));
            payButton.setText("去充值");
        }
    }

    /**
     * A null params leaves every field and the visibility unchanged.
     */
    public void updateData(LuckyPkgParams pkgParams, long balance1) {
        if (pkgParams == null) {
            return;
        }
        price = pkgParams.getMount();
        balance = balance1;
        // Example: a price of 5 needs a balance of at least 500. A balance of 499 gives false,
        // which turns the button into the top-up path with code 7.
        enoughBalance = balance1 >= price * 100;
        params = pkgParams;

        refreshText();
        setVisibility(View.VISIBLE);
    }

    public void setOnViewClickListener(LuckyPkgManager.PkgViewClickListener viewClickListener1) {
        this.viewClickListener = viewClickListener1;
    }
}
