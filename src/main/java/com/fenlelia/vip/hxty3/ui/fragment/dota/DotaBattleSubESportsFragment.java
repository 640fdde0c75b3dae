/*
 * Shows the battles of one match in a list. The factory stores the match and a page index in the
 * arguments, onPreInit uses that index to pick one battle id from the match's battle id list, and
 * onRefresh asks the detail view model to load battles for that battle, match and host. Results
 * come back through the view model's battles live data, observed in onPrepare, which fills the
 * adapter and switches the placeholder between content, loading and error states. initData and the
 * retry listener both show the default placeholder and then refresh. Refreshing relies on
 * detailViewModel having already been set by onPrepareData.
 */
package com.fenlelia.vip.hxty3.ui.fragment.dota;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty3.model.lol.DotaBattle;
import com.fenlelia.vip.hxty3.ui.adapter.dota.DotaBattleRcvAdapter;
import com.fenlelia.vip.hxty3.ui.fragment.BaseMatchESportsFragment;
import com.fenlelia.vip.hxty3.vm.dota.DotaDetailVM;

import java.util.List;

import app.res2.LayoutIds;

import app.util.ErrorMessages;

import codec.StringDecoder;

public class DotaBattleSubESportsFragment extends BaseMatchESportsFragment {

    private DotaDetailVM detailViewModel;
    private DotaBattleRcvAdapter adapter;

    /**
     * Replaced in onPreInit only when the argument index falls inside the match's battle id list;
     * otherwise it keeps this initial value and is passed unchanged to loadBattles.
     */
    private String battleId = "";

    private void initAdapter() {
        adapter = new DotaBattleRcvAdapter(getActivity2(), getMatchInfo());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void onRetryClick(View view) {
        initData();
    }

    /**
     * The index chooses which of the match's battle ids this page shows, and onPreInit reads it
     * back under the same key.
     */
    public static DotaBattleSubESportsFragment newInstance(MatchInfo matchInfo, int index) {
        DotaBattleSubESportsFragment fragment = new DotaBattleSubESportsFragment();

        Bundle args = new Bundle();
        args.putParcelable(StringDecoder.decode("", ""), matchInfo);
        args.putInt(StringDecoder.decode("", ""), index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onRefresh() {
        // Nothing is returned here; the loaded list or error arrives later in the battles observer
        // registered in onPrepare.
        detailViewModel.loadBattles(battleId, getMatchInfo().getMatchId(), getMatchInfo().getHostId());
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        int index = bundle.getInt(StringDecoder.decode("", ""));
        List<String> battleIdList = getMatchInfo().getBattleIds();
        // Skips null, empty and too-short lists: with index 2 and a list of size 2, index < size
        // fails and battleId is left untouched.
        if (battleIdList != null && !battleIdList.isEmpty() && index < battleIdList.size()) {
            battleId = battleIdList.get(index);
        }
    }

    @Override
    protected void onPrepare() {
        detailViewModel.battles.observe(this, new LiveDataObserver<List<DotaBattle>>() {
            @Override
            public void onError(int code, @Nullable String message) {
                finishLoadMore();
                showPlaceholderLoading(ErrorMessages.getOrDefaultError(message));
            }
            @Override
            public void onSuccess(final List<DotaBattle> data) {
                showPlaceholderContent();
                finishLoadMore();
                if (data == null && adapter == null){
                    showPlaceholderErrorDefault();
                    return ;
                }
                // Clearing before adding replaces the rows, so a repeated refresh or retry does
                // not append duplicates.
                adapter.getData().clear();
                adapter.addData(data);

                // A result that leaves the list empty shows the default error placeholder instead
                // of a blank list.
                if (adapter.getData().isEmpty()) {
                    showPlaceholderErrorDefault();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_dota_battle_sub;
    }

    @Override
    protected void initContentView() {
        // Retry goes through initData, so the default placeholder is shown again before reloading.
        getPlaceholderView().setPageErrorRetryListener(view -> onRetryClick(view));
    }

    @Override
    protected void initData() {
        showPlaceholderDefault();
        onRefresh();
    }

    @Override
    public void onPrepareData() {
        DotaDetailVM tempDetailViewModel = getViewModel2(DotaDetailVM.class);
        detailViewModel = tempDetailViewModel;
    }

    @Override
    protected void initViews() {
        // recyclerView is inherited and is used by initAdapter only after the base initViews has
        // run.
        super.initViews();
        initAdapter();
    }

}
