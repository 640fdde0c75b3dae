/*
 * Shows one community post with its replies in a single RecyclerView. onCreate builds the views,
 * wires the scroll listener and the CommunityCommentVM, calls readTarget to give the view model
 * its ids, then asks for the first page. Each result arrives through commentsLiveData in
 * showComments. showComments rebuilds the whole list as the post, then a sort row, then the
 * replies. AOD reuses all of this and only overrides readTarget, so that call must stay between
 * creating the view model and refreshing.
 */
package com.fenlelia.vip.hxty1.ui.community.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.R;
import com.fenlelia.vip.hxty1.data.RootBean;
import com.fenlelia.vip.hxty1.ui.community.bean.TopicCommentList;
import com.fenlelia.vip.hxty1.ui.detail.CommunityCommentQuickAdapter;
import com.fenlelia.vip.hxty1.ui.detail.CommunityCommentVM;

import java.util.ArrayList;
import java.util.List;

import adapter.ListItem;
import app.livedata.LiveDataResult;

/**
 * A community post's page (/INFORMATION/ANS, extra "topicId"): the post, the sort bar and its
 * replies, loaded through CommunityCommentVM; scrolling to the end loads the next page.
 */
@Route(path = "/INFORMATION/ANS")
public class ANS extends AppCompatActivity {
    /**
     * Protected so subclasses such as AOD can set their ids on it in readTarget. It is null until
     * onCreate reaches the ViewModelProvider call.
     */
    protected CommunityCommentVM viewModel;
    protected CommunityCommentQuickAdapter adapter;
    private TextView emptyView;

    public static void start(Context context, String topicId) {
        CommunityNavigator.openPost(context, topicId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_post_detail);
        findViewById(R.id.iv_post_detail_back).setOnClickListener(v -> finish());
        emptyView = findViewById(R.id.tv_post_detail_empty);
        RecyclerView recyclerView = findViewById(R.id.rv_post_detail);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty. showComments replaces its whole content on every successful
        // result.
        adapter = new CommunityCommentQuickAdapter(new ArrayList<ListItem>(), this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Loads the next page only on a downward scroll (dy > 0) that has reached the
                // bottom (canScrollVertically(1) is false), and only while the view model reports
                // another page.
                if (dy > 0 && !rv.canScrollVertically(1) && viewModel.hasNextPage()) {
                    viewModel.loadMore();
                }
            }
        });
        // Created after the scroll listener is attached. This is safe because the listener only
        // runs once the user scrolls.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(CommunityCommentVM.class);
        viewModel.commentsLiveData.observe(this, this::showComments);
        // The ids must be set before refreshComments, or the first request goes out without a
        // target.
        readTarget();
        viewModel.refreshComments();
    }

    /** The post to show; the comment page reads its own extras. */
    protected void readTarget() {
        String topicId = getIntent().getStringExtra("topicId");
        // A null or empty extra becomes post id 0. Otherwise the trimmed text is parsed, so " 12 "
        // gives 12.
        viewModel.setTopicId(TextUtils.isEmpty(topicId) ? 0 : Integer.parseInt(topicId.trim()));
    }

    private void showComments(LiveDataResult<TopicCommentList> result) {
        if (result == null || !result.isSuccessed() || result.getData() == null) {
            // Any failure keeps the old rows and shows the error text over them. A null result
            // shows the empty view with blank text.
            emptyView.setText(result == null ? "" : result.getErrorMsg());
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        TopicCommentList data = result.getData();
        List<ListItem> items = new ArrayList<>();
        if (data.getParent() != null) {
            items.add(data.getParent());
        }
        // The sort row goes between the post and the replies. Its second value is 0 when the
        // adapter is newest-first and 1 otherwise.
        items.add(new RootBean(6, adapter.isNewestFirst() ? 0 : 1));
        if (data.getSon() != null && data.getSon().getList() != null) {
            items.addAll(data.getSon().getList());
        }
        adapter.setNewData(items);
    }
}
