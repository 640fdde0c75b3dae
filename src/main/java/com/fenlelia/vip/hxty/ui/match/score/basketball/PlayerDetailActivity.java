/*
 * Shows one player's details for basketball or, when the intent flag is false, football. onPreInit
 * reads the player id and sport flag, initViewModel asks the view model for the player info and
 * the seasons, and two LiveData observers handle the results. The pager is built only in
 * showPlayerInfo, because the overview fragment needs the teamId that comes with the player info.
 * The selected season is pushed to the match fragment from both the season observer and
 * showPlayerInfo, so it reaches the fragment whichever result arrives later.
 */
package com.fenlelia.vip.hxty.ui.match.score.basketball;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.fenlelia.vip.baselib.api.data.BasketBallPlayerInfo;
import com.fenlelia.vip.baselib.api.data.DrameLixTeamSeason;
import com.fenlelia.vip.common.base.BaseFragmentStateAdapter;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty.ui.detail.fragment.BasketballPlayerGernalFragment;
import com.fenlelia.vip.hxty.ui.detail.fragment.BasketballPlayerMatchFragment;
import com.fenlelia.vip.hxty.ui.detail.fragment.FootballPlayerGernalFragment;
import com.fenlelia.vip.hxty.ui.match.dialog.TeamSeasonSelectDialog;
import com.fenlelia.vip.hxty.ui.match.score.presenter.BasketBallPlayerDetailVM;

import java.util.ArrayList;
import java.util.List;

import router.Router;

import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

import app.util.ImageLoader;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * @Description: 球员详情
 */
public class PlayerDetailActivity extends SystemBarActivity {

    /**
     * Assigned in onPostPresenterInit and first used in initData and initViewModel.
     */
    private BasketBallPlayerDetailVM viewModel;
    private String playerId;
    private ImageView avatarImage;
    private ImageView avatarImageSmall;
    private TextView seasonText;
    private TextView cnNameText;
    private TextView enNameText;
    private TextView cnNameTitleText;
    private TextView shirtNumberText;
    private TextView positionText;
    private ImageView backButton;
    private ImageView backgroundImage;
    private AppBarLayout appBar;
    private LinearLayout headerBar;
    private ConstraintLayout collapsedBar;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Both fragment references are reassigned whenever createFragments runs, which happens on
     * every player-info result.
     */
    private BasketballPlayerMatchFragment matchFragment;
    private DrameLixTeamSeason selectedSeason = null;
    private String teamId;
    /**
     * Defaults to true and is overwritten from the intent in onPreInit. It picks the overview
     * fragment, the background drawable and the sportId used for team navigation.
     */
    private boolean isBasketball = true;
    private Fragment currentFragment;
    private List<DrameLixTeamSeason> seasons;

    /**
     * The order must match createTabTitles: overview first, matches second. The overview fragment
     * depends on the sport, while the match fragment is always the basketball class and receives
     * the flag.
     */
    private List<Fragment> createFragments(){
        List<Fragment> fragments = new ArrayList<>();
        currentFragment = isBasketball ? BasketballPlayerGernalFragment.newInstance(playerId, teamId) : FootballPlayerGernalFragment.newInstance(playerId, teamId);
        fragments.add(currentFragment);
        matchFragment=BasketballPlayerMatchFragment.newInstance(playerId, isBasketball);
        fragments.add(matchFragment);
        return fragments;
    }

    private List<String> createTabTitles(){
        List<String> _tabTitles = new ArrayList<>(2);
        _tabTitles.add("概况");
        _tabTitles.add("比赛");
        return _tabTitles;
    }

