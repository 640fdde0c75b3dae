/*
 * Lets the user pick tags from a letter-indexed list and submit them. findViews calls readIntent,
 * which already uses the view model from onPostPresenterInit. initViewModel then requests the
 * labels for sourceId, and initData wires the listeners and LiveData observers. Loaded labels are
 * merged into selectedTags, the one list the adapter was built on, and the side index bar is
 * rebuilt from that list. Tag taps toggle each bean's check flag in place, and confirm passes
 * selectedTags and sourceType to the view model before closing.
 */
package com.fenlelia.vip.hxty1.ui.home.view;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ColorIds;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import com.fenlelia.vip.baselib.widget.placeholder.HomePlaceholderView;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty1.ui.home.adapter.TagSortByIndexInSideLabelLetterAdapter;
import com.fenlelia.vip.hxty1.ui.home.adapter.TagSortByIndexOutSideLabelLetterAdapter;
import com.fenlelia.vip.hxty1.ui.home.bean.IndexLableLetterBean;
import com.fenlelia.vip.hxty1.ui.home.bean.OutSideIndexLableLetterBean;
import com.fenlelia.vip.hxty1.ui.home.bean.OutSideIndexListLableLetterBean;
import com.fenlelia.vip.hxty1.ui.home.vm.TagSortByIndexVM;
import com.fenlelia.vip.hxty1.ui.home.widget.BfSideIndexBar;

import util.LetterBeanMapper;
import helper.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

/**定位筛选标签
 */
public class TagSortByIndexActivity extends BaseRefreshActivity  {

    private RecyclerView            recyclerView;
    private HomePlaceholderView     placeholderView;
    private RelativeLayout          confirmLayout;
    private BfSideIndexBar          sideIndexBar;
    private TextView                hintView;
    private TextView                titleView;
    /**
     * Ids read from the intent. They are passed to the view model on every merge of loaded labels.
     */
    private ArrayList<String>       selectedIds;
    /**
     * Sent with the first label request and with every retry.
     */
    private String 					sourceId ;
    /**
     * Chooses the title text and is passed back on confirm.
     */
    private int                     sourceType;
    private TagSortByIndexVM        viewModel;    //视图逻辑
    private TagSortByIndexOutSideLabelLetterAdapter tagAdapter;
    private LinearLayoutManager     layoutManager;
    /**
     * The only list the adapter holds. The view model fills it in place on each load and never
     * replaces it.
     */
    private List<OutSideIndexListLableLetterBean> selectedTags = new ArrayList<>();

