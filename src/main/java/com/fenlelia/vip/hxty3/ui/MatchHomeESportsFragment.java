/*
 * Hosts one MatchHomeSubESportsFragment page per esports type whose feature flag is on, shown in a
 * ViewPager driven by a SlidingTabLayout. initViews binds the views and calls setupPages, which
 * fills the parallel typeNames and fragments lists. initContentView and initViewModel then
 * subscribe to LiveEventBus channels that select pages, track the match title, open activities and
 * filter incoming push messages. The selection state in tabIndex, currentSportId and pageIndex is
 * shared by these handlers. A lifecycle-bound handler schedules autoHideTask, which fades the
 * match type tab out and shows or hides the tip layout.
 */
package com.fenlelia.vip.hxty3.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.utils.ListUtils;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.common.im.entity.ESportPush;
import com.fenlelia.vip.common.im.entity.ESportPushEvent;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.vm.CommonVM;
import com.fenlelia.vip.hxty3.base.BaseESportsFragment;
import com.fenlelia.vip.hxty3.ui.activity.ScoreEsportPushSettingActivity;
import com.fenlelia.vip.hxty3.ui.activity.MatchFilterActivity;
import com.fenlelia.vip.hxty3.ui.adapter.CommonVpStateAdapter;
import com.fenlelia.vip.hxty3.ui.fragment.MatchHomeSubESportsFragment;
import com.fenlelia.vip.hxty3.widget.MatchTypeTab;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.log.Logger;

import app.res2.DrawableRes2;
import app.res2.LayoutIds;
import app.res2.ViewIds;

import java.util.ArrayList;
import java.util.List;

import app.util.MmkvUtils;
import app.util.JsonUtil;
import app.util.StringUtils;
import app.util.ViewFadeUtils;

import app.drawable.MatchResources;

import app.sportpush.PushAnimManager;

import codec.StringDecoder;

import app.sport.flags.MatchFeatureFlags;

@Route(path = "/E_MATCH/EMATCH_HOME_FRAGMENT")
public class MatchHomeESportsFragment extends BaseESportsFragment {

    private MatchTypeTab matchTypeTab;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private CommonVM viewModel;
    private LinearLayout tipLayout;
    private List<Fragment> fragments;
    private ImageView indicatorImage;
    private String matchTitle;
    /**
     * Delay in milliseconds before autoHideTask runs after a tab selection or showTip. Page
     * changes inside a sub fragment use 100 ms instead, and restartAutoHide uses 200 ms.
     */
    private final long autoSwitchDelay = 5000L;
    /**
     * Starts as the DOTA code, but setupPages overwrites it with the code of the first enabled
     * type. The outer pager listener then keeps it in step with the page shown. Push filtering and
     * the tab handlers compare against it.
     */
    private int currentSportId = MatchEnum.DOTA.code;
    /**
     * Descs of the enabled types in page order. Index i here matches index i in fragments.
     */
    private final List<String> typeNames = new ArrayList<>();
    /**
     * Last page index reported by a sub fragment through PageChangeListener. autoHideTask shows
     * the tip only while it is 0.
     */
    private int pageIndex = 0;
    private String currentMatchDesc = MatchEnum.LOL.desc;
    /**
     * Bound to this fragment's lifecycle; onDestroy removes every pending callback from it.
     */
    private final Handler handler = new LifecycleHandler(this);

    /**
     * Index of the selected type in typeNames and fragments, read by buildShareText.
     */
    private int tabIndex = 0;

    private ImageView matchIcon;

    /**
     * Handed to each sub fragment in setupPages, so it reports that fragment's page changes rather
     * than the outer viewPager's.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int i) {
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            pageIndex = i;
            // Removing before posting keeps a single pending run, so quick successive page changes
            // produce one hide pass 100 ms after the last one.
            handler.removeCallbacks(autoHideTask);
            handler.postDelayed(autoHideTask, 100);
        }
    }

    private final ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener();

    private void onTipClick(View view) {
        // A click only acts while the tip is on screen.
        if (tipLayout.getVisibility() == View.GONE) {
            return;
        }
        showTip();
    }

    /**
     * Registered in initViewModel as an Observer for raw push JSON.
     */
    private Observer<String> typeObserver = (Observer<String>) this::onPushMessage;

