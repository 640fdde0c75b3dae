/*
 * Shows one payment order's details and lets the user cancel or pay it. The order id and a paying
 * flag arrive as intent extras, and initViewModel asks BallTicketBuyVM to load the order. Each
 * result comes back through the VM's LiveData fields, and the observers registered in initData
 * either fill the views through showOrder or switch the placeholder. The loaded order is kept in
 * the order field, which later supplies the id for cancelling and the channel data for paying.
 * Paying runs through a PaymentManager held in a field until onDestroy. Pay success, back and a
 * type-2 title bar click all post on the KEY_WALLET_COUNT event bus channel.
 */
package com.fenlelia.vip.user.ui.ticket;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.common.TouchFeedback;

import com.fenlelia.vip.baselib.data.ConfigData;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.web.WebActivity;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.dialog.CommonDialog;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.user.data.BallTKStatus;
import com.fenlelia.vip.user.data.OrderCloseEntity;
import com.fenlelia.vip.user.data.OrderEntity;
import com.fenlelia.vip.user.data.WRecordDetail;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.callback.UserApi;
import app.data2.AppConfig;
import app.res3.ColorResources;
import res.DimenIds;
import app.res3.DrawableRes2;
import app.res3.LayoutIds;
import app.res3.StringIds;
import res.ViewIds;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.MmkvUtils;
import app.util.StringUtils;

import callback2.OwnerResultCallback;

import skin.ColorUtils;

import toast.ToastUtils;

import payment.PayListener;
import payment.PayOrder;
import payment.PaymentManager;

import java.util.List;

import text.SpanUtils;

/**
 * 订单详情
 */
public class BallTicketBuyActivity extends BaseRefreshActivity {
    private CommonTitleBar titleBar;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;

    private ImageView channelLogo;
    private TextView bodyText;
    private TextView amountText;
    private TextView statusText;
    private TextView channelText;
    private TextView createTimeText;
    private TextView orderIdText;
    private LinearLayout actionLayout;
    private TextView cancelText;
    private TextView payText;
    private TextView serviceText;

    /**
     * Assigned in onPostPresenterInit, and every call in initViewModel and initData needs it to be
     * set by then.
     */
    private BallTicketBuyVM viewModel;
    /**
     * Read from the "payOrderId" extra and used for the first load, refreshes and retries; it
     * stays null if the intent lacks the extra.
     */
    private String payOrderId;
    private String serviceQqHint = "点击获取客服QQ";

