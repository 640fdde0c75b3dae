/*
 * Lists one kind of player statistics, and the kind is set by the view model class passed to
 * newInstance. onPrepareData reads the class and player id from the arguments, creates the view
 * model and gives it the id. initEvents observes the view model's list data, and loadData asks it
 * to reload. Each step catches and prints exceptions, so a failed setup leaves the list empty
 * instead of crashing.
 */
package com.fenlelia.vip.hxty1.ui.profile.view.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty1.ui.profile.adapter.DataSubTotalAdapter;
import com.fenlelia.vip.hxty1.ui.profile.data.DataSubTotalBean;
import com.fenlelia.vip.hxty1.ui.profile.presenter.DataSubTotalVM;

import java.util.List;

import app.resources.LayoutRes2;

/**
 * 球员-数据
 */
public class DataSubTotalFragment extends RvBaseFragment {

    public static <T extends DataSubTotalVM> DataSubTotalFragment newInstance(Class<T> cls, String playerId) {
        // The class is stored as a Serializable argument, which works because Class implements
        // Serializable. The type bound keeps it a DataSubTotalVM subtype.
        DataSubTotalFragment fragment = new DataSubTotalFragment();
        Bundle b = new Bundle();
        b.putString("playerId", playerId);
        b.putSerializable("cls", cls);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Created together with the fragment and returned by createAdapter, so the list binds to this
     * one instance.
     */
    private DataSubTotalAdapter adapter2 = new DataSubTotalAdapter(LayoutRes2.m2h);


    private String playerId;
    private DataSubTotalVM viewModel;
    private Class viewModelClass;

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        try {
            Bundle bundle = getArguments();
            if (bundle == null) bundle = new Bundle();

            playerId = bundle.getString("playerId", "");
            viewModelClass = (Class) bundle.getSerializable("cls");

            // The cast holds because newInstance accepts only DataSubTotalVM subtypes. A null
            // result skips setting the id.
            viewModel = (DataSubTotalVM) getViewModel2(viewModelClass);
            if (viewModel != null) viewModel.setPlayerId(playerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initEvents() {
        try {
            viewModel.dataData.observe(this, new LiveDataObserver<List<DataSubTotalBean>>() {
                @Override
                public void onSuccess(List<DataSubTotalBean> beans) {
                    // Ends the load-more animation before the result is handled.
                    refreshLayout.finishLoadMore();

                    // Only a non-empty list is shown; a null or empty list shows the error page.
                    if (beans != null && beans.size() > 0) {
                        showPlaceholderContent();
                        adapter2.setNewData(beans);
                    } else {
                        showPlaceholderError("");
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    refreshLayout.finishLoadMore();
                    // A failure shows the loading placeholder with the message.
                    showPlaceholderLoading(msg);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    protected void initViews() {
        super.initViews();
        recyclerView.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return adapter2;
    }

    @Override
    protected void loadData() {
        try {
            // If setup failed and left viewModel null, the exception thrown here is only printed.
            viewModel.reload();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
