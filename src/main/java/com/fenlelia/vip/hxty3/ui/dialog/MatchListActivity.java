/*
 * An activity shown as a bottom-anchored, full-width window that lists the matches of one league,
 * passed in through the Intent. findViews reads a MatchInfo parcelable and a JSON list of
 * MatchItem, fills MatchListRcvAdapter in date mode and picks a tournament logo. initViewModel
 * sets the league title, and initData wires row clicks and follow/unfollow results. Tapping a row
 * closes this screen and opens the detail screen for that match's game type. The follow icon calls
 * CommonMatchVM, whose LiveData results update the row and post on LiveEventBus. When the activity
 * is destroyed, the matches list is posted as JSON.
 */
package com.fenlelia.vip.hxty3.ui.dialog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.data.MatchItem;
import com.fenlelia.vip.common.base.BaseActivity;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.vm.CommonMatchVM;
import com.fenlelia.vip.hxty3.ui.activity.CsDetailActivity;
import com.fenlelia.vip.hxty3.ui.activity.DotaDetailActivity;
import com.fenlelia.vip.hxty3.ui.activity.KogDetailActivity;
import com.fenlelia.vip.hxty3.ui.activity.LolMatchDetailActivity;
import com.fenlelia.vip.hxty3.ui.adapter.MatchListRcvAdapter;
import com.fenlelia.vip.hxty3.vm.MatchListVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.common2.ClickThrottle;
import codec.StringDecoder;
import app.res2.LayoutIds;
import app.res2.ViewIds;
import toast.ToastUtils;
import app.util.ImageLoader;
import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc同一联赛赛程列表
 */

public class MatchListActivity extends BaseActivity{

    private TextView titleView;
    private ImageView logoView;
    private MatchListVM matchListVM;
    private CommonMatchVM commonMatchVM;
    private MatchListRcvAdapter adapter;
    private MatchInfo matchInfo;
    /**
     * Starts empty, is replaced by the parsed Intent extra in findViews, and is cleared and nulled
     * in onDestroy.
     */
    private List<MatchItem> matches = new ArrayList<>();
    /**
     * Taken from the first match when the list is non-empty, otherwise from matchInfo.
     */
    private String tournamentLogo;

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_match_list;
    }

    @Override
    protected void onPostPresenterInit() {
        matchListVM = getViewModel(MatchListVM.class);
        commonMatchVM = getViewModel(CommonMatchVM.class);
    }

    @Override
    public void findViews() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Bottom gravity with full width places the window along the bottom edge of the screen.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        Intent intent = getIntent();
        // Both extras are read under decoded keys, so a caller must put them under the same keys.
        matchInfo = intent.getParcelableExtra (StringDecoder.decode("", ""));
        matches = JsonUtil.parseList(intent.getStringExtra(StringDecoder.decode("", "")),MatchItem.class);
        RecyclerView matchRcv = findViewById(ViewIds.rv_match_list);
        findViewById(ViewIds.view_top_bar).setVisibility(View.GONE);
        findViewById(ViewIds.view_top_action).setVisibility(View.GONE);
        titleView = findViewById(ViewIds.tv_league_title);
        logoView = findViewById(ViewIds.iv_tournament_logo);
        matchRcv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MatchListRcvAdapter(this);
        // Date mode is switched on before the data is added.
        adapter.setDateMode(true);
        adapter.addData(matches);
        matchRcv.setAdapter(adapter);
        // Logo precedence: the first match's tournament logo wins; when that is null or empty, or
        // the list is empty, matchInfo's logo is used.
        if (matches !=null && matches.size() > 0){
            tournamentLogo = matches.get(0).getTournamentLogo();
        }
        if (TextUtils.isEmpty(tournamentLogo)){
            tournamentLogo = matchInfo.getTournamentLogo();
        }
        ImageLoader.displayPlaceholderTeam(this,tournamentLogo,logoView);
    }

    @Override
    public void initViewModel() {
        if (matchInfo == null) {
            return;
        }
        if (titleView !=null){
            titleView.setText(matchInfo.getLeagueName() + "");
        }
    }

    /**
     * Finds the first adapter item whose id equals matchId, sets its follow flag to 1 or 0,
     * refreshes that row, then posts true on a LiveEventBus channel.
     */
    private void updateFollowState(String matchId, boolean hasFollow) {
        if (adapter == null) {
            return;
        }
        List<MatchItem> list =adapter.getData();
        int changePostion= -1;
        MatchItem matchItem;
        for(int position = 0, size = list.size(); position < size; position++){
            matchItem=list.get(position);
            // An empty or null matchId skips every item, so nothing is changed.
            if(TextUtils.isEmpty(matchId)){
                continue;
            }
            if(matchId.equals(matchItem.getMatchId())){
                changePostion = position;
                matchItem.setHasFollow(hasFollow ? 1 : 0);
                break;
            }
        }
        adapter.notifyItemChanged(changePostion);
        LiveEventBus.get(StringDecoder.decode("", "")
                ,Boolean.class).post(true);
    }
    @Override
    protected void initData() {
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // Success for both follow and unfollow delivers the match id, which drives the row update;
        // an error only shows a toast.
        commonMatchVM.followMatchLive.observe(this,new LiveDataObserver<String>() {
            @Override
            public void onError(int code,@Nullable String errorM) {
                ToastUtils.show(StringDecoder.decode("", ""));
            }

            @Override
            public void onSuccess(String matchId) {
                ToastUtils.show(StringDecoder.decode("", ""));
                updateFollowState(matchId, true);

            }
        });
        commonMatchVM.unfollowMatchLive.observe(this,new LiveDataObserver<String>() {
            @Override
            public void onError(int code,@Nullable String errorM) {
                ToastUtils.show(StringDecoder.decode("", ""));
            }

            @Override
            public void onSuccess(String matchId) {

                showLongToast(StringDecoder.decode("", ""));
                MatchListActivity.this.updateFollowState(matchId,false);
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MatchItem matchItem = (MatchItem) adapter.getData().get(position);
        // Rows whose item type is 2 ignore taps.
        if (matchItem.getItemType() == 2) {
            return;
        }
        // The screen is finished first, then the detail screen for the match id is started in the
        // same call.
        finish();
        openMatchDetail(matchItem.getMatchId(), matchItem.getMatchType());
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int which) {
        MatchItem matchItem = (MatchItem) adapter.getItem(which);
        // Only the follow icon is handled: a hasFollow of 0 sends a follow request, and any other
        // value sends an unfollow.
        if(view.getId() == ViewIds.iv_follow){
            if(matchItem.getHasFollow() == 0){
                commonMatchVM.followMatch(matchItem.getMatchType(),
                        matchItem.getMatchId());
            }else{
                commonMatchVM.unfollowMatch(matchItem.getMatchType(),
                        matchItem.getMatchId());
            }
        }
    }
    private void openMatchDetail(String matchId, int type) {
        // ClickThrottle can drop a rapid repeat tap. A type matching none of the four MatchEnum
        // codes opens nothing.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        if (type == MatchEnum.CS.code) {
            CsDetailActivity.start(this, matchId);
        } else if (type == MatchEnum.DOTA.code) {
            DotaDetailActivity.startDotaDetail(this, matchId);
        } else if (type == MatchEnum.KOG.code) {
            KogDetailActivity.startKogDetail(this, matchId);
        } else if (type == MatchEnum.LOL.code) {
            LolMatchDetailActivity.start(this, matchId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list must be serialized before the next two lines clear and null it.
        LiveEventBus.get(StringDecoder.decode("", "")
                ,String.class).post(JsonUtil.toJson(matches));
        matches.clear();
        matches = null;
    }

}
