/*
 * Shows a data-library screen. Its header holds a draggable grid of followed tournaments, a grid
 * of nearby matches, and sport and region tab rows. Below the header sits a sticky expandable list
 * of tournament groups. Each screen section is filled by a DrameLixVM LiveData stream:
 * attentionLibs, nearlyLibs and groups. Follow icons in the expandable list add or remove DrameLix
 * copies in mDragAdapter, whose data is the working followed list, capped at 30. Leaving edit mode
 * compares that list with the view model and may ask, through ChoiceDialog, to save it. The result
 * arrives on userLibUploadResult. Login, logout, attention and schedule events from LiveEventBus
 * reset edit mode and reload.
 */
package com.fenlelia.vip.hxty1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.callbacks3.ScheduleCache
import com.chad.library.adapter.base.BaseViewHolder
import com.fenlelia.vip.base.utils.launcher.entity.DrameLixDetailParams
import com.fenlelia.vip.baselib.api.DrameLixSubTabAdapter
import com.fenlelia.vip.baselib.api.DrameLixTabAdapter
import com.fenlelia.vip.baselib.api.DrameLixVM
import com.fenlelia.vip.baselib.api.data.LeagueAttentionEvent
import com.fenlelia.vip.baselib.data.MatchEnum
import com.fenlelia.vip.baselib.data.UserInfo
import com.fenlelia.vip.baselib.entity.LogoutEvent
import com.fenlelia.vip.baselib.widget.StickyExpandListview
import com.fenlelia.vip.baselib.widget.drag.ItemDragHelperCallback
import com.fenlelia.vip.baselib.widget.drag.MatchDragAdapter
import com.fenlelia.vip.baselib.widget.drag.DrameLix
import com.fenlelia.vip.baselib.widget.drag.DrameLixExpandAdapter
import com.fenlelia.vip.baselib.widget.drag.NearMatchAdapter
import com.fenlelia.vip.baselib.widget.drag.OnDragAdapterListener
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView
import com.fenlelia.vip.common.base.BaseRefreshFragment
import com.fenlelia.vip.common.manager.UserSession
import com.fenlelia.vip.common.widget.CommonTitleBar
import com.fenlelia.vip.common.widget.TabSelector
import com.fenlelia.vip.common.widget.dialog.ChoiceDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import density.DensityUtil
import app.sport.flags.MatchFeatureFlags
import app.util.LayoutManagers
import app.link.MatchNavigator
import app.dramelix.nav.DrameLixNavigator
import app.resources.ColorIds
import app.resources.DimenRes
import app.resources.DrawableRes2
import app.resources.IdRes2
import app.resources.LayoutRes2
import router.Router
import rxutil.AsyncTaskRunner
import app.support2.ScreenUtil
import task.AsyncLoadTask
import theme.ColorUtils
import uikit.PageNavigator
import app.common.TouchFeedback

/**
 * The annotation makes the compiler warn at every use of this class and names a replacement in its
 * message.
 */
@Deprecated(
    message = "This class is deprecated，use DrameLixRedSlipsHomeFragment instated from v2.0.4",
    replaceWith = ReplaceWith("DrameLixFragment === DrameLixRedSlipsHomeFragment")
)
/**
 * Fills in the BaseRefreshFragment hooks. Views are held as nullable fields, but most handlers
 * dereference them with !!. So initViewModel and initViews, including initHeaderViews and
 * initNearMatchViews, must run before initEvents and initData.
 */
class DrameLixFragment : com.fenlelia.vip.common.base.BaseRefreshFragment() {

    /**
     * Set to true by a tvNext click and to false by a tvPrevious click in onClick.
     */
    private var isNextTabSelected = false
    private var titleBar: com.fenlelia.vip.common.widget.CommonTitleBar? = null
    private var expandListView: com.fenlelia.vip.baselib.widget.StickyExpandListview? = null
    private var editIcon: android.widget.ImageView? = null
    private var completeButton: android.widget.TextView? = null
    private var scheduleImageView: android.view.View? = null
    private var headerView: android.view.View? = null
    private var imageView6: ImageView? = null
    private var imageView7: ImageView? = null
    /**
     * Shown outside edit mode and hidden by changeEditUI(true). A tap on iv_logo also flips it
     * between VISIBLE and GONE.
     */
    private var rl_edit_layout: View? = null
    private var recyclerView: androidx.recyclerview.widget.RecyclerView? = null
    private var mLoginLayout: android.widget.RelativeLayout? = null
    private var mLogoutLayout: android.widget.RelativeLayout? = null
    /**
     * Grid of followed tournaments. Its data is the list that the save, compare and follow-limit
     * checks work on. Entries are DrameLix copies made by the follow handlers or delivered by
     * attentionLibs.
     */
    private var mDragAdapter: com.fenlelia.vip.baselib.widget.drag.MatchDragAdapter? = null
    private var dialog: com.fenlelia.vip.common.widget.dialog.ChoiceDialog? = null
    private var itemTouchHelper: androidx.recyclerview.widget.ItemTouchHelper? = null
    /**
     * Holds the secondary tab row. It shows region tabs for the first two main tabs and the
     * enabled esport titles for the third.
     */
    private var adapter: com.fenlelia.vip.baselib.api.DrameLixSubTabAdapter? = null
    /**
     * Main sport tabs with three entries. selectedPosition is passed as the first argument of
     * loadGroups.
     */
    private var subCmsCategoriesAdapter: DrameLixTabAdapter? = null
    private var subCmsCategories: androidx.recyclerview.widget.RecyclerView? = null
    private var headerSubCmsCategories: TabSelector<DrameLixSubTabAdapter.SelectorBean>? = null
    private var adapterExpand: com.fenlelia.vip.baselib.widget.drag.DrameLixExpandAdapter? = null
    /**
     * Lives inside the header and reports empty or failed group loads. pv_page_error below is the
     * page-level placeholder that getPlaceholderView returns.
     */
    private var placeholderView: com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView? = null
    private var pv_page_error: com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView? = null
    private var viewModel: com.fenlelia.vip.baselib.api.DrameLixVM? = null
    /**
     * Same keyword that the tv_zlk_zq button loads, so the first load matches the initially
     * highlighted button.
     */
    private val defaultLeagueType = "1"
    /**
     * Value 1 falls into the else branch of the when in initHeaderViews, so the first main tab
     * starts selected with a pinned list header.
     */
    private val defaultSportTab = 1
    private var mLlIconLsl: android.view.ViewGroup? = null
    private var mLlIconZq: android.view.ViewGroup? = null
    private var mLlIconLql: android.view.ViewGroup? = null
    private var mLlIconDjs: android.view.ViewGroup? = null
    private var mLlIconLol: android.view.ViewGroup? = null
    private var mLlIconRmdzcpm: android.view.ViewGroup? = null

