/*
 * Lists the material items for a single match and lets a signed-in author publish a new one.
 * initData sets the default placeholder, asks MatchMaterialVM to check odds for the match, loads
 * whether the current user is an author and refreshes the list. The odds result carries a match
 * time that decides whether the publish button appears, and score-refresh events can hide it
 * later; the author flag decides where a publish click leads. After each refresh, when an anchor
 * user id is known, the adapter is given that id and the bus is told whether the first item is by
 * that user.
 */
package com.fenlelia.vip.hxty2.view.ui.home;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.livedata.LiveDataResult;
import res.R;
import app.util.LoginNavigator;
import app.util.StringUtils;
import app.news.api.NewsApi;

import callback2.OwnerResultCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.utils.ListUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty1.data.MaterialParams;
import com.fenlelia.vip.hxty1.data.PersonalInfo;
import com.fenlelia.vip.hxty2.model.entity.MaterialData;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishMatch;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishParams;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishSuccessEvent;
import com.fenlelia.vip.hxty2.model.vm.MatchMaterialVM;
import com.fenlelia.vip.hxty2.view.ui.activity.MaterialPublishActivity;
import com.fenlelia.vip.hxty2.view.ui.activity.SpecialAuthActivity;
import com.fenlelia.vip.hxty2.view.ui.adapter.MaterialMatchAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import helper.LoginHelper;

import java.util.List;

import event.RefreshEvent;

@Route(path = "/MATERIAL/MaterialMatchFragment")
public class MaterialMatchNewFragment extends BaseMaterialListFragment {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private MatchMaterialVM matchViewModel;
    /**
     * True only after a successful author-info reply where getIsProphecyAuthor() equals 1; it
     * starts false, and a failed or skipped request leaves it unchanged.
     */
    private boolean prophecyAuthor = false;
    private ImageView publishButton;
    private ImageView helpButton;

