/*
 * Shows a club's founding year, address and stadium inside the club profile tabs. The team fields
 * come from the club basics bean that ClubInfoActivity posts on the event bus. ClubDatumVM is
 * reloaded on start, on pull-to-refresh and on retry, and its result only decides which
 * placeholder state is shown. The view model is obtained in onPrepareData, and both initEvents and
 * reload use it.
 */
package com.fenlelia.vip.hxty1.ui.profile.view.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty1.ui.profile.data.ClubBasicsInfoBean;
import com.fenlelia.vip.hxty1.ui.profile.data.ClubDatumBean;
import com.fenlelia.vip.hxty1.ui.profile.presenter.ClubDatumVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.resources.IdRes2;
import app.resources.LayoutRes2;

/**
 * 球队资料
 */
public class ClubDatumFragment extends BaseRefreshFragment {
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;

    private TextView establishDateView;
    private TextView addressView;
    private TextView stadiumView;

    private TextView extraView1;
    private TextView extraView2;
    private TextView extraView3;

    private ClubDatumVM viewModel;


    private void onPageRetry(View v) {
        reload();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }


    /**
     * Empty or missing fields show a dash. A founding year gets 年 appended, so 1899 shows as
     * 1899年. A null team leaves the three fields as they were, while the three extra fields are
     * reset to a dash on every call.
     */
    private void bindTeamInfo(ClubBasicsInfoBean value) {
        ClubBasicsInfoBean.TeamBean team = value.getTeam();
        if (team != null) {
            establishDateView.setText(TextUtils.isEmpty(team.getEstablishDate()) ? "-" : team.getEstablishDate() + "年");
            addressView.setText(TextUtils.isEmpty(team.getAddress()) ? "-" : team.getAddress());
            stadiumView.setText(TextUtils.isEmpty(team.getStadiumName()) ? "-" : team.getStadiumName());
        }

        extraView2.setText("-");
        extraView3.setText("-");
        extraView1.setText("-");
    }

    @Override
    protected void initEvents() {
        placeholderView.setPageErrorRetryListener(this::onPageRetry);
        // A non-null result shows the content, null shows the error page with its retry, and a
        // failure shows the loading placeholder with the message.
        viewModel.datumData.observe(this, new LiveDataObserver<ClubDatumBean>() {
            @Override
            public void onSuccess(ClubDatumBean value) {
                if (value != null) {
                    showPlaceholderContent();
                } else {
                    showPlaceholderError("");
                }
            }

            @Override
            public void onError(int code, String msg) {
                showPlaceholderLoading(msg);
            }
        });

        // The bus is observed with this fragment as its lifecycle owner, and every bean posted
        // under this key refills the team fields.
        LiveEventBus.get("KEY_DISPATCH_CLUB_BASICS_INF0_EVENT", ClubBasicsInfoBean.class).
                observe(this, this::bindTeamInfo);
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.m3s;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        reload();
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        viewModel = getViewModel2(ClubDatumVM.class);
    }

    @Override
    protected void initViews() {
        // Each lookup may return null, so the layout must contain these ids for the setText calls
        // made later.
        establishDateView = findViewOrNull(IdRes2.mxd);
        addressView = findViewOrNull(IdRes2.lpi);
        stadiumView = findViewOrNull(IdRes2.lpl);
        extraView2 = findViewOrNull(IdRes2.lu6);
        extraView3 = findViewOrNull(IdRes2.lud);
        extraView1 = findViewOrNull(IdRes2.lug);

        placeholderView = findViewOrNull(IdRes2.l9);
        refreshLayout = findViewOrNull(IdRes2.mcz);

        // Pull-to-refresh is on while load-more and nested scrolling are off. A pull then reaches
        // onRefresh, which calls reload.
        initRefresh();
        setLoadMoreEnabled(false);
        setNestedScrollingEnabled2(false);
    }

    @Override
    protected void onRefresh() {
        reload();
    }

    private void reload() {
        viewModel.reload();
    }
}
