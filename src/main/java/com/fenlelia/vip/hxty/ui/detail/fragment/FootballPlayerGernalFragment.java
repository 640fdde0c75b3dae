/*
 * Shows a football player's profile as one scrolling list: a header with logos, personal details,
 * a career-stats table, an ability radar with rated text, and the transfer records below it. The
 * inflated header is added as the header view of the transfer adapter, so the whole page scrolls
 * within the transfer RecyclerView. onPreInit reads playerId and teamId, onPrepareData creates
 * BasketBallPlayerDetailVM, initEvents observes its three LiveData streams, and initData starts
 * the three matching loads. The view model must exist before initEvents runs. Career stats longer
 * than six rows, counting an inserted header row, are first shown cut down to six.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import router.Router;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.api.data.BasketBallPlayerCareerStat;
import com.fenlelia.vip.baselib.api.data.BasketBallPlayerInfo;
import com.fenlelia.vip.baselib.api.data.FootballPlayerAbility;
import com.fenlelia.vip.baselib.api.data.FootballPlayerTransferRecord;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.widget.RadarView;
import com.fenlelia.vip.hxty.ui.detail.adapter.BasketBallPlayerCareerStatAadapter;
import com.fenlelia.vip.hxty.ui.detail.adapter.FootballPlayerTransferRecordAdapter;
import com.fenlelia.vip.hxty.ui.match.score.presenter.BasketBallPlayerDetailVM;

import java.util.List;

import app.util.ImageLoader;

import app.resources4.ColorRes2;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class FootballPlayerGernalFragment extends BaseRefreshFragment {

    private BasketBallPlayerDetailVM viewModel;

    private RecyclerView transferRecyclerView;
    private BasketBallPlayerCareerStatAadapter careerAdapter;
    private FootballPlayerTransferRecordAdapter transferAdapter;

    private ImageView teamLogoImage;
    private ImageView countryLogoImage;
    private TextView birthdateText;
    private TextView heightWeightText;
    private TextView salaryText;
    private RecyclerView careerRecyclerView;
    private RadarView radarView;
    private TextView advantageText;
    private TextView weaknessText;
    private TextView positionText;
    private TextView attackText;
    private TextView techText;
    private TextView tacticsText;
    private TextView defenseText;
    private TextView creativityText;
    private TextView transferFeeText;
    private String playerId;
    private String teamId;

    /**
     * Stays 1 and is passed as the page number on every career-stats load.
     */
    private int pageNum = 1;
    /**
     * Holds the full career list, including the inserted header row. toggleCareerStats slices it
     * to six rows or shows it whole.
     */
    private List<BasketBallPlayerCareerStat> careerStats;
    /**
     * Set only when more than six rows arrive, and never cleared, so it enables the more button
     * for the rest of the fragment's life.
     */
    private boolean careerExpanded;
    private TextView moreCareerButton;

    /**
     * Depends on transferRecyclerView already being set, which initViews does before calling this.
     * The header is inflated with no parent and attached later through addHeaderView.
     */
    private void initHeaderView() {
        View headerView = LayoutInflater.from(getContext()).inflate(LayoutRes2.meu, null);
        teamLogoImage = headerView.findViewById(IdRes2.g5);
        countryLogoImage = headerView.findViewById(IdRes2.g3);
        birthdateText = headerView.findViewById(IdRes2.c0);
        heightWeightText = headerView.findViewById(IdRes2.c8);
        salaryText = headerView.findViewById(IdRes2.ci);
        careerRecyclerView = headerView.findViewById(IdRes2.lsr);
        radarView = headerView.findViewById(IdRes2.a6);
        attackText = headerView.findViewById(IdRes2.ad);
        techText = headerView.findViewById(IdRes2.ag);
        tacticsText = headerView.findViewById(IdRes2.ac);
        defenseText = headerView.findViewById(IdRes2.aj);
        creativityText = headerView.findViewById(IdRes2.ah);
        advantageText = headerView.findViewById(IdRes2.ap);
        weaknessText = headerView.findViewById(IdRes2.au);
        positionText = headerView.findViewById(IdRes2.ao);
        moreCareerButton = headerView.findViewById(IdRes2.mcy);
        transferFeeText = headerView.findViewById(IdRes2.l0u);


        transferRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        careerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        transferAdapter = new FootballPlayerTransferRecordAdapter();
        transferAdapter.addHeaderView(headerView);
        transferRecyclerView.setAdapter(transferAdapter);
        careerAdapter = new BasketBallPlayerCareerStatAadapter(false);
        careerRecyclerView.setAdapter(careerAdapter);

        moreCareerButton.setOnClickListener(this::toggleCareerStats);

        // Both header areas open the same team-detail route with sportId 1. teamId must hold a
        // decimal integer, because Integer.parseInt throws NumberFormatException otherwise.
        headerView.findViewById(IdRes2.cl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.getInstance().build("/SCORE/DrameLixDetailTeamActivity").withSerializable("sportId", 1)
                        .withSerializable("teamId", Integer.parseInt(teamId)).navigation(context);
            }
        });

        headerView.findViewById(IdRes2.ck).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Router.getInstance().build("/SCORE/DrameLixDetailTeamActivity").withSerializable("sportId", 1)
                        .withSerializable("teamId", Integer.parseInt(teamId)).navigation(context);
            }
        });

    }

    /**
     * Does nothing unless careerExpanded is true. Each click alternates between the first six rows
     * and the full list, with matching button colors. For example, with 10 rows the adapter first
     * holds 6; a click finds 6 (not more than 6) and shows all 10; the next click finds 10 and
     * cuts back to 6.
     */
    private void toggleCareerStats(View view) {
        if (careerExpanded) {
            if (careerAdapter.getData().size() > 6) {
                moreCareerButton.setTextColor(getResources().getColor(ColorRes2.skin_959db0_66ffffff));
                moreCareerButton.setBackgroundResource(DrawableIds.mg8);
                careerAdapter.setNewData(careerStats.subList(0, 6));
            } else {
                moreCareerButton.setTextColor(getResources().getColor(ColorRes2.color_67B6FF));
                moreCareerButton.setBackgroundResource(DrawableIds.mgy);
                careerAdapter.setNewData(careerStats);
            }
        }
    }

    /**
     * Both ids are passed as strings under the "playerId" and "teamId" keys that onPreInit reads.
     */
    public static FootballPlayerGernalFragment newInstance(String playerId, String teamId) {
        Bundle args = new Bundle();
        args.putString("playerId", playerId);
        args.putString("teamId", teamId);
        FootballPlayerGernalFragment fragment = new FootballPlayerGernalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.ms4;
    }

    @Override
    protected void initViews() {
        // findViewOrNull is used here, but initHeaderView calls methods on this view without a
        // null check, so the layout must contain it.
        transferRecyclerView = (RecyclerView) findViewOrNull(IdRes2.ls4);
        initHeaderView();
    }

    @Override
    protected void initEvents() {
        viewModel.careerStatsLive.observe(this, new LiveDataObserver<List<BasketBallPlayerCareerStat>>() {
            @Override
            public void onError(int failCode, String errorMsg) {
                super.onError(failCode, errorMsg);
                hideLoadingDialog();
                careerAdapter.setNewData(null);
            }

            @Override
            public void onSuccess(List<BasketBallPlayerCareerStat> careerStatList) {
                hideLoadingDialog();

                // A row with itemType 1 is inserted at index 0 of the received list itself, so the
                // size count includes it. For example, 8 stats become 9 rows, which is more than
                // 6, so header plus 5 stats are shown and the button is enabled. 5 stats become
                // exactly 6 rows and are shown in full.
                if (careerStatList != null && careerStatList.size() > 0) {
                    //增加表头
                    BasketBallPlayerCareerStat section = new BasketBallPlayerCareerStat();
                    section.itemType = 1;
                    careerStatList.add(0, section);
                    careerStats = careerStatList;
                    if (careerStats.size() <= 6) {
                        careerAdapter.setNewData(careerStatList);

                    } else {
                        careerExpanded = true;
                        // subList returns a view backed by careerStats, not a copy, so the adapter
                        // shares those rows.
                        careerAdapter.setNewData(careerStats.subList(0, 6));
                    }
                } else {
                    careerAdapter.setNewData(null);
                }


            }
        });

        viewModel.abilityLive.observe(this, new LiveDataObserver<FootballPlayerAbility>() {
            @Override
            public void onSuccess(FootballPlayerAbility ability) {
                if (ability != null) {
                    // The radar values go in the order att, tec, tac, def, cre, the same order as
                    // the five bracketed labels below. A null ability leaves every ability view
                    // unchanged.
                    Double[] regionData = new Double[5];
                    regionData[0] = ability.getDoubleData(ability.att);
                    regionData[1] = ability.getDoubleData(ability.tec);
                    regionData[2] = ability.getDoubleData(ability.tac);
                    regionData[3] = ability.getDoubleData(ability.def);
                    regionData[4] = ability.getDoubleData(ability.cre);
                    radarView.setRegionData(regionData);

                    Log.i("LDF"," ablility = " + ability.toString());

                    // An empty or null field shows "-". Html.fromHtml renders the font tag so that
                    // only the label takes the color.
                    String s = "<font color=#ff3939> 优点: </font>" + (TextUtils.isEmpty(ability.advantages)?"-":ability.advantages);
                    advantageText.setText(Html.fromHtml(s));

                    String s1 = "<font color=#4fce4f> 弱点: </font>" + (TextUtils.isEmpty(ability.weaknesses)?"-":ability.weaknesses);
                    weaknessText.setText(Html.fromHtml(s1));

                    String s2 = "<font color=" + "#52a2ff" + "> 位置: </font>" + (TextUtils.isEmpty(ability.positions)?"-":ability.positions);
                    positionText.setText(Html.fromHtml(s2));

                    // The bracketed numbers come from getDefaultData, while the radar above uses
                    // getDoubleData for the same fields.
                    String s3 = "进攻<font color=#F26161>[" + ability.getDefaultData(ability.att) + "]</font>";
                    attackText.setText(Html.fromHtml(s3));

                    String s4 = "技术<font color=#F26161>[" + ability.getDefaultData(ability.tec) + "]</font>";
                    techText.setText(Html.fromHtml(s4));

                    String s5 = "战术<font color=#F26161>[" + ability.getDefaultData(ability.tac) + "]</font>";
                    tacticsText.setText(Html.fromHtml(s5));

                    String s6 = "防守<font color=#F26161>[" + ability.getDefaultData(ability.def) + "]</font>";
                    defenseText.setText(Html.fromHtml(s6));

                    String s7 = "创造力<font color=#F26161>[" + ability.getDefaultData(ability.cre) + "]</font>";
                    creativityText.setText(Html.fromHtml(s7));
                }
            }
        });

        viewModel.transferRecordLive.observe(this, new LiveDataObserver<FootballPlayerTransferRecord>() {
            @Override
            public void onError(int failCode, String errorMsg) {
                super.onError(failCode, errorMsg);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(FootballPlayerTransferRecord record) {
                hideLoadingDialog();
                // The total-fee text is written only when records exist. An empty or missing list
                // clears the adapter and leaves the fee text as it was.
                if (record != null && record.list != null && record.list.size() > 0) {
                    transferAdapter.setNewData(record.list);
                    String s8 = "累计<font color=#f26161>" + record.transferFee + "</font>" + record.transferFeeUnit;
                    transferFeeText.setText(Html.fromHtml(s8));
                } else {
                    transferAdapter.setNewData(null);
                }

            }
        });
    }

    @Override
    protected void initData() {
        // Each of the three loads feeds one of the observers registered in initEvents, which also
        // hide the loading dialog. The ability observer is the exception, as it does not hide it.
        viewModel.loadCareerStats(playerId, false, pageNum);
        viewModel.loadAbility(playerId);
        viewModel.loadTransferRecord(playerId);
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        if (getArguments() != null) {
            playerId = getArguments().getString("playerId");
            teamId = getArguments().getString("teamId");
        }
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        viewModel = getViewModel2(BasketBallPlayerDetailVM.class);
    }

    /**
     * Fills the header's logos, birthdate ("-" when empty), height/weight and salary. A null
     * playerInfo leaves those views unchanged.
     */
    public void showPlayerInfo(BasketBallPlayerInfo playerInfo) {
        if (playerInfo != null) {
            ImageLoader.displayMdp(getContext(), playerInfo.teamLogo, teamLogoImage);
            ImageLoader.displayNoPlaceholder(getContext(), playerInfo.countryLogo, countryLogoImage);
            birthdateText.setText(TextUtils.isEmpty(playerInfo.birthdate)?"-":playerInfo.birthdate);
            heightWeightText.setText(playerInfo.getBodyHeightOrBodyWeight());
            salaryText.setText(playerInfo.getSalary());
        }
    }
}
