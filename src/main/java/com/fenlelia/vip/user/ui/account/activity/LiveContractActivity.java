/*
 * Shows the current user's live-contract status together with a cached contact value and two links
 * to web pages. initData seeds userIds with the logged-in user's uid and calls loadContract.
 * loadContract shows loading, requests user infos and, from the JSON reply, shows one of two views
 * or an empty state with a message. It also requests remote configs, caches the first value in
 * MMKV under LIVE_CONTRACT_QQ and shows it in qqView. The placeholder's retry listener reruns
 * loadContract with the same userIds list.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.data.ConfigData;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.web.WebActivity;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.api.WebPageUrls;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import app.util.MmkvUtils;

import res.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;

import org.json.JSONObject;

import app.callback.UserApi;
import callback2.OwnerResultCallback;

/**
 * 直播合同详情
 */
public class LiveContractActivity extends SystemBarActivity {
    private TextView qqView;
    PlaceholderView placeholderView;
    private TextView agreementView;

    private UserApi presenter = new UserApi();

    /**
     * Filled in initData and passed unchanged on every retry, so it must hold the uid before
     * loadContract first runs.
     */
    List<String> userIds = new ArrayList<>();

    /**
     * Builds "直播协议  |  " followed by a second resource string. Each of the two parts is a
     * ClickableSpan that opens its own URL and title resource through WebActivity.startWeb.
     */
    private SpannableStringBuilder createAgreementText(String agreeageContent, String lastContent) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        SpannableString str1Spannable = new SpannableString("直播协议");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.startWeb(LiveContractActivity.this,
                        WebPageUrls.getLiveBroadcastProtocolUrl(),
                        ResourceUtils.getString(StringIds.bc),
                        true, 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Calling super first keeps the default link styling, such as the underline,
                // before the color is replaced.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#6969f1")); // 设置点击文字的颜色
            }
        };
        str1Spannable.setSpan(clickableSpan, 0, str1Spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString str2Spannable = new SpannableString(ResourceUtils.getString(StringIds.bj));
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.startWeb(LiveContractActivity.this,
                        WebPageUrls.getContentManagementUrl(),
                        ResourceUtils.getString(StringIds.bh),
                        true, 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#6969f1")); // 设置点击文字的颜色
            }
        };
        str2Spannable.setSpan(clickableSpan2, 0, str2Spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        stringBuilder.append(str1Spannable);
        stringBuilder.append("  |  ");
        stringBuilder.append(str2Spannable);
        return stringBuilder;
    }

    // 重新加载
    private void retryLoad(View anchorView) {
        // The anchor view is ignored; retry reruns both requests for the uid list built in
        // initData.
        loadContract(userIds);
    }

    @Override
    protected void initData() {
        UserInfo userInfo = UserManager.getUserInfo();
        userIds.add(String.valueOf(userInfo.getUid()));
        loadContract(userIds);
    }

    public void loadContract(List<String> userIds) {
        // Loading is shown before the request, so the placeholder covers the page until a reply or
        // a failure replaces it.
        placeholderView.showLoading();
        presenter.fetchUserInfos(userIds, new OwnerResultCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                try {
                    String msg = "";
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.optInt("code");
                        if (200 == code) {
                            String data = jsonObject.optString("data");
                            // data counts as present only when it is longer than two characters.
                            // For example, "[]" (length 2) selects the second view, just like an
                            // empty string does.
                            if (!TextUtils.isEmpty(data) && data.length() > 2) {
                                findViewById(ViewIds.j2a).setVisibility(View.VISIBLE);
                                findViewById(ViewIds.j2t).setVisibility(View.GONE);
                            } else {
                                findViewById(ViewIds.j2a).setVisibility(View.GONE);
                                findViewById(ViewIds.j2t).setVisibility(View.VISIBLE);
                            }
                            // Only this path hides the placeholder and returns; every other
                            // outcome falls through to showEmpty with a message.
                            placeholderView.setVisibility(View.GONE);
                            return;
                        } else {
                            // Any code other than 200 shows the server's msg field instead of the
                            // fallback string.
                            msg = jsonObject.optString("msg");
                        }
                    } else {
                        msg = ResourceUtils.getString(StringIds.z6);
                    }
                    placeholderView.showEmpty(msg);
                } catch (Exception e) {
                    String msg = ResourceUtils.getString(StringIds.z6);
                    placeholderView.showEmpty(msg);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                String msg = errMsg;
                // A failed request shows errMsg when present and otherwise the same fallback
                // string.
                if (TextUtils.isEmpty(msg)) {
                    msg = ResourceUtils.getString(StringIds.z6);
                }
                placeholderView.showEmpty(msg);
            }
        });

        // 远程配置项
        presenter.fetchConfigs(1, new OwnerResultCallback<List<ConfigData>>(this) {
            @Override
            public void onSuccess(List<ConfigData> result) {
                // A null or empty list leaves both the cache and qqView unchanged.
                if (result == null || result.size() == 0)
                    return;
                ConfigData configData = result.get(0);
                // Only a non-empty value overwrites the cache, so a blank remote value keeps the
                // previously cached one on screen.
                if (configData != null && !TextUtils.isEmpty(configData.value)) {
                    MmkvUtils.putString("LIVE_CONTRACT_QQ", configData.value);
                }
                // The cache is written even when the activity is finishing; only the view update
                // is skipped.
                if (isFinishing())
                    return;
                qqView.setText(MmkvUtils.getString("LIVE_CONTRACT_QQ"));
            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.l6n;
    }
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initViewModel() {
        // Retry is wired here, after findViews has assigned placeholderView.
        placeholderView.setPageErrorRetryListener(this::retryLoad);

        // Shows the cached value at once, so the field is filled before the config request
        // returns.
        qqView.setText(MmkvUtils.getString("LIVE_CONTRACT_QQ"));
    }

    @Override
    protected void findViews() {
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(ViewIds.lf);
        qqView = (TextView) findViewDirect(ViewIds.j2w);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onTitleBarAction(View v, int action, String title) {
                switch (action) {
                    // Only action 2 closes this page; other actions are ignored.
                    case 2: {
                        finish();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        });
        placeholderView = (PlaceholderView) findViewById(ViewIds.l9);

        agreementView = (TextView) findViewById(ViewIds.j2x);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the links
        // are drawn but do nothing.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        agreementView.setHighlightColor(getResources().getColor(android.R.color.transparent)); // 设置透明高亮色
        agreementView.setText(createAgreementText("", ""));
    }

    @Override
    protected void onViewClick(View v) {
    }
}
