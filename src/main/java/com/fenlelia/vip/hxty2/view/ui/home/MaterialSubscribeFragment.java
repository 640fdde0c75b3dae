/*
 * Shows a pull-to-refresh list of material items for the user id in params, loaded through a
 * SubscribeMaterialVM that is given that id in onPrepareData before initData asks it to refresh.
 * The list reloads on a placeholder retry, on an event-bus value of 111, and on a follow change
 * for the same user id; any material change also refreshes it. Whether that id matches the
 * logged-in user decides the empty-list hint and whether the placeholder button is shown.
 * initEvents uses placeholderView and retryButton, so it needs initViews to have run first.
 */
package com.fenlelia.vip.hxty2.view.ui.home;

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
import com.fenlelia.vip.hxty2.model.entity.MaterialData;
import com.fenlelia.vip.hxty2.model.vm.SubscribeMaterialVM;
import com.fenlelia.vip.hxty2.view.ui.adapter.MaterialAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import helper.LoginHelper;

import res.IdRes;
import res.LayoutRes;
import res.StringRes;

@Route(path = "/INFORMATION/MaterialSubscribeFragment")
public class MaterialSubscribeFragment extends BaseMaterialListFragment {
    private SubscribeMaterialVM viewModel;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private Button retryButton;


    /**
     * Empty or null ids are never the current user; with no session or no uid the id is compared
     * against "", which a non-empty id cannot equal. Example: userId "42" and uid 42 give
     * "42".equals("42"), so true.
     */
    private boolean isCurrentUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        UserInfo userInfo = UserSession.getUserInfo();
        return userId.equals(userInfo != null && userInfo.getUid() != null ? userInfo.getUid() + "" : "");
    }

    private void onRetry(View view) {
        initData();
    }

    /**
     * Null events are ignored, and the list reloads only when the follow change concerns the user
     * whose list is shown.
     */
    private void onFollowChanged(FollowState followState) {
        if (followState == null) {
            return;
        }
        if (params.getUserId().equals(followState.getUserId())) {
            initData();
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        placeholderView.setPageErrorRetryListener(view -> onRetry(view));

        // Only the value 111 triggers a reload; any other value posted under this key is ignored.
        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == 111) {
                    initData();
                }
            }
        });

        FollowState.registerFollowChangeEvent(this, followState -> onFollowChanged(followState));

        // This button sits inside the placeholder and is visible only on the logged-in user's own
        // list (see initViews); it hands the activity and 0 to LoginHelper.start.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginHelper.start(getActivity(), 0);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.img_capture_hint;
    }

    @Override
    protected String getEmptyHint() {
        // The own-list hint and the other-user hint are chosen by the same isCurrentUser check
        // used for the button's visibility.
        return getString(isCurrentUser(params.getUserId()) ? StringRes.you_havent_followed : StringRes.htoher_havent_followed_yet);
    }

    @Override
    public LoadMoreVM<MaterialData> getViewModel() {
        return viewModel;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Both arguments are ignored: any material change reloads the whole list rather than updating
     * one row.
     */
    @Override
    protected void onMaterialChanged(String materialId, int operateId) {
        viewModel.refresh();
    }

    @Override
    protected void initData() {
        // The placeholder is reset to its default state before the reload, so a previous error or
        // empty page does not stay on screen while loading.
        showPlaceholderDefault();
        viewModel.refresh();
    }

    protected BaseQuickAdapter<MaterialData, BaseViewHolder> createAdapter() {
        return new MaterialAdapter();
    }

    @Override
    public void onPrepareData() {
        super.onPrepareData();
        // viewModel is null until this runs, so initData, onMaterialChanged and getViewModel
        // depend on onPrepareData having run first.
        viewModel = getViewModel2(SubscribeMaterialVM.class);
        viewModel.setFocusUserId(params.getUserId());
    }

    @Override
    protected void initViews() {
        // findViewOrNull allows the layout to lack a refresh layout, so getRefreshLayout may
        // return null.
        refreshLayout = findViewOrNull(IdRes.refreshLayout);

        placeholderView = findView(IdRes.placeholderView);
        LinearLayout placeholderBtn = placeholderView.findViewById(IdRes.layout_placeholder_btn);
        // The button layout is attached (true) into the placeholder's button container, which is
        // why placeholder_button can be found inside placeholderBtn right after.
        LayoutInflater.from(getActivity()).inflate(LayoutRes.view_placeholder_page_btn_material, placeholderBtn, true);
        recyclerView = findView(IdRes.recyclerView);
        retryButton = placeholderBtn.findViewById(IdRes.placeholder_button);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter goes into the inherited adapter field, so the base list logic fills this
        // same instance.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);

        initRefresh();
        setNestedScrollingEnabled2(true);
        // Paging is off, so each refresh loads the list in one request and the no-more text marks
        // its end.
        setLoadMoreEnabled(false);
        setNoMoreText(getString(StringRes.no_more_material));
        if (isCurrentUser(params.getUserId())) {
            retryButton.setVisibility(View.VISIBLE);
        } else {
            retryButton.setVisibility(View.GONE);
        }
    }
}
