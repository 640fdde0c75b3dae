/*
 * Shows a member's task screen: a tab row of pending-task groups above a list of pending tasks,
 * plus a short list of completed tasks. initData asks MemberVM for both. The unDoneTasks observer
 * rebuilds taskGroups in a fixed order and turns the non-null groups into tabs; tab clicks then
 * swap the pending list to the chosen group by looking it up by label. The doneTasks observer
 * shows at most three completed tasks and decides whether the placeholder shows content or the
 * error view. viewModel is set in onPrepareData and must exist before initEvents and initData use
 * it.
 */
package com.fenlelia.vip.user.ui.member.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.Router;

import com.fenlelia.vip.common.base.BaseRefreshIntervalFragment;
import com.fenlelia.vip.common.widget.TabSelector;
import com.fenlelia.vip.user.databinding.FragmentMyMemberTaskBinding;
import com.fenlelia.vip.user.ui.member.adapter.DoneTaskAdapter;
import com.fenlelia.vip.user.ui.member.adapter.UnDoTaskAdapter;
import com.fenlelia.vip.user.ui.member.bean.MemberDoneTaskBean;
import com.fenlelia.vip.user.ui.member.bean.MemberUnDoneTaskBean;
import com.fenlelia.vip.user.ui.member.vm.MemberVM;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import res.Drawables;

import app.livedata.LiveDataResult;

import app.callbacks3.TabSelectorAdapter;

import theme.ThemeResources;

public class MyMemberTaskFragment extends BaseRefreshIntervalFragment {

    private MemberVM viewModel;
    private FragmentMyMemberTaskBinding binding;

    private UnDoTaskAdapter unDoTaskAdapter;
    private DoneTaskAdapter doneTaskAdapter;
    /**
     * Read from the arguments in initViews; when true, each unDoneTasks result moves the tab
     * selector to position 1 after the tabs are set.
     */
    private boolean chageTask;

    private int selectedTab = 0;
    /**
     * A LinkedHashMap, so tabs appear in insertion order. Keys are the tab labels, and a value is
     * null when that group is absent from the result.
     */
    LinkedHashMap<String, List<MemberUnDoneTaskBean.DailyTaskDetailListBean>> taskGroups = new LinkedHashMap<>();
    private TabSelectorAdapter tabAdapter;

    /**
     * Once true it is not reset here, so later unDoneTasks results rebuild the tabs but leave the
     * pending list unchanged until a tab is clicked.
     */
    private boolean tabsInitialized = false;

    /**
     * Walks taskGroups in insertion order, makes one unselected tab per non-null group, and then
     * marks the first tab selected. For example, if the group under 新手任务 is null and the other
     * four are present, four tabs result and the 每日任务 group becomes the selected first tab.
     */
    private List<TabSelectorAdapter.SelectableItem> buildTabItems() {
        List<TabSelectorAdapter.SelectableItem> items = new ArrayList<>();
        for (Map.Entry<String, List<MemberUnDoneTaskBean.DailyTaskDetailListBean>> entry : taskGroups.entrySet()) {
            if (entry.getValue() != null) {
                items.add(new TabSelectorAdapter.SelectableItem(entry.getKey(), false));
                // Only the first available group fills the task list, and only once
                if (!tabsInitialized) {
                    unDoTaskAdapter.setNewData(entry.getValue());
                    tabsInitialized = true;
                }
            }
        }

        // Guards the case where every group is null and no tab exists.
        if (items.size() > 0) {
            items.get(0).selected = true;
        }
        return items;
    }

