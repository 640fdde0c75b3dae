/*
 * Loads an anchor's day or week contribution ranking through LiveApi and publishes it on the
 * contributions LiveDataWrap. Any result shorter than ten entries is padded with placeholder rows,
 * so a successful load always carries at least ten items. Each request is registered through
 * addDisposable. Failures are forwarded as code and message to the same wrapper.
 */
package com.fenlelia.vip.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.bridge.LiveApi;
import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.live.data.AnchorContribution;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import java.util.ArrayList;
import java.util.List;

public class AnchorRankVM extends BaseViewModel {

    private LiveApi api = new LiveApi();
    /**
     * Exposed through getContributions and written by both the success and failure callbacks of
     * either branch of loadRank.
     */
    private LiveDataWrap<List<AnchorContribution>> contributions = new LiveDataWrap<>();

    public LiveDataWrap<List<AnchorContribution>> getContributions() {
        return contributions;
    }

    public AnchorRankVM(@NonNull Application application) {
        super(application);
    }

    /**
     * rankType 0 selects the daily list; any other value, such as 1 or -1, selects the weekly
     * list.
     */
    public void loadRank(String anchorId, int rankType) {
        if (rankType == 0) {
            addDisposable(api.getDayContribution(anchorId, new TaskCallback<List<AnchorContribution>>(this) {
                @Override
                public void onSuccess(List<AnchorContribution> data) {
                    // A null response becomes an empty list, so it ends up as ten placeholders
                    // instead of posting null.
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    // 不足10条时补占位数据
                    if (data.size() < 10) {
                        // len is fixed before the loop because data.size() grows with each add.
                        // With 7 entries len is 3 and the list ends at 10. With 15 entries the
                        // loop is skipped.
                        for (int i = 0, len = 10 - data.size(); i < len; i++) {
                            AnchorContribution contribution = new AnchorContribution();
                            contribution.setUserId("没有用户,占位置用的");
                            data.add(contribution);
                        }
                    }
                    contributions.setData(data);
                }

                @Override
                public void onFailed(int code, String msg) {
                    contributions.setFailure(code, msg);
                }
            }));
        } else {
            addDisposable(api.getWeekContribution(anchorId, new TaskCallback<List<AnchorContribution>>(this) {
                @Override
                public void onSuccess(List<AnchorContribution> data) {
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    // Same padding as the daily branch: null data gives len 10 and ten placeholder
                    // rows.
                    if (data.size() < 10) {
                        for (int i = 0, len = 10 - data.size(); i < len; i++) {
                            AnchorContribution contribution = new AnchorContribution();
                            contribution.setUserId("没有用户,占位置用的");
                            data.add(contribution);
                        }
                    }
                    contributions.setData(data);
                }

                @Override
                public void onFailed(int code, String msg) {
                    contributions.setFailure(code, msg);
                }
            }));
        }
    }
}
