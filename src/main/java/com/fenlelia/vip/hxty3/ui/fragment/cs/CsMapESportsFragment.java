/*
 * Shows the map list of one CS match, wired like the CS log fragment but loading maps instead of
 * logs. The MatchInfo argument from newInstance is read in onPreInit, and initData shows the
 * default placeholder and calls onRefresh to load maps for the match id. The maps observer,
 * registered in initViewModel, either replaces the adapter contents or shows an error placeholder.
 * The placeholder's retry action runs initData again.
 */
package com.fenlelia.vip.hxty3.ui.fragment.cs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty3.model.cs.CsMap;
import com.fenlelia.vip.hxty3.ui.adapter.cs.CsMapRcvAdapter;
import com.fenlelia.vip.hxty3.ui.fragment.BaseMatchESportsFragment;
import com.fenlelia.vip.hxty3.vm.cs.CsMatchDetailVM;

import java.util.List;

import app.res2.LayoutIds;

import app.util.ErrorMessages;

import codec.StringDecoder;

@Route(path = "/E_MATCH/CS_MAP_FRAGMENT")
public class CsMapESportsFragment extends BaseMatchESportsFragment{

    private CsMapRcvAdapter adapter;
    private CsMatchDetailVM viewModel;
    private MatchInfo matchInfo;
    @Override
    protected void initViews() {
        super.initViews();
        initAdapter();
    }

    private void initAdapter() {
        adapter = new CsMapRcvAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initContentView() {
        // Uses the inherited placeholderView field, which must already be bound when
        // initContentView runs.
        placeholderView.setPageErrorRetryListener(this::onRetry);
    }

    private void onRetry(@NonNull View view) {
        initData();
    }

    @Override
    protected void initData() {
        showPlaceholderDefault();
        onRefresh();
    }

    @Override
    protected void onPrepareData() {
        viewModel = getViewModel2(CsMatchDetailVM.class);
    }

    public static CsMapESportsFragment newInstance(MatchInfo matchInfo) {
        CsMapESportsFragment f = new CsMapESportsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(StringDecoder.decode("",""), matchInfo);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void onRefresh() {
        // Null only when no arguments bundle was given; a missing parcelable is replaced by an
        // empty MatchInfo in onPreInit.
        if (matchInfo == null)
            return;
        viewModel.loadMaps(matchInfo.getMatchId());
    }

    @Override
    protected void onPreInit() {
        Bundle bundle = getArguments();
        if (null == bundle) {
            return;
        }
        // Falls back to an empty MatchInfo, so onRefresh still runs and requests maps with that
        // object's match id.
        matchInfo = bundle.getParcelable(StringDecoder.decode("",""));
        if (null == matchInfo) {
            matchInfo = new MatchInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.meta_fragment_base_refresh_list;
    }

    @Override
    protected void initViewModel() {
        viewModel.maps.observe(this, new LiveDataObserver<List<CsMap>>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                finishLoadMore();
                // Unlike the log fragment, super.onError is not called here; the message falls
                // back to a default when msg is missing.
                showPlaceholderLoading(ErrorMessages.getOrDefaultError(msg));

            }

            @Override
            public void onSuccess(List<CsMap> data) {
                showPlaceholderContent();
                finishLoadMore();
                // Null data, or a missing adapter, shows the default error instead of content.
                if (data == null || adapter == null) {
                    showPlaceholderErrorDefault();
                    return;
                }
                // Clears before adding so each load replaces the list; an empty result ends with
                // the default error placeholder.
                adapter.getData().clear();
                adapter.addData(data);
                if (adapter.getData().isEmpty())
                    showPlaceholderErrorDefault();
            }
        });
    }
}
