/*
 * Shows a numbered list of member rights passed in through the fragment arguments, with each right
 * as a title row followed by a description row. initViews reads the list under the quanyi_lsit key
 * and attaches an empty adapter. initData turns the list into rows, or shows the error placeholder
 * when the list is null or empty.
 */
package com.fenlelia.vip.user.ui.member.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.user.databinding.FragmentRightsBinding;
import com.fenlelia.vip.user.ui.member.adapter.MemberRightsAdapter;
import com.fenlelia.vip.user.ui.member.bean.MemberQuanRuleAndShuomingBean;
import com.fenlelia.vip.user.ui.member.bean.MemberRightsBean;

import java.util.ArrayList;
import java.util.List;

public class RightsFragment extends BaseRefreshFragment {

    private FragmentRightsBinding binding;

    private MemberRightsAdapter rightsAdapter;
    private ArrayList<MemberQuanRuleAndShuomingBean> rightsList;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View createEmptyView() {
        binding = FragmentRightsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {

        rightsList = getArguments().getParcelableArrayList("quanyi_lsit");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        rightsAdapter = new MemberRightsAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(rightsAdapter);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initData() {
        // Each right yields two rows: type 1 with a 1-based number prefix and type 2 with the
        // description. Rights A and B therefore become 1.A, A's description, 2.B, B's description.
        // The adapter is given the same growing list on every pass and ends up holding all the
        // rows.
        List<MemberRightsBean> datas = new ArrayList<>();
        if (rightsList != null && rightsList.size() > 0) {
            int index = 1;
            for (MemberQuanRuleAndShuomingBean bean : rightsList) {
                MemberRightsBean first = new MemberRightsBean();
                first.setItemType(1);
                first.setName(index + "." + bean.getPrivilegeName());
                datas.add(first);

                MemberRightsBean second = new MemberRightsBean();
                second.setItemType(2);
                second.setName(bean.getPrivilegeDesc());
                datas.add(second);
                rightsAdapter.setNewData(datas);
                index++;
            }
        } else {
            showPlaceholderErrorDefault();
        }
    }

    @Override
    protected void onViewClicked(View view) {
    }
}
