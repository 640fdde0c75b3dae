/*
 * Shows the result of an anchor certification application, and sends the user to the certification
 * web page when there is no result. On start, an intent flag either draws the approved state
 * directly or shows a loading placeholder and asks the view model for the status. The JSON string
 * the view model publishes is parsed into AnchorApplyResult and drawn by showStatus. Refresh, the
 * placeholder's retry and a bus event on KEY_ANCHOR_APPLY_STATE_CHANGE all request the status
 * again. initData and loadApplyStatus dereference viewModel, so onPostPresenterInit must have set
 * it before they run.
 */
package com.fenlelia.vip.main.anchor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.baselib.data.live.data.anchor.data.AnchorApplyResult;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.main.anchor.vm.AnchorApplyResultVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import router.Router;

import res.R;

import app.support.LevelGroupType;

import app.config3.SkinManager;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * 主播申请认证结果
 */
@Route(path = "/LIVE/DDE")
public class AnchorApplyStatusActivity extends BaseRefreshActivity {
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private CommonTitleBar titleBar;
    private RelativeLayout statusLayout;
    private ImageView statusImage;
    private TextView statusTitle;
    private TextView statusDesc;
    private TextView remarkText;
    private Button retryButton;

    private AnchorApplyResultVM viewModel;

    @Override
    protected void findViews() {
        placeholderView = findViewById(R.id.l9);
        refreshLayout = findViewById(R.id.l3);

        // Pull-to-refresh and load-more stay off until the first answer arrives, and both observer
        // callbacks turn refresh back on, so a pull cannot start a second request while the first
        // is loading.
        initRefresh();
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);

        titleBar = findViewById(R.id.lf);
        // The back icon is replaced only in day mode; night mode keeps the title bar's own icon.
        if (!SkinManager.getInstance().isNightMode()) {
            // 日间模式
            titleBar.setLeftImageResource(ContextCompat.getDrawable(this, R.drawable.btn_u_return_n));
        }

        statusLayout = (RelativeLayout) findView(R.id.mnr);
        statusImage = (ImageView) findView(R.id.mn4);
        statusTitle = (TextView) findView(R.id.mnk);
        statusDesc = (TextView) findView(R.id.gj);
        remarkText = (TextView) findView(R.id.mn0);
        retryButton = (Button) findView(R.id.mn8);
    }

    @Override
    protected void initData() {
        placeholderView.setPageErrorRetryListener(this::retryLoad);
        titleBar.setListener(this::onTitleBarAction);

        // The button shown after a rejection reopens the certification page without finishing this
        // screen, unlike the no-record case in onSuccess.
        retryButton.setOnClickListener(this::onAuthButtonClick);

        viewModel.result.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                hidePlaceholder();
                finishLoadMore();
                // An error leaves the status views untouched and shows the server message, or a
                // default network text when it is empty, in the empty-state placeholder.
                showPlaceholderEmpty(TextUtils.isEmpty(errorMessage) ?
                        "网络出了小差，连接失败~" : errorMessage);
                setRefreshEnabled(true);
            }

            @Override
            public void onSuccess(String json) {
                hidePlaceholder();
                finishLoadMore();

                AnchorApplyResult applyResult = null;
                if (!TextUtils.isEmpty(json)) {
                    applyResult = GsonUtil.fromJson(json, AnchorApplyResult.class);
                }
                // An empty JSON string and a parse that yields null both count as having no
                // application record.
                if (applyResult == null) {
                    // 没有认证记录，跳到认证页面
                    navigateToAuth();
                    finish();
                } else {
                    String reason = applyResult.getReason();
                    // The parsed type picks the branch in showStatus: 1 approved, 2 rejected, 3
                    // under review, and anything else goes to its default branch. Example: reason
                    // "blurry" gives the description 失败原因：blurry, while an empty reason falls back
                    // to the fixed ID-card message.
                    int type = NumberUtils.parseInt(applyResult.getType());
                    showStatus(type,
                            TextUtils.isEmpty(reason) ?
                                    "失败原因：身份证模糊不清，请重新上传" : "失败原因：" + reason,
                            applyResult.getRemark());
                }

                setRefreshEnabled(true);
            }
        });

        // The posted Boolean is ignored; any event on this key simply fetches the status again.
        LiveEventBus.get("KEY_ANCHOR_APPLY_STATE_CHANGE", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        loadApplyStatus();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.muw;
    }

    @Override
    protected void initViewModel() {
        boolean isAnchor = false;
        Intent intent = getIntent();
        // A caller that already knows the user is an anchor passes isAnchor=true, which draws the
        // approved state with no initial request, so the loading placeholder is never shown.
        if (intent != null) {
            isAnchor = intent.getBooleanExtra("isAnchor", false);
        }

        if (isAnchor) {
            showStatus(1, "", "");
        } else {
            showPlaceholderLoading();
            loadApplyStatus();
        }
    }

    @Override
    public void onPostPresenterInit() {
        viewModel = getViewModel(AnchorApplyResultVM.class);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onRefresh() {
        loadApplyStatus();
    }

    @Override
    protected void onViewClick(View v) {

    }

    /**
     * 重试
     */
    private void retryLoad(View v) {
        showPlaceholderLoading();
        loadApplyStatus();
    }

    /**
     * Only title bar action 2 closes the screen; other actions are ignored.
     */
    private void onTitleBarAction(View v, int action, String extra) {
        if (action == 2) {
            finish();
        }
    }

    /**
     * 前往认证
     */
    private void onAuthButtonClick(View v) {
        navigateToAuth();
    }

    /**
     * 前往认证
     */
    private void navigateToAuth() {
        // The route is the one AnchorApplyWebActivity declares, which hands these extras to its
        // fragment as arguments; the URL is the H5 base address followed by the apply path.
        Router.getInstance().build("/LIVE/EER")
                .withString("KEY_WEB_URL", RequestApi.getH5url() + LevelGroupType.getApplyPath())
                .withString("KEY_WEB_TITLE", "认证信息")
                .withInt("KEY_WEB_JS_TYPE", 204)
                .navigation(this);
    }

    /**
     * 加载认证状态
     */
    private void loadApplyStatus() {
        viewModel.requestApplyResult();
    }

    /**
     * Makes the status area visible and clears the remark before filling the views. The rejected
     * branch returns early so the retry button stays visible, while approved and under review fall
     * through to hide it. An unknown result also returns early, leaving image, title and button as
     * they were; reson and remark are read only by the rejected branch.
     */
    private void showStatus(int result, String reson, String remark) {
        statusLayout.setVisibility(View.VISIBLE);
        remarkText.setText("");
        switch (result) {
            case 1: // 通过
                statusImage.setImageResource(R.drawable.success);
                statusTitle.setText("审核成功");
                statusDesc.setVisibility(View.INVISIBLE);
                break;
            case 2: // 失败
                statusImage.setImageResource(R.drawable.failed);
                statusTitle.setText("审核失败");
                statusDesc.setText(reson);
                remarkText.setText("备注:" + remark);
                retryButton.setVisibility(View.VISIBLE);
                return;
            case 3: // 审核中
                statusImage.setImageResource(R.drawable.conduct);
                statusTitle.setText("审核中");
                statusDesc.setText("资料已提交，正在审核中，请留意消息通知");
                break;
            default:
                return;
        }
        retryButton.setVisibility(View.INVISIBLE);
    }

}