    private void onPushMessage(String s) {
        String TAG = StringDecoder.decode("", "");
        Logger.debugTagged(TAG, s);

        // Pushes are handled only when the first stored int is 1 and the second is 0. The -1
        // default means that if the second key is missing, the push does not pass.
        if (MmkvUtils.getIntOrDefault(StringDecoder.decode("", ""), 0) == 1 && MmkvUtils.getIntOrDefault(StringDecoder.decode("", ""), -1) == 0) {

            if (TextUtils.isEmpty(s)) {
                return;
            }
            try {

                ESportPush eSportPush = JsonUtil.parseObject(s, ESportPush.class);

                int sportId = eSportPush.getSportId(); // 赛事类型ID
                // Drops pushes for any sport other than the one currently selected, so the
                // animation matches the visible page.
                if (currentSportId != sportId) {
                    return;
                }
                List<ESportPushEvent> events = eSportPush.getEvents(); // 当前赛事事件
                if (events == null || events.isEmpty()) {
                    return;
                }

                // The parsed push is forwarded on another channel and then animated. Both happen
                // only after the sport and non-empty event checks pass.
                LiveEventBus.get(StringDecoder.decode("", ""), ESportPush.class).post(eSportPush);

                PushAnimManager.getInstance().showPushAnim(eSportPush);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Passed as the separator to StringUtils.joinWithSeparator in buildShareText.
     */
    String eventKey = StringDecoder.decode("", "");

    private void onOpenLive(String s) {
        ScoreEsportPushSettingActivity.start(getActivity2());
    }

    private final Runnable autoHideTask = new Runnable() {
        @Override
        public void run() {
            // Fades matchTypeTab out over 400 ms and passes the current sport id along to
            // ViewFadeUtils.
            ViewFadeUtils.fadeOut(matchTypeTab, 400, currentSportId);
            // 第一页时显示提示，其余页隐藏
            animateTip(pageIndex == 0);
        }
    };

    /**
     * The payload is ignored; any post on the channel just pushes the hide pass back to 200 ms
     * from now.
     */
    private void restartAutoHide(String s) {
        handler.removeCallbacks(autoHideTask);
        handler.postDelayed(autoHideTask, 200);
    }

    private void onStatusChanged(Integer status) {
        // Status is unboxed and compared to 6; only that value rebroadcasts the share text.
        if (status == 6) {
           LiveEventBus.get(StringDecoder.decode("", ""),
                    String.class).post(buildShareText());
        }
    }

    private void updateIndicatorVisibility(Boolean isVisible) {
        // The flag is inverted: true hides the indicator with INVISIBLE, which keeps its layout
        // space, and false shows it.
        indicatorImage.setVisibility(isVisible ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Each of these selectors ignores the Boolean payload and only switches to its fixed type's
     * page.
     */
    private void selectDota(Boolean event) {
        selectPage(MatchEnum.DOTA.desc);
    }

    private void selectLol(Boolean event) {
        selectPage(MatchEnum.LOL.desc);
    }

    private void selectCs(Boolean event) {
        selectPage(MatchEnum.CS.desc);
    }

    private void selectKog(Boolean event) {
        selectPage(MatchEnum.KOG.desc);
    }

    private void setMatchTitle(String s) {
        matchTitle = s;
    }

    private void openMatchList(String event) {
        // Sends the current sport id and the latest title from setMatchTitle; the title is null
        // until one has been posted.
        MatchFilterActivity.start(getActivity2(), currentSportId, matchTitle);
    }


    private void onTabSelected(String matchTypeDesc) {
        // Re-selecting the current sport does nothing. currentSportId itself is updated later by
        // the outer pager listener once selectPage moves the page.
        if (currentSportId == MatchEnum.getCode(matchTypeDesc)) {
            return;
        }
        tabIndex = indexOfMatch(matchTypeDesc);
        currentMatchDesc = matchTypeDesc;
        // tabIndex is already updated at this point, so the share text describes the newly chosen
        // type.
        LiveEventBus.get(StringDecoder.decode("", ""), String.class)
                .post(buildShareText());
        selectPage(matchTypeDesc);
        // Sets the icon as a background here, whereas onRemoteTabSelected sets it as the image.
        matchIcon.setBackgroundResource(MatchResources.getMatchIconByDesc(matchTypeDesc));
        handler.removeCallbacks(autoHideTask);
        handler.postDelayed(autoHideTask, autoSwitchDelay);
    }

    /**
     * Handles the same switch as onTabSelected, but for selections posted on the event bus.
     */
    private void onRemoteTabSelected(String matchTypeDesc) {
        if (currentSportId == MatchEnum.getCode(matchTypeDesc)) {
            return;
        }
        tabIndex = indexOfMatch(matchTypeDesc);
        currentMatchDesc = matchTypeDesc;
        LiveEventBus.get(StringDecoder.decode("", ""),
                String.class).post(buildShareText());
        selectPage(matchTypeDesc);
        matchIcon.setImageResource(MatchResources.getMatchIconByDesc(matchTypeDesc));
        handler.removeCallbacks(autoHideTask);
        handler.postDelayed(autoHideTask, autoSwitchDelay);
    }

    private void animateTip(boolean isDota) {
        if (isDota) {
            // Each branch returns early when the tip is already in the target state, so the
            // animation does not restart.
            if (tipLayout.getVisibility() == View.VISIBLE) return;
            tipLayout.setAnimation(AnimationUtils.makeInAnimation(getActivity2(), false));
            tipLayout.setVisibility(View.VISIBLE);
        } else {
            if (tipLayout.getVisibility() == View.GONE) return;
            tipLayout.setVisibility(View.GONE);
            tipLayout.setAnimation(AnimationUtils.makeOutAnimation(getActivity2(), true));
        }
    }

    private void showTip() {
        // With one type or fewer there is nothing to switch between, so the tab stays hidden.
        if (matchTypeTab.getNum() <= 1) {
            return;
        }
        // Swaps the tip for the tab and schedules the swap back after autoSwitchDelay.
        animateTip(false);
        ViewFadeUtils.fadeIn(matchTypeTab, 400);
        handler.removeCallbacks(autoHideTask);
        handler.postDelayed(autoHideTask, autoSwitchDelay);
    }

    private void selectPage(String event) {
        // Does nothing before setupPages has filled typeNames or when the pager is not bound.
        if (typeNames.isEmpty() || TextUtils.isEmpty(event) || viewPager == null) {
            return;
        }
        viewPager.setCurrentItem(indexOfMatch(event));
    }

    /**
     * Falls back to 0 on empty input, an unbound pager or no match. For example, with typeNames
     * [LOL, CS], the CS desc gives 1 and the KOG desc gives 0, which shows the first page.
     */
    private int indexOfMatch(String value) {
        if (typeNames.isEmpty() || TextUtils.isEmpty(value)) {
            return 0;
        }
        if (viewPager == null) {
            return 0;
        }

        for (int i = 0; i < typeNames.size(); i++) {
            if (value.equals(typeNames.get(i))) {
                return i;
            }
        }

        return 0;
    }

    /**
     * 设置主页子类fragment
     */
    private void setupPages() {
        fragments = new ArrayList<>();
        // The icon is taken from the first enabled type in the order LOL, DOTA, CS, KOG. For
        // example, with only flags 16 and 15 on, typeNames becomes [DOTA, CS] and the icon is the
        // DOTA one.
        int icon = -1;

        if (MatchFeatureFlags.isMatchFeature18()) {
            typeNames.add(MatchEnum.LOL.desc);
            MatchHomeSubESportsFragment mchLolFg = MatchHomeSubESportsFragment.newInstance(MatchEnum.LOL, -1);
            mchLolFg.setOnPageChangeListener(pageChangeListener);
            fragments.add(mchLolFg);
            icon = DrawableRes2.ic_match_lol;
        }

        if (MatchFeatureFlags.isMatchFeature16()) {
            typeNames.add(MatchEnum.DOTA.desc);
            MatchHomeSubESportsFragment mchDotaFg = MatchHomeSubESportsFragment.newInstance(MatchEnum.DOTA, -1);
            mchDotaFg.setOnPageChangeListener(pageChangeListener);
            fragments.add(mchDotaFg);
            if (icon == -1) {
                icon = DrawableRes2.ic_match_dota;
            }
        }

        if (MatchFeatureFlags.isMatchFeature15()) {
            typeNames.add(MatchEnum.CS.desc);
            MatchHomeSubESportsFragment mchCsFg = MatchHomeSubESportsFragment.newInstance(MatchEnum.CS, -1);
            mchCsFg.setOnPageChangeListener(pageChangeListener);
            fragments.add(mchCsFg);
            if (icon == -1) {
                icon = DrawableRes2.ic_match_cs;
            }
        }

        if (MatchFeatureFlags.isMatchFeature17()) {
            typeNames.add(MatchEnum.KOG.desc);
            MatchHomeSubESportsFragment mchKogFg = MatchHomeSubESportsFragment.newInstance(MatchEnum.KOG, -1);
            mchKogFg.setOnPageChangeListener(pageChangeListener);
            fragments.add(mchKogFg);

            if (icon == -1) {
                icon = DrawableRes2.ic_match_kog;
            }
        }

        // When no flag is on, an error is logged and no adapter or listener is attached, leaving
        // currentSportId at the DOTA default.
        if (typeNames.isEmpty() || fragments.isEmpty() || typeNames.size() != fragments.size()) {
            Logger.error(StringDecoder.decode("", ""));
            return;
        }

        matchIcon.setImageResource(icon);
        viewPager.setAdapter(new CommonVpStateAdapter(getChildFragmentManager(), fragments));
        // Setting the limit to the page count keeps every sub fragment alive instead of recreating
        // it on swipe.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, typeNames.toArray(new String[0]));

        // Keeps tabIndex and currentSportId in step with the page on screen and broadcasts the new
        // sport id.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position >= 0 && position < typeNames.size()) {
                    tabIndex = position;
                    currentSportId = MatchEnum.getCode(typeNames.get(position));
                    LiveEventBus.get(StringDecoder.decode("", "")
                                    , Integer.class)
                            .post(currentSportId);
                }
            }
        });
        // ViewPager does not call onPageSelected for the first page after an adapter is set, so
        // the starting sport is assigned directly.
        currentSportId = MatchEnum.getCode(typeNames.get(0));
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_match_home_esports;
    }

    @Override
    protected void initContentView() {
        // Needs matchTypeTab, which initViews binds.
        matchTypeTab.setOnMatchTabSelectedListener(this::onTabSelected);
        LiveEventBus.get(StringDecoder.decode("",""), String.class).observe(this, this::onRemoteTabSelected);
    }

    @Override
    protected void initData() {
        if (UserManager.isLoggedIn()) {
            // Uses the viewModel obtained in onPrepareData, and only for a logged-in user.
            viewModel.finishOpenApp();
        }
    }

    @Override
    protected void onPrepareData() {
        viewModel = getViewModel2(CommonVM.class);
    }

    @Override
    protected void initViews() {
        tabLayout = (SlidingTabLayout) findView(ViewIds.tab_layout);
        viewPager = (ViewPager) findView(ViewIds.view_pager);
        indicatorImage = (ImageView) findView(ViewIds.indicator_image);
        matchTypeTab = (MatchTypeTab) findView(ViewIds.match_type_tab);
        tipLayout = (LinearLayout) findView(ViewIds.tip_layout);
        matchIcon = (ImageView) findView(ViewIds.match_icon);

        // 确保推送动画View已创建
        PushAnimManager.getInstance().ensureView();

        // Runs after the views are bound, because it uses matchIcon, viewPager and tabLayout.
        setupPages();

        tipLayout.setOnClickListener(this::onTipClick);
    }

    @Override
    protected void onResumeReload() {
        if (UserManager.isLoggedIn()) {
            viewModel.finishOpenApp();
        }
    }

    @Override
    protected void initViewModel() {
        LiveEventBus.get(StringDecoder.decode("", ""),
                Boolean.class).observe(this, this::updateIndicatorVisibility);
        // These sticky observers replay the last posted value on registration, so a selection
        // request posted before this fragment existed still switches the page.
        LiveEventBus.get(StringDecoder.decode("", ""),
                Boolean.class).observeSticky(this, this::selectDota);
        LiveEventBus.get(StringDecoder.decode("", ""),
                Boolean.class).observeSticky(this, this::selectLol);
        LiveEventBus.get(StringDecoder.decode("", ""),
                Boolean.class).observeSticky(this, this::selectCs);
        LiveEventBus.get(StringDecoder.decode("", ""),
                Boolean.class).observeSticky(this, this::selectKog);
        LiveEventBus.get(StringDecoder.decode("", ""),
                String.class).observe(this, this::setMatchTitle);
        LiveEventBus.get(StringDecoder.decode("", ""),
                String.class).observe(this, this::openMatchList);
        LiveEventBus.get(StringDecoder.decode("", ""),
                String.class).observe(this, this::onOpenLive);

        LiveEventBus.get(StringDecoder.decode("", ""),
                String.class).observe(this, this::restartAutoHide);

        // Receives raw push JSON for onPushMessage.
        LiveEventBus.get(StringDecoder.decode("", ""),
                String.class).observe(this, typeObserver);

        LiveEventBus.get(StringDecoder.decode("", ""),
                Integer.class).observe(this, this::onStatusChanged);

    }

    // 生命周期：解绑引用并释放View资源
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 移除挂载
        PushAnimManager.getInstance().detachFrom(getActivity2());
        // Clears all pending handler work, including autoHideTask, so nothing touches the views
        // after destruction.
        handler.removeCallbacksAndMessages(null);
        // 释放View
        PushAnimManager.getInstance().releaseView();
    }

    // 生命周期：挂载推送动画View
    @Override
    public void onResume() {
        super.onResume();
        // Attaches the push animation view to the host activity on every resume.
        PushAnimManager.getInstance().attachTo(getActivity2());
    }

    /**
     * The first part is the desc at tabIndex, mapped through its MatchEnum code and back. The
     * second part, when the page is a sub fragment, is that fragment's current title. For example,
     * with tabIndex 1 and typeNames [LOL, DOTA], the result is the DOTA desc, then eventKey, then
     * the title.
     */
    public String buildShareText() {
        List<String> list = new ArrayList<>();
        list.add(MatchEnum.typeOfValue(MatchEnum.getCode(typeNames.get(tabIndex))).desc);
        Fragment fragment = ListUtils.getOrNull(fragments, tabIndex);
        if (fragment != null) {
            if (fragment instanceof MatchHomeSubESportsFragment) {
                list.add(((MatchHomeSubESportsFragment) fragment).getCurrentTitle());
            }
        }
        return StringUtils.joinWithSeparator(eventKey, list);
    }

}
