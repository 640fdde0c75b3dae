/*
 * Shows the creator-mission tab. The activity pushes the author mission list through setAuthors,
 * which switches between the list and an empty layout. It also sets the hint text and the apply
 * prompt based on whether the first entry marks the user as an author. The apply button opens an
 * authorization activity that is located by class name at runtime.
 */
package com.fenlelia.vip.mission;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.data.bean.MissionAuthorBean;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

import java.util.ArrayList;
import java.util.List;

public class MissionAuthorFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private MissionAuthorRecyclerAdapter authorAdapter;
    private RelativeLayout emptyLayout;//没有数据时的layout
    private LinearLayout authorListLayout;//真正显示数据的地方
    private List<MissionAuthorBean> authors;
    private TextView applyButton;

    @Override
    protected void initData() {

    }

    private void openAuthPage() {
        try {
            // The activity class is looked up by name; if the class is absent, the exception is
            // printed and nothing opens.
            Class botClass = Class.forName("com.fenlelia.vip.hxty2.view.ui.activity.SpecialAuthActivity");
            startActivity(new Intent(getContext(), botClass));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initEvents() {

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAuthPage();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.md0;
    }

    @Override
    protected void initViews() {
        authorListLayout = (LinearLayout) findView(IdRes2.ab);
        applyButton = (TextView) findView(IdRes2.ax);
        emptyLayout = (RelativeLayout) findView(IdRes2.aw);
        recyclerView = (RecyclerView) findView(IdRes2.av);
        authorAdapter = new MissionAuthorRecyclerAdapter(new ArrayList<>());
        authorAdapter.setActivity(getActivity());
        recyclerView.setAdapter(authorAdapter);
    }

    private void updateHintText() {
        boolean empty = authors == null || authors.isEmpty();
        // This view is shown whenever a list arrived, even an empty one, and is hidden only for
        // null.
        findViewOrNull(IdRes2.az).setVisibility(authors != null ? View.VISIBLE : View.GONE);
        if (!empty) {
            showListState();
        } else {
            showEmptyState();
        }
        // Author status comes from the first entry alone; a null or empty list counts as not an
        // author, so the apply prompt shows.
        boolean isAuthor = !empty && authors.get(0).getAuthor();
        findViewOrNull(IdRes2.at).setVisibility(
                isAuthor ? View.GONE : View.VISIBLE);
        TextView subTextView = (TextView) findViewOrNull(IdRes2.aa);
        subTextView.setText(isAuthor ?
                "只有签约专家可以完成【创作者】任务，你已经是创作者了，赶紧创作内容赚取更多奖励！"
                : "只有签约专家可以完成【创作者】任务，可以点击下面按钮申请成为创作者。");
    }

    //设置创作者任务数据源
    public void setAuthors(List<MissionAuthorBean> authors) {
        // Relies on initViews having bound the views, since updateHintText uses them immediately.
        this.authors = authors;
        updateHintText();
    }

    //显示列表，隐藏没有数据的
    public void showListState() {
        emptyLayout.setVisibility(View.GONE);
        authorListLayout.setVisibility(View.VISIBLE);
        authorAdapter.setNewData(authors);
    }

    //显示空列表，隐藏有数据的
    public void showEmptyState() {
        authorListLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }
}
