/*
 * Holds a MatchHttpApi instance and passes the Application to BaseViewModel, but exposes no
 * LiveData or methods of its own.
 */
package com.fenlelia.vip.hxty.ui.match.score.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.common.base.BaseViewModel;

public class MatchDataTabVM extends BaseViewModel {

    private MatchHttpApi api = new MatchHttpApi();

    public MatchDataTabVM(@NonNull Application application) {
        super(application);
    }



}
