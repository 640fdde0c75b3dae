/*
 * Shows the account tab for the current user and keeps it in step with the session. UserSession
 * holds the cached user, wealth and anchor data, and refreshUserView copies that cache into the
 * header, counters and amount fields. The load methods fetch fresh data through UserApi and then
 * either store it in UserSession or update the views in their callbacks. initEvents uses the views
 * and the LiveData created in initViews, so initViews has to run first; initEvents then wires the
 * entry clicks and subscribes to bus events for login, logout, profile, skin and wallet changes.
 * initData runs the first full load, and the resume hooks refresh again later. An avatar change
 * flows from onActivityResult through onPhotoResult to uploadAvatar and then updateAvatar.
 */
package com.fenlelia.vip.user.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import callback2.OwnerResultCallback;
import callback2.ResultCallback;

import app.common.ChannelConfig;
import app.common.ResultListener;
import app.common.Router;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenlelia.vip.baselib.base.recycler.header.CommonRefreshHeader;
import com.fenlelia.vip.baselib.data.UserAnchor;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.UserWealth;
import com.fenlelia.vip.baselib.data.event.PhotoCameraUserIconBean;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.utils.ImageFileHelper;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.web.WebActivity;
import com.fenlelia.vip.baselib.widget.ScrollListenerView;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.dialog.RecyclerViewDialog;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty1.data.PersonalInfo;
import com.fenlelia.vip.user.data.Amount;
import com.fenlelia.vip.hxty1.ui.home.bean.FileDataBean;
import com.fenlelia.vip.user.data.UpdateUserInfo;
import com.fenlelia.vip.user.ui.account.activity.ActiveCenterActivity;
import com.fenlelia.vip.user.ui.account.activity.PersonHomePageActivity;
import com.fenlelia.vip.user.ui.account.activity.TitleBarActivity;
import com.fenlelia.vip.user.ui.account.activity.WalletActivity;
import com.fenlelia.vip.user.ui.account.activity.FansListActivity;
import com.fenlelia.vip.user.ui.account.activity.HelpFeedbackActivity;
import com.fenlelia.vip.user.ui.account.activity.MyOrderActivity;
import com.fenlelia.vip.user.ui.account.activity.SystemMessageActivity;
import com.fenlelia.vip.user.ui.account.activity.PersonalZoneActivity;
import com.fenlelia.vip.user.ui.account.activity.AnchorWalletActivity;
import com.fenlelia.vip.user.ui.account.activity.WAActivity;
import com.fenlelia.vip.user.ui.account.activity.AccountSettingsActivity;
import com.fenlelia.vip.user.ui.account.dialog.ChangeSkinDialog;
import com.fenlelia.vip.user.ui.login.LoginRegisterActivity;
import com.fenlelia.vip.user.ui.member.bean.MemberLevelBean;
import com.fenlelia.vip.user.ui.member.vm.MemberVM;
import com.fenlelia.vip.widget.MyAmountView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.provider.SysaVioProvider;

import app.util.NetworkUtils;
import app.util.DebouncedClickListener;
import app.util.MmkvUtils;
import app.util.StringUtils;
import app.util.ImageLoader;

import app.res3.ViewIds;
import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.DrawableIds;

import app.livedata.LiveDataResult;

import app.callback.UserApi;

import app.link.MatchNavigator;

import app.config.FeatureSwitch;
import app.config.ResponseCodes;

import toast.ToastUtils;

@Deprecated(since = "in v2.0.4，already used AccountRedSlipsHomeFragment replace this in the redslips app")
public class AccountFragment extends BaseFragment {

    /**
     * Resolved by router path in initViews and left null when navigation returns nothing, which
     * loadAnchorInfo checks before asking for the anchor status.
     */
    private SysaVioProvider anchorProvider;
    private ImageView avatarView; // 头像
    private TextView nickNameView; // 昵称
    private TextView homePageView;
    private ImageView homeArrowView;
    //当前用户ID
    private long userId;
    private UserApi userApi = new UserApi();
    private View messageDot; //消息小圆点
    /**
     * Created in initViews and observed in initEvents. loadWalletAmount pushes only non-null
     * results into it, and its observer copies the data into amount and into the balance text.
     */
    public MutableLiveData<LiveDataResult<Amount>> amountLiveData = null;
    private ImageView wealthLevelView; // 财富等级
    /**
     * Holds the crop output path returned when the gallery or camera case of onPhotoResult starts
     * a crop, and is read back when the crop result arrives. It stays empty until a crop is
     * started.
     */
    private String cropPath = ""; // 裁剪输出路径
    private RecyclerViewDialog recyclerViewDialog = null;
    /**
     * Source file for the camera case of onPhotoResult; once a crop result arrives it is replaced
     * by the cropped file that gets uploaded.
     */
    private File avatarFile = null;
    private MyAmountView balanceView; // 余额
    private MyAmountView integralView; // 积分
    private ImageView settingsView;//系统设置
    private TextView focusCountView;//关注
    private TextView fansCountView;//粉丝
    private TextView fansTitleView;
    private TextView messageCountView; // 系统消息未读消息
    private ImageView skinView;
    private ChangeSkinDialog changeSkinDialog;
    private ImageView rechargeIconView;
    private RelativeLayout memberLayout;
    private ScrollListenerView scrollView;
    private double statusBarOffset = 0.0;
    /**
     * Wallet amount handed to WAActivity. refreshUserView sets its balance from the cached user
     * balance times 100, while the amountLiveData observer replaces the whole object with the
     * Amount returned by the server.
     */
    private Amount amount = new Amount();
    private MemberVM memberVM;
    private ImageView memberLevelView;
    private LinearLayout coinLayout;
    private SmartRefreshLayout refreshLayout;
    private FrameLayout headerContainer;

