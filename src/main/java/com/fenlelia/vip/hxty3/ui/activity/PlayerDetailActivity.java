/*
 * Shows an e-sports player's detail page: a collapsing header with avatar, team, country and
 * position, a follow button, and sections for basic stats, common heroes and match history. The
 * screen is started with game type, player id and team id extras, which onPreInit reads.
 * CompetitionTeamVM supplies player detail and the team's tournament list through LiveData
 * observers registered in onBeforeLoad. A header picker then reloads detail either for a chosen
 * tournament or for a season page. CommonMatchVM handles follow toggles, including one deferred
 * across a login that is signalled on an event bus.
 */
package com.fenlelia.vip.hxty3.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.vm.CommonMatchVM;
import com.fenlelia.vip.hxty3.base.BaseESportsActivity;
import com.fenlelia.vip.hxty3.model.PlayerDetailInfoData;
import com.fenlelia.vip.hxty3.model.TeamtournamentBean;
import com.fenlelia.vip.hxty3.vm.CompetitionTeamVM;
import com.fenlelia.vip.hxty3.widget.PlayerBasicsDataLayout;
import com.fenlelia.vip.hxty3.widget.PlayerCommonHeroLayout;
import com.fenlelia.vip.hxty3.widget.PlayerExtHeaderLayout;
import com.fenlelia.vip.hxty3.widget.PlayerMatchHistoryLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.customimageviewlib.CustomImageView;

import toast.ToastUtils;

import app.common2.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import app.res2.ColorRes2;
import res.LayoutIds;
import app.res2.ViewIds;

import position.PositionHelper;

import app.util.ImageLoader;

import codec.StringDecoder;

import app.link.MatchNavigator;

/**
 * 战队选手Detail
 */
@Route(path = "/E_MATCH/TEAM_DATA_PLAYER_DETAIL_ACTIVITY")
public class PlayerDetailActivity extends BaseESportsActivity {

    /**
     * Falls back to the DOTA code in onPreInit when no game type extra is passed, and selects the
     * CS and LOL branches in bindPlayerInfo.
     */
    private int gameType;
    private CompetitionTeamVM teamVM;
    private CommonMatchVM matchVM;
    private String teamId;
    /**
     * Null until a tournament is picked, and set to an empty string in season mode; it is passed
     * as-is to loadPlayerDetail.
     */
    private String tournamentId;
    private List<TeamtournamentBean> teamTournaments;
    /**
     * Filled in the same order as teamTournaments, so a picker index addresses both lists alike.
     */
    private List<String> tournamentNames = new ArrayList<>();
    private PlayerDetailInfoData playerInfo;
    /**
     * 1-based page sent with each detail request; season mode derives it from the picker index.
     */
    private int page = 1;
    private ImageView backButton;
    private View overlayView;
    private ImageView followButton;
    private TextView playerNameText;
    private TextView positionText;
    private CustomImageView blurredAvatar;
    private LinearLayout headerLayout;
    private String playerId;
    private CustomImageView avatarImage;
    private AppBarLayout appBar;
    private Toolbar toolbar;
    private PlaceholderView placeholderView;
    private ImageView teamLogo;
    private TextView teamNameText;
    private PlayerExtHeaderLayout extHeader;
    private PlayerBasicsDataLayout basicsDataLayout;
    private PlayerCommonHeroLayout heroLayout;
    private PlayerMatchHistoryLayout matchHistoryLayout;
    private TextView subtitleText;
    private ImageView countryLogo;

    // 登录后自动关注
    private boolean pendingFollow = false;

    /**
     * Runs on every login event message whatever its Boolean value; applyPendingFollow is
     * scheduled 800 ms later on the header view's message queue.
     */
    private void onLoginStateChanged(Boolean success) {
        headerLayout.postDelayed(this::applyPendingFollow, 800);
    }

