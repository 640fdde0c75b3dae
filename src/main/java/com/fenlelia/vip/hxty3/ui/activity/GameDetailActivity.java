/*
 * Shows one tournament for an e-sports game: a header with logo, name, dates, prize pool, city and
 * a follow button, above a tabbed pager. onPreInit reads the tournament id, game code, entry
 * follow flag and the followed DrameLix list from the Intent. findViews builds the pager from
 * those values, so it needs them already read. initViewModel uses matchDataVm, so
 * onPostPresenterInit must run before it. Loaded data fills the header through the matchDataItem
 * observer. A follow tap edits the list and saves it through DrameLixVM, and onFollowResult then
 * flips the state, caches the list and posts the tournament id on LiveEventBus.
 */
package com.fenlelia.vip.hxty3.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.callbacks3.ScheduleCache;
import app.common.TouchFeedback;
import app.livedata.LiveDataResult;
import app.res2.ColorRes2;
import app.res2.DrawableRes2;
import app.res2.LayoutIds;
import app.res2.ViewIds;
import app.util.ImageLoader;
import app.util.StringDefaults;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.api.DrameLixVM;
import com.fenlelia.vip.baselib.data.MatchDataItem;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.widget.drag.DrameLix;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.widget.viewpager.NoScrollViewPager;
import com.fenlelia.vip.hxty3.base.BaseESportsActivity;
import com.fenlelia.vip.hxty3.ui.adapter.CommonVpStateAdapter;
import com.fenlelia.vip.hxty3.ui.fragment.CompetitionTeamFragment;
import com.fenlelia.vip.hxty3.ui.fragment.DataRankingFragment;
import com.fenlelia.vip.hxty3.ui.fragment.MatchIntegralFragment;
import com.fenlelia.vip.hxty3.ui.fragment.TournamentMatchListFragment;
import com.fenlelia.vip.hxty3.vm.MatchDataVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import task.AsyncLoadTask;

import codec.StringDecoder;

import rxutil.RxJavaUtils;

@Route(path = "/E_MATCH/ROUTER_GAME_DETAIL")
public class GameDetailActivity extends BaseESportsActivity {
    private NoScrollViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private ImageView logoImage;
    private TextView nameText;
    private TextView timeText;
    private TextView prizeText;
    private TextView cityText;
    private ImageView gameBackground;
    private LinearLayout followLayout;
    private ImageView followIcon;
    private TextView followText;


