/*
 * Shows one of five user lists as a paged list that can be refreshed, with the list chosen by the
 * "type" argument: types 1 to 5 each map to one CollectionVM load call. initViews reads the
 * arguments, builds the list and starts the first load. loadData asks the view model for the
 * current page, and each LiveData observer set up in initEvents passes the returned page to
 * appendData. appendData adds pages to dataList, and convertItems rebuilds a display list with a
 * date header or spacer row before each item, which the adapter then receives whole. The viewModel
 * field is created in onPrepareData and must exist before initEvents and initViews dereference it.
 */
package com.fenlelia.vip.user.ui.account.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.livedata.LiveDataResult;
import res.DimenIds;
import app.res3.LayoutIds;
import app.res3.ViewIds;

import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.widget.StaggeredDividerItemDecoration;
import com.fenlelia.vip.user.entity.CollectionNews;
import com.fenlelia.vip.user.entity.CollectionNewsList;
import com.fenlelia.vip.user.entity.CommunityPost;
import com.fenlelia.vip.user.entity.MicroVideo;
import com.fenlelia.vip.user.ui.account.activity.vm.CollectionVM;
import com.fenlelia.vip.user.ui.account.adapter.CollectionAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

import adapter.ListItem;

public class UserCollectionFrament extends BaseRefreshFragment {

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    PlaceholderView placeholderView;
    CollectionAdapter adapter;
    CollectionVM viewModel;

    /**
     * Raw items of every page loaded since the last refresh. Each refresh replaces it with a new
     * list, and the adapter is shown the list that convertItems builds from it.
     */
    List<ListItem> dataList = new LinkedList<>();
    /**
     * Page number sent to the view model: 1 after a refresh, raised by one on each load-more.
     */
    int page = 1;
    /**
     * Selects the load call in loadData and how rows are decorated; 3 also switches to a
     * two-column staggered grid with no date rows.
     */
    int type = 0;
    long userId;

