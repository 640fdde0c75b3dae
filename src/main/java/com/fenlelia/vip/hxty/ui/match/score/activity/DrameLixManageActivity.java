/*
 * Manages the user's followed leagues on one screen. A header holds a five-column draggable grid
 * of followed leagues, and below it sits an expandable list of league groups filtered by two tab
 * selectors. Toggling follow on a group child adds a copy to, or removes an entry from, the grid
 * adapter's data, which is the working list that gets uploaded. After each change,
 * syncFollowStatus pushes that list's state back into the group data. Edit mode lives in three
 * places kept in step by setEditMode2: editButton's selected state, the grid adapter and the group
 * adapter. Edits are uploaded only after the confirmSaveEdit dialog is accepted.
 */
package com.fenlelia.vip.hxty.ui.match.score.activity;

import router.Router;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.base.utils.launcher.entity.DrameLixDetailParams;
import com.fenlelia.vip.baselib.api.DrameLixVM;
import com.fenlelia.vip.baselib.api.data.LeagueAttentionEvent;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.widget.StickyExpandListview;
import com.fenlelia.vip.baselib.widget.drag.ItemDragHelperCallback;
import com.fenlelia.vip.baselib.widget.drag.MatchDragAdapter;
import com.fenlelia.vip.baselib.widget.drag.DrameLix;
import com.fenlelia.vip.baselib.widget.drag.DrameLixExpandAdapter;
import com.fenlelia.vip.baselib.widget.drag.OnDragAdapterListener;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.common.widget.TabSelector;
import com.fenlelia.vip.common.widget.dialog.ChoiceDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

import app.callbacks3.ScheduleCache;
import app.dramelix.nav.DrameLixNavigator;
import app.resources4.DimenRes;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.support2.ScreenUtil;

/**
 * 比分 - 编辑 - 联赛 管理
 */
@Route(path = "/SCORE/BZ")
public class DrameLixManageActivity extends BaseRefreshActivity {

    private DrameLixVM viewModel;

    /**
     * Defaults to 1. In initViews, a value of 2 selects filter tab 1 and sport tab 3, and any
     * other value selects filter tab 0 and sport tab 1.
     */
    private int sportType = 1;

    private CommonTitleBar titleBar;

    /**
     * 编辑按钮
     */
    private TextView editButton;

    private View headerView;

    /**
     * 顶部关注联赛列表
     * 拖拽功能列表
     */
    private RecyclerView dragRecyclerView;
    private MatchDragAdapter dragAdapter;

    private ChoiceDialog saveDialog;

    private ItemTouchHelper touchHelper;

    private TabSelector<String> sportTabSelector;
    private TabSelector<String> filterTabSelector;

    private StickyExpandListview leagueListView;
    private DrameLixExpandAdapter leagueAdapter;

    private PlaceholderView groupPlaceholder;

    private PlaceholderView pagePlaceholder;

    private ViewGroup entryB;
    private ViewGroup entryA;
    private ViewGroup entryC;

    @Override
    protected void onPreInit() {
        super.onPreInit();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra keeps the default of 1.
            sportType = intent.getIntExtra("sportType", 1);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.mny;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // pagePlaceholder is assigned in findViews, so this returns null until findViews has run.
        return pagePlaceholder;
    }

