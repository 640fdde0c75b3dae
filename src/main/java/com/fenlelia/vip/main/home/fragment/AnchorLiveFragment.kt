/*
 * Drives a sports-tournament live tab: one featured anchor plays inline in a card above a
 * two-column grid of the other live anchors, and a sliding bottom panel lists hot or followed
 * teams with a flipping banner. A view model supplies the data through refresh, load-more and
 * hot-team live data, which the observers in initEvents turn into list, card and panel updates.
 * After a refresh the first anchor is taken out of the list as the featured one, and
 * updatePlayback either plays its stream or puts it back at the head of the grid. Lifecycle
 * callbacks release and reattach the single video view and re-post the panel's shadow state to the
 * main tab bar.
 */
package com.fenlelia.vip.main.home.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.common.SkinManager
import app.common.TouchFeedback
import app.config3.SkinManager as NightModeManager

import com.dueeeke.videocontroller.HotAnchorVideoController
import com.dueeeke.videocontroller.component.match.MatchErrorView
import com.dueeeke.videocontroller.component.match.MatchPrepareView
import com.dueeeke.videoplayer.videoview.DanmukuVideoView
import com.fenlelia.vip.anchor.AnchorHotInfoItem
import com.fenlelia.vip.anchor.AnchorInfo
import com.fenlelia.vip.anchor.ChildAnchor
import com.fenlelia.vip.baselib.data.UserInfo
import com.fenlelia.vip.baselib.utils.NumberUtils
import com.fenlelia.vip.baselib.utils.ResourceUtils
import com.fenlelia.vip.baselib.utils.DensityUtils
import com.fenlelia.vip.baselib.widget.placeholder.HomePlaceholderView
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView
import com.fenlelia.vip.common.api.DomainManager
import com.fenlelia.vip.common.base.BaseRefreshFragment
import com.fenlelia.vip.common.manager.DefinitionJsonManager
import com.fenlelia.vip.common.manager.ResolutionSelector
import com.fenlelia.vip.common.manager.StreamUrlManager
import com.fenlelia.vip.common.manager.UserSession
import com.fenlelia.vip.common.webview.LiveWebview
import com.fenlelia.vip.launcher.entity.LiveParams
import com.fenlelia.vip.main.anchor.adapter.AnchorsAdapter
import com.fenlelia.vip.main.home.adapter.AnchorLiveFlipperAdapter
import com.fenlelia.vip.main.home.adapter.FlipperBanner
import com.fenlelia.vip.main.home.adapter.HotTeamAdapter
import com.fenlelia.vip.main.home.vm.AnchorLiveVM
import com.fenlelia.vip.main.widget.expand.ExpandableRecyclerView
import com.fenlelia.vip.main.widget.viewdrag.SlidingUpPanelLayout
import com.fenlelia.vip.main.widget.viewdrag.SlidingUpPanelLayout.PanelState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.superplayer.SuperPlayerGlobalConfig
import com.youth.banner.listener.OnPageChangeListener

import app.res.DimenRes
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds

import app.util.ContextUtils
import app.util.CountFormatter
import app.util.ImageLoader

import app.matchdata.UserBookingManager
import live.LiveRoomLauncher
import event.RefreshEvent
import skin.ColorUtils

import app.guide.model.GuideComponents
import app.guide.model.HighlightOptions
import app.guide.GuideBuilder

import java.util.ArrayList

/**
 * Fragment that owns the featured player, the anchor grid and the hot-team panel; bottom-panel
 * behaviour depends on the isShowBottom argument from newInstance.
 */
class AnchorLiveFragment : BaseRefreshFragment() {

    private val anchorCard: CardView by lazy { findView(ViewIds.mgr) }

    private var videoController: HotAnchorVideoController? = null
    private val slidingView: LinearLayout by lazy { findView(ViewIds.mcd) }

    private val slidingLayout: SlidingUpPanelLayout by lazy { findView(ViewIds.mg2) }

    //主内容区域
    private val flContent: FrameLayout by lazy { findView(ViewIds.mg7) }

    private val placeholder: HomePlaceholderView by lazy { findView(ViewIds.l9) }

    private val anchorLiveRv: RecyclerView by lazy { findView(ViewIds.mc6) }

