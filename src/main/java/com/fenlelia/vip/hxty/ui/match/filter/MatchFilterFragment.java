/*
 * Builds a tabbed league filter. For special match types, MatchFilterVM loads the filter
 * categories, which arrive through filterLiveData; other types get a single all tab built at once.
 * setFilterConfigs prunes the list by match type and feature flags, puts an all entry first,
 * creates one MatchFilterSubFragment per entry and binds them to the ViewPager and
 * SlidingTabLayout. Selection actions are forwarded to currentFragment, the child of the shown
 * tab, and counts go out on the KEY_MATCH_FILTER bus tagged with this fragment's hashCode.
 * onPrepareData must run before initViews, because initViews writes the arguments into the view
 * model.
 */
package com.fenlelia.vip.hxty.ui.match.filter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseFragmentStateAdapter;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty.data.FilterConfig;
import com.fenlelia.vip.hxty.ui.match.filter.vm.MatchFilterVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.event.MatchFilterCountEvent;
import filterutil.MatchFilterUtils;
import app.sport.flags.ExtendedFeatureFlags;
import app.sport.flags.ScoreFeatureFlags;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.strings.StringConstants;

public class MatchFilterFragment extends BaseMatchFilterFragment {

    private FrameLayout frameLayout;
    // 视图组件

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private PlaceholderView placeholderView;

    // ViewModel

    private MatchFilterVM viewModel;
    // 集合与状态
    private ArrayList<MatchFilterSubFragment> subFragments = new ArrayList<>();
    private BaseFragmentStateAdapter adapter;
    /**
     * Id of the tab to open first. initViews replaces it with the filterId argument (0 if absent),
     * or with 9 for match type 1.
     */
    private int filterId = 9;    // default

    /**
     * Posts all-zero counts with the shown tab's type id. The last argument, this fragment's
     * hashCode, is the same tag the children send as getParentFragment().hashCode().
     */
    public void postFilterEvent() {
        int id = viewModel.getTypeId();
        int size = 0;
        int plusSize = 0;
        int minusSize = 0;
        LiveEventBus.get("KEY_MATCH_FILTER", MatchFilterCountEvent.class).
                post(new MatchFilterCountEvent(size, plusSize, minusSize, id, hashCode()));
    }

    /**
     * The type parameter is stored under filterId and matchType under filterType; initViews reads
     * them back under those keys.
     */
    public static MatchFilterFragment newInstance(int matchType, int type, int status, String date) {
        MatchFilterFragment fragment = new MatchFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putInt("filterId", type);
        bundle.putInt("filterType", matchType);
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Guards against a page index with no child. On a valid page the parent's type id
                // is copied from the child, so getFilterId and postFilterEvent report the shown
                // tab, and the child reposts its counts.
                if (position < subFragments.size()) {
                    currentFragment = subFragments.get(position);
                    viewModel.setTypeId(currentFragment.viewModel.getTypeId());
                    currentFragment.onParentTabSelected();
                }
                // Sent on every page change, even an out-of-range one; each MatchFilterSubFragment
                // observing it restores its selection and reposts its counts.
                LiveEventBus.get("KEY_MATCH_FILTER_RESET", Boolean.class).post(true);

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_match_filter;
    }


    /**
     * Null until setFilterConfigs runs, which is why each forwarding method checks it.
     */
    public MatchFilterSubFragment currentFragment = null;

    @Override
    public void clearSelection() {
        if (currentFragment != null) {
            currentFragment.clearSelection();
        }
    }

