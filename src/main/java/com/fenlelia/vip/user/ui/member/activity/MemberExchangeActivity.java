/*
 * Shows a screen where the user converts tickets at a rate the server supplies. findViews injects
 * the route extra and parses it into availableQiupiao. initViewModel shows that count and asks the
 * view model for the rights data. initData wires two LiveData observers, a live preview on the
 * amount field and a throttled exchange button. The observers and listeners share exchangeInfo,
 * exchangeRate, availableQiupiao and exchangeValue. viewModel must be assigned in
 * onPostPresenterInit before initViewModel or initData touches it.
 */
package com.fenlelia.vip.user.ui.member.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.common.Router;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.user.databinding.ActivityMemberExchangeBinding;
import com.fenlelia.vip.user.ui.member.bean.MemberQiupiaoChangeQiuzuanQuanyiBean;
import com.fenlelia.vip.user.ui.member.bean.MemberQiupiaoChangeQiuzuanResultiBean;
import com.fenlelia.vip.user.ui.member.vm.MemberVM;
import com.fenlelia.vip.user.ui.member.weight.gally.MemAmountView;

import span.SpanColorizer;

import toast.ToastUtils;

import app.floatview.NoticeHelper;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;

import request.ImageRequestTag;

import app.util.StringUtils;

import app.config3.SkinManager;

import res.ColorResources;

import app.res3.StringIds;

import app.res3.DrawableRes2;

import commonres.CommonColors;

import app.livedata.LiveDataResult;

import app.font.FontLoader;

import skin.ColorUtils;

import callback.ResultCallback;

import textevents.TextChangeObservable;

import clickevents.ClickObservable;

@Route(path = "/USER/DS")
public class MemberExchangeActivity extends BaseRefreshActivity {
    @Autowired(name = "qiupiao_count")
    public String qiupiaoCount;
    private ActivityMemberExchangeBinding binding;
    private MemAmountView ticketCountView, amountView;
    private MemberVM viewModel;
    private MemberQiupiaoChangeQiuzuanQuanyiBean exchangeInfo;
    /**
     * Tickets needed for one unit of output. Zero means no usable rate, so every division below is
     * guarded and yields 0 instead.
     */
    private int exchangeRate;//兑换比例
    private float exchangeValue;//兑换所得数量
    /**
     * Starts as the parsed route extra, or stays 0 if that fails. After each successful exchange
     * it is reduced locally rather than reloaded.
     */
    private int availableQiupiao = 0;//可以兑换的球票数量
    private CompositeDisposable disposables;
    private static final DecimalFormat decimalFormat = new DecimalFormat("#.##");


    @Override
    protected boolean useAsyncInflate() {
        return false;
    }

