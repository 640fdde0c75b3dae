/*
 * Hosts two mission sections, each a TableList backed by its own MissionItemAdapter, and switches
 * between the content area and a placeholder. initViews creates the adapters and initEvents
 * attaches listeners to them, so initViews has to run first. Callers fill the sections with
 * setPrimaryData and setSecondaryData. Rows tapped in either section funnel through dispatchGoTo
 * to the single MissionSelectListener set from outside.
 */
package com.fenlelia.vip.mission;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.widget.TableList;

import app.data2.RewardTaskGroup;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

import java.util.ArrayList;
import java.util.List;

public class MissionListFragment extends BaseFragment {
    private LinearLayout contentLayout;
    private LinearLayout primarySectionLayout;
    private LinearLayout secondarySectionLayout;
    private TableList primaryList;
    private TableList secondaryList;
    private MissionItemAdapter primaryMissionAdapter;
    private MissionItemAdapter secondaryMissionAdapter;
    private RelativeLayout placeholderLayout;
    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_mission_list;
    }

    @Override
    protected void initViews() {
        contentLayout = (LinearLayout) findView(IdRes2.content_layout);
        primarySectionLayout = (LinearLayout) findView(IdRes2.primary_section_layout);
        secondarySectionLayout = (LinearLayout) findView(IdRes2.secondary_section_layout);
        primaryList = (TableList) findView(IdRes2.primary_table);
        primaryMissionAdapter = new MissionItemAdapter();
        primaryList.setAdapter(primaryMissionAdapter);
        secondaryList = (TableList) findView(IdRes2.secondary_table);
        secondaryMissionAdapter = new MissionItemAdapter();
        secondaryList.setAdapter(secondaryMissionAdapter);
        placeholderLayout = (RelativeLayout) findView(IdRes2.placeholder_layout);
    }

    @Override
    protected void initData() {

    }

    /**
     * showContentLayout and showPlaceholderLayout each hide the other view, so only one of the two
     * is visible after either call.
     */
    public void showContentLayout() {
        placeholderLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    public void showPlaceholderLayout() {
        contentLayout.setVisibility(View.GONE);
        placeholderLayout.setVisibility(View.VISIBLE);
    }

    /**
     * When show is false the adapter is emptied, not just hidden, so the section holds no stale
     * rows if it is shown later. When show is true the given list is copied in; a null list gives
     * an empty section that is still visible.
     */
    public void setPrimaryData(boolean show, List<RewardTaskGroup> list) {
        primaryMissionAdapter.replaceItems(!show ? new ArrayList<>() :list);
        primarySectionLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the secondary adapter, so it reflects the last setSecondaryData call, and a call with
     * show false leaves it empty.
     */
    public boolean hasSecondaryItems(){
        return !secondaryMissionAdapter.isEmpty();
    }

    public void setSecondaryData(boolean show, List<RewardTaskGroup> list) {
        secondaryMissionAdapter.replaceItems(!show ? new ArrayList<>() : list);
        secondarySectionLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    private MissionSelectListener goToListener;

    public void setGoToListener(MissionSelectListener goToListener) {
        this.goToListener = goToListener;
    }

    @Override
    protected void initEvents() {
        primaryMissionAdapter.addGoToListener(new MissionItemAdapter.GoToListener() {
            @Override
            public void onGoTo(RewardTaskGroup item) {
                dispatchGoTo(item);
            }
        });
        secondaryMissionAdapter.addGoToListener(new MissionItemAdapter.GoToListener() {
            @Override
            public void onGoTo(RewardTaskGroup item) {
                dispatchGoTo(item);
            }
        });
    }

    /**
     * With no listener set, taps from either section are dropped.
     */
    private void dispatchGoTo(RewardTaskGroup item) {
        if(goToListener != null){
            goToListener.onSelect(item);
        }
    }
}
