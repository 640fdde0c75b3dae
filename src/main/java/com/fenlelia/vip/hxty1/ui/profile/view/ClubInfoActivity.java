/*
 * Shows a club profile page: a header with logo, name and standing, and four tabs that are built
 * once the club's basic info arrives. The team id, season id and a lookup type come from the
 * launching intent. The inherited start-up path calls loadData, which asks ProfileClubVM to fetch
 * by team id when the type is 2 and by the other lookup otherwise. Two LiveData streams answer.
 * The season stream replaces teamId and seasonId. The basics stream fills the header, calls
 * setupTabs and posts the bean on an event bus that ClubDatumFragment listens to.
 */
package com.fenlelia.vip.hxty1.ui.profile.view;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.widget.MultTextView;
import com.fenlelia.vip.hxty1.ui.personal.view.InfoDynamicFragment;
import com.fenlelia.vip.hxty1.ui.profile.data.ClubBasicsInfoBean;
import com.fenlelia.vip.hxty1.ui.profile.data.ClubTeamSeasonIdBean;
import com.fenlelia.vip.hxty1.ui.profile.presenter.ProfileClubVM;
import com.fenlelia.vip.hxty1.ui.profile.view.fragments.ClubDatumFragment;
import com.fenlelia.vip.hxty1.ui.profile.view.fragments.PlayerFragment;
import com.fenlelia.vip.hxty1.ui.profile.view.fragments.RaceFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;
import app.util.ImageLoader;

public class ClubInfoActivity extends ProfileBaseActivity {
    private String teamId;
    private String seasonId;
    private String teamAlias;
    /**
     * Lookup mode. It defaults to 2 when the intent carries no value, and 2 selects loadByTeamId
     * in loadData.
     */
    private int type = 2;

    private ImageView logoView;
    private TextView teamNameView;
    private MultTextView statsView;
    private MultTextView rankView;

    private ProfileClubVM viewModel;

    @Override
    protected void findViews() {
        // The base version inflates the header layout from getHeaderLayoutId, so the lookups below
        // run after it and can reach views in that header.
        super.findViews();
        logoView = findViewById(IdRes2.lg5);
        teamNameView = findViewById(IdRes2.lg2);
        statsView = findViewById(IdRes2.lg7);
        rankView = findViewById(IdRes2.lgs);
    }


    @Override
    protected void loadData() {
        // Shows the loading placeholder, which each observer hides when a result or error arrives.
        // viewModel must already be set by onPostPresenterInit, because it is used right after.
        showPlaceholderLoading();
        if (2 == type) {
            viewModel.loadByTeamId(teamId);
        } else {
            viewModel.loadByAlias(teamId);
        }
    }

    /**
     * Called from the basics observer with a non-null bean. setupTabs runs first and reads
     * teamAlias, teamId and seasonId through createFragments, so those must be current by then. A
     * missing team leaves the name unchanged, and a missing rank leaves the logo and rank row
     * unchanged.
     */
    private void showClubInfo(ClubBasicsInfoBean value) {
        setupTabs();
        statsView.setTexts(getString(StringRes2.ux), getString(StringRes2.uf), getString(StringRes2.uq));
        ClubBasicsInfoBean.TeamBean team = value.getTeam();
        ClubBasicsInfoBean.TeamRankBean teamRank = value.getTeamRank();
        if (team != null) teamNameView.setText(team.getCnName());

        if (teamRank != null) {
            ImageLoader.displayMdp(activityContext, teamRank.getLogo(), logoView);

            int win = teamRank.getWin();
            int draw = teamRank.getDraw();
            int lost = teamRank.getLost();

            // The rank row holds the rank as text, a win-draw-loss record and the recent records.
            // For 10 wins, 3 draws and 2 losses the middle text is 10胜3平2负.
            rankView.setTexts(teamRank.getTeamRank() + "", win + "胜" + draw + "平" + lost + "负"
                    , value.getRecentRecords());
        }
    }

    @Override
    protected void onPostPresenterInit() {
        super.onPostPresenterInit();
        viewModel = getViewModel(ProfileClubVM.class);
    }

    @Override
    protected void initViewModel() {
        // Extras are read before super.initViewModel because the base version calls loadData,
        // which uses teamId and type.
        Intent intent = getIntent();
        if (intent != null) {
            teamId = intent.getStringExtra("teamId");
            seasonId = intent.getStringExtra("seasonId");
            type = intent.getIntExtra("type", 2);
        }
        super.initViewModel();
    }

    @Override
    protected void initData() {
        super.initData();
        // Season result: it replaces teamId and seasonId, which the player and race tabs receive
        // the next time the tabs are built. A null value shows the error placeholder, and a
        // failure shows the empty one.
        viewModel.teamSeasonData.observe(this, new LiveDataObserver<ClubTeamSeasonIdBean>() {
            @Override
            public void onSuccess(ClubTeamSeasonIdBean value) {
                hidePlaceholder();

                if (value != null) {
                    teamId = value.getTeamId();
                    seasonId = value.getSeasonId();

                } else {
                    showPlaceholderError("");
                }
            }

            @Override
            public void onError(int code, String msg) {
                hidePlaceholder();
                showPlaceholderEmpty("");
            }
        });


        // Basics result: teamAlias is taken before showClubInfo so that the first tab, built
        // inside setupTabs, gets it. The same bean is then posted under the bus key that
        // ClubDatumFragment observes to fill its team fields.
        viewModel.basicsData.observe(this, new LiveDataObserver<ClubBasicsInfoBean>() {
            @Override
            public void onSuccess(ClubBasicsInfoBean value) {
                hidePlaceholder();

                if (value != null) {
                    ClubBasicsInfoBean.TeamBean team = value.getTeam();
                    if (team != null) {
                        teamAlias = team.getCnAlias();
                    }
                    hidePlaceholder();
                    showClubInfo(value);
                    //球队资料
                    LiveEventBus.get("KEY_DISPATCH_CLUB_BASICS_INF0_EVENT", ClubBasicsInfoBean.class).post(value);
                } else {
                    showPlaceholderError("");
                }
            }

            @Override
            public void onError(int code, String msg) {
                hidePlaceholder();
                showPlaceholderEmpty("");
            }
        });
    }


    @Override
    protected List<BaseFragment> createFragments() {
        // Pages are listed in the same order as getTabTitles. The first page gets an empty string
        // when no alias is known.
        List<BaseFragment> arrayList = new ArrayList<>();
        arrayList.add(InfoDynamicFragment.newInstance(TextUtils.isEmpty(teamAlias) ? "" : teamAlias));
        arrayList.add(PlayerFragment.newInstance(teamId, seasonId));
        arrayList.add(RaceFragment.newInstance(teamId, seasonId));
        arrayList.add(new ClubDatumFragment());
        return arrayList;
    }


    @Override
    protected String[] getTabTitles() {
        return new String[]{
                ResourceUtils.getString(StringRes2.ua),
                ResourceUtils.getString(StringRes2.u_),
                ResourceUtils.getString(StringRes2.uw),
                ResourceUtils.getString(StringRes2.ut)
        };
    }

    @Override
    protected int getHeaderLayoutId() {
        return LayoutRes2.mqh;
    }
}