    /**
     * Stays null until the first successful load, and toggleFollow ignores taps until then.
     */
    private MatchDataItem matchData;
    /**
     * Followed entries taken from the Intent. This can be null when the extra is missing, and
     * toggleFollow then replaces it with an empty list.
     */
    private List<DrameLix> matchLibs;
    private MatchDataVM matchDataVm;
    private DrameLix drameLix;
    private long matchId;
    private int gameCode;
    /**
     * Applied to matchData.isFollow on every successful load, in place of whatever the server
     * returned.
     */
    private boolean followedOnEntry;
    private DrameLixVM drameLixVm;

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_game_detail;
    }

    @Override
    protected void applyImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false);
        int transparent = ColorRes2.transparent;
        immersionBar.statusBarColor(transparent).navigationBarColor(transparent).navigationBarDarkIcon(true).init();
    }

    @Override
    protected void initViewModel() {
        // Only these four game codes get a background; any other code keeps the layout's default.
        if (gameCode == MatchEnum.DOTA.code) {
            gameBackground.setBackgroundResource(DrawableRes2.bg_game_detail_dota);
        } else if (gameCode == MatchEnum.CS.code) {
            gameBackground.setBackgroundResource(DrawableRes2.bg_game_detail_cs);
        } else if (gameCode == MatchEnum.LOL.code) {
            gameBackground.setBackgroundResource(DrawableRes2.bg_game_detail_lol);
        } else if (gameCode == MatchEnum.KOG.code) {
            gameBackground.setBackgroundResource(DrawableRes2.bg_game_detail_kog);
        }
        matchDataVm.requestMatchData(matchId, gameCode);

    }

    @Override
    protected void onPostPresenterInit() {
        matchDataVm = getViewModel(MatchDataVM.class);
        drameLixVm = getViewModel(DrameLixVM.class);

    }


    @Override
    protected void findViews() {
        viewPager = findViewById(ViewIds.view_pager);
        tabLayout = findViewById(ViewIds.tab_layout);
        logoImage = findViewById(ViewIds.iv_logo);
        nameText = findViewById(ViewIds.tv_name);
        timeText = findViewById(ViewIds.tv_time);
        prizeText = findViewById(ViewIds.tv_prize_pool);
        cityText = findViewById(ViewIds.tv_city);
        gameBackground = findViewById(ViewIds.iv_game_bg);
        followLayout = findViewById(ViewIds.ll_follow);
        followIcon = findViewById(ViewIds.iv_follow);
        followText = findViewById(ViewIds.tv_follow);
        setupViewPager();
    }

    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // 积分榜
        MatchIntegralFragment integralFragment = MatchIntegralFragment.newInstance(gameCode, matchId + "", false);
        fragments.add(integralFragment);

        // 赛事赛程
        TournamentMatchListFragment scheduleFragment = TournamentMatchListFragment.newInstance(gameCode, matchId + "");
        fragments.add(scheduleFragment);

        String[] titles;
        // KOG gets three tabs (standings, schedule, ranking), and every other game gets four with
        // the teams tab third. The titles array must have one entry per fragment for the tab
        // layout to label each page.
        if (gameCode == MatchEnum.KOG.code) {
            titles = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")};
        } else {
            titles = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", "")};
            // 参赛队伍
            CompetitionTeamFragment competitionTeamFragment = CompetitionTeamFragment.newInstance(matchId, gameCode);
            fragments.add(competitionTeamFragment);
        }

        DataRankingFragment rankingFragment = DataRankingFragment.newInstance(matchId, gameCode);
        fragments.add(rankingFragment);

        viewPager.setAdapter(new CommonVpStateAdapter((getSupportFragmentManager()), fragments));
        // Keeps every page alive off screen. For example, with 4 fragments the limit is 4, so
        // switching tabs never recreates a fragment.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, titles);
        viewPager.setScroll(true);
        tabLayout.setSnapOnTabClick(true);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Vibrates on every page change, whether it comes from a swipe or a tab tap.
                TouchFeedback.INSTANCE.vibrate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData2() {
        findView(ViewIds.iv_back).setOnClickListener(this::onBackClick);
        followLayout.setOnClickListener(this::onFollowClick);
    }

    @Override
    protected void onPreInit() {
        Intent intent = getIntent();
        // Without an Intent, every field keeps its default: ids of 0, not followed, and a null
        // list.
        if (intent == null) {
            return;
        }
        // A missing extra gives 0L or 0, and those values then reach the fragments and the data
        // request.
        matchId = intent.getLongExtra(StringDecoder.decode("", ""), 0L);
        gameCode = intent.getIntExtra(StringDecoder.decode("", ""), 0);
        followedOnEntry = intent.getBooleanExtra(StringDecoder.decode("", ""), false);
        matchLibs = intent.getParcelableArrayListExtra(StringDecoder.decode("", ""));

    }

    private void onBackClick(View v) {
        finish();
    }

    private void onFollowClick(View v) {
        toggleFollow();
    }


    @Override
    protected void onBeforeLoad() {
        // Errors only show the message in a toast. A null success value is ignored, so the header
        // keeps its previous content.
        matchDataVm.matchDataItem.observe(this, new LiveDataObserver<MatchDataItem>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                super.onError(code, msg);
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(MatchDataItem mData) {
                if (mData != null) {
                    matchData = mData;
                    // The server's follow flag is replaced by the flag passed in at entry, encoded
                    // as 1 or 0.
                    matchData.isFollow = followedOnEntry ? 1 : 0;
                    // The entry built here from the loaded data is the one toggleFollow appends
                    // when the user follows.
                    drameLix = DrameLix.getDrameLix(matchData);
                    bindMatchInfo();
                }
            }
        });

        // The save started in toggleFollow reports back through this observer.
        drameLixVm.userLibUploadResult.observe(this, this::onFollowResult);
    }

    private void updateFollowState() {
        // 0 means not followed; any other value uses the selected background, hides the icon and
        // switches text and colour.
        followLayout.setBackgroundResource(matchData.isFollow == 0 ? DrawableRes2.bg_follow_normal : DrawableRes2.bg_follow_selected);
        followIcon.setVisibility(matchData.isFollow == 0 ? View.VISIBLE : View.GONE);
        followText.setText(matchData.isFollow == 0
                ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        followText.setTextColor(matchData.isFollow == 0
                ? Color.parseColor(StringDecoder.decode("", ""))
                : Color.parseColor(StringDecoder.decode("", "")));
    }

    private void bindMatchInfo() {
        ImageLoader.displayDefaultUrl(this, matchData.logoUrl, logoImage);
        nameText.setText(matchData.cnName);
        // Shows the start time, a separator, then the end time, or a fallback string when the end
        // time is null or empty.
        timeText.setText( matchData.startTime
                + StringDecoder.decode("", "")
                + (TextUtils.isEmpty(StringDefaults.orEmpty(matchData.endTime))
                ? StringDecoder.decode("", "") : matchData.endTime)
        );

        prizeText.setText(matchData.pricePool);
        cityText.setText(matchData.cityName);
        updateFollowState();
    }

    private void onFollowResult(LiveDataResult liveDataResult) {
        // Always hides the spinner that toggleFollow showed, whether the save succeeded or failed.
        dismissLoading();
        if (liveDataResult.isSuccessed()) {
            // Math.abs(1 - isFollow) flips 0 to 1 and 1 to 0. The toast text is then picked from
            // the new state.
            matchData.isFollow = Math.abs(1 - matchData.isFollow);
            ToastUtils.show(matchData.isFollow == 1
                    ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
            updateFollowState();
            // Caches the edited list and posts the tournament id, parsed to Long, so observers of
            // that bus key can react.
            ScheduleCache.saveMatches(matchLibs);
            LiveEventBus.get(StringDecoder.decode("", ""), Long.class)
                    .post(NumberUtils.parseLong(matchData.id));
        } else {
            // On failure isFollow and the button styling stay as they were.
            showShortToast(StringDecoder.decode("", ""));
        }
    }

    private void toggleFollow() {
        // A tap before the data loads does nothing, not even vibrate.
        if (matchData == null) return;
        TouchFeedback.INSTANCE.vibrate();
        if (matchLibs == null) {
            matchLibs = new ArrayList<>();
        }
        showLoading();
        // doInBackground edits matchLibs and returns an unused string. onComplete hands the list
        // to saveFollowedLibs, whose result comes back through userLibUploadResult.
        RxJavaUtils.subscribeWithDefaultErrorHandler(new AsyncLoadTask<String, String>("") {
            @Override
            public String doInBackground(String s) {
                // The branch is chosen from the state before the tap. isFollow itself flips only
                // after the save reports success.
                if (matchData.isFollow == 1) {
                    // 取消收藏
                    DrameLix target = null;
                    // Only the first entry whose tournament id equals the parsed matchData.id is
                    // removed. If none matches, the list is saved unchanged.
                    for (DrameLix lib : matchLibs) {
                        if (lib.getTournamentId() == NumberUtils.parseLong(matchData.id)) {
                            target = lib;
                            break;
                        }
                    }
                    if (target != null) {
                        // Removes the followed entry from matchLibs.
                        matchLibs.remove(target);
                    }
                } else {
                    // 添加收藏
                    matchLibs.add(drameLix);
                }
                return "";
            }

            @Override
            public void onComplete(String s) {
                drameLixVm.saveFollowedLibs(matchLibs);
            }
        });
    }
}