    public static MyMemberTaskFragment newInstance(boolean chageTask) {
        Bundle args = new Bundle();
        args.putBoolean("chage_task", chageTask);
        MyMemberTaskFragment fragment = new MyMemberTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View createEmptyView() {
        binding = FragmentMyMemberTaskBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // getArguments() is dereferenced directly, which works when the fragment is created
        // through newInstance.
        chageTask = getArguments().getBoolean("chage_task");

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.secondRecyclerView.setLayoutManager(layoutManager);
        // Both adapters start empty; the observers in initEvents replace their data.
        unDoTaskAdapter = new UnDoTaskAdapter(new ArrayList<>(), getContext());
        binding.secondRecyclerView.setAdapter(unDoTaskAdapter);

        LinearLayoutManager layoutManager4 = new LinearLayoutManager(context);
        binding.firstRecyclerView.setLayoutManager(layoutManager4);
        doneTaskAdapter = new DoneTaskAdapter(new ArrayList<>(), getContext());
        binding.firstRecyclerView.setAdapter(doneTaskAdapter);

        View scrollView = binding.scrollView;
        scrollView.setBackground(ThemeResources.getDrawable(scrollView.getContext(), Drawables.shape_member_tab_undo_task));

        tabAdapter = new TabSelectorAdapter();
        setLoadMoreEnabled(false);
        setNestedScrollingEnabled2(false);
    }

    @Override
    protected void initEvents() {
        viewModel.unDoneTasks.observe(this, new Observer<LiveDataResult<MemberUnDoneTaskBean>>() {
            @Override
            public void onChanged(LiveDataResult<MemberUnDoneTaskBean> o) {
                try {
                    MemberUnDoneTaskBean result = o.getData();
                    if (result != null) {
                        // Clearing first keeps a repeated result from mixing with old groups, and
                        // putting every key again restores the fixed tab order.
                        taskGroups.clear();

                        // Go by each getter, not the local name: the first-task list is filed
                        // under 新手任务, the weekly list under 每周任务, the Onthly list under 每月任务 and
                        // the times list under 日常任务.
                        List<MemberUnDoneTaskBean.DailyTaskDetailListBean> mDailyList = result.getDailyTaskDetailList();
                        List<MemberUnDoneTaskBean.DailyTaskDetailListBean> mWeekList = result.getFirstTaskDetailList();
                        List<MemberUnDoneTaskBean.DailyTaskDetailListBean> mMonthList = result.getWeeklyTaskDetailList();
                        List<MemberUnDoneTaskBean.DailyTaskDetailListBean> mForLifeList = result.getTimesTaskDetailList();
                        List<MemberUnDoneTaskBean.DailyTaskDetailListBean> mForFirstList = result.getOnthlyTaskDetailList();

                        taskGroups.put("新手任务", mWeekList);
                        taskGroups.put("每日任务", mDailyList);
                        taskGroups.put("每周任务", mMonthList);
                        taskGroups.put("每月任务", mForFirstList);
                        taskGroups.put("日常任务", mForLifeList);

                        // 设置适配器
                        tabAdapter.setItems(buildTabItems());
                        binding.tabSelector.setAdapter(tabAdapter);
                        // Position 1 is the second tab in the built list, and which group that is
                        // depends on which groups were non-null.
                        if (chageTask) {
                            binding.tabSelector.setSelectItem(1);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        viewModel.doneTasks.observe(this, new Observer<LiveDataResult<List<MemberDoneTaskBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MemberDoneTaskBean>> listLiveDataResult) {
                // The placeholder switches to content on every result. Only a missing, empty or
                // failing done-task result turns it into the error view, whatever the pending
                // tasks returned.
                showPlaceholderContent();
                try {
                    List<MemberDoneTaskBean> list = listLiveDataResult.getData();
                    List<MemberDoneTaskBean> newList = new ArrayList<>();

                    if (list != null && list.size() > 0) {
                        // Only the first three completed tasks are shown. With five items,
                        // subList(0, 3) gives items 0 to 2 as a view backed by the received list;
                        // with three or fewer items the list is used whole.
                        if (list.size() > 3) {
                            newList.clear();
                            newList = list.subList(0, 3);
                        } else {
                            newList.clear();
                            newList = list;
                        }
                        doneTaskAdapter.setNewData(newList);
                    } else {
                        showPlaceholderErrorDefault();
                    }
                } catch (Exception e) {
                    showPlaceholderErrorDefault();
                    e.printStackTrace();
                }
            }
        });

        binding.tabSelector.setOnItemClickListener(new TabSelector.OnItemSelectListener() {
            @Override
            public void onItemSelected(Object item, int position) {
                // The click moves the highlighted tab and records the position in selectedTab
                // before the list is swapped.
                tabAdapter.setSelectedPosition(position);
                selectedTab = position;
                List<MemberUnDoneTaskBean.DailyTaskDetailListBean> clickedItem = null;
                String groupName = ((TabSelectorAdapter.SelectableItem) item).text;
                // Choosing by label instead of by position keeps working when null groups are left
                // out and tab positions shift; an unknown label shows an empty list.
                switch (groupName) {
                    case "每日任务":
                        clickedItem = taskGroups.get("每日任务");
                        break;
                    case "每周任务":
                        clickedItem = taskGroups.get("每周任务");
                        break;
                    case "每月任务":
                        clickedItem = taskGroups.get("每月任务");
                        break;
                    case "日常任务":
                        clickedItem = taskGroups.get("日常任务");
                        break;
                    case "新手任务":
                        clickedItem = taskGroups.get("新手任务");
                        break;
                    default:
                        clickedItem = new ArrayList<>();
                }
                unDoTaskAdapter.setNewData(clickedItem);
            }
        });

        // Tapping the title opens the /USER/DQ route with no arguments.
        binding.titleText.setOnClickListener(v -> Router.navigateToPath(getActivity(), "/USER/DQ"));
    }

    @Override
    protected void initData() {
        // Both requests are issued here; their results arrive only through the observers
        // registered in initEvents.
        showPlaceholderDefault();
        viewModel.loadUnDoneTasks();
        viewModel.loadDoneTasks();
    }

    @Override
    public void onPrepareData() {
        viewModel = getViewModel(MemberVM.class);
    }
}
