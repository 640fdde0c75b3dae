/*
 * Shows the invite-reward screen: invite count, commission and withdrawn amount, with buttons to
 * withdraw or share the invite link. findViews reads the ruleExplain and leastMoney extras and
 * binds the views. initViewModel then wires the buttons and observers, so it relies on findViews
 * having run first. InviteVM supplies the list data through the template and the earnings through
 * a LiveData. onDataLoaded caches the amounts and stores the invite URL in UserSession, which the
 * share button reads back. Each resume, and each KEY_INVITE_SHARE_SUCCESS event, reloads the
 * earnings and refreshes the data.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.template.ItemTemplateActivity;
import com.fenlelia.vip.common.base.template.ItemTemplateVM;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.sharesdk.ShareLauncher;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.user.data.InviteBean;
import com.fenlelia.vip.user.ui.account.activity.vm.InviteVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.res3.DrawableRes2;
import app.res3.LayoutIds;
import app.res3.StringIds;
import res.ViewIds;

import app.livedata.LiveDataResult;
import app.livedata.ValueHolder;

import app.strings.StringConstants;

import share.ShareParams;

import toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.disposables.Disposable;

/**
 * 我的邀请奖励模块
 */
@Route(path = "/USER/RRR")
public class RRR extends ItemTemplateActivity<InviteBean> {
    /**
     * Raw commission from the last InviteBean, passed unchanged to WdActivity; the screen shows it
     * divided by 100.
     */
    private int totalCommission;
    /**
     * String copies of the count and commission, handed to SSS from the title bar; they stay null
     * until onDataLoaded runs.
     */
    private String totalCountValue;
    private String totalCommissionValue, leastMoney;
    private TextView countText;
    private TextView commissionText;
    private TextView rewardText;
    private Button withdrawButton;
    private Button shareButton;
    /**
     * alreadyMoney and totalMoney hold the last loaded amounts and are 0 before any data arrives.
     */
    private int alreadyMoney;
    private int totalMoney;
    private String ruleExplain;
    /**
     * Assigned in onPostPresenterInit and returned by getTemplateViewModel, so it is null before
     * that call.
     */
    private InviteVM inviteVM;

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected void onPostPresenterInit() {
        inviteVM = getViewModel(InviteVM.class);
    }

