/*
 * Lists materials for the user in MaterialParams through SubscribeMaterialVM, with that user set
 * as the focus id and FlyCakeMaterialAdapter drawing the rows, on top of the base list behaviour.
 * An action button inflated into the placeholder opens the material page; it is visible only when
 * the page user is the logged-in user, who also gets a different empty hint. The list reloads
 * through initData on placeholder retry, on a follow change for the same user and on a bus refresh
 * event carrying 111. Any material purchase or publish refreshes it directly.
 */
package com.fenlelia.vip.hxty2.view.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.data.bean.FollowState;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty1.data.MaterialParams;
import com.fenlelia.vip.hxty2.model.entity.MaterialData;
import com.fenlelia.vip.hxty2.model.vm.SubscribeMaterialVM;
import com.fenlelia.vip.hxty2.view.ui.adapter.FlyCakeMaterialAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import resources.StringRes2;

import helper.LoginHelper;

@Route(path = "/INFORMATION/FlyCakeMaterialSubscribeFragment")
public class FlyCakeMaterialSubscribeFragment extends BaseMaterialListFragment {

    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private Button actionButton;

    private SubscribeMaterialVM viewModel;

    /**
     * Compares against the logged-in uid as text, so uid 42 matches "42". An empty argument is
     * never self, and a missing session yields an empty id that a non-empty argument cannot equal.
     */
    private boolean isSelf(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }

        UserInfo userInfo = UserSession.getUserInfo();
        String selfId = userInfo == null || userInfo.getUid() == null ? "" : userInfo.getUid() + "";

        if (userId.equals(selfId)) {
            return true;
        }

        return false;
    }

    private void onRetry(View view) {
        initData();
    }

    private void onFollowChanged(FollowState event) {
        if (event == null) {
            return;
        }

        // Follow changes for other users are ignored; a match reloads from scratch behind the
        // default placeholder.
        if (params.getUserId().equals(event.getUserId())) {
            initData();
        }
    }

    public static FlyCakeMaterialSubscribeFragment newInstance(MaterialParams params) {
        FlyCakeMaterialSubscribeFragment pageFragment = new FlyCakeMaterialSubscribeFragment();
        Bundle arguments = new Bundle();

        arguments.putSerializable("params", params);
        pageFragment.setArguments(arguments);

        return pageFragment;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        super.initEvents();

        placeholderView.setPageErrorRetryListener(this::onRetry);

        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only the value 111 triggers a reload; any other value sent on this key is
                // ignored.
                if(integer==111){
                    initData();
                }
            }
        });
        FollowState.registerFollowChangeEvent(this, this::onFollowChanged);

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginHelper.openMaterialPage(getActivity(), 0);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.m1b;
    }

    @Override
    protected String getEmptyHint() {
        // The logged-in user viewing their own page gets StringRes2.w1, and anyone else gets the
        // shared default hint.
        return getString(isSelf(params.getUserId()) ? StringRes2.w1 : StringRes2.yn);
    }

    @Override
    public LoadMoreVM<MaterialData> getViewModel() {
        return viewModel;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onMaterialChanged(String materialId, int buyNumber) {
        // Any purchase or publish refreshes the whole list, no matter which material changed.
        viewModel.refresh();
    }

    @Override
    protected void initData() {
        // Shows the default placeholder until the refresh result arrives and onRefreshResult
        // replaces it.
        showPlaceholderDefault();

        viewModel.refresh();
    }

    protected BaseQuickAdapter<MaterialData, BaseViewHolder> createAdapter() {
        return new FlyCakeMaterialAdapter();
    }

    @Override
    public void onPrepareData() {
        // super runs first, so params is non-null before its user id is read.
        super.onPrepareData();

        viewModel = getViewModel2(SubscribeMaterialVM.class);
        viewModel.setFocusUserId(params.getUserId());
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findViewOrNull(IdRes2.l3);

        placeholderView = (PlaceholderView) findView(IdRes2.l9);
        LinearLayout placeholderContainer = placeholderView.findViewById(IdRes2.j1);

        // Attaches the extra layout to the placeholder container; the action button is found
        // inside it afterwards, so this step must come first.
        LayoutInflater.from(getActivity())
                .inflate(LayoutRes2.myv, placeholderContainer, true);

        recyclerView = (RecyclerView) findView(IdRes2.y1);
        actionButton = placeholderContainer.findViewById(IdRes2.lwv);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Stored in the inherited field, so the base class's getAdapter and result handlers use
        // this adapter.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);

        initRefresh();
        setLoadMoreEnabled(true);

        setNestedScrollingEnabled2(false);
        setNoMoreText(getString(StringRes2.wf));

        // Visibility is set once here, from params and the session at view creation, and is not
        // updated later.
        if (isSelf(params.getUserId())) {
            actionButton.setVisibility(View.VISIBLE);
        } else {
            actionButton.setVisibility(View.GONE);
        }

    }
}
