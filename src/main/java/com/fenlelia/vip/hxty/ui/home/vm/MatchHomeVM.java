/*
 * Empty view model for the match home screen that only hands the Application to BaseViewModel.
 */
package com.fenlelia.vip.hxty.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.common.base.BaseViewModel;

public class MatchHomeVM extends BaseViewModel {
    public MatchHomeVM(@NonNull Application application) {
        super(application);
    }
}