    private val bannerBg: View by lazy { findView(ViewIds.mbc) }
    private val bottomContent1: ConstraintLayout by lazy { findView(ViewIds.mo0) }
    private val bottomContent2: ConstraintLayout by lazy { findView(ViewIds.mbj) }
    private val bgView: View by lazy { findView(ViewIds.mcn) }
    private val llLiveVideoContainer: LinearLayout by lazy { findView(ViewIds.m6v) }
    private val tvBanner: FlipperBanner by lazy { findView(ViewIds.mbg) }
    private val anchorRv: ExpandableRecyclerView by lazy { findView(ViewIds.mcc) }
    private val flEmpty: FrameLayout by lazy { findView(ViewIds.mcj) }
    private val tvTeamName: TextView by lazy { findView(ViewIds.mgk) }
    private val tvNick: TextView by lazy { findView(ViewIds.mgl) }
    private val tvFollowNum: TextView by lazy { findView(ViewIds.mg8) }
    private val ivPhoto: ImageView by lazy { findView(ViewIds.mg0) }

    //主播视频
    private val flLiveVideoContainer: FrameLayout by lazy { findView(ViewIds.m6a) }
    /**
     * Created in onPrepareData; until then every ?. call on it does nothing, including observer
     * registration in initEvents.
     */
    private var anchorLiveVm: AnchorLiveVM? = null
    /**
     * Backing list of the grid adapter; after a refresh it holds every anchor except
     * currentAnchor, unless playback fails and the featured anchor is put back at index 0.
     */
    private val anchorList: MutableList<AnchorInfo> = mutableListOf()
    /**
     * Anchor shown in the top card; set from the first element of each successful non-empty
     * refresh.
     */
    private var currentAnchor: AnchorInfo? = null

    private val tournamentId by lazy { arguments?.getString("tournamentId") }
    private val tabName by lazy { arguments?.getString("tabName") }
    private val isShowBottom by lazy { arguments?.getBoolean("isShowBottom") }
    private val anchorsAdapter by lazy { AnchorsAdapter(anchorList) }

    //直播资源选择器
    private var resolutionManager: ResolutionSelector? = null
    private val hotTeamAdapter by lazy { HotTeamAdapter() }
    /**
     * Whether the card's player is in use; onResume only reattaches and restarts the video while
     * this is true, and updatePlayback clears it when it cannot play.
     */
    private var videoPlaying = true

    private var videoView: DanmukuVideoView? = null

    private var webView: LiveWebview? = null
    /**
     * Every hot-team item from the last successful fetch, shown when tabType is 1.
     */
    private val hotInfoItems = arrayListOf<AnchorHotInfoItem>()
    /**
     * Subset of hotInfoItems whose userIsAppointment is true, shown when tabType is 2.
     */
    private val appointedItems = arrayListOf<AnchorHotInfoItem>()
    /**
     * Set per featured anchor from its league; when true the video is muted and covered by the web
     * view instead of playing with controls.
     */
    private var isLeagueBlocked = false
    /**
     * Last shadow state posted for the main tab bar, re-posted when the fragment becomes visible
     * again.
     */
    private var showShadow: Boolean = false
    /**
     * True until the first refresh result arrives; blocks tab_select refetches and auto-start in
     * onResume before then.
     */
    private var firstLoad = true


    override fun onResumeReload() {
        super.onResumeReload()
    }

    /**
     * 1 selects the all-hot-teams list, 2 the followed-teams list; read when hot-team data arrives
     * to choose which list to show.
     */
    private var tabType: Int = 1
    private var needGuide: Boolean = true

    /**
     * Switches the panel back to the hot-teams tab: refetches hot-team data, sets tabType to 1 and
     * flips the selected states so the hot tab controls are selected and the followed ones are
     * not. Same steps as the tvHot click handler.
     */
    private fun resetHotTeamTab(
        tvHotHeader: TextView,
        tvAppointed: TextView,
        ivAppointed: TextView,
        tvAll: TextView,
        ivHot: ImageView,
        tvHot: TextView,
        ivAll: ImageView,
    ) {
        with(anchorLiveVm) { this?.fetchAnchorLives() }
        tabType = 1
        tvHotHeader.text = "热门球队"
        tvHotHeader.visibility = View.GONE
        tvAppointed.text = "热门球队"
        ivAppointed.text = "暂无数据"
        tvAll.isSelected = true
        ivHot.isSelected = false
        tvHot.isSelected = true
        ivAll.isSelected = false
    }