    @Override
    protected void initData() {
        // Retrying reloads both the followed grid and the group list through initViewModel.
        pagePlaceholder.setPageErrorRetryListener(v -> initViewModel());
        // Action 2 closes the screen and action 4 opens DDD. Every other action is ignored.
        titleBar.setListener((view, action, extra) -> {
            if (action == 2) {//退出
                finish();
            } else if (action == 4) {
                startActivity(new Intent(this, DDD.class));
            }
        });
        // The button's selected state is the edit-mode flag. Tapping it in edit mode goes through
        // confirmSaveEdit, which either asks to save or simply leaves edit mode when nothing
        // changed.
        editButton.setOnClickListener(v -> {
            if (v.isSelected()) {//选中代表编辑状态,点击之后需要退出编辑保存结果
                confirmSaveEdit();
            } else {//执行正常编辑模式
                setEditMode2(true);
            }
        });
        // The three entries go to the same route and differ only in the RankType passed as "type".
        entryB.setOnClickListener(v -> {
            Router.getInstance()
                    .build("/SCORE/BBB")
                    .withInt("type", BBB.RankType.FOOTBALL)
                    .navigation(activityContext);
        });
        entryA.setOnClickListener(v -> {
            Router.getInstance()
                    .build("/SCORE/BBB")
                    .withInt("type", BBB.RankType.CLUB)
                    .navigation(activityContext);
        });
        entryC.setOnClickListener(v -> {
            Router.getInstance()
                    .build("/SCORE/BBB")
                    .withInt("type", BBB.RankType.BASKETBALL)
                    .navigation(activityContext);
        });
        // On failure the grid keeps its previous data and the page shows the empty placeholder
        // with the error message. The sync runs in both cases, so the group list's follow marks
        // match whatever the grid now holds, and the list is redrawn only when syncFollowStatus
        // reports a change.
        viewModel.followedLibsLive.observe(this, result -> {
            hidePlaceholder();
            if (result.isSuccessed()) {
                dragAdapter.setNewData(result.getData());
            } else {
                showPlaceholderEmpty(result.getErrorMsg());
            }
            //同步关注数据到二级列表中
            if (viewModel.syncFollowStatus(leagueAdapter.getData(), dragAdapter.getData())) {
                leagueAdapter.notifyDataSetChanged();
            }
        });
        // On failure nothing is reset, so the screen stays in edit mode with the unsaved grid and
        // the user can confirm again. On success it leaves edit mode, then writes the uploaded
        // grid list into the view model's cache and into ScheduleCache.
        viewModel.userLibUploadResult.observe(this, result -> {
            dismissLoading();
            //提交成功刷新拖入数据缓存
            if (result.isSuccessed()) {
                setEditMode2(false);
                showShortToast("操作成功");
                viewModel.updateLibCache(dragAdapter.getData());
                ScheduleCache.saveMatches(dragAdapter.getData());
            } else {
                showShortToast("操作失败");
            }
        });
        // Uses the same mapping as initViews: filter position 0 selects sport tab 1, and position
        // 1 selects sport tab 3. Other positions do nothing.
        filterTabSelector.setOnItemClickListener(new TabSelector.OnItemSelectListener<String>() {
            @Override
            public void onItemSelected(String s, int position) {
                if (position == 0) {
                    sportTabSelector.setSelectItem(1);
                } else if (position == 1) {
                    sportTabSelector.setSelectItem(3);
                }
            }
        });
        sportTabSelector.setOnItemClickListener(new TabSelector.OnItemSelectListener<String>() {
            @Override
            public void onItemSelected(String s, int position) {
                // Every expanded group is collapsed before the reload, so expansion state tied to
                // old group positions does not carry over onto the new data. The loading indicator
                // shown here is dismissed in the groupsLive observer.
                showLoading();
                //折叠列表
                for (int i = 0; i < leagueAdapter.getGroupCount(); i++) {
                    if (leagueListView.isGroupExpanded(i)) {
                        leagueListView.collapseGroup(i);
                    }
                }
                // The sport tab position is sent as the second argument, next to the filter tab's
                // current selection.
                viewModel.loadGroups(filterTabSelector.getCurrentSelected(), position);
            }

            @Override
            public void onItemReselected(String s, int i) {
                // Reselecting the current sport tab repeats the full collapse and reload.
                this.onItemSelected(s, i);
            }
        });
        // There are three outcomes. Success with data syncs follow marks and shows the groups.
        // Success with null or empty data clears the list and shows "暂无数据". Failure clears the
        // list and shows the error message with a different image.
        viewModel.groupsLive.observe(this, result -> {
            dismissLoading();
            groupPlaceholder.hide();
            if (result.isSuccessed()) {
                if (result.getData() == null || result.getData().isEmpty()) {
                    leagueAdapter.setNewData(new ArrayList<>());
                    groupPlaceholder.setVisibility(View.VISIBLE);
                    groupPlaceholder.setEmptyImage(DrawableIds.wushuju_01);
                    groupPlaceholder.showEmpty("暂无数据");
                } else {
                    // syncFollowStatus runs on the new groups before they reach the adapter, so no
                    // separate notify is needed.
                    groupPlaceholder.setVisibility(View.GONE);
                    //同步关注数据到二级列表中
                    viewModel.syncFollowStatus(result.getData(), dragAdapter.getData());
                    //展示数据
                    leagueAdapter.setNewData(result.getData());
                }
            } else {
                leagueAdapter.setNewData(new ArrayList<>());
                groupPlaceholder.setVisibility(View.VISIBLE);
                groupPlaceholder.setEmptyImage(DrawableIds.wuwangluo01);
                groupPlaceholder.showEmpty(result.getErrorMsg());
            }
        });
        // Tapping a grid item opens league detail, with tournament and season ids passed as
        // strings.
        dragAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DrameLix drameLix = dragAdapter.getItem(position);
                if (drameLix != null) {
                    DrameLixNavigator.openDrameLixDetail(DrameLixManageActivity.this, new DrameLixDetailParams(drameLix.getSportType(), String.valueOf(drameLix.getTournamentId()), String.valueOf(drameLix.getSeasonId())));
                }
            }
        });
        dragAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the child view with id IdRes2.ty act. The item is marked
                // unfollowed before the sync and removed after it, so the sync still sees that
                // entry in the grid data with follow set to false.
                if (view.getId() == IdRes2.ty) {
                    DrameLix data = dragAdapter.getItem(position);
                    if (data != null) {
                        data.setFollow(false);//设置为未关注状态
                        //同步到分组列表中去
                        if (viewModel.syncFollowStatus(leagueAdapter.getData(), dragAdapter.getData())) {
                            leagueAdapter.notifyDataSetChanged();
                        }
                        dragAdapter.remove(position);
                    }
                }
            }
        });
        // Expanding and collapsing are handled here, and the view IdRes2.uz is rotated to 180 or 0
        // degrees to match. Returning true consumes the click so the list does not toggle the
        // group a second time.
        leagueListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                View arrowImage = null;
                if (v != null) {
                    arrowImage = v.findViewById(IdRes2.uz);
                }
                if (parent.isGroupExpanded(groupPosition)) {//收起状态变为可展开状态
                    parent.collapseGroup(groupPosition);
                    if (arrowImage != null) {
                        arrowImage.setRotation(0f);
                    }
                } else {//可展开状态变成收起状态
                    // setSelectedGroup scrolls the list so the newly expanded group is in view.
                    parent.expandGroup(groupPosition);
                    if (arrowImage != null) {
                        arrowImage.setRotation(180f);
                    }
                    //展开该条目组
                    parent.setSelectedGroup(groupPosition);
                }
                return true;
            }
        });
        // Toggles follow for a group child. followIndex is the child's tournament position in the
        // grid data, or negative when it is absent. Following appends a copy to the grid only when
        // the tournament is absent and the cap allows it. Unfollowing removes the grid entry only
        // when one exists.
        leagueAdapter.setOnChildSelectClickListener(new DrameLixExpandAdapter.OnChildSelectClickListener() {
            @Override
            public void onClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                DrameLix drameLix = (DrameLix) leagueAdapter.getChild(groupPosition, childPosition);
                if (drameLix != null) {
                    //同步关注列表联赛数据
                    int followIndex = viewModel.indexOfTournament(dragAdapter.getData(), drameLix.getTournamentId());
                    if (!drameLix.isFollow()) {//false状态说明将要进行关注操作，添加联赛数据到关注列表
                        if (followIndex < 0) {//列表种不存在的情况下才执行关注操作
                            // The cap is 30 entries. With 29 entries the check fails and the add
                            // brings the count to 30. With 30 entries it passes and only the toast
                            // is shown.
                            if (dragAdapter.getItemCount() > 29) {
                                showShortToast("已达可添加上限（" + 30 + "）");
                            } else {
                                drameLix.setFollow(!drameLix.isFollow());
                                if (v != null) {
                                    v.findViewById(IdRes2.uj).setSelected(drameLix.isFollow());
                                }
                                // A separate object goes into the grid, so later changes to the
                                // grid entry, such as setFollow(false) on its unfollow click, do
                                // not touch the group item. That is why syncFollowStatus is called
                                // after grid changes.
                                DrameLix newData = new DrameLix();
                                newData.setTournamentId(drameLix.getTournamentId());
                                newData.setCnAlias(drameLix.getCnAlias());
                                newData.setCnName(drameLix.getCnName());
                                newData.setLogo(drameLix.getLogo());
                                newData.setFollow(drameLix.isFollow());
                                newData.setSeasonId(drameLix.getSeasonId());
                                newData.setSportType(drameLix.getSportType());
                                newData.setLogoUrl(drameLix.getLogoUrl());
                                newData.setType(drameLix.getType());
                                if (1 == drameLix.getSportType()) {
                                    // For sport type 1, a league matched by isEsportLeague gets
                                    // isEdit 0. Every other league gets 1.
                                    newData.setIsEdit(viewModel.isEsportLeague(drameLix.getCnAlias()) ? 0 : 1);//联赛关键字典包含，就不能编辑
                                } else {
                                    newData.setIsEdit(1);
                                }

                                dragAdapter.addData(newData);
                            }
                        } else {
                            showShortToast("该赛事已关注");
                        }
                    } else {//取消关注操作，从列表中删除联赛数据
                        // A sport type 1 league matched by isEsportLeague cannot be unfollowed
                        // from here. This mirrors isEdit being set to 0 when such a league is
                        // added.
                        if (1 == drameLix.getSportType() && viewModel.isEsportLeague(drameLix.getCnAlias())) {
                            return;
                        }
                        if (followIndex >= 0) {
                            drameLix.setFollow(!drameLix.isFollow());
                            if (v != null) {
                                v.findViewById(IdRes2.uj).setSelected(drameLix.isFollow());
                            }
                            dragAdapter.remove(followIndex);
                        }
                    }
                }
            }
        });
        // Returning false leaves the list's default child click handling in place after opening
        // detail.
        leagueListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                DrameLix drameLix = (DrameLix) leagueAdapter.getChild(groupPosition, childPosition);
                if (drameLix != null) {
                    DrameLixNavigator.openDrameLixDetail(DrameLixManageActivity.this, new DrameLixDetailParams(drameLix.getSportType(), String.valueOf(drameLix.getTournamentId()), String.valueOf(drameLix.getSeasonId())));
                }
                return false;
            }
        });

        //登录成功重新刷新页面数据
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // A login, a logout or a league attention event each leave edit mode and reload
                // both lists. Unsaved grid edits are replaced once followedLibsLive delivers a
                // successful result.
                setEditMode2(false);
                initViewModel();
            }
        });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent loginEvent) {
                setEditMode2(false);
                initViewModel();
            }
        });
        LiveEventBus.get("KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent.class).observe(this, new Observer<LeagueAttentionEvent>() {
            @Override
            public void onChanged(LeagueAttentionEvent loginEvent) {
                setEditMode2(false);
                initViewModel();
            }
        });
    }

    /**
     * Runs from findViews while headerView is inflated but not yet added to the list, and before
     * leagueAdapter exists, so nothing here may touch leagueAdapter.
     */
    private void initViews() {
        editButton = headerView.findViewById(IdRes2.j67);
        groupPlaceholder = headerView.findViewById(IdRes2.k8);
        ViewGroup.LayoutParams groupParams = groupPlaceholder.getLayoutParams();
        // The group placeholder is two thirds of the real screen height. The multiply happens
        // before the integer divide, so 2400 px gives 1600.
        groupParams.height = ScreenUtil.getRealHeight(this) * 2 / 3;
        groupPlaceholder.setLayoutParams(groupParams);
        editButton.setSelected(false);
        dragRecyclerView = headerView.findViewById(IdRes2.k1);
        sportTabSelector = headerView.findViewById(IdRes2.y);
        filterTabSelector = headerView.findViewById(IdRes2.k0);
        entryB = headerView.findViewById(IdRes2.ks);
        entryA = headerView.findViewById(IdRes2.ke);
        entryC = headerView.findViewById(IdRes2.kr);
        dragRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(dragRecyclerView);
        dragAdapter = new MatchDragAdapter(getBaseContext());
        // editButton was just unselected, so the grid starts in view mode.
        dragAdapter.setEditMode(editButton.isSelected());//默认传递查看状态的值
        // A long press switches the whole screen into edit mode and then starts a drag. A plain
        // press starts a drag without changing the mode.
        dragAdapter.setDragAdapterListener(new OnDragAdapterListener() {
            @Override
            public void onLongPress(BaseViewHolder holder, int position) {
                //长按点击事件
                setEditMode2(true);
                if (touchHelper != null && holder != null) {
                    touchHelper.startDrag(holder);
                }
            }

            @Override
            public void onPress(BaseViewHolder holder, int position) {
                if (touchHelper != null && holder != null) {
                    touchHelper.startDrag(holder);
                }
            }
        });
        dragRecyclerView.setAdapter(dragAdapter);


        // Sets the tabs' starting positions from sportType, matching the filter-to-sport mapping
        // in initData.
        if (sportType == 2) {
            filterTabSelector.setSelectItem(1);
        } else {
            filterTabSelector.setSelectItem(0);
        }
        if (sportType == 2) {
            sportTabSelector.setSelectItem(3);
        } else {
            sportTabSelector.setSelectItem(1);
        }

    }

    /**
     * 保存用户编辑数据结果，已关注的列表
     */
    private void confirmSaveEdit() {
        // A dialog appears only when isLibsChanged reports a difference. It is created once and
        // reused, and a second tap while it is showing does nothing. Confirm uploads the grid, and
        // userLibUploadResult then decides whether edit mode ends. Cancel leaves edit mode and
        // calls refreshCachedLibs.
        if (viewModel.isLibsChanged(dragAdapter.getData())) {
            if (saveDialog == null) {
                saveDialog = new ChoiceDialog(getActivityContext(), "是否保存此次编辑效果？");
            }
            if (saveDialog.isShowing()) {
                return;
            }
            saveDialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
                @Override
                public void onConfirm() {//保存提交操作
                    saveDialog.dismiss();
                    showLoading();
                    viewModel.saveFollowedLibs(dragAdapter.getData());
                }

                @Override
                public void cancel() {//取消编辑操作
                    saveDialog.dismiss();
                    setEditMode2(false);
                    viewModel.refreshCachedLibs();
                }
            });
            saveDialog.show();
        } else {
            setEditMode2(false);
        }
    }

    /**
     * Keeps the button state and both adapters in the same mode. leagueAdapter must exist by the
     * time this runs.
     */
    private void setEditMode2(boolean mode) {
        editButton.setSelected(mode);
        dragAdapter.setEditMode(mode);
        leagueAdapter.setEditMode(mode);
    }

    @Override
    public void onPostPresenterInit() {
        // initData and initViewModel both depend on viewModel being set here.
        viewModel = getViewModel(DrameLixVM.class);
    }

    @Override
    protected void findViews() {
        titleBar = findViewById(IdRes2.lf);
        leagueListView = findViewById(IdRes2.lm);//父列表布局
        // Inflated with the list as parent only for layout params. It is added as a header after
        // initViews has looked up its children.
        headerView = LayoutInflater.from(this).inflate(LayoutRes2.mra, leagueListView, false);
        pagePlaceholder = findViewById(IdRes2.l9);

        final int padding = (int) getResources().getDimension(DimenRes.dp_14);
        // Right padding is 0.8 of dp_14, truncated by the int cast, so 42 px gives 33.
        titleBar.getRightImageButton().setPadding(padding, padding, (int) (padding * 0.8f), padding);
        initViews();
        leagueListView.addHeaderView(headerView);
        // The sticky view is passed to setHeaderView, separate from the scrolling header added
        // just above.
        View stickyView = LayoutInflater.from(this).inflate(LayoutRes2.mgy, leagueListView, false);
        leagueListView.setHeaderView(stickyView);
        leagueAdapter = new DrameLixExpandAdapter(leagueListView);
        leagueListView.setAdapter(leagueAdapter);
    }

    @Override
    protected void onViewClick(View v) {
    }

    @Override
    protected void initViewModel() {
        // The page placeholder shown here is hidden by the followedLibsLive observer when the
        // followed list arrives.
        showPlaceholderLoading();
        viewModel.loadFollowedLibs();//拖拽排序的分组列表
        viewModel.loadGroups(filterTabSelector.getCurrentSelected(), sportTabSelector.getCurrentSelected());
    }
}
