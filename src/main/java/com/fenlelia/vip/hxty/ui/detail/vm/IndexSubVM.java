/*
 * Holds the view-model logic for one index sub-page of a match: helpers that filter, search and
 * convert MatchIndex lists, plus two loads that publish through LiveData. loadMatchIndexes hands a
 * list to a MatchIndexLoader and publishes whatever it delivers into matchIndexes.
 * loadHistoryTotals calls the match HTTP API and wraps success or failure into historyTotals. The
 * helpers share no state and can be called in any order.
 */
package com.fenlelia.vip.hxty.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.baserx.ValueConsumer;
import com.fenlelia.vip.hxty.data.CompanyWheel;
import com.fenlelia.vip.hxty.data.IndexHistoryTotal;
import com.fenlelia.vip.hxty.data.MatchIndex;

import java.util.ArrayList;
import java.util.List;

import app.loader.MatchIndexLoader;

import app.livedata.LiveDataResult;

import app.resources4.StringRes2;

import app.strings.StringConstants;

public class IndexSubVM extends BaseViewModel {
    MatchHttpApi api = new MatchHttpApi();

    /**
     * Each load replaces the previous value; on failure the LiveDataResult carries a code and
     * message instead of a list.
     */
    public MutableLiveData<LiveDataResult<List<IndexHistoryTotal>>> historyTotals = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<MatchIndex>>> matchIndexes = new MutableLiveData<>();


    public IndexSubVM(@NonNull Application application) {
        super(application);
    }


    /**
     * With no loader the caller gets a new empty list rather than null, so the result can be
     * iterated directly.
     */
    public List<MatchIndex> filterIndexes(List<MatchIndex> indexes, MatchIndexLoader loader) {
        return loader != null ? loader.filter(indexes) : new ArrayList<>();
    }


    /**
     * Linear scan by book id that skips null entries; a null or empty id, or a null or empty list,
     * answers false without scanning.
     */
    public boolean containsBook(String bookId, List<MatchIndex> indexes) {
        if (TextUtils.isEmpty(bookId) || indexes == null || indexes.isEmpty()) {
            return false;
        }
        for (MatchIndex index : indexes) {
            if (index != null && bookId.equals(index.getBookId())) {
                return true;
            }
        }
        return false;
    }


    /**
     * A null loader makes this a no-op, so matchIndexes keeps its earlier value. The loader
     * decides when accept runs, and setValue there requires that to be the main thread.
     */
    public void loadMatchIndexes(List<MatchIndex> indexes, MatchIndexLoader loader) {
        if (loader == null) {
            return;
        }
        loader.load(indexes, new ValueConsumer<List<MatchIndex>>() {
            @Override
            public void accept(@NonNull List<MatchIndex> t) {
                if (matchIndexes == null) {
                    return;
                }
                LiveDataResult<List<MatchIndex>> res = new LiveDataResult<>();
                res.setSuccess(t);
                matchIndexes.setValue(res);
            }
        });
    }


    /**
     * Returns the first non-null total whose isSameLeague is anything but "1", including null;
     * flags ["1", "0"] pick the second entry. A null, empty or all-"1" list gives null.
     */
    public IndexHistoryTotal firstDifferentLeagueTotal(List<IndexHistoryTotal> totals) {
        if (totals == null || totals.isEmpty()) {
            return null;
        }
        for (IndexHistoryTotal total : totals) {
            if (total != null && !"1".equals(total.getIsSameLeague())) {
                return total;
            }
        }
        return null;
    }


    /**
     * One CompanyWheel per non-null index, built from its book name and id and kept in list order;
     * a null input yields an empty list.
     */
    public List<CompanyWheel> toCompanyWheels(List<MatchIndex> indexes) {
        List<CompanyWheel> list = new ArrayList<>();
        if (indexes == null) {
            return list;
        }
        for (MatchIndex index : indexes) {
            if (index == null) {
                continue;
            }
            list.add(new CompanyWheel(index.getBookName(), index.getBookId()));
        }
        return list;
    }


    /**
     * Matches StringConstants.defaultBookName ignoring case by upper-casing both sides, skipping
     * null or empty names. If nothing matches, the first element is returned even when it is null.
     */
    public MatchIndex selectDefaultIndex(List<MatchIndex> indexes) {
        String def = StringConstants.defaultBookName.toUpperCase();

        if (indexes == null || indexes.isEmpty()) {
            return null;
        }

        MatchIndex select = null;
        for (MatchIndex index : indexes) {
            if (index == null || TextUtils.isEmpty(index.getBookName())) {
                continue;
            }
            if (index.getBookName().toUpperCase().equals(def)) {
                select = index;
                break;
            }
        }

        if (select == null) {
            select = indexes.get(0);
        }

        return select;
    }

    /**
     * type is sent as its decimal string, so 2 becomes "2". An empty failure message is replaced
     * by the default failure text.
     */
    public void loadHistoryTotals(String matchId, String bookId, int type) {
        api.getIndexHistoryTotal(matchId, bookId, type + "", new TaskCallback<List<IndexHistoryTotal>>(this) {
            @Override
            public void onSuccess(List<IndexHistoryTotal> data) {
                LiveDataResult<List<IndexHistoryTotal>> result = new LiveDataResult<>();
                result.setSuccess(data);
                historyTotals.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<IndexHistoryTotal>> result = new LiveDataResult<>();
                result.setError(code, TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringRes2.defaultFailureMessage) : msg);
                historyTotals.setValue(result);
            }
        });

    }
}