    private var tvZlk: android.widget.TextView? = null
    private var tvCai: android.widget.TextView? = null
    private var tvPrevious: TextView? = null
    private var tvNext: TextView? = null

    private var headerLayout: android.widget.RelativeLayout? = null
    private var toggleContainer: android.widget.FrameLayout? = null
    /**
     * True while the third main tab is selected. Group taps then open a game detail instead of
     * expanding, and sub-tab taps load esport groups.
     */
    private var onGroupClick = false
    private var nearMatchAdapter: com.fenlelia.vip.baselib.widget.drag.NearMatchAdapter? = null
    private var nearMatchRecyclerView: androidx.recyclerview.widget.RecyclerView? = null
    /**
     * Last near-match list from nearlyLibs, padded to at least 9 entries. It is kept so
     * ll_near_more can switch between 3 and 9 without reloading.
     */
    private var nearLibs: MutableList<DrameLix>? = null
    /**
     * Near-match grid mode: false shows the first 3 entries, true shows up to 9.
     */
    private var isExpand = false
    /**
     * Followed grid mode: true shows the whole attentionLibs list, false shows only its first 3
     * entries. It starts expanded.
     */
    private var isExpandTuijian = true
    /**
     * Set to 1 or 3 by the first two main tabs and to 0 by the esport tab. initData passes it as
     * the second argument of loadGroups, in the same slot where sub-tab clicks pass the region
     * index.
     */
    private var sportType = 0
    /**
     * Whether the drag grid and group list are in edit mode. The edit icon, the complete button
     * and a long press all change it.
     */
    private var isEditing = false

    /**
     * Full followed list last delivered by attentionLibs. The grid may hold only a 3-entry subList
     * view of it.
     */
    private var attentionLibs: List<DrameLix>? = null
    /**
     * Followed entries whose getIsEdit() is true, keyed by tournamentId. If two entries share an
     * id, associateBy keeps the last one. The groups observer uses it to set follow flags.
     */
    private var listLibsId: Map<Long, DrameLix>? = null

    override fun setContentView(): Int {
        return LayoutRes2.libfragment_layout
    }

    override fun initViewModel() {
        // Runs before initViews, which calls viewModel!! directly.
        viewModel = getViewModel2(com.fenlelia.vip.baselib.api.DrameLixVM::class.java)
    }

    override fun initViews() {
        // Order matters here. The header is inflated and its views found first, then it is added
        // to the list before setAdapter. On older platform versions ListView rejects addHeaderView
        // after an adapter is set. initNearMatchViews must run before the tvPrevious!! and
        // tvNext!! calls at the end.
        titleBar = findViewOrNull(IdRes2.title_bar) as CommonTitleBar?
        expandListView = findViewOrNull(IdRes2.expandListView) as StickyExpandListview?
        headerView = LayoutInflater.from(context).inflate(LayoutRes2.lib_header_download_layout2, expandListView, false)
        rl_edit_layout = headerView?.findViewById(IdRes2.rl_edit_layout)
        pv_page_error = findViewOrNull(IdRes2.pv_page_error) as PlaceholderView?
        val taxTop = resources.getDimension(DimenRes.dp_14).toInt()
        // The right padding is 80% of the others. For example, if dp_14 resolves to 42 px, left,
        // top and bottom get 42 and right gets 33, because 33.6 is truncated.
        titleBar?.rightImageButton?.setPadding(taxTop, taxTop, (taxTop * 0.8f).toInt(), taxTop)
        initHeaderViews()
        expandListView?.addHeaderView(headerView)
        val expandAdapter = DrameLixExpandAdapter(expandListView)
        adapterExpand = expandAdapter
        expandListView?.setAdapter(expandAdapter)
        // Also creates nearMatchAdapter, which initEvents dereferences with !!.
        initNearMatchViews()
        viewModel!!.loadLibsByKeyword(defaultLeagueType)
        TouchFeedback.enableTouchShock(tvPrevious!!)
        TouchFeedback.enableTouchShock(tvNext!!)
    }

    /**
     * Handles the group-level follow icon, which the expand adapter reports with childPosition -1.
     * findGroupPos is the index of the group's id in the grid. A null group or id throws at
     * group?.id!!. A followed esport league is left untouched. Any other followed group is
     * unfollowed only when it is found in the grid. An unfollowed group is added only if it is
     * absent and the grid holds fewer than 30 entries.
     */
    private fun onGroupFollowClick(view: View?, groupPos: Int) {
        val group = adapterExpand?.getData()?.get(groupPos)
        val findGroupPos = viewModel?.indexOfTournament(mDragAdapter?.getData(), group?.id!!)
        if (group?.isFollow() == true) {
            if (viewModel!!.isEsportLeague(group.cnAlias)) {
                return
            }
            // When the group is flagged as followed but missing from the grid, nothing changes and
            // no message is shown.
            if ((findGroupPos ?: -1) >= 0) {
                group.isFollow = 0
                view?.findViewById<View>(IdRes2.has_follow_imagev)?.isSelected = group.isFollow()
                mDragAdapter?.remove(findGroupPos!!)
            }
        } else {
            if ((findGroupPos ?: -1) >= 0) {
                showErrorToast("该赛事已关注")
                return
            }
            // A count above 29 means the grid already has 30 entries, so the 30th add is allowed
            // and the 31st is refused. For example, 29 entries lets one more in; 30 shows the
            // limit toast.
            if (mDragAdapter!!.itemCount > 29) {
                showErrorToast("已达可添加上限（30）")
                return
            }
            group?.isFollow = 1
            view?.findViewById<View>(IdRes2.has_follow_imagev)?.isSelected = group?.isFollow() == true
            // A new DrameLix is built instead of reusing the group, so the grid owns its own
            // entry. The group's flag and the new entry's flag are set to the same value.
            val match = DrameLix()
            match.tournamentId = group?.id!!
            match.cnAlias = group.cnAlias
            match.cnAlias = group.cnAlias
            match.cnName = group.cnName
            match.logo = group.logoUrl
            match.isFollow = group.isFollow()
            match.sportType = group.sportId
            match.type = group.type
            // Marked editable, so the next attentionLibs delivery puts this tournament into
            // listLibsId.
            match.setIsEdit(1)
            mDragAdapter!!.addData(match)
        }
    }

