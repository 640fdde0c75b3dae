/*
 * Pages through the user's match appointments via LoadMoreVM, where loadData builds the request
 * from the base class's params and callback. It also books or cancels a match, and it picks the
 * hottest anchor of a match by sorting anchors on their parsed hot value.
 */
package com.fenlelia.vip.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.OwnerResultCallback;

import com.fenlelia.vip.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.presenter.LoadMoreVM;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.bridge.LiveApi;

public class MyReservationVM extends LoadMoreVM<MatchInfo> {

    private LiveApi api = new LiveApi();

    public MyReservationVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        api.getAppointments(buildParams(), createCallback());
    }

    /**
     * 取消或者预约
     */
    public void reserveOrCancel(boolean cancel, String matchId, OwnerResultCallback<String> callback) {
        // The caller's callback is handed straight to whichever of the two calls is chosen.
        if (cancel) {
            api.cancelAppointment(matchId, callback);
        } else {
            api.bookMatch(matchId, callback);
        }
    }


    /**
     * 获取该赛事下最火的主播
     */
    public String getFirstAnchorId(List<AnchorInfo2> list) {
        // Sorts the caller's own list in place, highest hot first, and then reads the head, so the
        // list must be non-empty.
        Collections.sort(list, hotComparator);
        return list.get(0).getAnchorId();
    }

    private Comparator hotComparator = (Comparator<AnchorInfo2>) (o1, o2) -> compareByHot(o1, o2);

    private static int compareByHot(AnchorInfo2 lhs, AnchorInfo2 rhs) {
        long hot1 = NumberUtils.parseLong(lhs.getAnchorHot());
        long hot2 = NumberUtils.parseLong(rhs.getAnchorHot());
        // Gives descending order: hot values 120 and 80 return -1, placing 120 first, and equal
        // values return 0.
        if (hot1 - hot2 > 0) {
            return -1;
        } else if (hot1 - hot2 < 0) {
            return 1;
        }
        return 0;
    }
}
