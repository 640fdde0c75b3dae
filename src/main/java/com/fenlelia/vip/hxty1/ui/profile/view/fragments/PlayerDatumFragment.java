/*
 * Shows a player's name and birth date from the Player passed in through newInstance, under the
 * player profile tabs. onPrepareData reads the player from the arguments and gets PlayerDatumVM,
 * and initViews fills the text fields. initEvents observes the view model, whose result only
 * switches between the content, error and loading placeholders. reload runs on start, on
 * pull-to-refresh and on retry, and asks the view model to load again.
 */
package com.fenlelia.vip.hxty1.ui.profile.view.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty1.ui.profile.data.Player;
import com.fenlelia.vip.hxty1.ui.profile.data.PlayerDatumBean;
import com.fenlelia.vip.hxty1.ui.profile.presenter.PlayerDatumVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

/**
 * 球员资料
 */
public class PlayerDatumFragment extends BaseRefreshFragment {
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;

    private TextView nameView;
    private TextView birthdateView;
    private TextView extraView;


    private PlayerDatumVM viewModel;
    private Player player;


    private void onPageRetry(View v) {
        reload();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }


    @Override
    protected void initEvents() {
        placeholderView.setPageErrorRetryListener(this::onPageRetry);
        // A non-null result shows the content, null shows the error page, and a failure shows the
        // loading placeholder with the message.
        viewModel.datumData.observe(this, new LiveDataObserver<PlayerDatumBean>() {
            @Override
            public void onSuccess(PlayerDatumBean value) {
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
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.m1t;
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
        Bundle bundle = getArguments();
        bundle = bundle == null ? new Bundle() : bundle;
        // A missing player argument becomes an empty Player, and player is assigned only here, so
        // it is non-null from this point on.
        player = (Player) bundle.getSerializable("player");
        player = player == null ? new Player() : player;
        viewModel = getViewModel2(PlayerDatumVM.class);
    }

    @Override
    protected void initViews() {
        placeholderView = findViewOrNull(IdRes2.l9);
        refreshLayout = findViewOrNull(IdRes2.mcz);

        nameView = findViewOrNull(IdRes2.r0);
        birthdateView = findViewOrNull(IdRes2.lus);
        extraView = findViewOrNull(IdRes2.lue);


        // Refresh is on and load-more is off. Nested scrolling on the refresh layout itself is
        // switched off at the end of this method.
        initRefresh();
        setLoadMoreEnabled(false);
        setNestedScrollingEnabled2(true);

        // Name and birth date come straight from the argument, and the extra field is always a
        // dash.
        if (player != null) {
            nameView.setText(player.getCnName());
            birthdateView.setText(player.getBirthdate());
            extraView.setText("-");
        } else {
            showPlaceholderError(ResourceUtils.getString(StringRes2.yn));
        }

        refreshLayout.setEnableNestedScroll(false);
    }

    @Override
    protected void onRefresh() {
        reload();
    }


    private void reload() {
        viewModel.reload();
    }

    public static PlayerDatumFragment newInstance(Player player) {
        // Player is stored as a Serializable argument, so the fragment can rebuild it after
        // recreation.
        PlayerDatumFragment fragment = new PlayerDatumFragment();
        Bundle b = new Bundle();
        b.putSerializable("player", player);
        fragment.setArguments(b);
        return fragment;
    }
}
