/*
 * Compares the fragment's copy of battle ids with the ids now in its match info by their JSON
 * text, copies the new list over when they differ, and rebuilds the tabs only in that case.
 */
package com.fenlelia.vip.hxty3.ui.fragment.dota;

import android.text.TextUtils;

import task.AsyncLoadTask;

import app.util.JsonUtil;

class BattleIdsChecker extends AsyncLoadTask<Boolean, Boolean> {
    final  DotaOutsESportsFragment fragment;

    BattleIdsChecker(DotaOutsESportsFragment fragment, Boolean defaultValue) {
        super(defaultValue);
        this.fragment = fragment;
    }

    @Override
    public Boolean doInBackground(Boolean input) {
        // Reordered ids give different text, so a new order counts as a change.
        boolean b = TextUtils.equals(JsonUtil.toJson(fragment.battleIds), JsonUtil.toJson(fragment.matchInfo.getBattleIds()));
        if (!b) {
            fragment.battleIds.clear();
            fragment.battleIds.addAll(fragment.matchInfo.getBattleIds());
        }
        return b;
    }

    @Override
    public void onResult(Boolean aBoolean) {
        if (!aBoolean) {
            fragment.setupTabs();
        }
    }
}
