/*
 * Builds the about screen: findViews binds the views, initData wires the title bar, the two
 * underlined links and a logo tap counter, and initViewModel fills in the app name with build
 * time, the version and the qqText value before requesting fresh config values. The qqText value
 * is read from MMKV first so a cached value shows at once, then loadQqNumber refreshes both the
 * cache and the label, while loadServiceHotline only sets its own label. Tapping or long-pressing
 * qqText copies its value, or starts a new fetch while only the placeholder is shown.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import callback2.OwnerResultCallback;

import com.fenlelia.vip.baselib.data.ConfigData;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.web.WebActivity;
import com.fenlelia.vip.common.api.WebPageUrls;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;

import app.callback.UserApi;
import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;
import app.util.MmkvUtils;

import java.util.List;

import rxhttp.RxHttp;

public class AboutActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private TextView appNameText;
    private TextView versionText;
    private TextView emptyText;
    private TextView qqText;
    private TextView serviceHotlineText;
    private View clickArea;
    private View rootView;
    private ImageView logoImage;
    private View dividerView;
    private View spacerView;
    private UserApi presenter = new UserApi();

    /**
     * Shown until a value is known; both qqText handlers compare against this field to choose
     * between fetching and copying.
     */
    private String defaultQqText = "点击获取QQ号";

    private Handler handler = new Handler();

    /**
     * Counts logo taps; the check runs before the increment, so RxHttp debug mode is switched on
     * at the fourth tap and again on every tap after it.
     */
    private int tapCount = 0;

    /**
     * Opens this screen with an explicit intent on the given context.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.lnw;
    }

    @Override
    protected void findViews() {
        appNameText = (TextView) findViewById(ViewIds.jmq);
        versionText = (TextView) findViewById(ViewIds.jm1);
        emptyText = (TextView) findViewById(ViewIds.jm3);
        qqText = (TextView) findViewById(ViewIds.jm9);
        serviceHotlineText = (TextView) findView(ViewIds.jme);
        titleBar = (CommonTitleBar) findViewById(ViewIds.lf);
        clickArea = findViewById(ViewIds.jmm);
        rootView = findViewById(ViewIds.jmy);
        logoImage = (ImageView) findViewById(ViewIds.jmf);
        dividerView = findViewById(ViewIds.jm5);
        spacerView = findViewById(ViewIds.jm2);
    }

    @Override
    protected void initData() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {

            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 2 is handled, and it closes the screen; other title bar actions do
                // nothing.
                switch (action) {
                    case 2:
                        finish();
                        break;
                }
            }
        });

        clickArea.setOnClickListener(v -> onClickPlaceholder(v));
        ((TextView) findViewById(ViewIds.jm7)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        ((TextView) findViewById(ViewIds.jm7)).getPaint().setAntiAlias(true);//抗锯齿
        ((TextView) findViewById(ViewIds.jms)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        ((TextView) findViewById(ViewIds.jms)).getPaint().setAntiAlias(true);//抗锯齿

        findViewById(ViewIds.jm7).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the agreement page in WebActivity with a fixed title; the privacy link
                // below does the same with its own URL and title.
                WebActivity.startWeb(activityContext, WebPageUrls.getUserAgreementUrl(), "飞鱼赛事用户协议", true, 0);
            }
        });
        findViewById(ViewIds.jms).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WebActivity.startWeb(activityContext, WebPageUrls.getPrivacyPolicyUrl(), "飞鱼赛事隐私政策", true, 0);
            }
        });
        logoImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Trace: taps one to three see 0, 1 and 2 and only increment; the fourth sees 3
                // and enables debug.
                if (tapCount > 2) {
                    RxHttp.setDebug(true);
                }

                tapCount++;

            }
        });

        versionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        emptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 获取打包时间
     *
     * @return 打包时间
     */
    private String getBuildTime() {
        try {
            // Reads the CURRENT_TIME meta-data entry and strips underscores. A missing key gives
            // null from getString and is returned as is; a missing metaData bundle throws, is
            // caught, and gives "".
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String time = appInfo.metaData.getString("CURRENT_TIME");
            if (!TextUtils.isEmpty(time)) {
                time = time.replace("_", "");//删除时间格式中的“_”
            }
            return time;//返回时间
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void initViewModel() {
        String qq = MmkvUtils.getString("CUSTOMER_CONTRACT_QQ");
        qqText.setText(TextUtils.isEmpty(qq) ? defaultQqText : qq);

        // The app name label is the name string followed by the formatted build time.
        StringBuilder sb = new StringBuilder(getString(StringIds.app_name_str));
        sb.append(ResourceUtils.formatBuildTime(false, getBuildTime()));
        appNameText.setText(sb.toString());
        versionText.setText("V " + ResourceUtils.getVersionName());
        qqText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Text that is empty or equal to the placeholder means no value is known yet, so a
                // fetch runs; otherwise the trimmed text is copied to the clipboard.
                if (TextUtils.isEmpty(qqText.getText()) || defaultQqText.equals(qqText.getText())) {
                    loadQqNumber();
                } else {
                    ClipboardManager cmb = (ClipboardManager) getApplication().getSystemService(getApplication().CLIPBOARD_SERVICE);
                    cmb.setText(qqText.getText().toString().trim());
                    showShortToast("已经复制");
                }
            }
        });
        qqText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Same choice as a normal tap.
                if (TextUtils.isEmpty(qqText.getText()) || defaultQqText.equals(qqText.getText())) {
                    loadQqNumber();
                } else {
                    ClipboardManager cmb = (ClipboardManager) getApplication().getSystemService(getApplication().CLIPBOARD_SERVICE);
                    cmb.setText(qqText.getText().toString().trim());
                    showShortToast("已经复制");
                }
                // true consumes the long press.
                return true;
            }
        });

        // Fetches run after the cached value is shown, so a stale value is replaced once the
        // config arrives.
        loadQqNumber();

        loadServiceHotline();
    }

    private void loadQqNumber() {
        // Requests config type 3.
        presenter.getConfig(3, new OwnerResultCallback<List<ConfigData>>(this) {
            @Override
            public void onSuccess(List<ConfigData> list) {
                // Only the first config entry is used, and only when its value is non-empty; an
                // empty or null list leaves the label unchanged.
                if (list != null && list.size() != 0 && list.get(0) != null && !TextUtils.isEmpty(list.get(0).value)) {
                    // The cache is written before the isFinishing check, so the value is kept for
                    // the next visit even if the screen is closing.
                    MmkvUtils.putString("CUSTOMER_CONTRACT_QQ", list.get(0).value);
                    if (isFinishing()) {
                        return;
                    }
                    qqText.setText(MmkvUtils.getString("CUSTOMER_CONTRACT_QQ"));
                }

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }


    private void loadServiceHotline() {
        // Requests config type 17.
        presenter.getConfig(17, new OwnerResultCallback<List<ConfigData>>(this) {
            @Override
            public void onSuccess(List<ConfigData> list) {
                // The hotline is not cached, so the label keeps its layout text until this reply
                // arrives.
                if (list != null && list.size() != 0 && list.get(0) != null && !TextUtils.isEmpty(list.get(0).value)) {
                    serviceHotlineText.setText(list.get(0).value);
                }

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    private static void onClickPlaceholder(View v) {

    }

    @Override
    protected void onViewClick(View v) {

    }

}