    /**
     * Wires every listener and observer. It relies on all views, adapters and viewModel already
     * being assigned.
     */
    override fun initEvents() {
        pv_page_error!!.setPageErrorRetryListener {
            initData()
        }
        titleBar!!.setListener { view, state, title -> }
        // The edit icon and the complete button run the same toggle. setGroupsExpanded swaps which
        // button is visible and expands or collapses every group. changeEditUI switches both
        // adapters. When leaving edit mode, promptSaveEdits then decides whether to save.
        editIcon!!.setOnClickListener {
            isEditing = !isEditing
            setGroupsExpanded(isEditing)
            changeEditUI(isEditing)
            if (!isEditing) {
                promptSaveEdits()
            }
        }
        completeButton?.setOnClickListener {
            isEditing = !isEditing
            setGroupsExpanded(isEditing)
            changeEditUI(isEditing)
            if (!isEditing) {
                promptSaveEdits()
            }
        }
        // Three icons open the same route and differ only in the int "type" extra: 2 here, 1 and 3
        // below.
        mLlIconLsl!!.setOnClickListener {
            Router.getInstance().build("/SCORE/BBB").withInt("type", 2).navigation(context)
        }

        // The football and basketball icons open the same page and differ only in the "sport_type"
        // string in the Bundle.
        mLlIconZq!!.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("sport_type", "football")
            PageNavigator.open(activity, bundle, "/SCORE/BY")
        }
        mLlIconLql!!.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("sport_type", "basekball")
            PageNavigator.open(activity, bundle, "/SCORE/BY")
        }
        mLlIconDjs!!.setOnClickListener {
            Router.getInstance().build("/SCORE/BBB").withInt("type", 1).navigation(context)
        }
        mLlIconLol!!.setOnClickListener {
            Router.getInstance().build("/SCORE/BBB").withInt("type", 3).navigation(context)
        }
        mLlIconRmdzcpm!!.setOnClickListener {
            MatchNavigator.openTeamScoreRanking(activity)
        }

        // Stores the full list and rebuilds listLibsId on every successful delivery. The grid then
        // shows the whole list, or only the first 3 when collapsed. For example, 5 entries while
        // collapsed shows subList(0, 3), a view backed by attentionLibs. A failure shows the page
        // error view with errorMsg.
        viewModel!!.attentionLibs.observe(this) { listLiveDataResult ->
            showContentView()
            if (listLiveDataResult.isSuccessed) {
                val leaguesmatchLibs = listLiveDataResult.data
                attentionLibs = leaguesmatchLibs
                listLibsId = leaguesmatchLibs?.filter {
                    it.getIsEdit()
                }
                    ?.associateBy({
                        it.tournamentId
                    }, {
                        it
                    })
                if (isExpandTuijian) {
                    mDragAdapter?.setNewData(attentionLibs)
                } else {
                    if ((attentionLibs?.size ?: 0) >= 3) {
                        mDragAdapter?.setNewData(attentionLibs?.subList(0, 3))
                    } else {
                        mDragAdapter?.setNewData(attentionLibs)
                    }
                }
            } else {
                showErrorView(listLiveDataResult.errorMsg)
            }
        }
        // Fills the near-match grid. Nothing happens until nearMatchAdapter exists and the
        // delivered list is non-null.
        viewModel!!.nearlyLibs.observe(this) { listLiveDataResult: MutableList<DrameLix>? ->
            hideLoadingDialog()
            if (nearMatchAdapter != null && listLiveDataResult != null) {
                // Pads with empty DrameLix entries up to 9 so the grid fills its cells and
                // subList(0, 9) stays in range. For example, 4 results get 5 empty entries. This
                // mutates the list the LiveData delivered.
                if (listLiveDataResult.size < 9) {
                    for (i in 1..(9 - listLiveDataResult.size)) {
                        val match = DrameLix()
                        match.isEmpty = true
                        listLiveDataResult.add(match)
                    }
                }
                nearLibs = listLiveDataResult
                // After the padding the list holds at least 9 entries. So expanded mode shows
                // exactly the first 9 and collapsed mode shows the first 3.
                if (isExpand) {
                    nearMatchAdapter?.setNewData(listLiveDataResult.subList(0, 9))
                } else {
                    if (listLiveDataResult.size >= 3) {
                        nearMatchAdapter?.setNewData(listLiveDataResult.subList(0, 3))
                    } else {
                        nearMatchAdapter?.setNewData(listLiveDataResult.subList(0, 9))
                    }
                }
                nearMatchAdapter?.notifyDataSetChanged()
            }
        }
        // Save result for saveFollowedLibs. On success it leaves edit mode and pushes the full
        // followed list, not a 3-entry view, to both the view model cache and ScheduleCache.
        viewModel!!.userLibUploadResult.observe(this) { booleanLiveResult ->
            hideLoadingDialog()
            if (booleanLiveResult.isSuccessed) {
                changeEditUI(false)
                showErrorToast("操作成功")
                viewModel!!.updateLibCache(fullFollowedLibs())
                ScheduleCache.saveMatches(fullFollowedLibs())
            } else {
                showErrorToast("操作失败")
            }
        }
        // Main tab selection. Position 2 switches to esport sub-tabs, unpinned headers and
        // group-tap navigation. Positions 0 and 1 restore region tabs and preselect region 1 or 3.
        // For example, position 1 selects region 3, sets sportType 3 and calls loadGroups(1, 3).
        headerSubCmsCategories!!.setOnItemClickListener(object :
            TabSelector.OnItemSelectListener<DrameLixSubTabAdapter.SelectorBean> {
            override fun onItemSelected(item: DrameLixSubTabAdapter.SelectorBean, position: Int) {
                TouchFeedback.vibrate()
                showLoadingDialog()
                subCmsCategoriesAdapter!!.selectTab(position)
                if (position == 2) {
                    setListHeader(false)
                    onGroupClick = true
                    adapter?.setNewData(createEsportTabs())
                    sportType = 0
                    // Loads groups for the first esport tab. If no esport flag is enabled, the tab
                    // list is empty, the title falls back to "" and toSportCode returns the KOG
                    // code.
                    viewModel!!.loadEsportGroups(toSportCode(adapter?.getItem(0)?.title ?: ""), mDragAdapter!!.data)
                    return
                }
                setListHeader(true)
                onGroupClick = false
                adapter!!.setNewData(createRegionTabs())
                adapter?.selectTab(if (position == 0) 1 else 3)
                sportType = if (position != 0) 3 else 1
                viewModel?.loadGroups(position, sportType)
            }
        })
        // Sub-tab click. In esport mode it loads groups for the tapped title. Otherwise it first
        // collapses every expanded group, so stale expansion does not carry over, and then loads
        // groups for the current main tab and this region index.
        adapter?.setOnItemClickListener { adapter, view, childPosition ->
            TouchFeedback.vibrate()
            showLoadingDialog()
            this.adapter?.selectTab(childPosition)
            if (onGroupClick) {
                val item = adapter?.getItem(childPosition) as DrameLixSubTabAdapter.SelectorBean
                viewModel!!.loadEsportGroups(toSportCode(item.title ?: ""), mDragAdapter!!.data)
            } else {
                for (i in 0 until adapterExpand!!.groupCount) {
                    if (expandListView!!.isGroupExpanded(i)) {
                        expandListView!!.collapseGroup(i)
                    }
                }
                viewModel!!.loadGroups(subCmsCategoriesAdapter!!.selectedPosition, childPosition)
            }

        }

        // Shows the loaded groups after syncing follow flags against listLibsId. Esport groups get
        // a group-level flag. Other groups get a flag on each child tournament. For example, with
        // listLibsId holding id 101, an esport group with id 101 gets isFollow 1, and a football
        // child with tournamentId 101 gets true. Empty or failed loads clear the list and show the
        // header placeholder with a different image.
        viewModel!!.groups.observe(this) {
            hideLoadingDialog()
            placeholderView!!.hide()
            if (it.isSuccessed) {
                if (it.data.isNullOrEmpty()) {
                    adapterExpand!!.setNewData(ArrayList())
                    placeholderView!!.visibility = View.VISIBLE
                    placeholderView!!.setEmptyImage(DrawableRes2.wushuju_01)
                    placeholderView!!.showEmpty("暂无数据")
                } else {
                    placeholderView!!.visibility = View.GONE
                    it.data?.forEach { group ->
                        val find = if (group.isESport) listLibsId?.containsKey(group.id)
                            ?: false else null
                        if (find != null) {
                            if (find) {
                                group.isFollow = 1
                            } else {
                                group.isFollow = 0
                            }
                        } else {
                            group.list?.forEach { lib -> //小组内
                                lib.isFollow = listLibsId?.containsKey(lib?.tournamentId) ?: false
                            }
                        }
                    }
                    adapterExpand!!.setNewData(it.data)
                }
            } else {
                adapterExpand!!.setNewData(ArrayList())
                placeholderView!!.visibility = View.VISIBLE
                placeholderView!!.setEmptyImage(DrawableRes2.wuwangluo01)
                placeholderView!!.showEmpty(it.errorMsg)
            }
        }
        // Esport sport types open the game detail with the adapter's whole list, including padded
        // empty entries. Other types open the tournament detail using id, sportId and
        // currentSeasonId.
        nearMatchAdapter!!.setOnItemClickListener { _, _, position ->
            val group = nearMatchAdapter!!.getItem(position) ?: return@setOnItemClickListener
            if (group.sportType == MatchEnum.DOTA.code ||
                group.sportType == MatchEnum.CS.code ||
                group.sportType == MatchEnum.LOL.code ||
                group.sportType == MatchEnum.KOG.code
            ) {
                MatchNavigator.openRouterGameDetail(
                    activity, group.id, group.sportId, true,
                    ArrayList<DrameLix?>(nearMatchAdapter!!.data)
                )
            } else {
                DrameLixNavigator.openDrameLixDetail(
                    activity, DrameLixDetailParams(
                        group.sportId, "${group.id}", "${group.currentSeasonId}"
                    )
                )
            }
        }
        // Same split as the near-match grid. Grid entries carry tournamentId, sportType and
        // seasonId instead.
        mDragAdapter!!.setOnItemClickListener { _, _, position ->
            val group = mDragAdapter!!.getItem(position) ?: return@setOnItemClickListener
            if (group.sportType == MatchEnum.DOTA.code ||
                group.sportType == MatchEnum.CS.code ||
                group.sportType == MatchEnum.LOL.code ||
                group.sportType == MatchEnum.KOG.code
            ) {
                MatchNavigator.openRouterGameDetail(
                    activity, group.tournamentId, group.sportType, true,
                    ArrayList<DrameLix?>(mDragAdapter!!.data)
                )
            } else {
                DrameLixNavigator.openDrameLixDetail(
                    activity,
                    DrameLixDetailParams(group.sportType, "${group.tournamentId}", "${group.seasonId}")
                )
            }
        }
        // The cancel icon unfollows one grid entry. The entry's flag is cleared before
        // syncFollowStatus runs. The Boolean it returns decides whether the expandable list is
        // redrawn. The entry is removed from the grid afterwards.
        mDragAdapter!!.setOnItemChildClickListener { _, view, position ->
            if (view.id == IdRes2.cancel_icon) {
                val match = mDragAdapter!!.getItem(position)
                if (match != null) {
                    match.isFollow = false
                    if (viewModel!!.syncFollowStatus(adapterExpand!!.data, mDragAdapter!!.data)) {
                        adapterExpand!!.notifyDataSetChanged()
                    }
                    mDragAdapter!!.remove(position)
                }
            }
        }

        // The listener returns true, so the list's default expand handling never runs. In esport
        // mode a tap opens the game detail with the group's children. Otherwise it toggles
        // expansion itself, rotates the arrow to 180° when open and 0° when closed, and selects
        // the newly opened group.
        expandListView!!.setOnGroupClickListener { parent, groupImageView, groupPosition, id ->
            if (onGroupClick) {
                if (groupPosition >= 0 && groupPosition <= adapterExpand!!.data.size) {
                    val group = adapterExpand!!.data[groupPosition] ?: return@setOnGroupClickListener true
                    MatchNavigator.openRouterGameDetail(
                        activity, group.id!!, group.sportId, group.isFollow(),
                        group.list as ArrayList<DrameLix?>?
                    )
                }
            } else {
                val ivLogo = groupImageView?.findViewById<View>(IdRes2.iv_groupMore)
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition)
                    ivLogo?.rotation = 0f
                } else {
                    parent.expandGroup(groupPosition)
                    ivLogo?.rotation = 180f
                    parent.setSelectedGroup(groupPosition)
                }
            }
            true
        }
        // Follow-icon taps inside the expandable list. A childPosition of -1 means the group
        // header and is passed to onGroupFollowClick. For a child, the grid is searched by
        // tournamentId. Followed children are removed from the grid if present. Unfollowed
        // children are either flagged, when already in the grid, or copied into the grid, when it
        // holds fewer than 30 entries.
        adapterExpand!!.setOnChildSelectClickListener { _, v, groupPosition, childPosition, id ->
            if (childPosition == -1) {
                onGroupFollowClick(v, groupPosition)
                return@setOnChildSelectClickListener
            }
            val child = adapterExpand!!.getChild(groupPosition, childPosition) as DrameLix
            val findChildPos = viewModel!!.indexOfTournament(mDragAdapter!!.data, child.tournamentId)
            if (child.isFollow()) {
                // A followed child with sportType 1 that isEsportLeague matches cannot be
                // unfollowed from here.
                if (1 == child.sportType && viewModel!!.isEsportLeague(child.cnAlias)) {
                    return@setOnChildSelectClickListener
                }
                if (findChildPos >= 0) {
                    child.isFollow = !child.isFollow()
                    v?.findViewById<View>(IdRes2.has_follow_imagev)?.isSelected = child.isFollow()
                    mDragAdapter!!.remove(findChildPos)
                }
            } else {
                if (findChildPos >= 0) {
                    // The row said not followed but the grid already has it, so the flag flips to
                    // true to match the grid and a toast is shown.
                    child.isFollow = !child.isFollow()
                    showErrorToast("该赛事已关注")
                } else {
                    // At most 29 existing entries lets this add through, which keeps the grid at
                    // 30 or fewer.
                    if (mDragAdapter!!.itemCount <= 29) {
                        child.isFollow = !child.isFollow()
                        v?.findViewById<View>(IdRes2.has_follow_imagev)?.isSelected = child.isFollow()
                        val match = DrameLix()
                        match.tournamentId = child.tournamentId
                        match.cnAlias = child.cnAlias
                        match.cnName = child.cnName
                        match.logo = child.logo
                        match.isFollow = child.isFollow()
                        match.seasonId = child.seasonId
                        match.sportType = child.sportType
                        match.logoUrl = child.logoUrl
                        match.type = child.type
                        // Children with sportType 1 that match isEsportLeague get isEdit 0. The
                        // attentionLibs filter therefore keeps them out of listLibsId.
                        if (1 == child.sportType) {
                            match.setIsEdit(if (!viewModel!!.isEsportLeague(child.cnAlias)) 1 else 0)
                        } else {
                            match.setIsEdit(1)
                        }
                        mDragAdapter!!.addData(match)
                    } else {
                        showErrorToast("已达可添加上限（30）")
                    }
                }
            }
        }
        // Opens the tournament detail for a child row. Returning false leaves the list's own click
        // handling in place.
        expandListView!!.setOnChildClickListener { _, v, groupPosition, childPosition, id ->
            val child = adapterExpand!!.getChild(groupPosition, childPosition)
            val match = child as DrameLix
            DrameLixNavigator.openDrameLixDetail(
                activity,
                DrameLixDetailParams(match.sportType, "${match.tournamentId}", "${match.seasonId}")
            )
            false
        }
        // Skin change only redraws the sub-tab row.
        LiveEventBus
            .get("KEY_SKIN_CHANGE", String::class.java)
            .observe(this) {
                adapter?.notifyDataSetChanged()
            }
        // After login, edit mode is cleared, both lists are reloaded and the login or logout
        // header section is switched.
        LiveEventBus
            .get("KEY_UserLoginSuccess", UserInfo::class.java)
            .observe(this) {
                changeEditUI(false)
                initData()
                showLoginOrLogout()
            }
        LiveEventBus
            .get("KEY_LogoutEvent", LogoutEvent::class.java)
            .observe(this) {
                changeEditUI(false)
                initData()
            }
        // A change to league attention elsewhere gets the same reset and reload as logout.
        LiveEventBus
            .get("KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent::class.java)
            .observe(this) {
                changeEditUI(false)
                initData()
            }
        // A hot-schedule change reloads the followed list from ScheduleCache through
        // CachedMatchesLoader instead of calling the view model.
        LiveEventBus
            .get("SCORE_HOT_SCHEDULE_CHANGE", Long::class.java)
            .observe(this) { AsyncTaskRunner.execute(CachedMatchesLoader()) }
    }

    /**
     * super.onClick runs first, then the view id selects the action. The ids come from the header
     * views that initHeaderViews and initNearMatchViews register with this listener.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            // The two keyword buttons load keyword "1" or "2". Each highlights its own text and
            // swaps the schedule background image.
            IdRes2.tv_zlk_zq -> {
                showLoadingDialog()
                TouchFeedback.vibrate()
                viewModel?.loadLibsByKeyword("1")
                scheduleImageView?.background = ColorUtils.getDrawable(context, DrawableRes2.nav_ziliaoku_zq)
                tvZlk?.setTextColor(ColorUtils.getColor(context, ColorIds.skin_67B6FF_0238E0))
                tvCai?.setTextColor(ColorUtils.getColor(context, ColorIds.skin_74829B_99FFFFFF))
            }
            IdRes2.tv_zlk_cai -> {
                showLoadingDialog()
                TouchFeedback.vibrate()
                viewModel?.loadLibsByKeyword("2")
                tvCai?.setTextColor(ColorUtils.getColor(context, ColorIds.skin_67B6FF_0238E0))
                tvZlk?.setTextColor(ColorUtils.getColor(context, ColorIds.skin_74829B_99FFFFFF))
                scheduleImageView?.background = ColorUtils.getDrawable(context, DrawableRes2.nav_ziliaoku_lq)
            }
            IdRes2.login -> { //登录
                // Navigates to login only for a logged-out user; for a logged-in user the tap does
                // nothing.
                if (!UserSession.isLoggedIn()) {
                    Router.getInstance().build("/USER/LoginRegisterActivity").navigation(context)
                }
            }
            IdRes2.iv_logo -> {
                rl_edit_layout?.visibility =
                    if (rl_edit_layout?.visibility == View.GONE) View.VISIBLE else View.GONE
            }
            // Switches the near-match grid between 3 and 9 entries from nearLibs, without a new
            // request. Before the first delivery nearLibs is null, so setNewData receives null.
            IdRes2.ll_near_more -> {
                isExpand = !isExpand
                if (!isExpand) {
                    if ((nearLibs?.size ?: 0) >= 3) {
                        nearMatchAdapter?.setNewData(nearLibs?.subList(0, 3))
                    } else {
                        nearMatchAdapter?.setNewData(nearLibs)
                    }
                    imageView6?.setImageResource(DrawableRes2.icon_zhankai_1)
                } else {
                    if ((nearLibs?.size ?: 0) >= 9) {
                        nearMatchAdapter?.setNewData(nearLibs?.subList(0, 9))
                    } else {
                        nearMatchAdapter?.setNewData(nearLibs)
                    }
                    imageView6?.setImageResource(DrawableRes2.icon_zhankai_2)
                }
            }
            // Collapsing the followed grid shrinks its layout to 54dp and shows the first 3
            // entries. Expanding restores 154dp and the whole list. The -1 width is MATCH_PARENT.
            IdRes2.follow_libs_layout -> {
                isExpandTuijian = !isExpandTuijian
                if (!isExpandTuijian) {

                    mLoginLayout?.layoutParams = LinearLayout.LayoutParams(-1, DensityUtil.dip2px(context, 54f))
                    if ((attentionLibs?.size ?: 0) >= 3) {
                        mDragAdapter?.setNewData(attentionLibs?.subList(0, 3))
                    } else {
                        mDragAdapter?.setNewData(attentionLibs)
                    }
                    imageView7?.setImageResource(DrawableRes2.icon_zhankai_1)
                } else {
                    mLoginLayout?.layoutParams = LinearLayout.LayoutParams(-1, DensityUtil.dip2px(context, 154f))
                    mDragAdapter?.setNewData(attentionLibs)
                    imageView7?.setImageResource(DrawableRes2.icon_zhankai_2)
                }
            }
            IdRes2.tvPrevious -> {
                setTabSelected(true)
                isNextTabSelected = false
            }
            IdRes2.tvNext -> {
                isNextTabSelected = true
                setTabSelected(false)
            }
        }
    }


    /**
     * Reloads the followed list and the groups for the current main tab and sportType. It clears
     * isEditing but leaves the adapters' edit mode as it is, so event handlers call
     * changeEditUI(false) before it. Logged-out users get neither edit control.
     */
    override fun initData() {
        showLoadingView()
        viewModel!!.loadFollowedLibs()
        viewModel!!.loadGroups(subCmsCategoriesAdapter?.selectedPosition ?: 0, sportType)
        isEditing = false
        if (!UserSession.isLoggedIn()) {
            editIcon?.visibility = View.GONE
            completeButton?.visibility = View.GONE
        } else {
            editIcon?.visibility = View.VISIBLE
        }
        showLoginOrLogout()
    }

    /**
     * When the grid differs from the view model's list, asks whether to save. The dialog is
     * created once and reused. If it is already showing, the listener is not replaced. Confirming
     * saves the full followed list and shows a loading dialog until userLibUploadResult arrives.
     * Cancelling leaves edit mode and asks the view model to refresh its cache.
     */
    private fun promptSaveEdits() {
        if (!viewModel!!.isLibsChanged(mDragAdapter!!.data)) {
            changeEditUI(false)
            return
        }
        if (dialog == null) {
            dialog = ChoiceDialog(requireContext(), "是否保存此次编辑内容？")
        }
        if (dialog!!.isShowing) {
            return
        }
        dialog!!.setChoiceListener(object : com.fenlelia.vip.common.widget.dialog.ChoiceDialog.ChoiceListener {
            override fun choice() {
                dialog!!.dismiss()
                showLoadingDialog()
                viewModel?.saveFollowedLibs(fullFollowedLibs())
            }

            override fun cancel() {
                dialog!!.dismiss()
                changeEditUI(false)
                viewModel?.refreshCachedLibs()
            }
        })
        dialog?.show()
    }

    // The grid may show only a view of the first 3 entries; attentionLibs holds the whole list.
    private fun fullFollowedLibs(): ArrayList<DrameLix> =
        ArrayList(if (isExpandTuijian) mDragAdapter!!.data else attentionLibs ?: mDragAdapter!!.data)

    /**
     * Sets the edit mode of both adapters and hides rl_edit_layout while editing. Button
     * visibility and group expansion are handled separately by setGroupsExpanded.
     */
    private fun changeEditUI(isEditing: Boolean) {
        if (isEditing) {
            rl_edit_layout?.visibility = View.GONE
        } else {
            rl_edit_layout?.visibility = View.VISIBLE
        }
        mDragAdapter!!.setEditMode(isEditing)
        adapterExpand!!.setEditMode(isEditing)
    }

    /**
     * Requires initViews to have assigned pv_page_error; otherwise the !! throws.
     */
    override fun getPlaceholderView(): PlaceholderView {
        return pv_page_error!!
    }

    /**
     * Finds header views, sets up the drag grid and the tab rows. The placeholder height is
     * two-thirds of the real screen height; for example, 2400 px gives 1600 px.
     * setGroupsExpanded(false) runs before adapterExpand exists, so here it only sets button
     * visibility.
     */
    private fun initHeaderViews() {
        editIcon = headerView?.findViewById(IdRes2.iv_edit)
        completeButton = headerView?.findViewById(IdRes2.tv_complete)
        placeholderView = headerView?.findViewById(IdRes2.placeholderView)
        val layoutParams = placeholderView?.layoutParams
        layoutParams?.height = (ScreenUtil.getRealHeight(context) * 2) / 3
        placeholderView?.layoutParams = layoutParams
        setGroupsExpanded(false)
        recyclerView = headerView!!.findViewById(IdRes2.grid_layout)
        mLoginLayout = headerView!!.findViewById(IdRes2.rl_tuijian)
        mLogoutLayout = headerView?.findViewById(IdRes2.rl_tuijian2)
        headerView?.findViewById<View>(IdRes2.login)?.setOnClickListener(this)
        subCmsCategories = headerView!!.findViewById(IdRes2.sub_cms_categories)
        headerSubCmsCategories = headerView!!.findViewById(IdRes2.header_sub_cms_categories)
        mLlIconLsl = headerView!!.findViewById(IdRes2.ll_icon_lsl)
        mLlIconZq = headerView!!.findViewById(IdRes2.ll_icon_zq)
        mLlIconLql = headerView!!.findViewById(IdRes2.ll_icon_lql)
        mLlIconDjs = headerView!!.findViewById(IdRes2.ll_icon_djs)
        mLlIconLol = headerView!!.findViewById(IdRes2.ll_icon_lol)
        headerView?.findViewById<View>(IdRes2.iv_logo)?.setOnClickListener(this)
        mLlIconRmdzcpm = headerView!!.findViewById(IdRes2.ll_icon_rmdzcpm)
        recyclerView?.layoutManager = GridLayoutManager(context, 3)
        val itemDragHelperCallback = ItemDragHelperCallback()
        // Drags never start on their own. The adapter's press and long-press callbacks call
        // startDrag. A long press also enters edit mode and expands every group.
        val itemTouchHelper = ItemTouchHelper(itemDragHelperCallback)
        this.itemTouchHelper = itemTouchHelper
        itemTouchHelper.attachToRecyclerView(recyclerView)
        mDragAdapter = MatchDragAdapter(context)
        mDragAdapter!!.setEditMode(isEditing)
        mDragAdapter?.setDragAdapterListener(object : OnDragAdapterListener {
            override fun onLongPress(baseViewHolder: BaseViewHolder, returnPosition: Int) {
                changeEditUI(true)
                this@DrameLixFragment.itemTouchHelper?.startDrag(baseViewHolder)
                isEditing = true
                setGroupsExpanded(isEditing)
            }

            override fun onPress(baseViewHolder: BaseViewHolder, returnPosition: Int) {
                this@DrameLixFragment.itemTouchHelper?.startDrag(baseViewHolder)
            }
        })
        recyclerView?.adapter = mDragAdapter
        subCmsCategoriesAdapter = DrameLixTabAdapter()
        subCmsCategoriesAdapter!!.setItems(createMainSportTabs())
        headerSubCmsCategories?.setAdapter(subCmsCategoriesAdapter)

        // Chooses the starting main tab and whether the list header is pinned. Value 2 gives the
        // second tab, -2 gives the third tab unpinned, and any other value gives the first tab.
        when (defaultSportTab) {
            2 -> {
                headerSubCmsCategories?.setSelectItem(1)
                setListHeader(true)
            }
            -2 -> {
                headerSubCmsCategories?.setSelectItem(2)
                setListHeader(false)
            }
            else -> {
                headerSubCmsCategories?.setSelectItem(0)
                setListHeader(true)
            }
        }

        adapter = DrameLixSubTabAdapter()
        subCmsCategories?.layoutManager = LayoutManagers.linear(context)
        subCmsCategories?.adapter = adapter
        adapter?.setNewData(createRegionTabs())
    }


    // Toggles the edit/complete buttons and expands or collapses every group
    private fun setGroupsExpanded(isEditing: Boolean) {
        if (isEditing) {
            editIcon?.visibility = View.GONE
            completeButton?.visibility = View.VISIBLE
        } else {
            editIcon?.visibility = View.VISIBLE
            completeButton?.visibility = View.GONE
        }
        // The group count comes from the adapter's data, so the loop does nothing while the
        // adapter is unset or empty.
        val size = adapterExpand?.getData()?.size ?: 0
        for (i in 0 until size) {
            if (isEditing) {
                expandListView?.expandGroup(i)
            } else {
                expandListView?.collapseGroup(i)
            }
        }
    }

    // set ExpandListView header
    private fun setListHeader(isPinned: Boolean) {
        if (null == expandListView) {
            return
        }
        var header: View? = null
        // Only the non-esport tabs get a pinned header view. Otherwise null is passed.
        if (isPinned) {
            header = LayoutInflater.from(context).inflate(LayoutRes2.view_header_list_vs, expandListView, false)
        }
        expandListView!!.setHeaderView(header)
    }

    /**
     * Picks the header section from whether UserSession holds user info. The logged-in state also
     * shows the followed-list toggle and uses a different header background.
     */
    private fun showLoginOrLogout() {
        if (UserSession.getUserInfo() != null) {
            mLoginLayout?.visibility = View.VISIBLE
            mLogoutLayout?.visibility = View.GONE
            headerLayout?.setBackgroundResource(DrawableRes2.img_zlk_01_2)
            toggleContainer?.visibility = View.VISIBLE
        } else {
            mLoginLayout?.visibility = View.GONE
            mLogoutLayout?.visibility = View.VISIBLE
            headerLayout?.setBackgroundResource(DrawableRes2.img_zlk_04)
            toggleContainer?.visibility = View.GONE
        }
    }

    /**
     * Finds the near-match grid, the tab toggles and the keyword buttons, and registers this
     * fragment as their click listener. Both grids use 3 columns.
     */
    private fun initNearMatchViews() {
        nearMatchRecyclerView = headerView?.findViewById(IdRes2.rv_near_match)
        nearMatchAdapter = NearMatchAdapter(ArrayList())
        nearMatchRecyclerView?.layoutManager =
            LayoutManagers.grid(context, 3)
        tvPrevious = headerView?.findViewById(IdRes2.tvPrevious)
        tvNext = headerView?.findViewById(IdRes2.tvNext)
        headerLayout = headerView?.findViewById(IdRes2.cl_header)
        toggleContainer = headerView?.findViewById(IdRes2.follow_libs_layout)
        tvPrevious?.setOnClickListener(this)
        tvNext?.setOnClickListener(this)
        scheduleImageView = headerView?.findViewById(IdRes2.schedule)
        imageView6 = headerView?.findViewById(IdRes2.imageView6)
        imageView7 = headerView?.findViewById(IdRes2.imageView7)
        nearMatchRecyclerView?.adapter = nearMatchAdapter
        tvZlk = headerView?.findViewById(IdRes2.tv_zlk_zq)
        tvZlk?.setOnClickListener(this)
        tvCai = headerView?.findViewById(IdRes2.tv_zlk_cai)
        tvCai?.setOnClickListener(this)
        headerView?.findViewById<View>(IdRes2.ll_near_more)?.setOnClickListener(this)
        toggleContainer?.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onContentViewCreated(view: View) {
    }

    /**
     * true shows the bottom header section and hides the top section and the followed container.
     * false reverses this and re-applies the login or logout state, since that section becomes
     * visible again.
     */
    private fun setTabSelected(isSelected: Boolean) {
        if (isSelected) {
            headerView?.findViewById<View>(IdRes2.ly_header_top)?.visibility = View.GONE
            tvPrevious?.setTextColor(ColorUtils.getColor(context, ColorIds.white))
            tvNext?.setTextColor(ColorUtils.getColor(context, ColorIds.skin_505B71_ccffffff))
            headerView?.findViewById<View>(IdRes2.ly_header_bottom)?.visibility = View.VISIBLE
            headerView?.findViewById<View>(IdRes2.ly_follow_container)?.visibility = View.GONE
            tvPrevious?.background = ColorUtils.getDrawable(context, DrawableRes2.btn_zlk)
            tvNext?.background = ColorUtils.getDrawable(context, DrawableRes2.indicator_hot_unselect)
        } else {
            headerView?.findViewById<View>(IdRes2.ly_header_top)?.visibility = View.VISIBLE
            tvNext?.setTextColor(ColorUtils.getColor(context, ColorIds.white))
            tvPrevious?.setTextColor(ColorUtils.getColor(context, ColorIds.skin_505B71_ccffffff))
            headerView?.findViewById<View>(IdRes2.ly_header_bottom)?.visibility = View.GONE
            headerView?.findViewById<View>(IdRes2.ly_follow_container)?.visibility = View.VISIBLE
            showLoginOrLogout()
            tvNext?.background = ColorUtils.getDrawable(context, DrawableRes2.btn_zlk)
            tvPrevious?.background = ColorUtils.getDrawable(context, DrawableRes2.indicator_hot_unselect)
        }
    }


    /**
     * Maps an esport tab title to its sport code by comparing it with each MatchEnum desc. Any
     * unmatched title, including an empty one, gives the KOG code.
     */
    private fun toSportCode(sportType: String): Int = when {
        MatchEnum.DOTA.desc == sportType -> MatchEnum.DOTA.code
        MatchEnum.CS.desc == sportType -> MatchEnum.CS.code
        MatchEnum.LOL.desc == sportType -> MatchEnum.LOL.code
        else -> MatchEnum.KOG.code
    }

    /**
     * Includes only the esport titles whose feature flag is enabled, in a fixed order. Only the
     * DOTA entry is created selected, so with DOTA disabled no tab starts selected.
     */
    private fun createEsportTabs(): MutableList<DrameLixSubTabAdapter.SelectorBean> {
        val subCmsCategories = mutableListOf<DrameLixSubTabAdapter.SelectorBean>()
        if (MatchFeatureFlags.isDotaEnabled()) {
            subCmsCategories.add(DrameLixSubTabAdapter.SelectorBean(MatchEnum.DOTA.desc, true))
        }
        if (MatchFeatureFlags.isCsEnabled()) {
            subCmsCategories.add(DrameLixSubTabAdapter.SelectorBean(MatchEnum.CS.desc, false))
        }
        if (MatchFeatureFlags.isLolEnabled()) {
            subCmsCategories.add(DrameLixSubTabAdapter.SelectorBean(MatchEnum.LOL.desc, false))
        }
        if (MatchFeatureFlags.isKogEnabled()) {
            subCmsCategories.add(DrameLixSubTabAdapter.SelectorBean(MatchEnum.KOG.desc, false))
        }
        return subCmsCategories
    }

    /**
     * Three main tabs with the first selected. Index 2 is the one onItemSelected handles as the
     * esport tab.
     */
    private fun createMainSportTabs(): MutableList<DrameLixSubTabAdapter.SelectorBean> {
        val subCmsCategories = mutableListOf<DrameLixSubTabAdapter.SelectorBean>()
        subCmsCategories.add(DrameLixSubTabAdapter.SelectorBean("足球", true))
        subCmsCategories.add(DrameLixSubTabAdapter.SelectorBean("篮球", false))
        subCmsCategories.add(DrameLixSubTabAdapter.SelectorBean("电竞", false))
        return subCmsCategories
    }

    /**
     * Seven region tabs with the first selected. A tab's index becomes the second argument of
     * loadGroups.
     */
    private fun createRegionTabs(): ArrayList<DrameLixSubTabAdapter.SelectorBean> {
        val subCmsCategories = ArrayList<DrameLixSubTabAdapter.SelectorBean>()
        subCmsCategories.add(DrameLixSubTabAdapter.SelectorBean("洲际", true))
        subCmsCategories.add(DrameLixSubTabAdapter.SelectorBean("欧洲", false))
        subCmsCategories.add(DrameLixSubTabAdapter.SelectorBean("亚洲", false))
        subCmsCategories.add(DrameLixSubTabAdapter.SelectorBean("南美", false))
        subCmsCategories.add(DrameLixSubTabAdapter.SelectorBean("北美", false))
        subCmsCategories.add(DrameLixSubTabAdapter.SelectorBean("非洲", false))
        subCmsCategories.add(DrameLixSubTabAdapter.SelectorBean("大洋", false))
        return subCmsCategories
    }

    // Reloads the cached followed matches off the main thread and applies them to the lists
    inner class CachedMatchesLoader : AsyncLoadTask<String, List<DrameLix>>("") {
        override fun queryCachedMatches(key: String): List<DrameLix> {
            // Follow flags in the group list are synced against the cached matches when they are
            // applied.
            return ScheduleCache.getCachedMatches()
        }

        /**
         * Syncs group follow flags against the cached list and stores it in the view model cache.
         * The grid is replaced with the whole list whatever isExpandTuijian says. The group list
         * is redrawn after.
         */
        override fun applyCachedMatches(matches: List<DrameLix>) {
            viewModel?.syncFollowStatus(adapterExpand?.getData(), matches)
            viewModel!!.updateLibCache(matches)
            mDragAdapter!!.setNewData(matches)
            adapterExpand!!.notifyDataSetChanged()
        }
    }

    companion object
}
