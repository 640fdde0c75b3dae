/*
 * Concrete basketball analysis view model that only passes the Application to IBBBasicAnaVM.
 */
package com.fenlelia.vip.hxty.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

public class BBBasicAnaVM extends IBBBasicAnaVM {
    public BBBasicAnaVM(@NonNull Application application) {
        super(application);
    }
}