    /**
     * Forwards load-more to the view model; results arrive in the loadMoreLiveData observer.
     */
    override fun onLoadMore() {
        super.onLoadMore()
        anchorLiveVm?.loadMore()
    }

    /**
     * Refreshes the anchor list, and also refetches hot teams only when the bottom panel is shown,
     * since the panel is hidden otherwise.
     */
    override fun onRefresh() {
        super.onRefresh()
        anchorLiveVm?.refresh()
        if (isShowBottom!!) {
            with(anchorLiveVm) { this?.fetchAnchorLives() }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(tournamentId: String, isShowBottom: Boolean, tabName: String?): AnchorLiveFragment {
            val fragment = AnchorLiveFragment()
            val args = Bundle()
            args.putString("tournamentId", tournamentId)
            args.putString("tabName", tabName)
            args.putBoolean("isShowBottom", isShowBottom)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return findView(ViewIds.mgs)
    }

    /**
     * Data loading is deferred by the base class until the fragment is actually shown.
     */
    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    /**
     * Registers every bus observer, panel and click listener, and the view-model observers; the
     * latter attach only if onPrepareData has already created anchorLiveVm.
     */
    override fun initEvents() {
        val viewIndicator2: FrameLayout = findView(ViewIds.mbd)
        viewIndicator2.background = ColorUtils.getDrawable(context, DrawableIds.bg_f8f8f7_radius_6)
        // On skin change, re-applies drawables and placeholder background (none at night), then
        // recomputes panel height: 58dp with a special skin, 36dp otherwise.
        LiveEventBus.get("KEY_SKIN_CHANGE", String::class.java).observe(this) {
            viewIndicator2.background = ColorUtils.getDrawable(context, DrawableIds.bg_f8f8f7_radius_6)
            placeholder.setBgDraw(
                if (NightModeManager.getInstance().isNightMode) null else {
                    resources.getDrawable(DrawableIds.bg_normal_f0f3f8)
                },
            )
            // Panel height is only touched while the panel is visible, so a hidden panel
            // (isShowBottom false) keeps its 0 height.
            if (slidingLayout.visibility == View.VISIBLE) {
                if (SkinManager.getInstance().hasSpecialSkin()) {
                    slidingLayout.panelHeight = ContextUtils.dpToPxInt(58)
                } else {
                    slidingLayout.panelHeight = ContextUtils.dpToPxInt(36)
                }
            }
        }

        // Refetches hot teams when this tab is reselected, but only after the first load and only
        // if the panel is shown.
        LiveEventBus.get("tab_select", String::class.java).observe(this) {
            if (it == tabName && !firstLoad && isShowBottom!!) {
                with(anchorLiveVm) { this?.fetchAnchorLives() }
            }
        }

        // After the first guide is dismissed, shows the second guide highlighting one view, but
        // only while this fragment is resumed so a background tab does not show it.
        LiveEventBus.get("guide1_remove", String::class.java).observe(this) {
            if (isResumed) {
                needGuide = true
                GuideBuilder.with(this).setLabel("anchor_guide2").setCancelable(true).addComponent(
                    GuideComponents.create().addHighlight(
                        findView(ViewIds.mol),
                        HighlightOptions(LayoutIds.mue, Gravity.TOP),
                    ),
                ).show()
            }
        }

        // A fresh login changes which teams count as followed, so hot-team data is refetched when
        // the panel is shown.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo::class.java).observe(
            this,
        ) {
            if (isShowBottom!!) {
                with(anchorLiveVm) { this?.fetchAnchorLives() }
            }
        }

        // Any post on this key collapses the panel; the payload is ignored.
        LiveEventBus.get("key_slide_view_close", Int::class.java).observe(this) {
            slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }

        slidingLayout.setFadeOnClickListener {
            slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }
        // Tapping the banner background toggles the panel: collapsed goes to expanded, any other
        // state goes to collapsed.
        bannerBg.setOnClickListener {
            if (slidingLayout.panelState === SlidingUpPanelLayout.PanelState.COLLAPSED) {
                slidingLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
            } else {
                slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            }
        }
        // Swaps the panel's top background between expanded and collapsed drawables; on expand the
        // hot-team list is redrawn.
        slidingLayout.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelStateChanged(panel: View, previousState: PanelState, newState: PanelState) {
                if (newState === PanelState.EXPANDED) {
                    if (slidingView != null) {
                        slidingView.background = ColorUtils.getDrawable(context, DrawableIds.anchor_live_bg_ffffff_top)
                    }
                    hotTeamAdapter.notifyDataSetChanged()
                }
                if (newState === PanelState.COLLAPSED) {
                    if (slidingView != null) {
                        slidingView.background = ColorUtils.getDrawable(context, DrawableIds.anchor_live_bg_ffffff_top2)
                    }
                }
            }

            // Rebroadcasts the slide offset, then switches halfway: offset 0.3 shows
            // bottomContent1, hides bottomContent2 and posts no shadow; offset 0.7 does the
            // reverse and posts shadow true.
            override fun onPanelSlide(panel: View, slideOffset: Float) {
                LiveEventBus.get("key_slide_up", Float::class.java).post(slideOffset)
                if (slideOffset < 0.5) {
                    bottomContent1.visibility = View.VISIBLE
                    bottomContent2.visibility = View.INVISIBLE
                    LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean::class.java).post(false)
                    showShadow = false
                } else {
                    bottomContent1.visibility = View.GONE
                    bottomContent2.visibility = View.VISIBLE
                    LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean::class.java).post(true)
                    showShadow = true
                }
            }
        })

        // Observers for the refresh and load-more results; both end the refresh and load-more
        // spinners whatever the outcome.
        with(anchorLiveVm) {
            this?.refreshLiveData?.observe(this@AnchorLiveFragment) { result ->
                showPlaceholderContent()
                // From here on, tab_select and onResume may trigger loads and playback.
                firstLoad = false
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()

                // Success with an empty list hides card and grid and shows an empty placeholder
                // with a go-home button; failure hides them and shows the error message.
                if (result.isSuccessed) {
                    val data = result.data as ArrayList<AnchorInfo>
                    if (data.isEmpty()) {
                        anchorCard.visibility = View.GONE
                        anchorLiveRv.visibility = View.GONE
                        showPlaceholderMessage("暂无数据，其他内容也精彩！", "返回首页")
                        // Empty icon is picked from this tab's name.
                        placeholderView.setEmptyImage(placeholder.getSportIcon(tabName))
                    } else {
                        anchorLiveRv.visibility = View.VISIBLE
                        with(anchorLiveVm) {
                            this?.sortAsync(data) {
                                // After sorting, the first anchor becomes featured and the loop
                                // removes that one matching entry from data, so it does not also
                                // appear in the grid; the rest replace anchorList.
                                currentAnchor = data[0]
                                val iterator = data.iterator()
                                while (iterator.hasNext()) {
                                    if (iterator.next() == currentAnchor) {
                                        iterator.remove()
                                        break
                                    }
                                }
                                anchorList.clear()
                                anchorList.addAll(data)
                                anchorsAdapter.notifyDataSetChanged()
                                // Fills the card and starts or abandons playback for the new
                                // featured anchor.
                                updateAnchorInfo()
                            }
                        }
                    }
                } else {
                    anchorCard.visibility = View.GONE
                    anchorLiveRv.visibility = View.GONE
                    showPlaceholderLoading(result.errorMsg)
                }
            }

            // Load-more results replace the whole grid list rather than appending, then are sorted
            // before the adapter is notified.
            this?.loadMoreLiveData?.observe(this@AnchorLiveFragment) { result ->
                showPlaceholderContent()
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                if (result.isSuccessed) {
                    val data = result.data as Collection<AnchorInfo>
                    anchorList.clear()
                    anchorList.addAll(data)
                    anchorLiveVm?.sortAsync(anchorList) { anchorsAdapter.notifyDataSetChanged() }
                } else if (result.errorCode == Int.MAX_VALUE) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
        // Grid taps, taps on the card background and taps on the video container all open the live
        // room for that anchor.
        anchorsAdapter.setOnItemClickListener { _, _, position ->
            val anchor = anchorsAdapter.getItem(position)
            if (anchor is AnchorInfo) {
                openLive(anchor)
            }
        }

        bgView.setOnClickListener {
            currentAnchor?.let { it1 ->
                openLive(it1)
            }
        }

        llLiveVideoContainer.setOnClickListener {
            currentAnchor?.let { it1 ->
                openLive(it1)
            }
        }

        // Periodic hot-team refetch, only while resumed and with the panel shown.
        LiveEventBus.get("KEY_REFRESH_RATE_300S", RefreshEvent::class.java).observe(this) {
            if (isShowBottom!! && isResumed) {
                with(anchorLiveVm) {
                    this?.fetchAnchorLives()
                }
            }
        }
        with(anchorLiveVm) {
            // For each hot-team item, appends two ChildAnchor entries to its childAnchors (one
            // flagged true, one false, both with its anchorList) and collects followed items into
            // appointedItems.
            this?.getAnchorHotLiveData()?.observe(this@AnchorLiveFragment) { result ->
                if (result.isSuccessed) {
                    (result.data as List<AnchorHotInfoItem>).let { data ->
                        appointedItems.clear()
                        data.forEach {
                            (it.childAnchors as ArrayList).apply {
                                add(ChildAnchor(true, it.anchorList))
                                add(ChildAnchor(false, it.anchorList))
                            }
                            if (it.userIsAppointment == true) {
                                appointedItems.add(it)
                            }
                        }

                        // hotInfoItems is replaced wholesale; the list shown then depends on
                        // tabType, and the banner gets a new adapter over that same list.
                        hotInfoItems.clear()
                        hotInfoItems.addAll(data)

                        if (tabType == 1) {
                            hotTeamAdapter.setDatas(hotInfoItems)
                            updateEmptyState(hotInfoItems)
                            tvBanner?.adapter = AnchorLiveFlipperAdapter(hotInfoItems)
                        } else {
                            hotTeamAdapter.setDatas(appointedItems)
                            updateEmptyState(appointedItems)
                            tvBanner?.adapter = AnchorLiveFlipperAdapter(appointedItems)
                        }
                        // Stop then start restarts the banner's flipping with the new adapter.
                        tvBanner?.stop()
                        tvBanner?.start()
                    }
                }
            }
        }

        // Each time a banner page is selected inside the real item range 0..realCount-1, that
        // item's countIndex is bumped and the banner redrawn; e.g. realCount 3 accepts positions 0
        // to 2 only.
        tvBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                try {
                    val adapter = tvBanner.adapter as AnchorLiveFlipperAdapter
                    if (position <= adapter.realCount - 1 && position >= 0) {
                        adapter.getData(position)?.let { it1 ->
                            it1.countIndex += 1
                            tvBanner.adapter?.notifyDataSetChanged()
                        }
                    }
                } catch (e: Exception) {
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Periodic anchor-list refresh while resumed; unlike the 300s event it does not depend on
        // the panel flag.
        LiveEventBus.get("KEY_REFRESH_RATE_180S", RefreshEvent::class.java).observe(this) { _: RefreshEvent? ->
            if (isResumed) {
                anchorLiveVm?.let {
                    it.refresh()
                }
            }
        }

        // The retry button doubles as the go-home button: when its text matches the label set for
        // the empty state, it posts a switch to the all-tab; otherwise it reloads this tab.
        placeholder.setPageErrorRetryListener { v ->
            if ("返回首页" == (v as TextView).text.toString()) {
                LiveEventBus.get("switch_tab_event", String::class.java).post("全部")
            } else {
                initData()
            }
        }
    }

    /**
     * Shows the team list or the empty frame depending on whether the chosen list has items.
     */
    private fun updateEmptyState(list: List<AnchorHotInfoItem>) {
        if (list.isEmpty()) {
            anchorRv.visibility = View.GONE
            flEmpty.visibility = View.VISIBLE
        } else {
            anchorRv.visibility = View.VISIBLE
            flEmpty.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.moo
    }

    override fun getPlaceholderView(): PlaceholderView = findView(ViewIds.l9)

    /**
     * Creates the view model and hands it the tournament id; String.valueOf turns a missing id
     * into the text "null".
     */
    override fun onPrepareData() {
        super.onPrepareData()
        anchorLiveVm = getViewModel2(AnchorLiveVM::class.java).apply {
            this?.setTournamentId(java.lang.String.valueOf(tournamentId))
        }
    }

    /**
     * Shows the loading placeholder, refreshes the anchor list and, when the panel is shown, the
     * hot teams.
     */
    override fun initData() {
        showPlaceholderDefault()
        anchorLiveVm?.refresh()
        if (isShowBottom!!) {
            with(anchorLiveVm) { this?.fetchAnchorLives() }
        }
    }

    /**
     * Builds one player, one web view used as a mask for blocked leagues, and one controller with
     * locking, rotation, seeking and gestures disabled, plus prepare and error components.
     */
    private fun initVideoViews() {
        videoView = DanmukuVideoView(context)
        webView = LiveWebview(context)
        videoController = HotAnchorVideoController(context)

        val prepareView = MatchPrepareView(context)
        val errorView = MatchErrorView(context)

        videoController?.apply {
            showLock(false)
            setEnableOrientation(false)
            setAdaptCutout(true)
            setCanChangePosition(false)
            setGestureEnabled(false)
            addControlComponent(prepareView, errorView)
        }

        videoView!!.setVideoController(videoController)
        // Same container as flLiveVideoContainer; later playback calls reattach the player there
        // again.
        reattachView(findView<FrameLayout>(ViewIds.m6a), videoView)
    }

    /**
     * Wires the two tab pairs: tvAll/tvHot select hot teams (tabType 1), ivAll/ivHot select
     * followed teams (tabType 2) but only for logged-in users, sending others to login.
     */
    private fun initTabs() {
        val tvAll: TextView = findView(ViewIds.ga)
        val tvHot: TextView = findView(ViewIds.mbp)
        val tvHotHeader: TextView = findView(ViewIds.mo8)
        val tvAppointed: TextView = findView(ViewIds.mbo)
        val ivAppointed: TextView = findView(ViewIds.mch)
        val ivHot: ImageView = findView(ViewIds.mb6)
        val ivAll: ImageView = findView(ViewIds.mbu)

        tvAll.isSelected = true
        tvHot.isSelected = true

        tvAll.setOnClickListener {
            resetHotTeamTab(tvHotHeader, tvAppointed, ivAppointed, tvAll, ivHot, tvHot, ivAll)
        }
        tvHot.setOnClickListener {
            anchorLiveVm?.fetchAnchorLives()
            tabType = 1
            tvHotHeader.text = "热门球队"
            tvHotHeader.visibility = View.GONE
            tvAppointed.text = "热门球队"
            ivAppointed.text = "暂无数据"
            tvAll.isSelected = true
            ivHot.isSelected = false
            tvHot.isSelected = true
            ivAll.isSelected = false
        }

        // When logged in, refetches and switches header and empty texts to the followed-teams
        // wording; selection states are the mirror image of the hot tab.
        ivAll.setOnClickListener {
            if (anchorLiveVm?.isLoggedIn() == true) {
                anchorLiveVm?.fetchAnchorLives()
                tabType = 2
                tvHotHeader.text = "我关注的球队"
                tvAppointed.text = "我关注的球队"
                ivAppointed.text = "您还未预约或收藏赛事"
                tvAll.isSelected = false
                ivHot.isSelected = true
                tvHot.isSelected = false
                ivAll.isSelected = true
            } else {
                anchorLiveVm?.navigateToLogin(context)
            }
        }

        ivHot.setOnClickListener {
            if (anchorLiveVm?.isLoggedIn() == true) {
                anchorLiveVm?.fetchAnchorLives()
                tabType = 2
                tvHotHeader.text = "我关注的球队"
                tvAppointed.text = "我关注的球队"
                ivAppointed.text = "您还未预约或收藏赛事"
                tvAll.isSelected = false
                ivHot.isSelected = true
                tvHot.isSelected = false
                ivAll.isSelected = true
            } else {
                anchorLiveVm?.navigateToLogin(context)
            }
        }

        // The banner only flips by itself; swiping is disabled.
        tvBanner.setUserInputEnabled(false)
        anchorRv.layoutManager = LinearLayoutManager(context)
        anchorRv.adapter = hotTeamAdapter

        TouchFeedback.enableTouchShock(tvAll)
        TouchFeedback.enableTouchShock(tvHot)
        TouchFeedback.enableTouchShock(ivHot)
        TouchFeedback.enableTouchShock(ivAll)
    }

    /**
     * Lays out for the panel flag, then sets up refresh, the player, the tabs and the two-column
     * grid.
     */
    override fun initViews() {

        val cardViewParams: MarginLayoutParams = anchorCard.getLayoutParams() as MarginLayoutParams
        // With the panel: visible, 4dp shadow, 58dp or 36dp height by skin, 36dp bottom padding on
        // the content and 16dp card top margin. Without it all of these are zero.
        if (isShowBottom == true) {
            slidingView.visibility = View.VISIBLE
            slidingLayout.shadowHeight = ContextUtils.dpToPxInt(4)
            if (SkinManager.getInstance().hasSpecialSkin()) {
                slidingLayout.panelHeight = ContextUtils.dpToPxInt(58)
            } else {
                slidingLayout.panelHeight = ContextUtils.dpToPxInt(36)
            }

            flContent.setPadding(0, 0, 0, ContextUtils.dpToPxInt(36))
            cardViewParams.topMargin = ContextUtils.dpToPxInt(16)
        } else {
            slidingView.visibility = View.GONE
            slidingLayout.shadowHeight = ContextUtils.dpToPxInt(0)
            slidingLayout.panelHeight = ContextUtils.dpToPxInt(0)
            flContent.setPadding(0, 0, 0, 0)
            cardViewParams.topMargin = 0
        }
        anchorCard.setLayoutParams(cardViewParams)
        // Deferred until the panel has been laid out; at night shadow and placeholder background
        // are removed, by day they are set.
        slidingLayout.post {
            if (NightModeManager.getInstance().isNightMode) {
                slidingLayout.shadowHeight = 0
                placeholder.setBgDraw(null)
            } else {
                placeholder.setBgDraw((resources.getDrawable(DrawableIds.bg_normal_f0f3f8)))
                slidingLayout.shadowHeight = ContextUtils.dpToPxInt(4)
            }
        }

        initRefresh()
        setNestedScrollingEnabled2(true)
        // Load-more starts disabled, so only refresh normally feeds the grid.
        setLoadMoreEnabled(false)
        initVideoViews()
        initTabs()

        // Stable ids let the grid keep item views across the full notifyDataSetChanged calls used
        // throughout.
        anchorsAdapter.setHasStableIds(true)
        anchorLiveRv.layoutManager = GridLayoutManager(context, 2)
        anchorLiveRv.adapter = anchorsAdapter
        anchorLiveRv.isFocusable = false
    }

    /**
     * Stops and destroys the banner and releases the player before the views go away.
     */
    override fun onDestroyView() {
        tvBanner?.stop()
        tvBanner?.destroy()
        videoView?.release()
        super.onDestroyView()
    }

    /**
     * When shown again, re-posts the saved shadow state so the main tab bar matches this panel.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean::class.java).post(showShadow)
        }
    }

    /**
     * Sets the global player render mode to 1 and pauses playback while the fragment is not in
     * front.
     */
    override fun onPause() {
        super.onPause()
        SuperPlayerGlobalConfig.getInstance().renderMode = 1
        videoView?.pause()
    }

    /**
     * Restores render mode 0, then rebuilds the player from a released state: reattaches it, and
     * either strips the controller for a blocked league or restores it and starts when the view is
     * visible and the first load is done.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean::class.java).post(showShadow)
        }
        SuperPlayerGlobalConfig.getInstance().renderMode = 0
        videoView?.release()
        if (videoView != null && videoPlaying) {
            reattachView(flLiveVideoContainer, videoView)
            if (isLeagueBlocked) {
                videoView?.setVideoController(null)
            } else {
                videoView?.setVideoController(videoController)
                if (DensityUtils.isViewVisible(videoView) && !firstLoad) {
                    videoView?.start()
                }
            }
        }
        // Blocked leagues stay muted after resume too.
        if (isLeagueBlocked) {
            videoView?.setMute(true)
        }
        // Shadow follows night mode: night forces 0, day restores 4dp if it is currently 0; any
        // other day value is left as is.
        if (NightModeManager.getInstance().isNightMode) {
            if (slidingLayout.shadowHeight == 0) {
                return
            }
            slidingLayout.shadowHeight = 0
        } else if (slidingLayout != null && slidingLayout.shadowHeight == 0) {
            slidingLayout.shadowHeight = ContextUtils.dpToPxInt(4)
        }
    }

    /**
     * Moves a view into a new parent, detaching it first because a view can have only one parent;
     * does nothing if either argument is null.
     */
    private fun reattachView(parent: ViewGroup?, child: View?) {
        if (child != null && parent != null) {
            val oldParent = child.parent
            if (oldParent != null && oldParent is ViewGroup) {
                oldParent.removeView(child)
            }
            parent.addView(child)
        }
    }

    /**
     * Fills the card from currentAnchor and picks a stream. Follower text comes from parsing
     * anchorHot as a long and formatting it.
     */
    private fun updateAnchorInfo() {
        currentAnchor?.let { anchor ->
            tvTeamName.text = anchor.title
            tvNick.text = anchor.nickName
            ImageLoader.displayUserAvatarResized(
                context,
                anchor.headImageUrl,
                ivPhoto,
                ResourceUtils.getDimensionPixelSize(DimenRes.dp_32).toInt(),
                ResourceUtils.getDimensionPixelSize(DimenRes.dp_32).toInt(),
            )
            tvFollowNum.text = CountFormatter.formatCountLong(NumberUtils.parseLong(anchor.anchorHot))

            val playAddr = anchor.playAddr
            val isRobot = 1 == anchor.isRobot
            // League id is turned into a string before the block check.
            isLeagueBlocked = UserBookingManager.isLeagueBlocked("" + anchor.leagueId)
            // Robot anchors use the stream manager's default label and send a Referer header;
            // others use the definition manager with no headers.
            if (isRobot) {
                resolutionManager = StreamUrlManager()
                resolutionManager?.onSourceChanged(playAddr)
                val headers = HashMap<String, String>()
                headers["Referer"] = DomainManager.getInstance().referer
                updatePlayback(resolutionManager?.getDefaultLabel(), headers)
            } else {
                resolutionManager = DefinitionJsonManager()
                resolutionManager?.onSourceChanged(playAddr)
                // Logged-out users get the "高清" url, falling back to "原画质" if that is empty;
                // logged-in users always get "原画质".
                val url = if (!UserSession.isLoggedIn()) {
                    var hdUrl = resolutionManager?.getUrlForLabel("高清")
                    if (TextUtils.isEmpty(hdUrl)) {
                        hdUrl = resolutionManager?.getUrlForLabel("原画质")
                    }
                    hdUrl
                } else {
                    resolutionManager?.getUrlForLabel("原画质")
                }
                updatePlayback(url, null)
            }
        }
    }

    /**
     * Opens the live room for the anchor's id with a fixed flag.
     */
    private fun openLive(anchor: AnchorInfo) {
        LiveRoomLauncher.launch(this, LiveParams().apply {
            setAnchorId(anchor.anchorId)
            setFlag(131072)
        })
    }

    /**
     * Plays only when resumed and the url is non-empty; otherwise the featured anchor goes back to
     * the top of the grid and the card is hidden.
     */
    private fun updatePlayback(url: String?, headers: Map<String, String>?) {
        if (isResumed && !TextUtils.isEmpty(url)) {
            anchorCard.visibility = View.VISIBLE
            videoPlaying = true
            videoView?.release()
            videoView?.removeMask()
            reattachView(flLiveVideoContainer, videoView)
            // Blocked league: no controller, black web view loaded with the anchor's animation url
            // if any, laid over the player as a mask, and muted. Otherwise the url is set and
            // started.
            if (isLeagueBlocked) {
                videoView?.setVideoController(null)
                webView?.setBackgroundColor(Color.BLACK)
                if (!TextUtils.isEmpty(currentAnchor?.animUrl)) {
                    webView?.loadUrl(currentAnchor?.animUrl)
                }
                videoView?.addMask(webView)
            } else {
                videoView?.setVideoController(videoController)
                videoView?.setUrl(url, headers)
                videoView?.start()
            }
            if (isLeagueBlocked) {
                videoView?.setMute(true)
            }
        } else {
            // Nothing happens here when there is no current anchor, so videoPlaying keeps its
            // previous value in that case.
            currentAnchor?.let { anchor ->
                videoPlaying = false
                anchorCard.visibility = View.GONE
                videoView?.release()
                videoView?.removeMask()
                // Reinserting at index 0 keeps the grid complete, since the featured anchor was
                // removed from it on refresh.
                anchorList.add(0, anchor)
                anchorsAdapter.notifyDataSetChanged()
            }
        }
    }
}