    @Override
    protected CommonTitleBar getTitleBar() {
        return null;
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        getRefreshLayout().setEnableNestedScroll(false);
        // 立即提现
        withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Passes the amounts from the last onDataLoaded. Before that they are 0, and
                    // leastMoney is the raw intent extra, which may be null.
                    WdActivity.start(RRR.this, getUid(), alreadyMoney, totalMoney, totalCommission, leastMoney);
                } catch (Exception e) {

                }
            }
        });
        // 立即分享
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL comes from UserSession, which onDataLoaded fills; while it is empty the
                // click does nothing.
                final String inviteUrl = UserSession.getInviteUrl();
                if (!TextUtils.isEmpty(inviteUrl)) {
                    // getShareContent runs on the io scheduler and the dialog is shown on the main
                    // thread; if getShareContent throws, onError shows the zz toast instead.
                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                            emitter.onNext(getShareContent());
                            emitter.onComplete();
                        }
                    }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new io.reactivex.Observer<String>() {
                                @Override
                                public void onComplete() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.show(com.fenlelia.vip.baselib.utils.ResourceUtils.getString(StringIds.zz));
                                }

                                @Override
                                public void onSubscribe(Disposable disposable) {
                                }

                                @Override
                                public void onNext(String content) {
                                    // A missing or empty ruleExplain is sent as an empty string,
                                    // and inviteUrl fills two slots of ShareParams.
                                    ShareParams shareParams = new ShareParams(StringConstants.SHARE_TITLE, inviteUrl, TextUtils.isEmpty(ruleExplain)? "" : ruleExplain,
                                            content, inviteUrl, getUid(), "0");
                                    ShareLauncher.showInfoShareDialog(RRR.this, shareParams);
                                }
                            });
                }
            }
        });
        // Earnings text is shown as delivered, without the divide by 100 used in onDataLoaded;
        // whichever of the two writes rewardText last stays on screen.
        inviteVM.earnings.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> result) {
                if (result.isSuccessed()) {
                    rewardText.setText("已" + StringConstants.WITHDRAW_WORD + result.getData() + "元");
                }
            }
        });
        // An event posted under this key reloads both the earnings and the list while this
        // activity is observing.
        LiveEventBus.get("KEY_INVITE_SHARE_SUCCESS", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String v) {
                inviteVM.loadEarnings();
                inviteVM.refresh();
            }
        });

    }

    private String getShareContent() throws Exception {
        return "";
    }

    @Override
    protected void findViews() {
        super.findViews();
        // Both extras may be null; leastMoney is only forwarded to WdActivity.
        ruleExplain = getIntent().getStringExtra("ruleExplain");
        leastMoney = getIntent().getStringExtra("leastMoney");
        // The rule text view keeps its layout text when ruleExplain is empty, but it is made
        // scrollable in both cases.
        if (!TextUtils.isEmpty(ruleExplain)) {
            ((TextView) findViewById(ViewIds.jyu)).setText(ruleExplain);
        }
        ((TextView) findViewById(ViewIds.jyu)).setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView textView = commonTitleBar.getCenterTextView();
        textView.setText(com.fenlelia.vip.baselib.utils.ResourceUtils.getString(StringIds.zb));
        textView.setTextColor(Color.parseColor("#1e1e1e"));
        commonTitleBar.getLeftImageButton().setColorFilter(Color.parseColor("#1e1e1e"));
        commonTitleBar.getRightImageButton().setImageResource(DrawableRes2.lo0);
        withdrawButton = (Button) findViewById(ViewIds.jyh);
        withdrawButton.setText("立即" + StringConstants.WITHDRAW_WORD);
        shareButton = (Button) findViewById(ViewIds.jyo);
        countText = (TextView) findViewById(ViewIds.jyc);
        commissionText = (TextView) findViewById(ViewIds.jyj);
        rewardText = (TextView) findViewById(ViewIds.jyp);
        rewardText.setText("立即" + StringConstants.WITHDRAW_WORD);

        // Actions 1 and 2 go to handleTitleBarAction. Actions 3 and 4 open SSS with the count and
        // commission strings, which are still null if no data has loaded. Other actions are
        // ignored.
        commonTitleBar.setListener(new CommonTitleBar.f_2() {
            @Override
            public void a(View view, int action, String extra) {
                if (action == 2 || action == 1) {
                    handleTitleBarAction();
                } else if (action == 4 || action == 3) {
                    SSS.start(RRR.this, getUid(), totalCountValue, totalCommissionValue);
                }
            }
        });
    }

    @Override
    public int getTemplateLayoutId() {
        return LayoutIds.lnx;
    }

    @Override
    public ItemTemplateVM getTemplateViewModel() {
        return inviteVM;
    }

    @Override
    public void onLoadError(int code, String error) {
        // The code and message are ignored; the error state always shows the zo string.
        getStateLayout().showError(com.fenlelia.vip.baselib.utils.ResourceUtils.getString(StringIds.zo));
    }

    @Override
    public void onDataLoaded(ValueHolder holder) {
        // The state layout is hidden even when the holder carries no value; in that case the
        // fields and texts keep their previous contents.
        stateLayout.hide();
        if (holder.getValue() != null) {
            InviteBean inviteBean = (InviteBean) holder.getValue();
            totalCountValue = String.valueOf(inviteBean.getTotalCount());
            totalCommissionValue = String.valueOf(inviteBean.getTotalCommiss());
            alreadyMoney = inviteBean.getAlreadyMoney();
            totalMoney = inviteBean.getTotalMoney();
            totalCommission = inviteBean.getTotalCommiss();
            countText.setText(totalCountValue);
            // Integer division drops the remainder. A commission of 1999 shows as 19, and
            // alreadyMoney 250 shows as 已 + WITHDRAW_WORD + " 2元".
            commissionText.setText(Integer.parseInt(totalCommissionValue) / 100 + "");
            rewardText.setText("已" + StringConstants.WITHDRAW_WORD + " " + alreadyMoney / 100 + "元");
            // Saved here so the share button can read it back from UserSession.
            UserSession.setInviteUrl(inviteBean.getInviteUrl());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a refresh, and the earnings are not reloaded on this path.
        if (resultCode == Activity.RESULT_OK) {
            inviteVM.refresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so both loads repeat each time the screen
        // comes back into view.
        inviteVM.loadEarnings();
        inviteVM.refresh();
    }

    //用户id
    public String getUid() {
        // Read from the launching intent on each call; null when the uid extra is absent.
        return getIntent().getStringExtra("uid");
    }
}