    /**
     * Called from showPlayerInfo, so every player-info emission builds new fragments and a new
     * adapter. The offscreen limit equals the page count, 2, so both pages are kept and
     * matchFragment can receive seasons while the overview tab is showing.
     */
    private void setupViewPager(){
        List<Fragment> fragments = createFragments();
        List<String> titles = createTabTitles();
        BaseFragmentStateAdapter pagerAdapter =new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        viewPager.setCurrentItem(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int i) {

            }

            @Override
            public void onTabSelect(int position) {
                TouchFeedback.INSTANCE.vibrate();
                seasonText.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Used as the picker callback; a null choice is ignored and the current selection is kept.
     */
    private void setSeason(DrameLixTeamSeason season){
        if(season == null){
            return;
        }
        selectedSeason = season;
        seasonText.setText(season.getYear());
        if(matchFragment != null){
            matchFragment.setSeasonData(selectedSeason);
        }
    }

    /**
     * teamId is set before setupViewPager because createFragments passes it to the overview
     * fragment. The cast below relies on currentFragment being the class createFragments picked
     * for the same isBasketball value.
     */
    private void showPlayerInfo(BasketBallPlayerInfo info){
        if(info==null){
            return;
        }
        ImageLoader.loadImage(this, info.playerLogo, avatarImage);
        ImageLoader.loadImage(this, info.playerLogo, avatarImageSmall);
        cnNameText.setText(info.cnPlayerName);
        cnNameTitleText.setText(info.cnPlayerName);
        enNameText.setText(info.enPlayerName);
        shirtNumberText.setText("" + info.shirtNumber);
        positionText.setText(info.position);
        teamId=""+info.teamId;
        setupViewPager();
        if(isBasketball){
            ((BasketballPlayerGernalFragment)currentFragment).bindPlayerInfo(info);
        }else{
            ((FootballPlayerGernalFragment)currentFragment).showPlayerInfo(info);
        }
        // Covers seasons that arrived before the player info, when matchFragment did not exist
        // yet.
        if(matchFragment!=null && seasons!=null){
            matchFragment.setSeasonData(selectedSeason);
        }
    }

    /**
     * No picker opens without at least one season. The picker starts on the current selection and
     * reports the choice through setSeason.
     */
    private void showSeasonPicker(){
        if(seasons==null || seasons.isEmpty()){
            return;
        }
        new TeamSeasonSelectDialog()
                .setSeasons(seasons)
                .setSelectedSeason(selectedSeason)
                .setOnSelectedListener(season->setSeason(season))
                .showDialog(getSupportFragmentManager());
    }

    /**
     * Launch helper; the extra names must match what onPreInit reads.
     */
    public static void start(Context context,String playerId,boolean isBasketball){
        Intent intent = new Intent(context, PlayerDetailActivity.class);
        intent.putExtra("playerId", playerId);
        intent.putExtra("isBasketball", isBasketball);
        context.startActivity(intent);
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        Intent intent = getIntent();
        // Without an intent, playerId stays null and the sport stays basketball.
        if (intent == null) {
            return;
        }
        playerId = intent.getStringExtra("playerId");
        isBasketball = intent.getBooleanExtra("isBasketball", true);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.m20;
    }

    @Override
    protected void onPostPresenterInit() {
        super.onPostPresenterInit();
        viewModel = getViewModel(BasketBallPlayerDetailVM.class);
    }

    @Override
    protected void initData() {
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // rate runs from 0 when expanded to 1 when fully collapsed. For example, an offset
                // of -150 with a scroll range of 300 gives 0.5, so both bars are half transparent.
                // At 1 the header bar is opaque and the collapsed bar is invisible.
                float rate=Math.abs(verticalOffset)/((float)appBarLayout.getTotalScrollRange());
                headerBar.setAlpha(rate);
                collapsedBar.setAlpha(1-rate);
            }
        });
        viewModel.playerInfoLive.observe(this, new LiveDataObserver<BasketBallPlayerInfo>() {
            @Override
            public void onSuccess(BasketBallPlayerInfo data) {
                showPlayerInfo(data);
            }
        });
        viewModel.teamSeasonsLive.observe(this, new LiveDataObserver<List<DrameLixTeamSeason>>(){
            @Override
            public void onSuccess(List<DrameLixTeamSeason> seasons) {
                // Null or empty season lists are ignored. Otherwise the first season becomes the
                // selection and is forwarded if the match fragment already exists.
                if(seasons==null || seasons.size() <= 0){
                    return;
                }
                PlayerDetailActivity.this.seasons=seasons;
                selectedSeason = seasons.get(0);
                seasonText.setText(seasons.get(0).getYear());
                if(matchFragment != null){
                    matchFragment.setSeasonData(selectedSeason);
                }
            }
        });
        seasonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TouchFeedback.INSTANCE.vibrate();
                showSeasonPicker();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(IdRes2.lmh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // teamId stays empty until the player info has loaded, so taps before then do
                // nothing. sportId is 2 for basketball and 1 for football, and the team id string
                // is parsed back to an int.
                if(!TextUtils.isEmpty(teamId)){
                    Router.getInstance().build("/SCORE/DrameLixDetailTeamActivity")
                            .withSerializable("sportId", isBasketball ?2:1)
                            .withSerializable("teamId", Integer.parseInt(teamId))
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .navigation(activityContext);
                }
            }
        });
    }

    @Override
    protected void initViewModel() {
        viewModel.loadPlayerInfo(playerId, isBasketball);
        viewModel.loadTeamSeasons(playerId, isBasketball);
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void findViews() {
        tabLayout = (SlidingTabLayout) findView(IdRes2.lup);
        viewPager = (ViewPager) findView(IdRes2.lk);
        avatarImage = (ImageView) findViewById(IdRes2.mdm);
        avatarImageSmall = (ImageView) findViewById(IdRes2.lmb);
        seasonText = (TextView) findViewById(IdRes2.lmv);
        cnNameText = (TextView) findViewById(IdRes2.m89);
        enNameText = (TextView) findViewById(IdRes2.lmj);
        cnNameTitleText = (TextView) findViewById(IdRes2.lmz);
        shirtNumberText = (TextView) findViewById(IdRes2.lmp);
        positionText = (TextView) findViewById(IdRes2.lmu);
        backButton = (ImageView) findViewById(IdRes2.mxa);
        backgroundImage = (ImageView) findViewById(IdRes2.mrw);
        appBar = (AppBarLayout) findView(IdRes2.mxg);
        headerBar = (LinearLayout) findView(IdRes2.lmo);
        collapsedBar = (ConstraintLayout) findView(IdRes2.lmc);
        // The background drawable depends on the sport flag taken from the intent.
        backgroundImage.setBackgroundResource(isBasketball ? DrawableIds.lcc : DrawableIds.lc0);
    }
}