    /**
     * Sends the deferred follow toggle only if one was requested while logged out and player
     * detail has loaded. The flag is cleared after sending so a later login event does not repeat
     * it; if playerInfo is still null the flag stays set.
     */
    private void applyPendingFollow() {
        if (pendingFollow && playerInfo != null) {
            matchVM.followPlayer(playerId, gameType, playerInfo.isFollow == 0);
            pendingFollow = false;
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Logged-out users are sent to login and the request is remembered in pendingFollow. Logged-in
     * users toggle directly; the third argument is true when the player is not followed yet
     * (isFollow 0) and false otherwise.
     */
    private void onFollowClick(View view) {
        if (!UserSession.isLoggedIn()) {
            MatchNavigator.openLoginRegister(getSelf());
            pendingFollow = true;
            return;
        }
        if (playerInfo == null) return;
        matchVM.followPlayer(playerId, gameType, playerInfo.isFollow == 0);
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        //CollapsingToolbarLayout完全展开时verticalOffset=0，完全收缩verticalOffset=-appBarLayout.getTotalScrollRange();
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // Worked example: a range of 400 and an offset of -200 give a ratio of 0.5. The name is
        // then at alpha 0.5 and the three collapsed-state views at 0.25; at an offset of -400 the
        // ratio is 1.
        float offsetRatio = (float) Math.abs(verticalOffset) / totalScrollRange;

        //Collapsing展开时Title显示，Collapsing收缩时Title隐藏
        playerNameText.setAlpha(1.0f - offsetRatio);
        //当完全折叠时，显示状态栏背景颜色
        if(offsetRatio != 1) {
            // Below full collapse these views reach at most half opacity, so they become fully
            // opaque only once the bar is completely collapsed.
            positionText.setAlpha(offsetRatio / 2);
            blurredAvatar.setAlpha(offsetRatio / 2);
            overlayView.setAlpha(offsetRatio / 2);
        }else{
            positionText.setAlpha(1);
            blurredAvatar.setAlpha(1);
            overlayView.setAlpha(1);
        }
    }

    /**
     * Handles a picker selection and returns whether a reload was started. Tournament mode
     * (isSeason false) needs the tournament list to have loaded: names are pushed into the header
     * and the chosen entry's id becomes tournamentId. It returns false if either list is empty,
     * the index is past the end, or the entry has no id. Season mode clears tournamentId and turns
     * the index into a 1-based page, so index 2 loads page 3.
     */
    private boolean onTournamentSelected(boolean isSeason, int index, String text) {
        boolean isReload = true;
        //判断之前数据是否获取失败了，重新获取
        if (!isSeason) {
            if (tournamentNames == null || tournamentNames.isEmpty()) {
                showLongToast(StringDecoder.decode("", ""));
                return false;
            }
            extHeader.setDataList(tournamentNames);

            if (teamTournaments == null || teamTournaments.isEmpty() || teamTournaments.size() <= index) {
                showLongToast(StringDecoder.decode("", ""));
                return false;
            }
            // An index of -1 passes the size check above and is mapped to the first tournament.
            index = index == -1 ? 0 : index;
            TeamtournamentBean tournamentBean = teamTournaments.get(index);
            if (tournamentBean != null && tournamentBean.tournamentId != 0) {
                tournamentId = String.valueOf(tournamentBean.tournamentId);
            } else {
                return false;
            }
        } else {
            tournamentId = "";
            page = index == -1 ? 1 : index + 1;
        }
        // Both branches that reach here reload with the updated tournamentId and page; the result
        // comes back through the playerDetail observer.
        showLoading();
        teamVM.loadPlayerDetail(gameType, playerId, teamId, tournamentId, page);
        return isReload;
    }

    /**
     * Fills the header from playerInfo, which the caller must have set non-null. The same picture
     * URL feeds both the sharp and the blurred avatar, and the team name prefers the alias over
     * the full name.
     */
    private void bindPlayerInfo() {
        // 选手名称
        playerNameText.setText(playerInfo.playerName);
        ImageLoader.displayPlaceholderM30(this, playerInfo.playerPicUrl, avatarImage);
        ImageLoader.displayPlaceholderM30(this, playerInfo.playerPicUrl, blurredAvatar);

        // 战队标志
        ImageLoader.displayPlaceholderTeam(this, playerInfo.teamLogo, teamLogo);

        // 国家标志
        ImageLoader.displayPlaceholderM30(this, playerInfo.countryLogo, countryLogo);

        // 战队名
        teamNameText.setText(TextUtils.isEmpty(playerInfo.aliasTeam) ? playerInfo.fullNameTeam : playerInfo.aliasTeam);

        // 副标题（定位）
        if (gameType == MatchEnum.CS.code) {
            // For CS the subtitle is hidden and the collapsed text shows only the name. Other
            // games append a position label from PositionHelper, which is also told whether the
            // game is LOL.
            subtitleText.setVisibility(View.GONE);
            positionText.setText(playerInfo.playerName);
        } else {
            positionText.setText(playerInfo.playerName + StringDecoder.decode("", "") + PositionHelper.typeOfValue(NumberUtils.parseInt(playerInfo.position), gameType == MatchEnum.LOL.code));
            subtitleText.setText(PositionHelper.typeOfValue(NumberUtils.parseInt(playerInfo.position), gameType == MatchEnum.LOL.code));
        }

        // 关注状态
        followButton.setSelected(playerInfo.isFollow == 1);
    }

    /**
     * Opens the screen only when both ids parse to a non-zero number; otherwise it shows a toast
     * and starts nothing. A null context is ignored.
     */
    public static void start(Context context, int gameType, String playerId, String teamId) {
        if (context == null) return;
        if (NumberUtils.parseInt(playerId) != 0 && NumberUtils.parseInt(teamId) != 0) {
            Intent intent = new Intent(context, PlayerDetailActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), gameType);
            intent.putExtra(StringDecoder.decode("", ""), playerId);
            intent.putExtra(StringDecoder.decode("", ""), teamId);
            context.startActivity(intent);
        } else {
            ToastUtils.show(context, StringDecoder.decode("", ""));
        }
    }

    @Override
    protected void onPreInit() {
        // A null intent leaves gameType at 0 and both ids null.
        Intent intent = getIntent();
        if (intent == null) return;
        gameType = intent.getIntExtra(StringDecoder.decode("", ""), MatchEnum.DOTA.code);
        playerId = intent.getStringExtra(StringDecoder.decode("", ""));
        teamId = intent.getStringExtra(StringDecoder.decode("", ""));
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.mtp;
    }

    @Override
    protected void initViewModel() {
        //获取选手数据
        placeholderView.showLoading();
        // The first load uses page 1 and a still-null tournamentId. The tournament list is
        // requested alongside so the picker has data later; both calls need teamVM from
        // onPostPresenterInit and placeholderView from findViews.
        teamVM.loadPlayerDetail(gameType, playerId, teamId, tournamentId, page);
        teamVM.loadTournaments(gameType, teamId);
    }

    @Override
    protected void onPostPresenterInit() {
        // teamVM and matchVM are used by initViewModel, onBeforeLoad and the click handlers, so
        // they must be set before any of those run.
        teamVM = getViewModel(CompetitionTeamVM.class);
        matchVM = getViewModel(CommonMatchVM.class);
    }

    @Override
    protected void findViews() {
        backButton = (ImageView) findView(ViewIds.mxr);
        overlayView = findView(ViewIds.myf);
        followButton = (ImageView) findView(ViewIds.myw);
        playerNameText = (TextView) findView(ViewIds.n);
        positionText = (TextView) findView(ViewIds.myx);
        blurredAvatar = (CustomImageView) findView(ViewIds.myt);
        headerLayout = (LinearLayout) findView(ViewIds.m4x);
        subtitleText = (TextView) findView(ViewIds.m4q);
        avatarImage = (CustomImageView) findView(ViewIds.m4f);
        appBar = (AppBarLayout) findView(ViewIds.mxg);
        toolbar = (Toolbar) findView(ViewIds.ia);
        placeholderView = (PlaceholderView) findView(ViewIds.mfw);
        extHeader = (PlayerExtHeaderLayout) findView(ViewIds.m2j);
        teamLogo = (ImageView) findView(ViewIds.m41);
        teamNameText = (TextView) findView(ViewIds.mgk);
        countryLogo = (ImageView) findView(ViewIds.m43);
        basicsDataLayout = (PlayerBasicsDataLayout) findView(ViewIds.m2p);
        heroLayout = (PlayerCommonHeroLayout) findView(ViewIds.m2u);
        matchHistoryLayout = (PlayerMatchHistoryLayout) findView(ViewIds.m2o);
        // 沉浸式状态栏设置
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .statusBarColor(ColorRes2.transparent)
                .navigationBarColor(ColorRes2.white)
                .navigationBarDarkIcon(true)
                .init();

        // The toolbar is pushed down by the status bar height because the status bar is
        // transparent and fitsSystemWindows is off.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        //设置header高度
        int screenWidth = ScreenUtils.getScreenWidth(getSelf());
        // Keeps an 8:15 header ratio, dividing first in integers: a width of 1080 gives 72 * 8 =
        // 576 px. The status bar height is added below, so the content area stays 576 px tall
        // under the status bar.
        int headerHeight = ((screenWidth / 15) * 8);

        CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        lp.setMargins(0, statusBarHeight, 0, 0);
        toolbar.setLayoutParams(lp); // 使用 LayoutParams 对象来设置布局参数

        CollapsingToolbarLayout.LayoutParams headerlp = (CollapsingToolbarLayout.LayoutParams) headerLayout.getLayoutParams();
        headerlp.width = screenWidth;
        headerlp.height = headerHeight + statusBarHeight;
        headerLayout.setLayoutParams(headerlp);
    }

    @Override
    protected void initEvents() {
        // Login results arrive over the event bus, bound to this activity's lifecycle, and drive
        // the deferred follow.
        LiveEventBus.get(StringDecoder.decode("", ""), Boolean.class)
                .observe(this, this::onLoginStateChanged);
    }

    @Override
    protected void onBeforeLoad() {
        // A null detail is replaced with an empty object so every bind call below gets a non-null
        // instance. Both success and error clear the loading indicator and the placeholder.
        teamVM.playerDetail.observe(this, new LiveDataObserver<PlayerDetailInfoData>() {
            @Override
            public void onSuccess(PlayerDetailInfoData data) {
                dismissLoading();
                placeholderView.hide();
                if (data == null) {
                    data = new PlayerDetailInfoData();
                }
                playerInfo = data;
                bindPlayerInfo();
                basicsDataLayout.bindData(data, gameType);
                heroLayout.bindData(data, gameType);
                matchHistoryLayout.setData(data);
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                dismissLoading();
                placeholderView.hide();
                showLongToast("" + msg);

            }
        });
        teamVM.tournaments.observe(this, new LiveDataObserver<List<TeamtournamentBean>>() {
            @Override
            public void onSuccess(List<TeamtournamentBean> data) {
                // Names are appended in list order, so index i in tournamentNames matches index i
                // in teamTournaments, which onTournamentSelected relies on.
                teamTournaments = data;
                if (data != null && data.size() > 0) {
                    for (TeamtournamentBean teamtournamentBean : data) {
                        tournamentNames.add(teamtournamentBean.tournamentName);
                    }
                }
            }
        });
        matchVM.playerFollowLive.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // Flips the local flag after the server accepts (0 becomes 1, 1 becomes 0) and
                // updates the button without refetching detail. playerInfo is non-null here
                // because both follow paths check it before sending.
                playerInfo.isFollow = Math.abs(1 - playerInfo.isFollow);
                String str = playerInfo.isFollow == 1 ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
                ToastUtils.show(str);
                followButton.setSelected(playerInfo.isFollow == 1);
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    protected void initData2() {
        // The cast on the offset method reference picks the OnOffsetChangedListener overload of
        // addOnOffsetChangedListener.
        backButton.setOnClickListener(this::onBackClick);
        followButton.setOnClickListener(this::onFollowClick);
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);
        extHeader.setOnSelectListener(this::onTournamentSelected);
    }
}