    /**
     * Last order delivered by orderResult. It stays null until the first successful load, so the
     * cancel and pay clicks do nothing before that.
     */
    private OrderEntity order = null;
    private boolean isPayingOrder = false;
    private UserApi api = new UserApi();
    /**
     * Created anew on each pay call, replacing any earlier one; it is kept only so that onDestroy
     * can release the latest one.
     */
    private PaymentManager paymentManager;

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        titleBar.setListener(this::onTitleBarClick);

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TouchFeedback.INSTANCE.vibrate();
                showCancelDialog();
            }
        });

        // Paying needs the loaded order's result, because the channel id and pay parameters come
        // from it and not from the intent.
        payText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TouchFeedback.INSTANCE.vibrate();
                if (order != null) {
                    OrderEntity.ResultBean result = order.getResult();
                    if (result != null) {
                        pay(result);
                    }
                }
            }
        });

        // The retry button repeats the initial load with the intent's id and shows the loading
        // placeholder until orderResult answers.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPlaceholderLoading();
                viewModel.loadOrder(payOrderId);
            }
        });

        viewModel.recordDetail.observe(this, new LiveDataObserver<WRecordDetail>() {
            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onSuccess(WRecordDetail data) {
            }
        });

        // Both branches stop the refresh and load-more animations first, so a pull-to-refresh
        // never stays spinning whatever the outcome.
        viewModel.orderResult.observe(this, new LiveDataObserver<OrderEntity>() {
            @Override
            public void onError(int code, String error) {
                hidePlaceholder();
                finishLoadMore();
                finishRefresh();
                // A failed load shows the empty placeholder, while a successful but null body
                // below shows the error placeholder, which offers the retry button.
                showPlaceholderEmpty("");
            }

            @Override
            public void onSuccess(OrderEntity result) {
                hidePlaceholder();
                finishLoadMore();
                finishRefresh();
                if (result != null) {
                    showOrder(result);
                } else {
                    showPlaceholderError("");
                }
            }
        });
        viewModel.cancelResult.observe(this, new LiveDataObserver<OrderCloseEntity>() {
            @Override
            public void onError(int code, String error) {
                dismissLoading();
                ToastUtils.show(error);
            }

            @Override
            public void onSuccess(OrderCloseEntity data) {
                dismissLoading();
                if (data != null) {
                    // Only the exact retCode "SUCCESS" counts as closed. Any other code shows the
                    // server's retMsg, or "取消失败" when that is empty, as does a null body.
                    if ("SUCCESS".equals(data.getRetCode())) {
                        onCancelSuccess();
                    } else {
                        String msg = !TextUtils.isEmpty(data.getRetMsg()) ? data.getRetMsg() : "取消失败";
                        ToastUtils.show(msg);
                    }
                } else {
                    ToastUtils.show("取消失败");
                }
            }
        });
        viewModel.payResult.observe(this, new LiveDataObserver<OrderCloseEntity>() {
            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onSuccess(OrderCloseEntity data) {
            }
        });
        viewModel.configResult.observe(this, new LiveDataObserver<List<ConfigData>>() {
            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onSuccess(List<ConfigData> data) {
                // Stores the first config entry's non-empty value under "WALLET_CONNECT_QQ" in
                // MMKV. The VM posts only non-empty lists, so get(0) has an element here.
                if (data != null && data.get(0) != null && !TextUtils.isEmpty(data.get(0).value)) {
                    MmkvUtils.putString("WALLET_CONNECT_QQ", data.get(0).value);
                }
            }
        });
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_ball_ticket_buy;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Pull-to-refresh reloads by the intent's id; the result arrives through the same orderResult
     * observer as the first load.
     */
    @Override
    protected void onRefresh() {
        viewModel.loadOrder(payOrderId);
    }

    /**
     * Reads the extras, shows the loading placeholder and starts the order load; a paying order
     * also gets a pay-status query. The service config request runs even when the intent is null.
     */
    @Override
    protected void initViewModel() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            payOrderId = mIntent.getStringExtra("payOrderId");
            isPayingOrder = mIntent.getBooleanExtra("isPayingOrder", false);
            showPlaceholderLoading();
            viewModel.loadOrder(payOrderId);
            if (isPayingOrder) {
                viewModel.checkPayStatus(payOrderId);
            }
        }
        viewModel.loadServiceConfig();
    }

    @Override
    public void onPostPresenterInit() {
        // Must run before initViewModel and initData, which dereference viewModel without a null
        // check.
        viewModel = getViewModel(BallTicketBuyVM.class);
    }

    @Override
    protected void findViews() {
        titleBar = findViewById(ViewIds.title_bar);
        refreshLayout = findViewById(ViewIds.refresh_layout);
        placeholderView = findViewById(ViewIds.placeholder_view);
        // Refresh is set up right after the refresh layout is found, since getRefreshLayout
        // returns that field; load-more is turned off because the screen shows a single order.
        initRefresh();
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
        channelLogo = findViewById(ViewIds.iv_channel_logo);
        bodyText = findViewById(ViewIds.tv_body);
        amountText = findViewById(ViewIds.tv_amount);
        statusText = findViewById(ViewIds.tv_status);
        channelText = findViewById(ViewIds.tv_channel);
        createTimeText = findViewById(ViewIds.tv_create_time);
        orderIdText = findViewById(ViewIds.tv_order_id);
        actionLayout = findViewById(ViewIds.ll_action);
        cancelText = findViewById(ViewIds.tv_cancel);
        payText = findViewById(ViewIds.tv_pay);
        serviceText = findViewById(ViewIds.tv_service);

        // Builds the help line from a 14dp icon on a one-space image span, a plain prompt, and a
        // theme-coloured "在线客服" link that opens the online service page.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable drawable = ContextCompat.getDrawable(this, DrawableRes2.ic_service_tip);
        //充值有问题，请联系
        int size = (int) getResources().getDimension(DimenIds.dp_14);
        drawable.setBounds(0, 0, size, size);

        builder.append(SpanUtils.createImageSpan(" ", drawable));

        builder.append("充值有问题，请联系");

        final int color = ColorUtils.getColor(getActivityContext(), ColorResources.color_theme_color);

        SpannableString qqSpan = SpanUtils.createColorSpan("在线客服", color);

        qqSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openOnlineService();
            }

            // Overrides the default link look, which would recolour and underline the span, so the
            // link keeps the theme colour with no underline.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                if (ds != null) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }
        }, 0, qqSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.append(qqSpan);
        serviceText.setText(builder);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan, and
        // the link would do nothing.
        serviceText.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    protected void onViewClick(View v) {

    }

    /**
     * Back posts an empty string on KEY_WALLET_COUNT and returns RESULT_OK before finishing, the
     * same steps as the title bar's type-2 click.
     */
    @Override
    public void onBackPressed() {
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).post("");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (paymentManager != null) {
            paymentManager.onDestroy();
        }
    }

    /**
     * Updates only the local views and does not reload the order, so the status text and the
     * hidden actions reflect the cancel at once.
     */
    private void onCancelSuccess() {
        statusText.setText("交易关闭");
        actionLayout.setVisibility(View.GONE);
        ToastUtils.show("取消成功");
    }

    /**
     * Fetches the service page URL on each tap. A null result goes through onFailed with an empty
     * message, so the toast falls back to the request_failed string.
     */
    private void openOnlineService() {
        api.getEchatUrl2(new OwnerResultCallback<AppConfig>(this) {
            @Override
            public void onSuccess(AppConfig result) {
                if (result != null) {
                    WebActivity.startWebWithBack(getActivityContext(), result.getEchatUrl(), ResourceUtils.getString(StringIds.online_service), true, false, 1);
                } else {
                    onFailed(110, "");
                }
            }

            @Override
            public void onFailed(int code, String error) {
                ToastUtils.show(TextUtils.isEmpty(error) ? ResourceUtils.getString(StringIds.request_failed) : error);
            }
        });
    }

    /**
     * Maps the two known channel ids to their display labels; any other id, null included, gives
     * an empty label.
     */
    private String toChannelName(String channelId) {
        if ("WX_APP".equals(channelId)) {
            return "微信支付";
        } else if ("ALIPAY_MOBILE".equals(channelId)) {
            return "支付宝支付";
        }
        return "";
    }

    private void onTitleBarClick(View view, int type, String extra) {
        if (type == 2) {
            LiveEventBus.get("KEY_WALLET_COUNT", String.class).post("");
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * The extra keys here must match the ones initViewModel reads.
     */
    public static void start(Context context, String payOrderId, boolean isPayingOrder) {
        Intent mIntent = new Intent(context, BallTicketBuyActivity.class);
        mIntent.putExtra("payOrderId", payOrderId);
        mIntent.putExtra("isPayingOrder", isPayingOrder);
        context.startActivity(mIntent);
    }

    /**
     * Only ALIPAY_MOBILE produces a PayOrder, built from the result's param1 as order info with
     * method 3. Every other channel leaves payOrder null, so the method ends with the
     * channel-error toast before any PaymentManager is created.
     */
    private void pay(OrderEntity.ResultBean result) {
        int method;
        PayOrder payOrder = null;
        if ("ALIPAY_MOBILE".equals(result.getChannelId())) {
            method = 3;
            payOrder = new PayOrder();
            payOrder.setOrderInfo(result.getParam1());
        } else {
            method = 1;
        }
        if (payOrder == null) {
            showLongToast("支付渠道出错,请联系客服~");
            return;
        }
        paymentManager = PaymentManager.create(method);
        paymentManager.pay(BallTicketBuyActivity.this, payOrder, new PayListener() {
            @Override
            public void onError(int method, int code, String msg) {
                showPayConfirmDialog();
            }

            @Override
            public void onSuccess(int method) {
                onPaySuccess();
            }
        });
    }

    /**
     * Confirming cancels the order by the id in the loaded result, not the intent's id, and shows
     * a loading state that the cancelResult observer dismisses.
     */
    private void showCancelDialog() {
        CommonDialog commonDialog = new CommonDialog(this,
                "",
                "是否确定取消订单？");
        commonDialog.setListener(new CommonDialog.ActionCallback() {
            @Override
            public void onConfirm() {
                if (null != commonDialog) {
                    commonDialog.dismiss();
                }
                if (order != null) {
                    OrderEntity.ResultBean result = order.getResult();
                    if (result != null) {
                        String payOrderId = result.getPayOrderId();
                        showLoading();
                        viewModel.cancelOrder(payOrderId);
                    }
                }
            }

            @Override
            public void cancel() {
                if (null != commonDialog) {
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
        // The confirm text is set after show(), and the dialog's listener reaches the dialog
        // through the captured final local.
        commonDialog.setConfirmText("确定");
    }

    private void showOrder(OrderEntity entity) {
        order = entity;
        OrderEntity.ResultBean result = entity.getResult();
        // A null result leaves every view as it was, though the order field is still replaced.
        if (result != null) {
            if (!TextUtils.isEmpty(result.getQpLogo())) {
                ImageLoader.displayWithPlaceholder(activityContext, result.getQpLogo(), channelLogo, DrawableRes2.ic_channel_logo_default);
            } else {
                ColorUtils.getInstance();
                channelLogo.setImageDrawable(ColorUtils.getDrawable(getActivityContext(), DrawableRes2.ic_channel_logo_default));
            }
            bodyText.setText(result.getBody());
            // The amount arrives in the smallest unit and is divided by 100 before formatting; for
            // example "1250" becomes 12.5 and is passed to formatDecimal2. Only a positive value
            // gets "+", and zero or below gets "-".
            double amount = NumberUtils.parseDouble(result.getAmount());
            String curAmount = StringUtils.formatDecimal2(String.valueOf(amount / 100.0));
            if (amount > 0) {
                amountText.setText("+" + curAmount);
            } else {
                amountText.setText("-" + curAmount);
            }
            // The numeric status string picks a BallTKStatus, whose text fills the status line and
            // whose code decides below whether the cancel and pay buttons show.
            BallTKStatus ticketStatus = BallTKStatus.getStatus(NumberUtils.parseInt(result.getStatus()));
            statusText.setText(ticketStatus.getText());

            String channelId = result.getChannelId();
            channelText.setText(toChannelName(channelId));

            // createTime is parsed as epoch milliseconds and shown as "yyyy-MM-dd HH:mm:ss".
            String dateStr = DateUtils.formatMillis(NumberUtils.parseLong(result.getCreateTime()), "yyyy-MM-dd HH:mm:ss");
            createTimeText.setText(dateStr);
            orderIdText.setText(result.getPayOrderId());
            // The action row shows for a WX_APP order only at status 0 and for an ALIPAY_MOBILE
            // order only at status 1. Other channels leave its visibility unchanged.
            if ("WX_APP".equals(channelId)) {
                actionLayout.setVisibility(ticketStatus.getStatus() == 0 ? View.VISIBLE : View.GONE);
            } else if ("ALIPAY_MOBILE".equals(channelId)) {
                actionLayout.setVisibility(1 == ticketStatus.getStatus() ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void showPayConfirmDialog() {
        CommonDialog commonDialog = new CommonDialog(this,
                "确认支付",
                "如果已支付成功，请点击“已完成支付”");
        commonDialog.setListener(new CommonDialog.ActionCallback() {
            @Override
            public void onConfirm() {
                if (null != commonDialog) {
                    commonDialog.dismiss();
                }
                // Confirming "已完成支付" just closes the screen, without the KEY_WALLET_COUNT post or
                // result that back and the title bar send.
                finish();
            }

            @Override
            public void cancel() {
                if (null != commonDialog) {
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText("已完成支付");
    }

    /**
     * Shows the success state at once and notifies wallet listeners, then asks for the server's
     * pay status and reloads the order so that the views match the server.
     */
    private void onPaySuccess() {
        statusText.setText("交易成功");
        actionLayout.setVisibility(View.GONE);
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).post("");
        if (order != null) {
            OrderEntity.ResultBean result = order.getResult();
            if (result != null) {
                String payOrderId = result.getPayOrderId();
                viewModel.checkPayStatus(payOrderId);
                viewModel.loadOrder(payOrderId);
            }
        }
    }
}
