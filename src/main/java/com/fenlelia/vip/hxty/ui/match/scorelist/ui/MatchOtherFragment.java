/*
 * Hosts the tennis and baseball score lists in a pager that does not swipe, and lets the user move
 * between them through the tab bar or the single switch icon. initData builds the child pages from
 * the cached league tabs, gated by the feature flags. Both ways of switching update currentSport,
 * post the chosen sport on KEY_MATCH_BASE_TENNIS and change the tip icon. The tab bar and the tip
 * icon take turns on screen: showTipAnimated fades the bar in and hides the tip, then
 * autoHideTask, posted on the lifecycle-bound handler, fades the bar out after delayMillis and
 * shows the tip again.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui;

import com.fenlelia.vip.hxty.ui.match.score.activity.DDD;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.common.TouchFeedback;
import app.format2.ScoreLeagueCache;
import app.resources4.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.sport.flags.LiveFeatureFlags;
import android.text.TextUtils;
import app.util.DebouncedClickListener;
import app.util.MmkvUtils;
import app.util.ViewFadeUtils;
import filterutil.MatchFilterUtils;

import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.data.match.MatchFilterConfig;
import com.fenlelia.vip.baselib.utils.DisplayHelper;
import com.fenlelia.vip.baselib.utils.ListUtils;
import com.fenlelia.vip.common.api.bean.ScoreLeagueTabBean;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.common.widget.viewpager.NoScrollViewPager;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.baseball.BaseballIndexFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.tennis.TennisIndexFragment;
import com.fenlelia.vip.hxty.ui.match.widget.MatchTennisBaseBallTab;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class MatchOtherFragment extends BaseFragment {
    protected MatchTennisBaseBallTab tabBar;
    private NoScrollViewPager viewPager;
    private ImageView switchView;
    private ImageView tipView;
    protected LifecycleHandler handler;
    /**
     * Delay before autoHideTask runs. Each time the bar is shown or a tab is chosen, the pending
     * task is removed and posted again, so the 5000 ms count restarts from the latest interaction.
     */
    private int delayMillis = 5000;
    /**
     * Pages in the order initData adds them from the cached leagues. The switching code treats
     * index 0 as the tennis page and index 1 as the baseball page.
     */
    private List<Fragment> fragments = new ArrayList();
    /**
     * Sport on screen: 5 for tennis and 3 for baseball, matching what the tab handler assigns and
     * the sportId "3" that initData maps to baseball. It is also handed to ViewFadeUtils.fadeOut
     * when the bar hides.
     */
    private int currentSport = 5;

    /**
     * The search position only opens DDD. Any other position restarts the auto-hide timer, moves
     * the pager and tip icon, saves an all-matches filter for the chosen sport and posts the
     * current tab title on MAIN_TOAST_TIP.
     */
    private void onTabSelected(String title, int position) {
        if (position == MatchEnum.SEARCH.code) {
            startActivity(new Intent(getActivity(), DDD.class));
        } else {
            handler.removeCallbacks(autoHideTask);
            handler.postDelayed(autoHideTask, delayMillis);
            // Sport code under which the filter below is saved. It is 5 for the tennis tab and for
            // any position that is neither tennis nor baseball, and stays 3 only for baseball.
            int filterSport = 3;
            if (position == MatchEnum.TENNIS_BALL.code) {
                currentSport = 5;
                // Listeners on KEY_MATCH_BASE_TENNIS get 1 for tennis and 2 for baseball. The
                // switch icon and initData use the same mapping.
                LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(1);
                if (fragments.get(0) != null) {
                    // The false argument moves to the page without the change animation.
                    this.viewPager.setCurrentItem(0, false);
                    showTennisTip();
                }
                // Stores the chosen sub-sport in MMKV with the same 1/2 mapping. initViews resets
                // it to 1 each time the views are built.
                MmkvUtils.putInt("KEY_MAIN_TBA_SELECTED_WB", 1);
                filterSport = 5;
            } else if (position == MatchEnum.BASE_BALL.code) {
                currentSport = 3;
                LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(2);
                if (fragments.get(1) != null) {
                    this.viewPager.setCurrentItem(1, false);
                    showBaseballTip();
                }
                MmkvUtils.putInt("KEY_MAIN_TBA_SELECTED_WB", 2);
            } else {
                filterSport = 5;
            }
            // A new config with isAll set is saved for filterSport each time a tab other than
            // search is chosen.
            MatchFilterConfig config = new MatchFilterConfig();
            config.isAll = true;
            MatchFilterUtils.saveFilterConfig(filterSport, 1, config);
            // Posted after the pager has moved, so getCurrentTabTitle reads the title of the newly
            // shown page.
            LiveEventBus.get("MAIN_TOAST_TIP", String.class).post(getCurrentTabTitle());
        }
    }

    /**
     * A tap on the tip brings the tab bar back and hides the tip until the timer fires again.
     */
    private void onTipClick(View view) {
        showTipAnimated();
    }

    /**
     * true shows the tab bar just as a tip tap does. false cancels the pending auto-hide and
     * resets both the tip icon and the tab bar through DisplayHelper.
     */
    private void onHotTennisFlag(Boolean showTip) {
        if (showTip.booleanValue()) {
            showTipAnimated();
            return;
        }
        handler.removeCallbacks(autoHideTask);
        DisplayHelper helper = DisplayHelper.INSTANCE;
        helper.resetView(tipView);
        helper.resetView(tabBar);
    }

    @Override
    protected void initEvents() {
        // Tab selections, tip taps, SCORE_HOT_TENNIS_FLAG and KEY_BAR_ANIMATION_START all lead
        // into the same show and auto-hide cycle. The bus observers are bound to this fragment's
        // lifecycle.
        tabBar.setOnMatchTabSelectedListener((title, position) -> onTabSelected(title, position));
        tipView.setOnClickListener(view -> onTipClick(view));
        LiveEventBus.get("SCORE_HOT_TENNIS_FLAG", Boolean.class).observe(this, show -> onHotTennisFlag(show));
        LiveEventBus.get("KEY_BAR_ANIMATION_START", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isStart) {
                // The Boolean is ignored, so any post on this key shows the tab bar, whether it is
                // true or false.
                MatchOtherFragment.this.showTipAnimated();
            }
        });
        // Toggles between the two sports on each debounced tap. Unlike the tab handler, it neither
        // restarts the auto-hide timer nor saves a filter or the MMKV selection. currentSport and
        // the bus post change on every tap, but the page and tip change only when getOrNull finds
        // a page at that index.
        switchView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (currentSport == 3) {
                    currentSport = 5;
                    LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(1);
                    if (ListUtils.getOrNull(fragments, 0) != null) {
                        viewPager.setCurrentItem(0, false);
                        showTennisTip();
                    }
                } else if (currentSport == 5) {
                    currentSport = 3;
                    LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(2);
                    if (ListUtils.getOrNull(fragments, 1) != null) {
                        viewPager.setCurrentItem(1, false);
                        showBaseballTip();
                    }
                }
            }
        });
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    /**
     * Title of the page on screen, taken from the page when it is a BaseIndexFragment. It is an
     * empty string before the pager exists, when the current index has no page, or for any other
     * fragment type.
     */
    public String getCurrentTabTitle() {
        Fragment fragment;
        if (this.viewPager == null || (fragment = ListUtils.getOrNull(this.fragments, this.viewPager.getCurrentItem())) == null) {
            return "";
        }
        return fragment instanceof BaseIndexFragment ? ((BaseIndexFragment) fragment).getCurrentTitle() : "";
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_match_other;
    }

    @Override
    protected void initData() {
        // Only leagues with a non-empty sportId make pages. sportId "3" becomes a baseball page
        // when baseball is enabled, and every other id becomes a tennis page when tennis is
        // enabled. For example, ids "5" then "3" with both flags on give [tennis, baseball].
        List<ScoreLeagueTabBean> beans = ScoreLeagueCache.INSTANCE.getOtherLeagues();
        if (!ListUtils.isEmpty(beans)) {
            for (ScoreLeagueTabBean bean : beans) {
                if (!TextUtils.isEmpty(bean.getSportId())) {
                    if ("3".equals(bean.getSportId())) {
                        if (LiveFeatureFlags.isBaseballEnabled()) {
                            this.fragments.add(BaseballIndexFragment.newInstanceFromTab(bean));
                        }
                    } else if (LiveFeatureFlags.isTennisEnabled()) {
                        this.fragments.add(TennisIndexFragment.newInstance(bean));
                    }
                }
            }
        }
        // Tennis is the starting sport whenever its flag is on. Baseball is chosen only when
        // tennis is off and baseball is on, and then currentSport becomes 3. With both flags off,
        // nothing is posted and currentSport keeps its initial 5.
        if (LiveFeatureFlags.isTennisEnabled() && LiveFeatureFlags.isBaseballEnabled() || LiveFeatureFlags.isTennisEnabled()) {
            LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(1);
            showTennisTip();
        } else if (LiveFeatureFlags.isBaseballEnabled()) {
            currentSport = 3;
            LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(2);
            showBaseballTip();
        }
        // With no pages there is nothing to switch to, so the tip icon is removed.
        if (this.fragments.size() == 0) {
            this.tipView.setVisibility(View.GONE);
        }
        // The adapter is created only after the page list is complete, with this fragment's child
        // fragment manager as the owner of the pages.
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), this.fragments);
        this.viewPager.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        // The pager and tip use findViewOrNull, and the tab bar and switch use findView. Later
        // code uses all four without null checks, so the layout must contain each id.
        this.viewPager = (NoScrollViewPager) findViewOrNull(ViewIds.view_pager);
        this.tipView = (ImageView) findViewOrNull(ViewIds.iv_tip);
        this.tabBar = (MatchTennisBaseBallTab) findView(ViewIds.tab_bar);
        this.switchView = (ImageView) findView(ViewIds.iv_switch);
        // Bound to this fragment's lifecycle. It carries autoHideTask, and onDestroy clears it.
        this.handler = new LifecycleHandler(this);
        // Resets the stored sub-sport to 1 (tennis) every time the views are built, before any tab
        // is chosen.
        MmkvUtils.putInt("KEY_MAIN_TBA_SELECTED_WB", 1);
    }

    private void showBaseballTip() {
        this.tipView.setBackgroundResource(DrawableIds.ic_switch_baseball);
        this.tipView.setSelected(true);
    }

    /**
     * Shows the tip with an in-animation or hides it with an out-animation. It returns early when
     * the tip is already in the requested state, so the animation does not play again.
     */
    private void setTipVisible(boolean show) {
        if (show) {
            if (this.tipView.getVisibility() == View.VISIBLE) {
                return;
            }
            this.tipView.setAnimation(AnimationUtils.makeInAnimation(this.context, false));
            this.tipView.setVisibility(View.VISIBLE);
            return;
        }
        if (this.tipView.getVisibility() == View.GONE) {
            return;
        }
        this.tipView.setVisibility(View.GONE);
        this.tipView.setAnimation(AnimationUtils.makeOutAnimation(this.context, true));
    }

    private void showTennisTip() {
        this.tipView.setBackgroundResource(DrawableIds.ic_switch_tennis);
        this.tipView.setSelected(true);
    }

    /**
     * Hides the tip, fades the tab bar in over 400 ms and posts autoHideTask again. Removing the
     * earlier post first leaves only one pending hide, so the delay always counts from the latest
     * call.
     */
    private void showTipAnimated() {
        setTipVisible(false);
        ViewFadeUtils.fadeIn(this.tabBar, 400L);
        handler.removeCallbacks(autoHideTask);
        handler.postDelayed(autoHideTask, delayMillis);
    }

    // Hides the tab bar again and brings the tip icon back
    private final Runnable autoHideTask = new Runnable() {
        @Override
        public void run() {
            // Passes the sport on screen at the moment the timer fires, not the one at posting
            // time.
            ViewFadeUtils.fadeOut(MatchOtherFragment.this.tabBar, 400L, MatchOtherFragment.this.currentSport);
            MatchOtherFragment.this.setTipVisible(true);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending autoHideTask so none runs against the views after destruction. The
        // null check covers a fragment destroyed before initViews ran.
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on each resume to the switch icon, tab bar and tip icon.
        TouchFeedback.INSTANCE.enableTouchShock(this.switchView, this.tabBar, this.tipView);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
