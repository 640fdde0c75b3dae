/*
 * View model for a circle's post list, built on the list loading of CommunityBaseVM. applySort
 * fills a query map that persists between loads, and setRecommendOnly sets a flag; neither starts
 * a load itself. loadData merges the base parameters with that map and passes them, with the flag,
 * to CircleRepository.loadPostList.
 */
package com.fenlelia.vip.circle.model.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.circle.model.entity.CircleSortBean;
import com.fenlelia.vip.hxty1.ui.community.presenter.CommunityBaseVM;

import java.util.HashMap;
import java.util.Map;

import app.circle.api.CircleRepository;

public class CircleVM extends CommunityBaseVM {
    private CircleRepository repository = new CircleRepository();
    //查询参数
    private Map<String, String> queryParams = new HashMap<>();
    private boolean recommendOnly = false;

    public CircleVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        Map<String, String> params = getBaseParams();
        // The query map is merged last, so a key it shares with the base parameters replaces the
        // base value.
        params.putAll(queryParams);
        repository.loadPostList(recommendOnly, params, getListCallback());
    }

    public void setRecommendOnly(boolean recommendOnly) {
        this.recommendOnly = recommendOnly;
    }


    public void applySort(CircleSortBean sortBean) {
        // The keys are overwritten on each call, so the latest sort choice stays in effect for
        // every later load.
        queryParams.put("recommendStatus", sortBean.getRecommendStatus());
        queryParams.put("circleId", String.valueOf(sortBean.getCircleId()));
        queryParams.put("sort", sortBean.getSort());
    }

}