    /**
     * Arguments go into a Bundle so initViews can read them back, including after the fragment is
     * recreated.
     */
    public static Fragment newInstance(int type, long userId) {
        Fragment fragment = new UserCollectionFrament();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {
        // All five streams are observed whatever the type; loadData requests only one of them, and
        // every handler ends in appendData.
        viewModel.collectedNews.observe(this, this::onNewsCollected);
        viewModel.collectedPosts.observe(this, this::onPostsCollected);
        viewModel.collectedVideos.observe(this, this::onVideosCollected);
        viewModel.footprintNews.observe(this, this::onNewsHistoryLoaded);
        viewModel.recordPosts.observe(this, this::onPostsHistoryLoaded);
    }

    @Override
    protected void onRefresh() {
        // Starting again at page 1 with a fresh list drops earlier pages; the response arrives
        // through the observers.
        page = 1;
        dataList = new LinkedList<>();
        loadData();
    }

    @Override
    protected void onLoadMore() {
        // The next page is added to dataList by appendData once its result arrives.
        page++;
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_user_collection;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onPrepareData() {
        // Created here because initEvents observes its LiveData fields. It is given the host
        // activity's application and fragment manager.
        viewModel = new CollectionVM(getActivity().getApplication(), this, getActivity().getSupportFragmentManager());
        viewModel.setLifecycleOwner(this);
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();

        // getArguments() is dereferenced without a check, so the fragment must be created through
        // newInstance.
        type = bundle.getInt("type");
        userId = bundle.getLong("userId");

        refreshLayout = (SmartRefreshLayout) findView(ViewIds.collection_refresh_layout);
        initRefresh();
        setLoadMoreEnabled(true);
        placeholderView = (PlaceholderView) findView(ViewIds.collection_placeholder);
        adapter = new CollectionAdapter(dataList, getActivity());
        recyclerView = (RecyclerView) findView(ViewIds.collection_list);
        // A vertical list is set first and replaced only for type 3, which uses two staggered
        // columns spaced by the dp_10 dimension.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        if (type == 3)
        {
            StaggeredGridLayoutManager sglm  = new StaggeredGridLayoutManager(2 ,  StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(sglm);
            recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(getContext(),(int) getResources().getDimension(DimenIds.dp_10)));
        }
        recyclerView.setAdapter(adapter);
        //item取消收藏点击事件
        adapter.itemClickListener = (id, entityType) -> {
            // The view model is asked to remove the item. The row is then dropped locally: getId
            // is looked up on the first item's class, and the first item whose id equals id is
            // removed. The loop breaks right after removal, so iteration never continues over the
            // changed list. Any reflection failure is swallowed, and the list is reconverted and
            // handed to the adapter either way.
            viewModel.removeConcern(id, entityType);
            //立即移除列表中当前项
            if (dataList.size() > 0) {
                try {
                    Method method = dataList.get(0).getClass().getMethod("getId");
                    for (ListItem item : dataList) {
                        String string = (String) method.invoke(item);
                        if (string != null&&string.equals(id)) {
                            dataList.remove(item);
                            break;
                        }
                    }

                } catch (Exception e) {
                }
                adapter.pageSize = viewModel.pageSize;
                adapter.pageNum = page;
                adapter.setNewData(convertItems(dataList));
            }
            return null;
        };
        // The placeholder starts in its error state with empty text until appendData hides it or
        // shows the no-data message.
        showPlaceholderError("");
        //首次自动刷新
        page = 1;
        dataList = new LinkedList<>();
        loadData();

    }

    /**
     * A type outside 1 to 5 sends no request, so appendData never runs and the placeholder stays
     * as initViews left it.
     */
    void loadData() {
        if (type == 1) {
            viewModel.loadFavoriteNews(page, userId);
        }
        if (type == 2) {
            viewModel.loadFavoritePosts(page, userId);
        }
        if (type == 3) {
            viewModel.loadVideos(page, userId);
        }
        if (type == 4) {
            viewModel.loadFootprints(page, userId);
        }
        if (type == 5) {
            viewModel.loadPostRecords(page, userId);
        }
    }

    void appendData(List<ListItem> data) {

        // Both the refresh and load-more indicators are stopped first, whatever the result. The
        // whole accumulated list is then decorated again, and the adapter gets every page, not
        // just the new one. convertItems can return nothing even for a non-empty list when every
        // item is skipped for an empty title, which also shows the no-data placeholder.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (data.size() != 0 || dataList.size() != 0) {
            dataList.addAll(data);
        }
        List<ListItem> items = convertItems(dataList);

        if (items.size()==0){
            showPlaceholderError("暂无数据");
            return;
        }else {
            hidePlaceholder();
            adapter.pageSize = viewModel.pageSize;
            adapter.pageNum = page;
            adapter.setNewData(items);
        }

    }

    /**
     * A null result or null list skips appendData, so the refresh indicators are not stopped; the
     * other four handlers behave the same way.
     */
    private void onNewsCollected(LiveDataResult result) {
        if (result.getData() != null && ((CollectionNews) result.getData()).getList() != null) {
            // Copying into a new LinkedList gives appendData a List<ListItem> separate from the
            // entity's own list.
            appendData(new LinkedList<>(((CollectionNews) result.getData()).getList()));
        }
    }

    private void onPostsCollected(LiveDataResult result) {
        if (result.getData() != null && ((CommunityPost) result.getData()).getList() != null) {
            appendData(new LinkedList<>(((CommunityPost) result.getData()).getList()));
        }
    }

    private void onVideosCollected(LiveDataResult result) {
        if (result.getData() != null && ((MicroVideo) result.getData()).getList() != null) {
            appendData(new LinkedList<>(((MicroVideo) result.getData()).getList()));
        }
    }

    private void onNewsHistoryLoaded(LiveDataResult result) {
        if (result.getData() != null && ((CollectionNews) result.getData()).getList() != null) {
            appendData(new LinkedList<>(((CollectionNews) result.getData()).getList()));
        }
    }

    private void onPostsHistoryLoaded(LiveDataResult result) {
        if (result.getData() != null && ((CommunityPost) result.getData()).getList() != null) {
            appendData(new LinkedList<>(((CommunityPost) result.getData()).getList()));
        }
    }

    //每项前插入日期头或间隔项（类型3除外）
    List<ListItem> convertItems(List<ListItem> items) {
        // For every type but 3, each kept item is preceded by a new blank instance of the first
        // item's class. That row is a header (item type 0, carrying the date) when the date
        // differs from the previous one, otherwise a spacer. Example: dates A, A, B give header A,
        // item, spacer, item, header B, item, which is six rows.
        try {
            List<ListItem> results = new LinkedList<>();
            if (items.size()==0){
                return results;
            }
            //创建时间
            Method methodCreated=null;
            //视频没日期
            if (type!=3) {
                // All getters and setters are resolved on the first item's class and then invoked
                // on every item. For type 3 none are resolved, and only setItemType is used.
                methodCreated = items.get(0).getClass().getMethod("getCreatedDate");
            }
            Method methodCreatedSet=null;
            if (type!=3) {
                methodCreatedSet = items.get(0).getClass().getMethod("setCreatedDate", String.class);
            }
            Method methodFootprint=null;
            Method methodFootprintSet=null;
            if (type!=3) {
                // A class without footprint methods is allowed: the exception is logged, both stay
                // null, and dates come from getCreatedDate.
                try {
                    //浏览时间
                    methodFootprint = items.get(0).getClass().getMethod("getFootprintDate");
                    methodFootprintSet = items.get(0).getClass().getMethod("setFootprintDate", String.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // setItemType is needed for every type; without it the outer catch returns the input
            // list undecorated.
            Method methodItemType = items.get(0).getClass().getMethod("setItemType", int.class);
            // Reset on each call, and the whole list is converted every time, so grouping runs
            // across page boundaries without repeating a header.
            String lastDate = "";
            for (int i = 0;i < items.size();i++){
                // News entries with an empty title are skipped entirely: no row is added for them
                // and lastDate is unchanged.
                if (items.get(i) instanceof CollectionNewsList){
                    if (TextUtils.isEmpty(((CollectionNewsList) items.get(i)).getTitle())){
                        continue;
                    }
                }
                if (type!= 3){
                    // The extra row is built with the no-argument constructor. If the date lookup
                    // below throws, it is still added with whatever item type it was constructed
                    // with.
                    ListItem item = items.get(0).getClass().newInstance();
                    try {
                        if (methodFootprint!=null&&methodFootprint.invoke(items.get(i))!=null&&methodFootprintSet!=null){
                            // Only the text before the first space is compared, so items whose
                            // timestamps share that leading part share one header.
                            String date = methodFootprint.invoke(items.get(i)).toString().split(" ")[0];
                            if (!lastDate.equals(date)) {
                                methodItemType.invoke(item, 0);//分类日期
                                lastDate = date;
                                methodFootprintSet.invoke(item, date);
                            } else {
                                // Spacer rows get item type 11 for types 1 and 4 and 12 for the
                                // other types.
                                if (type==1||type==4) {
                                    methodItemType.invoke(item, 11);
                                }else {
                                    methodItemType.invoke(item, 12);
                                }
                            }
                        }else if (methodCreatedSet!=null&&methodCreated!=null) {
                            // Used when there is no footprint getter or it returns null. A null
                            // created date makes toString throw, and the catch below leaves the
                            // row undecorated.
                            String date = methodCreated.invoke(items.get(i)).toString().split(" ")[0];
                            if (lastDate.equals(date)){
                                if (type==1||type==4){
                                    methodItemType.invoke(item, 11);
                                }else {
                                    methodItemType.invoke(item, 12);
                                }
                            }else {
                                lastDate = date;
                                methodCreatedSet.invoke(item, date);
                                methodItemType.invoke(item, 0);//分类日期
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    results.add(item);
                }
                // Real items carry the list type (1 to 5) as their item type, distinct from header
                // 0 and spacers 11 and 12.
                methodItemType.invoke(items.get(i), type);//正常显示
                results.add(items.get(i));
            }
            return results;
        } catch (Exception e) {

        }
        // Reached when reflection fails outside the per-item try, for example in newInstance; the
        // raw list is then shown as is.
        return items;
    }

}
