/*
 * Loads the register-money promotion into the promotion wrapper, but only when
 * FlagChecks.isFeatureTwo() returns true. Otherwise loadPromotion returns without posting
 * anything, so observers keep any earlier value.
 */
package com.fenlelia.vip.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.bridge.LiveApi;
import app.flags.FlagChecks;
import app.livedata.LiveDataResult;
import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.RegisterMoneyActivities;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

public class LivePromotionVM extends BaseViewModel {

    private LiveApi api = new LiveApi();
    public LiveDataWrap<RegisterMoneyActivities> promotion = new LiveDataWrap<>();

    public LivePromotionVM(@NonNull Application application) {
        super(application);
    }

    public void loadPromotion() {
        if (FlagChecks.isFeatureTwo()) {
            api.getRegisterMoney(new TaskCallback<RegisterMoneyActivities>(this) {
                @Override
                public void onSuccess(RegisterMoneyActivities data) {
                    // Success needs non-null data. Null is reported through onFailed with code 0
                    // and an empty message.
                    if (data != null) {
                        LiveDataResult<RegisterMoneyActivities> result = new LiveDataResult<>();
                        result.setSuccess(data);
                        promotion.setValue(result);
                    } else {
                        onFailed(0, "");
                    }
                }

                // Each outcome builds a new LiveDataResult and posts it with setValue.
                @Override
                public void onFailed(int code, String msg) {
                    LiveDataResult<RegisterMoneyActivities> result = new LiveDataResult<>();
                    result.setError(code, msg);
                    promotion.setValue(result);
                }
            });
        }
    }
}