    @Override
    public void refreshSelectState() {
        // Zero counts go out first, then the shown child posts its real counts under the same tag.
        postFilterEvent();
        if (currentFragment != null) {
            currentFragment.refreshSelectState();
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public int getFilterId() {
        return viewModel.getTypeId();
    }

    @Override
    public void selectAll() {
        if (currentFragment != null)
            currentFragment.selectAll();
    }

    @Override
    public void postFilterConfig() {
        if (currentFragment != null)
            currentFragment.postFilterConfig();

    }


    @Override
    protected void initData() {
        showPlaceholderDefault();
        // Only special types fetch categories, and the result is handled by the observer set in
        // initViewModel. Other types hide the tab strip and get just the all tab.
        if (MatchFilterUtils.isSpecialType(viewModel.getMatchType())) {
            viewModel.loadFilters(hashCode());
        } else {
            tabLayout.setVisibility(View.GONE);
            setFilterConfigs(new ArrayList<>());
        }
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        viewModel = getViewModel2(MatchFilterVM.class);
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            viewModel.setDate(getArguments().getString("date", DateUtils2.getCurrentDate()));
            viewModel.setMatchType(getArguments().getInt("filterType", 1));
            viewModel.setStatus(getArguments().getInt("status", 0));
            filterId = getArguments().getInt("filterId", 0);
            if (1 == viewModel.getMatchType()) {
                filterId = 9;
            }
        }
        tabLayout = (SlidingTabLayout) findViewOrNull(IdRes2.tab_layout);
        frameLayout = (FrameLayout) findViewOrNull(IdRes2.frame_container);
        viewPager = (ViewPager) findViewOrNull(IdRes2.view_pager);
        placeholderView = (PlaceholderView) findViewOrNull(IdRes2.placeholder_view);
        if (frameLayout != null) {
            // The container is hidden for match types 5 and 3.
            frameLayout.setVisibility(5 == viewModel.getMatchType() || 3 == viewModel.getMatchType() ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * Changes configs in place: entries are removed while iterating, and an all entry with id 0 is
     * inserted at index 0, so the first tab is always the all tab.
     */
    public void setFilterConfigs(List<FilterConfig> configs) {
        showPlaceholderContent();
        // 处理特殊配置
        try {
            if (configs != null && !configs.isEmpty()) {
                Iterator<FilterConfig> iterator = configs.iterator();
                while (iterator.hasNext()) {
                    FilterConfig config = iterator.next();
                    // Entries with an empty name are not pruned and still become tabs.
                    if (config == null || TextUtils.isEmpty(config.name)) continue;
                    String name = config.name;
                    int id = config.id;

                    boolean shouldRemove = false;
                    // For match type 1, the entry named StringConstants.getText2() is dropped only
                    // when ScoreFeatureFlags.isScoreFeature12() is true, and because of the
                    // else-if that name check wins over the id rule; ids 6, 7 and 8 are always
                    // dropped. For match type 2, id 21 is dropped when
                    // ExtendedFeatureFlags.isExtendedFeature10() is true.
                    if (1 == viewModel.getMatchType()) {
                        if (StringConstants.getText2().equals(name)) {
                            shouldRemove = ScoreFeatureFlags.isScoreFeature12();
                        } else if (6 == id || 7 == id || 8 == id) {
                            shouldRemove = true;
                        }
                    } else if (2 == viewModel.getMatchType() && 21 == id) {
                        shouldRemove = ExtendedFeatureFlags.isExtendedFeature10();
                    }

                    if (shouldRemove) {
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 添加"全部"选项
        configs.add(0, new FilterConfig(0, "全部", 99, 1));

        // 准备数据
        ArrayList<String> titles = new ArrayList<>(configs.size());
        ArrayList<Fragment> fragments = new ArrayList<>(configs.size());
        int position = 0;
        int index = 0;
        // Cleared so a repeated call replaces the children instead of appending to them.
        subFragments.clear();

        // 创建子Fragment
        for (FilterConfig config : configs) {
            titles.add(config.name);
            // Rewritten before the child is created and before the filterId match below. So with
            // filterId 9, which is forced for match type 1, an entry with id 401 becomes the
            // opened tab.
            if (config.id == 401) {
                config.id = 9;
            }

            int matchType = viewModel.getMatchType();
            String titleName;

            // Only the all entry, and the hot entry for match type 1, get a sport-prefixed name.
            // The name is passed to the child as fitlerName, which becomes its keyword.
            if (1 == matchType && "全部".equals(config.name)) {
                titleName = "足球-全部";
            } else if (1 == matchType && "热门".equals(config.name)) {
                titleName = "足球-热门";
            } else if (2 == matchType && "全部".equals(config.name)) {
                titleName = "篮球-全部";
            } else if (5 == matchType && "全部".equals(config.name)) {
                titleName = "网球-全部";
            } else if (3 == matchType && "全部".equals(config.name)) {
                titleName = "棒球-全部";
            } else {
                titleName = config.name;
            }

            MatchFilterSubFragment fragment = MatchFilterSubFragment.newInstance(
                    matchType,
                    config.id,
                    viewModel.getStatus(),
                    viewModel.getDate(),
                    titleName,
                    config.id == 0
            );

            fragments.add(fragment);
            subFragments.add(fragment);

            // If several entries share the id, the last one wins.
            if (filterId == config.id) {
                position = index;
            }
            index++;
        }

        // 设置当前选中项
        viewModel.setTypeId(position > 0 ? filterId : MatchFilterUtils.getCodeForType(viewModel.getMatchType()));
        // The type id set just above uses filterId only when a later tab matched; at position 0 it
        // falls back to MatchFilterUtils.getCodeForType for the match type. The list always holds
        // the all entry, so get(position) is in range.
        currentFragment = subFragments.get(position);
        adapter = new BaseFragmentStateAdapter(getChildFragmentManager(), fragments);
        // 设置适配器
        this.viewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, so every child is kept once it has been
        // created.
        this.viewPager.setOffscreenPageLimit(fragments.size());

        // 设置TabLayout
        this.tabLayout.setViewPager(this.viewPager, titles.toArray(new String[0]));
        this.tabLayout.setCurrentTab(position);
        this.viewPager.setCurrentItem(position, true);
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // A non-empty list builds the tabs. An empty list or an error shows the matching state and
        // posts zero counts, tagged with getValue() when it holds an Integer and with 0 otherwise.
        viewModel.filterLiveData.observe(this, new LiveDataObserver<List<FilterConfig>>() {
            @Override
            public void onSuccess(List<FilterConfig> configs) {
                boolean isEmpty = configs == null || configs.isEmpty();
                if (!isEmpty)
                    setFilterConfigs(configs);
                else {
                    showEmptyState();
                    int event = getValue() != null && getValue() instanceof Integer ? (int) getValue() : 0;
                    LiveEventBus.get("KEY_MATCH_FILTER", MatchFilterCountEvent.class).post(new MatchFilterCountEvent(0, 0, 0, 0, event));
                }
            }

            @Override
            public void onError(int code, String message) {
                showErrorState();
                int event = getValue() != null && getValue() instanceof Integer ? (int) getValue() : 0;
                LiveEventBus.get("KEY_MATCH_FILTER", MatchFilterCountEvent.class).post(new MatchFilterCountEvent(0, 0, 0, 0, event));
            }
        });

    }


}
