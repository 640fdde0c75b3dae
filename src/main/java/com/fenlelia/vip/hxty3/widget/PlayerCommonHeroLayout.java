/*
 * Lists a player's most-used heroes, or most-used weapons for CS, in a vertical RecyclerView.
 * bindData builds a new adapter on each call, hides the whole view when the list is empty, and
 * otherwise shows at most five items below an added header row.
 */
package com.fenlelia.vip.hxty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.hxty3.model.PlayerDetailHeroData;
import com.fenlelia.vip.hxty3.model.PlayerDetailInfoData;
import com.fenlelia.vip.hxty3.model.PlayerDetailWeaponData;
import com.fenlelia.vip.hxty3.ui.adapter.PlayerCommonHeroAdapter;
import com.fenlelia.vip.hxty3.ui.adapter.PlayerCommonWeaponAdapter;

import java.util.ArrayList;
import java.util.List;

import res.ViewIds;
import app.res2.LayoutIds;

import codec.StringDecoder;

/**
 * 常用英雄&常用武器 模块
 */
public class PlayerCommonHeroLayout extends RelativeLayout {

    private RecyclerView commonHeroRv;

    private TextView titleTv;

    public PlayerCommonHeroLayout(Context context) {
        super(context);

        initViews();
    }

    public PlayerCommonHeroLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PlayerCommonHeroLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_common_hero_recyclerview, this);

        titleTv = findViewById(ViewIds.titleTv);
        commonHeroRv = findViewById(ViewIds.commonHeroRv);

        // The layout manager is set once here. bindData only swaps adapters.
        commonHeroRv.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * A null data object is treated as an empty one, which hides the view.
     */
    public void bindData(PlayerDetailInfoData data, int gameCode){
        if (null == data){
            data = new PlayerDetailInfoData();
        }

        if (gameCode == MatchEnum.CS.code){
            titleTv.setText(StringDecoder.decode("", ""));
            // The adapter is attached before the empty check, so an empty list also clears
            // whatever the RecyclerView showed before.
            PlayerCommonWeaponAdapter weaponAdapter = new PlayerCommonWeaponAdapter();
            commonHeroRv.setAdapter(weaponAdapter);
            List<PlayerDetailWeaponData> weaponList = data.weaponList;
            if (weaponList == null || weaponList.isEmpty()) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);
            // subList(0, 5) keeps the first five items; a list of 8 items is cut to 5.
            if (weaponList.size() > 5) {
                weaponList = weaponList.subList(0, 5);
            }
            // The copy makes the list independent of data.weaponList before a row is inserted at
            // index 0. That row, built with 0, is the header, so six rows show for a full list.
            weaponList = new ArrayList<>(weaponList);
            weaponList.add(0, new PlayerDetailWeaponData(0));
            weaponAdapter.getData().clear();
            weaponAdapter.addData(weaponList);
        }else {
            // Same flow as the weapon branch, but with hero items. In this branch the title keeps
            // the text from the layout.
            PlayerCommonHeroAdapter heroAdapter = new PlayerCommonHeroAdapter();
            commonHeroRv.setAdapter(heroAdapter);
            List<PlayerDetailHeroData> heroList = data.heroList;
            if (heroList == null || heroList.isEmpty()) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);
            if (heroList.size() > 5) {
                heroList = heroList.subList(0, 5);
            }
            heroList = new ArrayList<>(heroList);
            heroList.add(0, new PlayerDetailHeroData(0));
            heroAdapter.getData().clear();
            heroAdapter.addData(heroList);
        }
    }
}
