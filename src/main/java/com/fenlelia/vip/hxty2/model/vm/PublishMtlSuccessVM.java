/*
 * Holds a published flag for the publish success screen and reads the MTL_ID string extra from an
 * intent.
 */
package com.fenlelia.vip.hxty2.model.vm;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.fenlelia.vip.common.base.BaseViewModel;

public class PublishMtlSuccessVM extends BaseViewModel {
    private boolean published;

    public PublishMtlSuccessVM(@NonNull Application application) {
        super(application);
    }

    /**
     * A null intent gives an empty string, but an intent without the extra gives null.
     */
    public String getMtlId(Intent intent) {
        if (intent != null) {
            return intent.getStringExtra("MTL_ID");
        }
        return "";
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }
}
