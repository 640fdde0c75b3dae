/*
 * Runs a keyword search for matches and publishes the matches through the refreshLiveData that
 * LoadMoreVM supplies. loadData, the LoadMoreVM hook, goes to loadMatches, which sends the search
 * and then stamps each returned match with a formatted date before publishing it. setKeyword must
 * be called first, because the request reads the keyword field when it is sent. A separate helper
 * sorts a list of anchors by their popularity and returns the id of the most popular one.
 */
package com.fenlelia.vip.main.search.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearch;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.presenter.LoadMoreVM;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.util.DateUtils;

import app.livedata.LiveDataResult;

import app.bridge.LiveApi;

public class LiveSearchResultMatchVM extends LoadMoreVM<MatchInfo> {
    private String keyword;
    private LiveApi searchRepo = new LiveApi();


    public LiveSearchResultMatchVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        loadMatches();
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    /**
     * The type argument "4" and the null extra parameters are the only ways this request differs
     * from its sibling result view models.
     */
    public void loadMatches(){
        addDisposable(searchRepo.search(keyword, "4", null, new TaskCallback<LiveSearch>(this) {

            @Override
            public void onSuccess(LiveSearch ls) {
                // A null response posts nothing, so observers get neither a success nor an error
                // for this load.
                if(ls != null){
                    List<MatchInfo> matchList = ls.getMatchList();
                    int len = matchList.size();
                    if(len > 0){
                        for(int i=0; i<len; i++){
                            MatchInfo mi = matchList.get(i);
                            // Parses the match time string to epoch milliseconds and stores a
                            // yyyy-MM-dd string on the same MatchInfo object that is published
                            // below.
                            mi.setMatchDate(DateUtils.formatMillis(NumberUtils.parseLong(mi.getMatchTime()), "yyyy-MM-dd"));
                        }
                    }
                    LiveDataResult<List<MatchInfo>> result = new LiveDataResult<>();
                    result.setSuccess(matchList);
                    refreshLiveData.setValue(result);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Wraps the server code and message, so observers of the one LiveData tell success
                // and failure apart through LiveDataResult.
                LiveDataResult<List<MatchInfo>> result = new LiveDataResult<>();
                result.setError(code, msg);
                refreshLiveData.setValue(result);
            }
        }));
    }

    // Sorts the anchors by popularity, highest first, and returns the top one's id.
    public String getTopAnchorId(List<AnchorInfo2> list){
        // Sorts the caller's list in place, so the caller sees the new order afterwards; an empty
        // list makes get(0) throw IndexOutOfBoundsException.
        Collections.sort(list, anchorHotComparator);
        return list.get(0).getAnchorId();
    }

    private Comparator anchorHotComparator = (Comparator<AnchorInfo2>) (o1, o2) -> compareByAnchorHot(o1, o2);

    /**
     * For example, "120" against "80" gives a diff of 40, so the method returns -1 and the anchor
     * with 120 sorts first.
     */
    private static int compareByAnchorHot(AnchorInfo2 o1, AnchorInfo2 o2) {
        long diff = NumberUtils.parseLong(o1.getAnchorHot()) - NumberUtils.parseLong(o2.getAnchorHot());
        if (diff > 0) {
            return -1;
        } else if (diff < 0) {
            return 1;
        } else {
            return 0;
        }
    }
}
