/*
 * Hosts a tabbed pager of league ranking fragments and picks football or basketball from the
 * sportType string injected from the "sport_type" extra. findViews injects that field first, then
 * styles the header and tab strip and builds the tabs, so the order of steps inside findViews
 * matters. The view comes from a view binding created in createContentView rather than from a
 * layout id.
 */
package com.fenlelia.vip.hxty.ui.match.score.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.common.Router;
import app.common.TouchFeedback;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.fenlelia.vip.hxty.databinding.ActivityRankTabsBinding;
import com.fenlelia.vip.hxty.ui.match.score.fragment.BaseketballRankFragment;
import com.fenlelia.vip.hxty.ui.match.score.fragment.FootRankFragment;

import java.util.ArrayList;
import java.util.List;

import app.util.DisplayUtils;

import app.config3.SkinManager;

import baseres.BaseColors;

import appres.Colors;
import appres.Drawables;

@Route(path = "/SCORE/BY")
public class BY extends BaseRefreshActivity {

    private ActivityRankTabsBinding binding;

    /**
     * Any value other than "football", including the empty default, leads to the basketball tabs
     * and header.
     */
    @Autowired(name = "sport_type")
    public String sportType = "";

    private int initialPage = 0;

    /**
     * Each title is paired with a fragment created from a league id string; football builds six
     * tabs and basketball builds two.
     */
    private void setupTabs() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        if (sportType.equals("football")) {
            titles.add("英超");
            fragments.add(FootRankFragment.newInstance("9"));
            titles.add("意甲");
            fragments.add(FootRankFragment.newInstance("3"));
            titles.add("西甲");
            fragments.add(FootRankFragment.newInstance("3"));
            titles.add("德甲");
            fragments.add(FootRankFragment.newInstance("15"));
            titles.add("法甲");
            fragments.add(FootRankFragment.newInstance("20"));
            titles.add("中超");
            fragments.add(FootRankFragment.newInstance("227"));
        } else {
            titles.add("NBA");
            fragments.add(BaseketballRankFragment.newInstance("580"));
            titles.add("CBA");
            fragments.add(BaseketballRankFragment.newInstance("673"));
        }


        // Titles and fragments are attached only when their counts match, so each tab label lines
        // up with a page.
        if (titles.size() == fragments.size()) {
            binding.pager.setAdapter(new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments));
            // Keeps every page alive off screen instead of recreating its fragment on each swipe.
            binding.pager.setOffscreenPageLimit(fragments.size());
            binding.tabs.setViewPager(binding.pager, titles.toArray(new String[0]));
            // initialPage is always 0 here, so the first tab opens.
            binding.pager.setCurrentItem(initialPage);
        }
    }


    @Override
    public View createContentView() {
        binding = ActivityRankTabsBinding.inflate(createLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void applyImmersionBar() {
        ImmersionBar immersionBar;
        // Night mode asks for light status bar icons and day mode for the skin's status bar
        // colour; both then set transparent status and navigation bars before init applies the
        // settings.
        if (SkinManager.getInstance().isNightMode()) {
            immersionBar = ImmersionBar.with(this).statusBarDarkFont(false, 0.5f);
        } else {
            immersionBar = ImmersionBar.with(this).statusBarColor(getStatusBarColorRes());
        }
        immersionBar.statusBarColor(Colors.transparent).navigationBarColor(BaseColors.transparent).init();
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because createContentView supplies the view from the binding.
        return 0;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return binding.placeholder;
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected boolean useAsyncInflate() {
        return false;
    }

    @Override
    protected void findViews() {
        // Injection must come first because the branches below and setupTabs read sportType.
        Router.INSTANCE.inject(this);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page change gives touch feedback.
                TouchFeedback.INSTANCE.vibrate();
            }
        });
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.tabs.getLayoutParams();
        // Football stretches the tab strip to full width for its six tabs; basketball uses a
        // centred strip 100dp wide for its two.
        if (sportType.equals("football")) {
            binding.title.setText("足球积分排行榜");
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            binding.leftIcon.setBackgroundColor(Color.parseColor("#242433"));
            binding.leftIcon.setImageResource(Drawables.bg_match_lib_football);

        } else {
            binding.leftIcon.setBackgroundColor(Color.parseColor("#363459"));
            binding.leftIcon.setImageResource(Drawables.bg_match_lib_basketball);
            binding.title.setText("篮球积分排行榜");
            layoutParams.width = DisplayUtils.dipToPx(100f);
            layoutParams.gravity = Gravity.CENTER;
        }
         setupTabs();
        // The right header icon closes the screen.
        binding.rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
