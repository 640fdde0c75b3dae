/*
 * Shows the member level table: a fixed left column of level labels beside a horizontally
 * scrolling right list filled from the rules that MemberVM loads. initData shows a loading dialog
 * and asks the view model for rules. The memberRules observer hides the dialog, keeps the returned
 * list in levelList, and either binds it or shows the error placeholder. The same levelList is
 * passed on when the icon is tapped, and the error placeholder's retry runs initData again.
 */
package com.fenlelia.vip.user.ui.member.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.Router;

import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshIntervalFragment;
import com.fenlelia.vip.user.databinding.FragmentMemberLevelDetailBinding;
import com.fenlelia.vip.user.ui.member.adapter.MemberLevelDetailLeftAdapter;
import com.fenlelia.vip.user.ui.member.adapter.MemberLevelDetailRightAdapter;
import com.fenlelia.vip.user.ui.member.bean.MemberLevelDetailBean;
import com.fenlelia.vip.user.ui.member.bean.MemberQuanRuleAndShuomingBean;
import com.fenlelia.vip.user.ui.member.vm.MemberVM;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import res.Colors;

import theme.ThemeResources;

public class MemberLevelDetailFragment extends BaseRefreshIntervalFragment {

    private MemberVM viewModel;
    private FragmentMemberLevelDetailBinding binding;
    MemberLevelDetailLeftAdapter leftAdapter;
    MemberLevelDetailRightAdapter rightAdapter;

    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }

    /**
     * Returning 0 means no layout resource is used; the view comes from the binding inflated in
     * createEmptyView, which has to exist before initViews and getPlaceholderView dereference
     * binding.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View createEmptyView() {
        binding = FragmentMemberLevelDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return binding.placeholderView;
    }

    @Override
    protected void initViews() {
        binding.firstRecyclerView.setBackgroundColor(ThemeResources.getColor(context, Colors.skin_f5fbfbfb_0AFFFFFF));
        leftAdapter = new MemberLevelDetailLeftAdapter(new ArrayList<MemberLevelDetailBean>());
        binding.firstRecyclerView.setAdapter(leftAdapter);
        rightAdapter = new MemberLevelDetailRightAdapter();
        // The horizontal layout makes the right-hand list scroll sideways next to the vertical
        // left column.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.secondRecyclerView.setLayoutManager(layoutManager);
        binding.secondRecyclerView.setAdapter(rightAdapter);
    }

    /**
     * Null until the first non-empty rules result arrives, so a tap on the icon before then puts a
     * null list into the bundle.
     */
    private ArrayList<MemberQuanRuleAndShuomingBean> levelList;

    @Override
    protected void initEvents() {
        // 错误布局
        binding.placeholderView.setPageErrorRetryListener(v -> {
            // Retry reuses initData, so the next memberRules emission clears the dialog and again
            // chooses between content and the error view.
            showLoadingDialog();
            initData();
        });

        binding.iconImage.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("list_data", levelList);
            Router.navigate(getActivity(), bundle, "/USER/DV");
        });

        viewModel.memberRules.observe(this, o -> {
            showPlaceholderContent();
            hideLoadingDialog();
            try {
                // The unchecked cast throws if the data is some other List type; the catch below
                // then shows the error placeholder instead of letting the observer fail.
                levelList = (ArrayList<MemberQuanRuleAndShuomingBean>) o.getData();
                if (levelList != null && levelList.size() > 0) {
                    bindLevels(levelList);
                } else {
                    showPlaceholderErrorDefault();
                }
            } catch (Exception e) {
                showPlaceholderErrorDefault();
                e.printStackTrace();
            }
        });
    }

    /**
     * Builds the left column without looking at the data: one header row of item type 1, then ten
     * rows of type 2 labelled Lv0 through Lv9. With four rules, for example, the right list has
     * four entries while the left column still has eleven rows. The right adapter receives the
     * rules list as it is.
     */
    void bindLevels(List<MemberQuanRuleAndShuomingBean> list) {
        List<MemberLevelDetailBean> leftList = new LinkedList<>();
        MemberLevelDetailBean member = new MemberLevelDetailBean();
        member.setItemType(1);
        member.setName("会员等级");
        leftList.add(member);
        for (int i = 0; i < 10; i++) {
            MemberLevelDetailBean level = new MemberLevelDetailBean();
            level.setItemType(2);
            level.setName("Lv" + i);
            leftList.add(level);
        }
        leftAdapter.setNewData(leftList);
        rightAdapter.setNewData(list);
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        viewModel.loadMemberRules();
    }

    @Override
    public void onPrepareData() {
        // initEvents and initData both use viewModel, so it has to be assigned here before either
        // of them runs.
        viewModel = getViewModel(MemberVM.class);
    }

    public static MemberLevelDetailFragment newInstance() {
        MemberLevelDetailFragment fragment = new MemberLevelDetailFragment();
        fragment.setArguments(null);
        return fragment;
    }
}