    @Override
    protected void initEvents() {
        super.initEvents();
        placeholderView.setPageErrorRetryListener(v -> onRetryClick(v));
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity != null) {
                    onPublishClick(activity);
                }
            }
        });
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginNavigator.postTaskIntegralEvent(LoginNavigator.StringRes2.label5);
            }
        });
        // Reacts only when the check succeeded with true; a missing or non-String extra is passed
        // on as an empty time string.
        matchViewModel.oddsReadyLiveData.observe(this, new Observer<LiveDataResult<Boolean>>() {
            @Override
            public void onChanged(LiveDataResult<Boolean> result) {
                if (result.isSuccess() && result.getData()) {
                    Object timeTag = result.getExtra();
                    String timeString = "";
                    if (timeTag != null && timeTag instanceof String) {
                        timeString = (String) timeTag;
                    }
                    //检查这个比赛剩余的时间是否符合显示的条件
                    scheduleScoreRefresh(timeString);
                }
            }
        });
        // A publish-success post on the bus reloads this list.
        LiveEventBus.get("KEY_MATERIAL_PUBLISH_SUCCESS", MaterialPublishSuccessEvent.class).observe(this, new Observer<MaterialPublishSuccessEvent>() {
            @Override
            public void onChanged(MaterialPublishSuccessEvent event) {
                matchViewModel.refresh();
            }
        });
        // Login and logout both re-read the author flag, so a publish click follows the current
        // account.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                loadPersonalInfo();
            }
        });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                loadPersonalInfo();
            }
        });
    }

    private void loadPersonalInfo() {
        try {
            // Without user info no request is sent and prophecyAuthor keeps its previous value.
            UserInfo userInfo = UserManager.getUserInfo();
            if (userInfo != null) {
                String uid = userInfo.getUid() + "";
                NewsApi newsApi = new NewsApi();
                newsApi.getAuthorInfo(uid, new OwnerResultCallback<PersonalInfo>(this) {
                    @Override
                    public void onSuccess(PersonalInfo personalInfo) {
                        if (personalInfo != null) {
                            prophecyAuthor = personalInfo.getIsProphecyAuthor() == 1;
                        }
                    }

                    @Override
                    public void onFailed(int resultCode, String message) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRetryClick(View view) {
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_match_new;
    }

    private void scheduleScoreRefresh(String timeString) {
        // timeString is an epoch time in milliseconds; the gap to now is truncated to whole
        // minutes. A gap of 7 min 30 s gives 450000 / 60000 = 7, so the button shows; 5 min 59 s
        // gives 5 and hides it; a time in the past gives a negative value and hides it.
        long valTime = NumberUtils.parseLong(timeString);
        long timeDiff = (valTime - System.currentTimeMillis()) / (1000 * 60);
        //剩余时间不足5分钟的时候,不显示投稿按钮
        if (timeDiff <= 5) {
            publishButton.setVisibility(View.GONE);
        } else {
            publishButton.setVisibility(View.VISIBLE);
            // While the button is visible, each score-refresh event recomputes the minutes from
            // the same valTime and hides the button once they fall to 5 or fewer; nothing here
            // shows it again.
            LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshEvent.class).observe(this, recorder -> {
                long currentTimeDiff = (valTime - System.currentTimeMillis()) / (1000 * 60);
                if (currentTimeDiff <= 5) {
                    publishButton.setVisibility(View.GONE);
                }
            });
        }

    }

    private void onPublishClick(Activity activity) {
        // Three outcomes: a logged-out user goes to login, a logged-in author opens the publish
        // screen with this match's id and sport type, and any other logged-in user goes to
        // SpecialAuthActivity.
        if (LoginHelper.isLogin()) {
            if (prophecyAuthor) {
                MaterialPublishParams params = new MaterialPublishParams();
                params.setMatch(new MaterialPublishMatch(this.params.getMatchId(), this.params.getSportType()));
                MaterialPublishActivity.start(this, params);
            } else {
                SpecialAuthActivity.start(activity);
            }
        } else {
            LoginHelper.toLogin(activity);
        }
    }

    private String resolveAnchorUserId() {
        // The anchorUserId field takes precedence over the value in params; an empty string in
        // either counts as absent, and null is returned when both are absent.
        if (!StringUtils.isNullOrEmpty(anchorUserId)) {
            return anchorUserId;
        }
        MaterialParams params = this.params;
        if (params != null && !StringUtils.isNullOrEmpty(params.getAnchorUserId())) {
            return this.params.getAnchorUserId();
        }
        return null;
    }


    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected String getEmptyHint() {
        return getString(R.string.material_match_empty);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return this.refreshLayout;
    }

    @Override
    public LoadMoreVM<MaterialData> getViewModel() {
        return this.matchViewModel;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    @Override
    protected void onRefreshResult(LiveDataResult<List<MaterialData>> result) {
        // The base handling runs before the adapter's rows are read; without an anchor id nothing
        // further happens.
        super.onRefreshResult(result);
        if (StringUtils.isNullOrEmpty(resolveAnchorUserId())) {
            return;
        }
        List<MaterialData> items = adapter.getData();
        boolean isLiving = false;
        // Only a non-empty list leads to the adapter update and the bus post. isLiving is true
        // when the first item's author id equals the anchor id: with anchor "42", a first author
        // "42" posts true and "7" posts false.
        if (ListUtils.getOrNull(items, 0) != null) {
            MaterialData first = ListUtils.getOrNull(items, 0);
            if (first != null && first.getAuthorVo() != null && !StringUtils.isNullOrEmpty(first.getAuthorVo().getUserId()) && first.getAuthorVo().getUserId().equals(resolveAnchorUserId())) {
                isLiving = true;
            }
            ((MaterialMatchAdapter) this.getAdapter()).setCurrentUserId(resolveAnchorUserId());
            LiveEventBus.get("KEY_LIVE_MATERIAL_ANCHOR_STATUS", Boolean.class).post(isLiving);
        }
    }

    @Override
    protected void onMaterialChanged(String actionCode, int type) {
        matchViewModel.refresh();
    }

    @Override
    protected void initData() {
        this.showPlaceholderDefault();
        // checkOdds feeds oddsReadyLiveData, which controls the publish button; params must
        // already be set because its match id is read directly.
        matchViewModel.checkOdds(this.params.getMatchId());
        loadPersonalInfo();
        matchViewModel.refresh();
    }


    @Override
    public void onPrepareData() {
        super.onPrepareData();
        this.matchViewModel = getViewModel2(MatchMaterialVM.class);
        // The view model receives params here; initData and onPublishClick later read from the
        // same params.
        this.matchViewModel.setParams(params);
    }

    protected BaseQuickAdapter<MaterialData, BaseViewHolder> createAdapter() {
        return new MaterialMatchAdapter();
    }

    @Override
    protected void initViews() {
        this.refreshLayout = (SmartRefreshLayout) findViewOrNull(R.id.refresh_layout);
        this.helpButton = findView(R.id.iv_help);
        // initEvents and scheduleScoreRefresh use these two buttons without null checks.
        this.publishButton = findView(R.id.iv_publish);
        this.placeholderView = findView(R.id.placeholder_view);
        this.recyclerView = findView(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.adapter = createAdapter();
        this.recyclerView.setAdapter(this.adapter);
        this.initRefresh();
        this.setNestedScrollingEnabled2(true);
        this.setLoadMoreEnabled(false);
        this.setNoMoreText(getString(R.string.no_more_content));
    }
}