    @Override
    public View createContentView() {
        binding = ActivityMemberExchangeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * An exact zero prints as "0"; anything else gets two decimals. For example 25f gives "25.00"
     * and 0.5f gives "0.50".
     */
    public static String formatAmount(float number) {
        if (Float.compare(number, 0) == 0) return "0";
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(number);
    }

    @Override
    protected void initData() {
        // The rights result fills the rate, limits and counters. A failed result, missing data or
        // any thrown exception falls back to the placeholder error with the result's message.
        viewModel.qiupiaoRights.observe(this, new Observer<LiveDataResult<MemberQiupiaoChangeQiuzuanQuanyiBean>>() {
            @Override
            public void onChanged(LiveDataResult<MemberQiupiaoChangeQiuzuanQuanyiBean> result) {
                dismissLoading();
                finishRefresh();
                try {
                    exchangeInfo = result.getData();
                    if (result.isSuccessed() && exchangeInfo != null) {
                        exchangeRate = exchangeInfo.getExchangeRate();
                        binding.textView11.setText("有效球票流水达到" + exchangeInfo.getLimitFlow() + "以上时，才允许兑换");
                        if (exchangeRate != 0) {
                            // With 2500 tickets at rate 100 this gives 25.0, shown as "25.00".
                            // Input is enabled only here, so a zero rate leaves the field as the
                            // layout set it.
                            exchangeValue = (float) availableQiupiao / exchangeRate;
                            binding.editText.setEnabled(true);
                        } else {
                            exchangeValue = 0;
                        }
                        String amount = formatAmount(exchangeValue);
                        amountView.getBinding().tvNum.setText(amount);
                        binding.textView2.setText(exchangeRate + ":1");
                        // The colour threshold is a fixed 5000. It is separate from getLimitFlow,
                        // which is what actually gates input in the text watcher.
                        if (exchangeInfo.getEffectFlow() >= 5000) {
                            binding.textView7.setTextColor(ColorUtils.getColor(getActivityContext(), ColorResources.color_theme_color));
                        } else {
                            binding.textView7.setTextColor(Color.parseColor("#E82D2D"));
                        }
                        binding.textView7.setText("" + exchangeInfo.getEffectFlow());
                        // Reads as allowed/remaining times, e.g. "3/1". The span code below relies
                        // on the slash being present.
                        binding.textView8.setText(exchangeInfo.getAllowedTimes() + "/" + exchangeInfo.getRemainTimes());
                        String allow = "0";
                        String rest = "0";
                        // If either getter throws, both halves keep their "0" defaults.
                        try {
                            float allowW = exchangeInfo.getAllowedWalletAmount();
                            float restW = exchangeInfo.getRemainWalletAmount();
                            allow = formatAmount(allowW);
                            rest = formatAmount(restW);
                        } catch (Exception e) {
                            // 取值失败时两项都显示0
                        }
                        binding.textView5.setText(allow + "/" + rest);

                        // 为“/”之后的剩余值着色
                        if (exchangeInfo.getRemainTimes() <= 0) {
                            if (!TextUtils.isEmpty(binding.textView8.getText()) && binding.textView8.getText().toString().contains("/")) {
                                SpanColorizer.Companion.of(binding.textView8).color(Color.RED, binding.textView8.getText().toString().indexOf("/") + 1, binding.textView8.getText().length()).apply();
                            }
                        } else {
                            if (!TextUtils.isEmpty(binding.textView8.getText()) && binding.textView8.getText().toString().contains("/")) {
                                SpanColorizer.Companion.of(binding.textView8).color(ColorUtils.getColor(getActivityContext(), ColorResources.color_theme_color), binding.textView8.getText().toString().indexOf("/") + 1, binding.textView8.getText().length()).apply();
                            }
                        }
                        if (exchangeInfo.getRemainWalletAmount() <= 0) {
                            if (!TextUtils.isEmpty(binding.textView5.getText()) && binding.textView5.getText().toString().contains("/")) {
                                SpanColorizer.Companion.of(binding.textView5).color(Color.RED, binding.textView5.getText().toString().indexOf("/") + 1, binding.textView5.getText().length()).apply();
                            }
                        } else {
                            if (!TextUtils.isEmpty(binding.textView5.getText()) && binding.textView5.getText().toString().contains("/")) {
                                SpanColorizer.Companion.of(binding.textView5).color(ColorUtils.getColor(getActivityContext(), ColorResources.color_theme_color), binding.textView5.getText().toString().indexOf("/") + 1, binding.textView5.getText().length()).apply();
                            }
                        }
                    } else {
                        showPlaceholderError(result.getErrorMsg());
                    }
                } catch (Exception e) {
                    showPlaceholderError(result.getErrorMsg());
                    e.printStackTrace();
                }

            }
        });

        // A successful exchange reloads the rights, shows a toast and updates the local counts
        // from the amount the user typed.
        viewModel.qiupiaoExchangeResult.observe(this, new Observer<LiveDataResult<MemberQiupiaoChangeQiuzuanResultiBean>>() {
            @Override
            public void onChanged(LiveDataResult<MemberQiupiaoChangeQiuzuanResultiBean> result) {
                dismissLoading();
                finishRefresh();
                try {
                    // On failure, state and input are left untouched and only the error message is
                    // shown.
                    if (result == null || !result.isSuccessed()) {
                        ToastUtils.show(result.getErrorMsg());
                        return;
                    }
                    viewModel.loadQiupiaoRights();
                    NoticeHelper.getInstance().showCheckinToast();
                    // Must be read before the field is cleared two lines later, or the subtraction
                    // would parse an empty string.
                    int b = Integer.parseInt(binding.editText.getText().toString());

                    // For example 2500 − 300 = 2200, shown again through showTicketCount; at rate
                    // 100 the yield becomes "22.00".
                    availableQiupiao = availableQiupiao - b;
                    binding.editText.setText("");
                    showTicketCount(StringUtils.formatAmountWan(String.valueOf(availableQiupiao)));
                    exchangeValue = exchangeRate != 0 ? (float) availableQiupiao / exchangeRate : 0;
                    String amount = formatAmount(exchangeValue);
                    amountView.getBinding().tvNum.setText(amount);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        binding.titleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the route that PrizeRedemptionHistoryActivity declares.
                Router.navigateToPath(MemberExchangeActivity.this, "/USER/DU");
            }
        });

        binding.titleBar.setListener((view, i, s) -> handleBarAction(view, i, s));

        // Recomputes the preview on each edit. Empty text returns early, so the setText("") calls
        // inside do not loop.
        ImageRequestTag exchange1 = TextChangeObservable.textChanges(binding.editText)
                .subscribe(new ResultCallback<CharSequence>() {
                    @Override
                    public void accept(CharSequence dt) throws Exception {
                        if (TextUtils.isEmpty(dt)) {
                            return;
                        }

                        try {
                            // Input is refused when no exchanges remain, when effective flow is
                            // below the limit, or when the wallet remainder is not positive.
                            if (exchangeInfo.getRemainTimes() <= 0 || exchangeInfo.getEffectFlow() < exchangeInfo.getLimitFlow() || exchangeInfo.getRemainWalletAmount() <= 0) {
                                binding.editText.setText("");
                                ToastUtils.show("不满足条件，暂时不能兑换");
                                return;
                            }

                            String st = dt.toString();
                            // A bare "0" is allowed here, but "05" is cleared.
                            if (st.length() > 1 && st.startsWith("0")) {
                                binding.editText.setText("");
                                ToastUtils.show("数字不能以0开头，请重新输入");
                                return;
                            }
                            String value = dt.toString().trim();
                            float result = 0;
                            if (exchangeRate != 0) {

                                // For input 300 at rate 100 the preview shows "3.00". A zero rate
                                // leaves result at 0, which shows "0".
                                result = Float.parseFloat(value) / exchangeRate;
                            }

                            binding.textView14.setText(formatAmount(result));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

        // Registered so that onDestroy disposes this subscription along with the click one.
        disposables.add(exchange1);

        // Clicks are throttled over two-second windows to limit repeated submissions.
        ImageRequestTag exchangeO = ClickObservable.clicks(binding.textView4).throttle(2, TimeUnit.SECONDS).subscribe(new ResultCallback<Object>() {
            @SuppressLint("CheckResult")
            @Override
            public void accept(Object dt) throws Exception {
                try {
                    String st = binding.editText.getText().toString();
                    int a = Integer.parseInt(st);
                    // Single digits, including "0", are rejected, as is anything not divisible by
                    // 10, such as 25; 10 and 30 pass. Empty or non-numeric text throws
                    // NumberFormatException, which is caught below.
                    if (st.length() == 1 || a % 10 != 0) {
                        ToastUtils.show("兑换数量必须是10的倍数");
                        return;
                    }
                    showLoadingWithText(getString(StringIds.loading_message));
                    // The reply arrives through the qiupiaoExchangeResult observer, which
                    // dismisses this loading dialog.
                    viewModel.exchangeQiupiao(a, exchangeRate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        disposables.add(exchangeO);
    }

    /**
     * Only action code 2 closes the screen; other title bar actions are ignored.
     */
    private void handleBarAction(View v, int arg1, String a3) {
        if (arg1 == 2) {
            finish();
        }
    }

    @Override
    protected void applyImmersionBar() {
        ImmersionBar impl;
        if (SkinManager.getInstance().isNightMode()) {
            impl = ImmersionBar.with(this).statusBarDarkFont(false, 0.5f);
        } else {
            impl = ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont());
        }
        impl.statusBarColor(ColorResources.transparent).navigationBarColor(CommonColors.transparent).init();
    }

    @Override
    public int getLayoutId() {
        // The layout comes from the binding in createContentView, not from a resource id.
        return 0;
    }

    @Override
    protected void initViewModel() {
        // String.valueOf on a missing extra yields "null", which is passed on for formatting.
        showTicketCount(StringUtils.formatAmountWan(String.valueOf(qiupiaoCount)));
        amountView.getBinding().ivIcon.setImageResource(DrawableRes2.ic_amount);
        amountView.getBinding().tvNum.setText("0.00");
        amountView.getBinding().tvTitle.setText("个");
        // LiveData sends its latest value when an observer registers, so a result is delivered to
        // the observer in initData whether this load finishes before or after it registers.
        viewModel.loadQiupiaoRights();
    }

    @Override
    protected void onPostPresenterInit() {
        viewModel = getViewModel(MemberVM.class);
    }

    @Override
    protected void findViews() {
        // Fills qiupiaoCount, so it must run before the parse below.
        Router.INSTANCE.inject(this);
        amountView = binding.amountView2;
        amountView.getBinding().tvNum.setTypeface(FontLoader.getDefaultTypeface());
        amountView.getBinding().tvNum.setText("0.00");
        ticketCountView = binding.amountView1;
        ticketCountView.getBinding().tvNum.setTypeface(FontLoader.getDefaultTypeface());
        ticketCountView.getBinding().tvNum.setText("0.00");
        // Created here because initData adds to it and onDestroy disposes it.
        disposables = new CompositeDisposable();
        try {
            // A null or non-numeric extra leaves availableQiupiao at 0.
            availableQiupiao = Integer.parseInt(qiupiaoCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!ColorUtils.getInstance().isLightMode()) {
            int tintColorRes = ColorResources.color_66ffffff;
            binding.textView11.setCompoundDrawableTintList(getColorStateList(tintColorRes));
            binding.tipTextView.setCompoundDrawableTintList(getColorStateList(tintColorRes));
            binding.rateTipTextView.setCompoundDrawableTintList(getColorStateList(tintColorRes));
        }

    }

    /**
     * A formatted value containing 万 loses its last character, and the unit becomes 万张. For
     * example "1.5万" shows "1.5" with unit 万张; plain numbers keep unit 张.
     */
    private void showTicketCount(String formatted) {
        String quantityUnit = "张";
        if (formatted.contains("万")) {
            int index = formatted.length() - 1;
            formatted = formatted.substring(0, index);
            quantityUnit = "万张";
        }
        ticketCountView.getBinding().tvNum.setText(formatted);
        ticketCountView.getBinding().tvTitle.setText(quantityUnit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the text-change and click subscriptions so they no longer touch views after
        // destruction.
        disposables.dispose();
    }
}