    /**
     * Reads the anchor_fans_count_show flag on every call, defaulting to false, so the fans count
     * and its title stay hidden unless the flag is set. It runs from onResume, so a flag written
     * elsewhere takes effect when the user returns to this tab.
     */
    private void updateFansCountView() {
        boolean fansCountShow = MmkvUtils.getBoolOrDefault("anchor_fans_count_show", false);
        fansCountView.setVisibility(fansCountShow ? View.VISIBLE : View.GONE);
        fansTitleView.setVisibility(fansCountShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.lgb;
    }

    @Override
    protected void initViews() {
        memberVM = getViewModel(MemberVM.class);
        settingsView = (ImageView) findView(ViewIds.bx);
        memberLevelView = (ImageView) findView(ViewIds.j0f);
        refreshLayout = (SmartRefreshLayout) findView(ViewIds.j0u);
        // The page supports only pull-to-refresh; loading more and nested scrolling are turned
        // off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableNestedScroll(false);
        amountLiveData = new MutableLiveData<>();
        balanceView = (MyAmountView) findView(ViewIds.j03);
        integralView = (MyAmountView) findView(ViewIds.j01);
        // Placeholder amounts shown until refreshUserView or the amount observer writes real
        // values.
        integralView.setAmount("0.0", "个");
        balanceView.setAmount("0.0", "张");
        skinView = (ImageView) findView(ViewIds.j8g);
        scrollView = (ScrollListenerView) findView(ViewIds.j0o);
        refreshLayout.setRefreshHeader(new CommonRefreshHeader(getActivity()));
        memberLayout = (RelativeLayout) findView(ViewIds.j0e);
        wealthLevelView = (ImageView) findView(ViewIds.j0z);
        coinLayout = (LinearLayout) findView(ViewIds.j02);
        avatarView = (ImageView) findView(ViewIds.lgv);
        homeArrowView = (ImageView) findView(ViewIds.yi);
        nickNameView = (TextView) findView(ViewIds.jmd);
        nickNameView.getPaint().setFakeBoldText(true);
        homePageView = (TextView) findView(ViewIds.lg9);
        messageDot = findView(ViewIds.j0a);
        focusCountView = (TextView) findChildView(ViewIds.mg8);
        fansCountView = (TextView) findChildView(ViewIds.j27);
        fansTitleView = (TextView) findChildView(ViewIds.j0t);
        headerContainer = (FrameLayout) findChildView(ViewIds.b2);
        fansCountView.setText("0");
        messageCountView = (TextView) findChildView(ViewIds.j0v);
        rechargeIconView = (ImageView) findView(ViewIds.j0q);
        // Looks up the anchor-apply provider by router path; the cast requires whatever is
        // registered there to implement SysaVioProvider.
        anchorProvider = (SysaVioProvider) ARouter.getInstance()
                .build("/LIVE/AnchorApplyProvider")
                .navigation();
        if (anchorProvider != null) {
            // Registration happens only when a provider was found, since navigation may return
            // null.
            anchorProvider.registerLifecycle(this);
        }

        // Hides the j0s entry, whose click opens MyOrderActivity, unless the feature switch keyed
        // by this response code is enabled.
        if (!FeatureSwitch.isEnabled(ResponseCodes.getCode351())) {
            findView(ViewIds.j0s).setVisibility(View.GONE);
        }
        coinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like most entries on this page, a logged-out user is sent to the login screen
                // and the navigation is skipped.
                if (!UserSession.isLoggedIn()) {
                    openLogin();
                    return;
                }
                Router.navigateToPath(getActivity(), "/USER/CH");

            }
        });
        skinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is created on the first tap and reused on later taps.
                if (changeSkinDialog == null) {
                    changeSkinDialog = new ChangeSkinDialog();
                }
                changeSkinDialog.show(getFragmentManager(), "");
            }
        });
    }


    private void loadBanner(){
        // Requests banners with fixed client and position parameters. Only the first returned
        // entry is used, and a null or empty list leaves the banner view untouched.
        Map<String, String> params = new HashMap<>();
        params.put("client", "APP/H5");
        params.put("position", "26");
        userApi.getBanner(params, new ResultCallback<List<CommonBannerInfo>>() {
            @Override
            public void onSuccess(List<CommonBannerInfo> data) {
                if (data != null && data.size() > 0) {
                    // A rounded-corner transformation with a 24-pixel radius is applied when the
                    // first banner image loads.
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(24));
                    ImageLoader.loadWithOptions(getContext(), data.get(0).getImgUrl(), (ImageView) findChildView(ViewIds.j8c), 0, options, true);
                    findChildView(ViewIds.j8c).setOnClickListener((view) -> {
                    });

                    findChildView(ViewIds.j8c).setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }


    //获取渠道链接并打开网页
    private void openWebUrl() {
        // Asks ChannelConfig for the channel URL asynchronously. A failure without message text
        // and a success with an empty URL both fall back to the same StringIds.z6 message.
        ChannelConfig.INSTANCE.requestChannelInfo(new ResultListener() {
            @Override
            public void onFailed(@Nullable Integer code, @Nullable String message) {
                showMessage(TextUtils.isEmpty(message) ? ResourceUtils.getString(StringIds.z6) : message);
            }

            @Override
            public void onSuccess(@Nullable String url) {
                if(!StringUtils.isNullOrEmpty(url)){
                    WebActivity.startWebWithBack(getContext(), url, ResourceUtils.getString(StringIds.bb), true, false,1);
                }
                else {
                    showMessage(ResourceUtils.getString(StringIds.z6));
                }
            }
        });
    }

    /**
     * 获取关注量粉丝量
     */
    private void loadFollowCounts() {
        // Fetches counts for UserSession.getUserId(). On success they are shown only if a user is
        // still cached when the response arrives; otherwise, and on failure, both counters show 0.
        userApi.getPersonalInfo(UserSession.getUserId(),new ResultCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo data) {

                if (UserSession.getUserInfo() != null) {
                    fansCountView.setText(String.valueOf(data.getFansCount()));
                    focusCountView.setText(String.valueOf(data.getFocusCount()));
                } else {
                    fansCountView.setText("0");
                    focusCountView.setText("0");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                fansCountView.setText("0");
                focusCountView.setText("0");
            }
        });
    }

    /**
     * The anchor status check is skipped when initViews resolved no anchorProvider.
     */
    private void loadAnchorInfo(){
        //判断是否申请主播
        if (anchorProvider != null) {
            anchorProvider.checkAnchorStatus(new SysaVioProvider.AnchorApplyCallback() {
                @Override
                public void onResult(boolean hasApplied) {
                    // Hides the ax view when the provider reports the user has already applied,
                    // and shows it otherwise.
                    findView(ViewIds.ax).setVisibility(hasApplied?View.GONE:View.VISIBLE);
                }
            });
        }
        //保存用户主播信息
        userApi.getUserAnchor(new OwnerResultCallback<UserAnchor>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(UserAnchor data) {
                // Later readers of UserSession see this anchor data; a failure leaves the
                // previously cached value in place.
                UserSession.setUserAnchor(data);
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    private void loadWealth(){
        // Logged-out users get no wealth request, so the wealth icon keeps whatever state
        // refreshUserView last gave it.
        if(!UserSession.isLoggedIn()){
            return;
        }
        //保存用户财富等级信息并刷新财富等级图标
        userApi.getUserWealth(new OwnerResultCallback<UserWealth>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(UserWealth data) {
                // A null payload does not clear the cached wealth; the icon is still redrawn from
                // whatever UserSession holds.
                if (data!=null){
                    UserSession.setUserWealth(data);
                }
                updateWealthLevelImage();
            }

            @Override
            public void onFailed(int code, String message) {
                // On failure the icon is redrawn from the wealth data cached earlier.
                updateWealthLevelImage();
            }
        });
    }

    @Override
    protected void initEvents() {
        memberLevelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserSession.isLoggedIn()) {
                    openLogin();
                    return;
                }
                Router.navigateToPath(getActivity(), "/USER/MyMemberActivity");
            }
        });
        // Maps the current member level to a badge. Levels 0 to 8 each have their own drawable,
        // and any other value, such as 9 or -1, falls to the default drawable. A failed result
        // leaves the view as it was, and any exception, for example from null data, is caught and
        // printed. findView(ViewIds.j0f) is the same view bound to memberLevelView in initViews.
        memberVM.level.observe(this, new Observer<LiveDataResult<MemberLevelBean>>() {
            @Override
            public void onChanged(LiveDataResult<MemberLevelBean> integerLiveDataResult) {
                try {
                    if (integerLiveDataResult != null && integerLiveDataResult.isSuccessed()) {
                        memberLevelView.setVisibility(View.VISIBLE);
                        switch (integerLiveDataResult.getData().getCurrentLevel()) {
                            case 0:
                                ((ImageView) findView(ViewIds.j0f)).setImageResource(DrawableIds.lpx);
                                break;
                            case 1:
                                ((ImageView) findView(ViewIds.j0f)).setImageResource(DrawableIds.lpf);
                                break;
                            case 2:
                                ((ImageView) findView(ViewIds.j0f)).setImageResource(DrawableIds.lpq);
                                break;
                            case 3:
                                ((ImageView) findView(ViewIds.j0f)).setImageResource(DrawableIds.lp3);
                                break;
                            case 4:
                                ((ImageView) findView(ViewIds.j0f)).setImageResource(DrawableIds.lp1);
                                break;
                            case 5:
                                ((ImageView) findView(ViewIds.j0f)).setImageResource(DrawableIds.lp9);
                                break;
                            case 6:
                                ((ImageView) findView(ViewIds.j0f)).setImageResource(DrawableIds.lpm);
                                break;
                            case 7:
                                ((ImageView) findView(ViewIds.j0f)).setImageResource(DrawableIds.lpy);
                                break;
                            case 8:
                                ((ImageView) findView(ViewIds.j0f)).setImageResource(DrawableIds.lp5);
                                break;
                            default:
                                ((ImageView) findView(ViewIds.j0f)).setImageResource(DrawableIds.lp2);
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Any skin change re-renders the user section with the avatar reloaded; onSkinChanged does
        // not use the skin value itself.
        LiveEventBus.get("KEY_SKIN_CHANGE",String.class)
                .observe(this,(String skin)->{
                    onSkinChanged(skin);
                });
        // Handlers built on DebouncedClickListener put their work in onMultiClick, while plain
        // View.OnClickListener handlers such as those for j0r, j0e and j05 act in onClick
        // directly.
        wealthLevelView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserSession.isLoggedIn()) {
                    openLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(view.getContext(), AnchorWalletActivity.class);
                startActivity(intent);
            }
        });
        //点击头像昵称跳转个人主页
        nickNameView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserSession.isLoggedIn()) {
                    openLogin();
                    return;
                }
                // userId is the value last written by refreshUserView: the uid while a user is
                // cached, and -1 otherwise.
                PersonHomePageActivity.start(getActivity(),String.valueOf(userId));
            }
        });

        avatarView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserSession.isLoggedIn()) {
                    openLogin();
                    return;
                }
                 PersonHomePageActivity.start(getActivity(),String.valueOf(userId));
            }
        });
        settingsView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                Intent intent = new Intent();
                // Settings opens without a login check, unlike most entries.
                intent.setClass(context, AccountSettingsActivity.class);
                startActivity(intent);
            }
        });
        //个人主页
        findView(ViewIds.j0b).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserSession.isLoggedIn()) {
                    openLogin();
                    return;
                }
                PersonHomePageActivity.start(getActivity(), String.valueOf(userId));
            }
        });
        //关注页面
        focusCountView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                    if (!UserSession.isLoggedIn()) {
                        openLogin();
                        return;
                    }
                    // Passes 1 here for the follow counter and 2 for the fans counter below; the
                    // user id comes from UserSession rather than from the userId field.
                    FansListActivity.start(context,1,0,String.valueOf(UserSession.getUserId()));
            }
        });
        // A tap on the j0w view is forwarded to focusCountView, so the same login check and
        // handler apply.
        findChildView(ViewIds.j0w).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                focusCountView.performClick();
            }
        });
        fansCountView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserSession.isLoggedIn()) {
                    openLogin();
                    return;
                }
                FansListActivity.start(context,2,0,String.valueOf(UserSession.getUserId()));
            }
        });
        // The fans title view forwards its tap to fansCountView and so reuses its login check.
        findChildView(ViewIds.j0t).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fansCountView.performClick();
            }
        });


        findView(ViewIds.j07).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {

                if (!UserSession.isLoggedIn()) {
                    openLogin();
                    return;
                }
                // Opens the /LIVE/MMB route with showType set to 1.
                ARouter.getInstance()
                        .build("/LIVE/MMB")
                        .withInt("showType",1)
                        .navigation();
            }
        });
        //点击主页申请主播
        findView(ViewIds.ax).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if(UserSession.isLoggedIn()){
                    anchorProvider.applyAsAnchor(getViewLifecycleOwner());
                }else{
                        openLogin();
                }
            }
        });

        findView(ViewIds.j0s).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserSession.isLoggedIn()) {
                    openLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(context, MyOrderActivity.class);
                // Passes the userId field as a long extra under the user_id key.
                intent.putExtra("user_id", userId);
                startActivity(intent);

            }
        });

        messageCountView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserSession.isLoggedIn()) {
                    openLogin();
                    return;
                }
                // The clear request is sent without waiting for it. The activity starts at once,
                // and the dot and counter reset only if the clear call succeeds.
                clearMessageCount();
                Intent intent = new Intent();
                intent.setClass(context, SystemMessageActivity.class);
                startActivity(intent);

            }
        });

        findChildView(ViewIds.j0x).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards to the j0v view, which is messageCountView, so the unread counter's
                // handler runs.
                findView(ViewIds.j0v).performClick();
            }
        });
        findView(ViewIds.j0k).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserSession.isLoggedIn()) {
                    openLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(view.getContext(), AnchorWalletActivity.class);
                startActivity(intent);
            }
        });
        findView(ViewIds.j0r).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserSession.isLoggedIn()) {
                    openLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(view.getContext(), PersonalZoneActivity.class);
                startActivity(intent);
            }
        });

        findView(ViewIds.j0e).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserSession.isLoggedIn()) {
                    openLogin();
                    return;
                }
                Router.navigateToPath(getActivity(), "/USER/MyMemberActivity");
            }
        });

        findView(ViewIds.j05).setOnClickListener((view) -> {
            if (!UserSession.isLoggedIn()) {
                openLogin();
                return;
            }
            WalletActivity.start(getActivity(), false, 0);
        });
        balanceView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserSession.isLoggedIn()) {
                    openLogin();
                    return;
                }
                // This entry needs both a login and the recharge switch from ChannelConfig; when
                // recharge is hidden, the tap does nothing. The current balance is passed along,
                // falling back to 0.0 if amount is null.
                if (!ChannelConfig.INSTANCE.isRechargeShown()) {
                    return;
                }
                WAActivity.launch(getActivity(), userId, amount == null ? 0.0 : amount.balance);
            }
        });
        integralView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserSession.isLoggedIn()) {
                    openLogin();
                    return;
                }
                MatchNavigator.openCcOrLogin(getActivity());
            }
        });

        findView(ViewIds.j00).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserSession.isLoggedIn()) {
                    openLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(context, ActiveCenterActivity.class);
                startActivity(intent);
            }
        });

        findView(ViewIds.j0l).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Opens without requiring a login.
                TitleBarActivity.start(context);
            }
        });

        findView(ViewIds.j0i).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserSession.isLoggedIn()) {
                    openLogin();
                    return;
                }
                ARouter.getInstance().build("/LIVE/QQH").navigation(getActivity());
            }
        });

        //帮助与反馈
        findView(ViewIds.j86).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Help and feedback opens without a login check.
                HelpFeedbackActivity.start(getActivity(), 1);
            }
        });
        findView(ViewIds.j8n).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The channel web page is requested without a login check.
                openWebUrl();
            }
        });
        // These two entries use their own login redirect through the router with request code
        // 3000, instead of openLogin.
        findView(ViewIds.j04).setOnClickListener(view -> openFavoriteList(view));
        findView(ViewIds.j08).setOnClickListener(view -> openHistoryList(view));

        // 登录成功
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, (UserInfo userInfo)-> {
                    onUserLogin(userInfo);
                });
        // 用户信息更新
        LiveEventBus.get("KEY_UpdateUserInfo", UpdateUserInfo.class)
                .observe(this, (userInfo) -> {
                    onUserInfoUpdated(userInfo);
                });

        /*
         * 退出登录
         * */
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
                .observe(this, (LogoutEvent logoutEvent) -> {
                    onLogout(logoutEvent);
                });
        findView(ViewIds.j09).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserSession.isLoggedIn()) {
                    openLogin();
                    return;
                }
                // Unlike balanceView, this entry opens WAActivity without checking
                // isRechargeShown.
                WAActivity.launch(getActivity(), userId, amount == null ? 0.0 : amount.balance);
            }
        });
        findChildView(ViewIds.j0q).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The recharge switch is checked before the login state here, so with recharge
                // hidden even a logged-out tap does nothing.
                if (!ChannelConfig.INSTANCE.isRechargeShown()) {
                    return;
                }
                if (!UserSession.isLoggedIn()) {
                    openLogin();
                    return;
                }
                WAActivity.launch(getActivity(), userId, amount == null ? 0.0 : amount.balance);
            }
        });
        findView(ViewIds.j0m).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserSession.isLoggedIn()) {
                    openLogin();
                    return;
                }
                // The cast requires the fragment's context to be an Activity.
                ARouter.getInstance().build("/BASE/CC").navigation((Activity) context);
            }
        });
        amountLiveData.observe(this, new Observer<LiveDataResult<Amount>>() {
            @Override
            public void onChanged(LiveDataResult<Amount> amountLiveDataResult) {
                try {
                    // Only successful results update amount. The balance text is the server
                    // balance formatted by formatAmountWan and then split by setBalanceText. An
                    // exception, such as one from a null result, is caught and printed.
                    if (amountLiveDataResult.isSuccessed()) {
                        amount = amountLiveDataResult.getData();
                        setBalanceText(StringUtils.formatAmountWan(String.valueOf(amount.getBalance())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Another bus key that re-renders the user section with the avatar reloaded.
        LiveEventBus.get("KEY_LOGOUT_CODE_9530__SUB",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshUserView(true);
            }
        });
        // Each wallet-count event starts a fresh getAmount request, and its result reaches the
        // amountLiveData observer above.
        LiveEventBus.get("KEY_WALLET_COUNT",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                loadWalletAmount();
            }
        });
    }
    private void onSkinChanged(String skin) {
        refreshUserView(true);
    }

    /**
     * A logged-out user goes to the login route with request code 3000. Otherwise the collection
     * list opens with type 1 for the session user id.
     */
    private void openFavoriteList(View view) {
        if (!UserSession.isLoggedIn()) {
            ARouter.getInstance()
                    .build("/USER/LoginRegisterActivity")
                    .navigation(getActivity(), 3000);
            return;
        }
        ARouter.getInstance()
                .build("/USER/UserCollectionList")
                .withInt("type", 1)
                .withLong("userId", UserSession.getUserId())
                .navigation(getActivity());
    }

    /**
     * Same flow as openFavoriteList, but with type 2.
     */
    private void openHistoryList(View view) {
        if (!UserSession.isLoggedIn()) {
            ARouter.getInstance()
                    .build("/USER/LoginRegisterActivity")
                    .navigation(getActivity(), 3000);
            return;
        }
        ARouter.getInstance()
                .build("/USER/UserCollectionList")
                .withInt("type", 2)
                .withLong("userId", UserSession.getUserId())
                .navigation(getActivity());
    }

    /**
     * After a login event, reloads the data that UserSession caches and then re-renders at once
     * from whatever the session already holds. The wealth and anchor responses arrive later, and
     * loadWealth redraws the wealth icon itself when its response comes.
     */
    private void onUserLogin(UserInfo userInfo) {
        //获取财富等级，会缓存数据在UserSession
        loadWealth();
        //获取主播信息，会缓存数据在UserSession
        loadAnchorInfo();
        //获取会员等级
        memberVM.loadLevel();
        refreshUserView(true);
    }

    private void onUserInfoUpdated(UpdateUserInfo updateUserInfo) {
        refreshUserView(true);
    }

    /**
     * Clears cached wealth and anchor data before re-rendering, so the wealth icon drawn by
     * refreshUserView ends up hidden. The member badge is hidden separately because
     * refreshUserView hides it only in its no-user branch.
     */
    private void onLogout(LogoutEvent logoutEvent) {
        UserSession.setUserWealth(null); // 清除用户财富数据
        UserSession.setUserAnchor(null); // 清除用户主播数据
        refreshUserView(true);
        memberLevelView.setVisibility(View.GONE);
    }

    /**
     * 初始化用户信息
     */
    private void refreshUserInfo() {
        // Without a login or a cached user, the view is reset to its logged-out state and no
        // request is sent. Otherwise fresh user info is fetched and rendered without reloading the
        // avatar, alongside the wealth, anchor, follow-count, member-level and unread-count loads.
        UserInfo userInfo = UserSession.getUserInfo();
        if (!UserSession.isLoggedIn() || userInfo == null) {
            refreshUserView(false);
        }
        else {
            //保存用户信息（头像）
            userApi.getUserInfo(new OwnerResultCallback<UserInfo>(getViewLifecycleOwner()) {
                @Override
                public void onSuccess(UserInfo data) {
                    try {
                        UserSession.saveUserInfo(data);
                        // The response may arrive after the view is gone, so the re-render runs
                        // only while the view is initialized; the session is updated either way.
                        if (isViewInitialized()) {
                            refreshUserView(false);
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailed(int code, String message) {
                }
            });

            //获取财富等级，会缓存数据在UserSession
            loadWealth();

            //获取主播信息，会缓存数据在UserSession
            loadAnchorInfo();

            //获取粉丝量、关注量
            loadFollowCounts();

            //获取会员等级
            memberVM.loadLevel();

            //获取消息中心未读数量
            loadMessageCount();

        }
    }

    private void loadMessageCount(){
        // messageDot is null until initViews has run; in that case nothing happens.
        if(messageDot == null){
            return;
        }
        // userId comes from the last refreshUserView. A logged-out -1, or the initial 0, resets
        // the counter and dot without sending a request, which is why initData calls
        // refreshUserView before this method.
        if(userId <= 0){
            messageCountView.setText("0");
            DensityUtils.setVisibilityIfChanged(messageDot, View.GONE);
            return;
        }
        userApi.getUnreadMessageCount(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                messageCountView.setText("" + data);
                // The counter shows the raw count, and the dot appears only for a count above
                // zero.
                messageDot.setVisibility(data > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(int code, String message) {
                messageCountView.setText("0");
                messageDot.setVisibility(View.GONE);
            }
        });
    }
    private void setIntegralText(String str) {
        String unit = "张";
        // A formatted value containing 万 loses its last character, and that character moves into
        // the unit. For example, 1.5万 becomes amount 1.5 with unit 万张, while 850 stays 850 with
        // unit 张.
        if (str.contains("万")) {
            str = str.substring(0, str.length() - 1);
            unit = "万张";
        }
        integralView.setAmount(str,unit);
    }

    /**
     * Copies the cached user into the header and amounts, or resets everything to the logged-out
     * defaults when no user is cached; the wealth icon is redrawn in both cases. refreshAvatar
     * matters only in the logged-in branch, where it decides whether the avatar image is reloaded.
     */
    private void refreshUserView(boolean refreshAvatar) {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            homeArrowView.setVisibility(View.VISIBLE);
            // Stores the uid that the click handlers and loadMessageCount read.
            userId = userInfo.getUid();
            nickNameView.setText(userInfo.getNickName());
            homePageView.setText("个人主页");
            if(refreshAvatar) {
                ImageLoader.loadAvatar(getContext(), userInfo.getImg(), avatarView, DrawableIds.ic_user_default);
            }
            setIntegralText(StringUtils.formatAmountWan(String.valueOf(userInfo.getIntegralAmount())));
            setBalanceText(StringUtils.formatAmountWan(String.valueOf(userInfo.getBalance())));
            // The cached balance string is scaled by 100 into amount, so 12.5 becomes 1250.0 and
            // an empty balance gives 0.0. A non-numeric string would make parseDouble throw
            // NumberFormatException.
            amount.setBalance(!TextUtils.isEmpty(userInfo.getBalance()) ? Double.parseDouble(userInfo.getBalance())*100.0:0.0);
        } else {
            homeArrowView.setVisibility(View.GONE);
            // -1 marks the logged-out state for loadMessageCount, which skips its request for any
            // userId at or below 0.
            userId = -1;
            setIntegralText("0.00");
            setBalanceText("0.00");
            amount.setBalance(0.0);

            memberLevelView.setVisibility(View.GONE);

            nickNameView.setText(ResourceUtils.getString(StringIds.s4));
            homePageView.setText(ResourceUtils.getString(StringIds.sk));
            // Removes any compound drawables from the home page label.
            homePageView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            avatarView.setImageResource(DrawableIds.ic_user_default);

            fansCountView.setText("0");
            focusCountView.setText("0");
            messageCountView.setText("0");
            messageDot.setVisibility(View.GONE);
        }
        updateWealthLevelImage();
    }
    private void updateWealthLevelImage(){
        UserWealth userWealth = UserSession.getUserWealth();
        // The icon shows only for cached wealth with a nonzero level and a non-empty image URL;
        // every other case hides it.
        if (userWealth!=null && userWealth.getWealthLevel() !=0 && !TextUtils.isEmpty(userWealth.getWealthLevelImg())){
            ImageLoader.load(getContext(), userWealth.getWealthLevelImg(), wealthLevelView);
            wealthLevelView.setVisibility(View.VISIBLE);
        }
        else {
            wealthLevelView.setVisibility(View.GONE);
        }
    }
    private void setBalanceText(String str) {
        String unit = "个";
        // Same unit split as setIntegralText, but with 个 as the base unit: 2.3万 becomes 2.3 with
        // unit 万个.
        if (str.contains("万")) {
            str = str.substring(0, str.length() - 1);
            unit = "万个";
        }
        balanceView.setAmount(str,unit);
    }

    private void setStatusBarOffset(int offset) {
        ((Activity) context).getWindow();
    }
    /**
     * 登录
     */
    private void openLogin() {
        // Starts the login screen with a plain Intent and no request code, so no result comes back
        // to this fragment.
        Intent intent = new Intent(getContext(), LoginRegisterActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onViewClicked(View view) {

    }

    // 上传头像
    private void uploadAvatar(File file){
            // Needs a connection and a logged-in user. Without a connection a toast is shown;
            // without a login the method returns silently before the loading dialog appears.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.show(StringIds.mb);
                return;
            }
            if(!UserSession.isLoggedIn()) return;
            showLoadingDialogWithText("上传中…");

            //上传头像文件
            userApi.uploadFile(file, "1",new OwnerResultCallback<FileDataBean>(this) {
                @Override
                public void onSuccess(FileDataBean data) {
                    // Callbacks return early once the host activity is gone or finishing.
                    // Otherwise the dialog is hidden and the uploaded URL is saved to the profile
                    // through updateAvatar.
                    if(getActivity() == null || getActivity().isFinishing()) return;
                    hideLoadingDialog();
                    updateAvatar(data.getImgUrl());
                }

                @Override
                public void onFailed(int code, String message) {
                    if(getActivity() == null || getActivity().isFinishing()) return;
                    hideLoadingDialog();
                    showToast(message);
                }
            });
    }

    /**
     * 清除系统消息未读数量
     */
    private void clearMessageCount() {
        // On failure the dot and counter keep their current values.
        userApi.clearUnreadMessages(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                messageDot.setVisibility(View.GONE);
                messageCountView.setText("0");
            }
            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }


    /**
     * 获取用户账号信息（钱包）
     */
    public void loadWalletAmount() {
        userApi.getAmount(new OwnerResultCallback<Amount>(this) {
            @Override
            public void onSuccess(Amount entity) {
                // A null entity is dropped, so the LiveData receives only successful, non-null
                // amounts from here.
                if (entity != null) {
                    LiveDataResult<Amount> updateResult = new LiveDataResult<>();
                    updateResult.setSuccess(entity);
                    amountLiveData.setValue(updateResult);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }


    @Override
    public boolean isLazyLoadEnabled() {
        // With lazy loading on, onResume re-renders only after the base class reports
        // isDataLoaded, so the first render comes from initData.
        return true;
    }

    /**
     * First full load. refreshUserView runs first so that userId is set before loadMessageCount
     * checks it; then wealth, anchor, banner, counts, unread messages and member level are
     * requested.
     */
    @Override
    protected void initData() {
        // 初始化数据
        refreshUserView(true);
        loadWealth();
        loadAnchorInfo();
        loadBanner();
        loadFollowCounts(); //获取关注量、粉丝量
        loadMessageCount(); //未读消息数量
        memberVM.loadLevel();
    }

    /**
     * Resume refresh through refreshUserInfo. The member level is requested again here, even when
     * refreshUserInfo takes its logged-out branch.
     */
    @Override
    protected void onResumeReload() {
        //每次resume的时候更新用户信息
        refreshUserInfo();

        memberVM.loadLevel();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request codes 2001, 2000 and 2002 map to photo types 1 for gallery, 2 for camera and
            // 3 for finished crop in onPhotoResult. Only the gallery branch needs the returned
            // Intent, for its URI, so a null Intent ends that branch. Exceptions are caught and
            // printed.
            if (requestCode == 2001) {//相册选图
                if (data == null) return;
                Uri uri = data.getData();
                String path = ImageFileHelper.INSTANCE.getPathFromUri(getActivity(), uri);
                PhotoCameraUserIconBean bean = new PhotoCameraUserIconBean(1, uri, path);
                onPhotoResult(bean);
            } else if (requestCode == 2000) {//相机拍照
                PhotoCameraUserIconBean bean = new PhotoCameraUserIconBean(2, null, "");
                onPhotoResult(bean);
            } else if (requestCode == 2002) {//裁剪完成
                PhotoCameraUserIconBean bean = new PhotoCameraUserIconBean(3, null, "");
                onPhotoResult(bean);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarOffset((int) statusBarOffset);
        updateFansCountView();
        try {
            if (isLazyLoadEnabled()) {
                // Before the first lazy load the views keep their initViews placeholders, and
                // initData does the first render.
                if (isDataLoaded()) {
                    refreshUserView(true);
                }
            } else {
                refreshUserView(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理头像选择结果
     */
    void onPhotoResult(PhotoCameraUserIconBean bean) {
        // The gallery and camera cases start a crop with request code 2002 and keep the returned
        // output path in cropPath. The crop case reads that path back and uploads only if the file
        // exists. The camera case reads avatarFile, so it must already be set when that result
        // arrives.
        switch (bean.photo_or_camera) {
            case 1://相册
                cropPath = ImageFileHelper.INSTANCE.cropImageInFragment(this, getActivity(), bean.pathStr, 2002);
                break;
            case 2://相机
                cropPath = ImageFileHelper.INSTANCE.cropImageInFragment(this, getActivity(), avatarFile.getAbsolutePath(), 2002);
                break;
            case 3://裁剪完成
                avatarFile = new File(cropPath);
                if (avatarFile.exists()) {
                    uploadAvatar(avatarFile);
                }
                break;
            default:
                break;
        }
    }

    void updateAvatar(String url) {
        //替换头像成功后，更新头像
        HashMap<String, String> map = new HashMap<>();
        // Saves the uploaded image URL as headImg on the server profile.
        map.put("headImg", url);
        //保存用户信息（头像）
        userApi.updateUserInfo(map, new OwnerResultCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                if(getActivity() == null || getActivity().isFinishing()) return;
                hideLoadingDialog();
                ImageLoader.loadImageWithDefault(context, url, avatarView, DrawableIds.ic_user_default);

                // The session copy is updated before the bus posts, so this fragment's own
                // KEY_UpdateUserInfo observer re-renders with the new image.
                UserInfo userInfo = UserSession.getUserInfo();
                if(userInfo != null) {
                    userInfo.setImg(url);
                    UserSession.saveUserInfo(userInfo);
                }
                showToast(getString(StringIds.qr));
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(4, "", "", "", url, ""));
                // A second post carries only the URL, under KEY_UserUpdateAvatar, for listeners of
                // that key.
                LiveEventBus.get("KEY_UserUpdateAvatar").post(url);
            }

            @Override
            public void onFailed(int code, String msg) {
                if(getActivity() == null || getActivity().isFinishing()) return;
                hideLoadingDialog();
                showToast(msg);
            }
        });
    }
}