    @Override
    protected void applyImmersionBar() {
        com.gyf.immersionbar.ImmersionBar.with(this).statusBarDarkFont(true, 0.2F).statusBarColor(getStatusBarColorRes()).navigationBarColor(ColorIds.white).init();
    }


    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_tag_sort_by_index;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }



    @Override
    protected void initData() {
        bindRetry();
        bindIndexBarAndScroll();
        bindTagClick();
        bindConfirmClick();
        observeIndexList();
        observeLoading();
    }

    @Override
    protected void initViewModel() {
        // This screen always passes an empty string as the second argument.
        viewModel.loadLabels(sourceId, "");
    }

    @Override
    protected void onPostPresenterInit() {
        super.onPostPresenterInit();
        // findViews calls readIntent, which uses viewModel, so this must have run before it.
        viewModel = getViewModel(TagSortByIndexVM.class);
    }

    @Override
    protected void findViews() {
        // Top padding equal to the status bar height keeps the title bar below the status bar.
        ToolbarHelper.setTopPadding(findViewDirect(IdRes2.title_bar), getStatusBarHeight());
        placeholderView = (HomePlaceholderView) findViewDirect(IdRes2.tag_placeholder_view);
        findViewDirect(IdRes2.iv_back).setOnClickListener((view)->this.onBackClicked(view));
        titleView = (TextView) findViewDirect(IdRes2.tv_title);

        sideIndexBar = (BfSideIndexBar) findViewDirect(IdRes2.side_index_bar);
        confirmLayout = (RelativeLayout) findViewDirect(IdRes2.rl_confirm);
        recyclerView = (RecyclerView) findViewDirect(IdRes2.rv_tags);
        hintView = (TextView) findViewDirect(IdRes2.tv_index_overlay);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        tagAdapter = new TagSortByIndexOutSideLabelLetterAdapter(selectedTags);
        recyclerView.setAdapter(tagAdapter);
        // Runs after titleView is found, because it sets the title text.
        readIntent();
    }


    /**
     * 索引栏和 recycleview 的联动
     */
    private void bindIndexBarAndScroll() {
    	// Picking a letter on the side bar scrolls the list to the index the bar reports.
    	sideIndexBar.setPopupView(hintView).setOnIndexSelectedListener((indexLetter,tmpIndex) -> this.scrollToIndex(indexLetter, tmpIndex));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reports the first visible row on every scroll step, so the side bar follows
                // manual scrolling too.
                int pos = layoutManager.findFirstVisibleItemPosition();
                sideIndexBar.setScrollPosition(pos);
            }
        });
    }

    /**
     * 确认
     */
    private void bindConfirmClick() {
    	confirmLayout.setOnClickListener((view)->this.onConfirmClicked(view));
    }

    //--- 绑定监听

    /**
     * 观察数据
     */
    private void observeIndexList() {
        viewModel.getLabelLetterData().observe(this, new LiveDataObserver<OutSideIndexLableLetterBean>() {

            @Override
            public void onError(int code, String msg) {
                // A failed load shows the error placeholder with the load-failed text. The list
                // and the index bar keep whatever they held before.
                hidePlaceholder();
                showPlaceholderError(getResources().getString(StringRes2.load_failed));
            }

            @Override
            public void onSuccess(OutSideIndexLableLetterBean data) {
                // Clears the loading placeholder before the result is inspected.
                hidePlaceholder();
                // A null or empty converted list shows the empty placeholder and leaves the list
                // and bar as they were.
                List<OutSideIndexListLableLetterBean> tempList =   LetterBeanMapper.convert(data);
                if(tempList == null || tempList.size() == 0){
                	showPlaceholderEmpty(getResources().getString(StringRes2.no_data));
                }else {
                    hidePlaceholder();
                    //  list 引用不能变，变vm 中处理
                    viewModel.mergeLabelList(selectedTags,tempList,selectedIds);
                    // A full refresh, because the merge may have changed any number of rows.
                    tagAdapter.notifyDataSetChanged();
                    //  侧边 index
                    sideIndexBar.setIndexItems(viewModel.getIndexItems(selectedTags));
                    sideIndexBar.postInvalidate();
                }
            }
        });
    }

    /**
     *   观察正在loading
     */
    private void observeLoading() {
        // Loading state arrives separately from the data.
        viewModel.getLoadingState().observe(this, (tmpShow)-> this.onLoadingChanged(tmpShow));
    }

    /**
     * 绑定 list 子项目点击
     */
    private void bindTagClick() {
        // The adapter is created in findViews; without it, no tag click handler is set.
        if (tagAdapter == null) {
            return;
        }

        tagAdapter.setOnClickTagListener( (view,tmpPostion,tmpBean)->this.onTagClicked(view, tmpPostion, tmpBean));
    }




    /**
     * 获取intent 中的传入
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // The selected ids, source id and source type are all read from the intent through the
        // view model.
        this.selectedIds = viewModel.getSelectedIds(intent);
        this.sourceId = viewModel.getSourceId(intent);
        this.sourceType = viewModel.getSourceType(intent);

        //   文本
        titleView.setText(viewModel.getTitle(sourceType));
    }

    /**
     * 重试
     */
    private void bindRetry() {
    	placeholderView.setPageErrorRetryListener((view)->this.onRetryClicked(view));
    }

    /**
     * List 滚动
     */
    private void scrollToIndex(String indexLetter, int tmpIndex) {
        // An offset of 0 puts the chosen row at the very top of the list.
        layoutManager.scrollToPositionWithOffset(tmpIndex, 0);
    }


    /**
     *   观察 loading
     * @param isShow
     */
    private void onLoadingChanged(Boolean isShow) {
        // Only true shows the loading placeholder. False does nothing, because the data callbacks
        // hide the placeholder themselves.
        if (isShow) {
            showPlaceholderLoading();
        }
    }

    @Override
    protected void onViewClick(View v) {
    }

    /**
     *     子标签的点击
     * @param view
     * @param tmpPostion
     * @param tmpBean
     */
    private void onTagClicked(View view, int tmpPostion, IndexLableLetterBean tmpBean) {
        // The toggle is stored in the bean first, so the choice is kept even when no inner adapter
        // is there to redraw it.
        tmpBean.setCheck(!tmpBean.isCheck());
        TagSortByIndexInSideLabelLetterAdapter tmpInnerAdapter = tagAdapter.getInnerAdapter();
        if (tmpInnerAdapter == null) {
            return;
        }
        tmpInnerAdapter.updateTagState(this,view, tmpBean);
    }

    /**
     *   重新获取数据
     * @param view
     */
    private void onRetryClicked(View view) {
        // Retry repeats the same request as the first load.
        viewModel.loadLabels(sourceId, "");
    }

    /**
     *   返回
     * @param view
     */
    private void onBackClicked(View view) {
    	this.finish();
    }


    /**
     *   点击提交
     * @param view
     */
    private void onConfirmClicked(View view) {
        // The selection is handed over before the screen closes, so whatever confirmSelection does
        // starts while this activity is still alive.
        viewModel.confirmSelection(this, selectedTags, sourceType);
        //   关闭
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
