/*
 * Lets the user pick a preset amount or type one, in a single layout. setData keeps the raw
 * amounts, gives the chooser one label per amount, preselects position 0 and only then binds the
 * chooser callback. Picking a preset clears the typed amount and passes the raw amount at that
 * position to the listener set through setOnChangeMoneyListener. getText returns the typed amount,
 * trimmed.
 */
package com.fenlelia.vip.user.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.res3.LayoutIds;
import app.res3.ViewIds;

import app.strings.StringConstants;

public class WalletMoneyLayout extends LinearLayout {

    private ChooseMoneyLayout moneyLayout;
    private EditText etMoney;
    private ChooseMoneyLayout.MoneyChoiceListener<String> moneyChoiceListener;
    private String[] money;

    public WalletMoneyLayout(Context context) {
        super(context);
        initView();
    }

    public WalletMoneyLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WalletMoneyLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Builds one label per amount by joining the amount, ",¥ " and the amount again, so "50"
     * becomes "50,¥ 50"; the output has the same length and order as the input.
     */
    private String[] buildMoney(String[] moneyStr) {
        String[] fullMoneyStr = new String[moneyStr.length];
        for (int i = 0; i < moneyStr.length; i++) {
            fullMoneyStr[i] = moneyStr[i] + ",¥ " + moneyStr[i];
        }
        return fullMoneyStr;
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds.layoutWalletMoney, this);
        moneyLayout = view.findViewById(ViewIds.chooseMoneyLayout);
        etMoney = view.findViewById(ViewIds.moneyEdit);
        etMoney.setHint(StringConstants.moneyHint);
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // an amount must not start with a leading zero
                if (!TextUtils.isEmpty(s) && s.length() == 1 && s.toString().startsWith("0")) {
                    s.clear();
                }
            }
        });
    }

    private void bindMoneyChooseListener() {
        moneyLayout.setOnChoseMoneyListener(new ChooseMoneyLayout.MoneyChoiceListener() {
            @Override
            public void onMoneyChosen(int position, boolean hasChosen, Object value) {
                // Clearing the field means a chosen preset and a typed amount are not both shown;
                // getText then returns "" until the user types again.
                etMoney.setText("");
                if (moneyChoiceListener != null) {
                    // Indexes the raw array stored by setData, not the built labels, so the
                    // listener gets "50" rather than "50,¥ 50"; the two arrays line up by
                    // position.
                    moneyChoiceListener.onMoneyChosen(position, hasChosen, money[position]);
                }
            }
        });
    }

    public EditText getCommonEditText() {
        return etMoney;
    }

    /**
     * Gives "" when nothing is typed or right after a preset was picked.
     */
    public String getText() {
        return etMoney.getText().toString().trim();
    }

    /**
     * data must be non-null, because buildMoney reads its length. The chooser callback is bound
     * only here, so chooser events before the first setData are not forwarded.
     */
    public void setData(String[] data) {
        money = data;
        moneyLayout.setMoneyData(buildMoney(data));
        moneyLayout.setDefaultPositon(0);
        bindMoneyChooseListener();

    }

    public void setOnChangeMoneyListener(ChooseMoneyLayout.MoneyChoiceListener<String> moneyChoiceListener) {
        this.moneyChoiceListener = moneyChoiceListener;
    }
}
