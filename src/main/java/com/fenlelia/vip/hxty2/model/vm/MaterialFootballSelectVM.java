/*
 * Pages a list of MaterialMatch items through the LoadMoreVM base and separately builds the league
 * filter groups for a selector screen. loadData starts from the base page parameters, adds the
 * stored SelectorFilter's play type and filter string plus the sport type, and passes the request
 * to ProphecyApi with the base class's load callback. setFilter and setSportType only store
 * values, so they take effect on the next loadData call. loadFilters turns TempFilter rows into a
 * MaterialFilterGroup posted on filterGroupLive, and fillDateHints labels loaded matches in place.
 */
package com.fenlelia.vip.hxty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.callbacks.ProphecyApi;

import callback2.ResultCallback;
import callback2.TaskCallback;

import com.fenlelia.vip.baselib.utils.DateUtils;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty2.entity.MaterialMatch;
import com.fenlelia.vip.hxty2.model.entity.MaterialFilter;
import com.fenlelia.vip.hxty2.model.entity.MaterialFilterGroup;
import com.fenlelia.vip.hxty2.model.entity.SelectorFilter;
import com.fenlelia.vip.hxty2.model.entity.TempFilter;

import app.livedata.LiveDataResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MaterialFootballSelectVM extends LoadMoreVM<MaterialMatch> {

    private ProphecyApi api = new ProphecyApi();
    public MutableLiveData<LiveDataResult<MaterialFilterGroup>> filterGroupLive = new MutableLiveData<>();
    /**
     * Null until setFilter is called; while null, loadData sends empty strings for both filter
     * keys.
     */
    private SelectorFilter filter;
    /**
     * Sent unchanged, so it is null in the request if setSportType was never called.
     */
    private String sportType;

    public MaterialFootballSelectVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        Map<String, String> parameter = getPageParams();
        // These locals shadow the field, which is why the field is read through this.filter below.
        String filter = "";
        String filters = "";
        if (this.filter != null) {
            filter = this.filter.getPlayType();
            filters = this.filter.getFilters();
        }

        parameter.put("filter", filter);
        // The SelectorFilter's filter string is sent under the key leagueIds.
        parameter.put("leagueIds", filters);
        parameter.put("sportType", sportType);

        TaskCallback task = getLoadCallback();
        addDisposable(api.getMaterialMatchList(parameter, task));
    }

    /**
     * Mutates each match in place; a null or empty list is a no-op and null entries are skipped.
     * The label is the formatted month/day, a slash, then the weekday name. A same-day match gets
     * a fixed literal instead of the weekday. nullToEmpty keeps the slash even when either part is
     * null, giving for example "/" alone.
     */
    public void fillDateHints(List<MaterialMatch> list) {
        if (list == null || list.isEmpty()) return;
        for (MaterialMatch match : list) {
            if (match == null) continue;
            String hint = DateUtils2.getWeekdayName(match.getMatchTime());
            if (DateUtils.isSameDay(match.getMatchTime())) hint = "今天";
            match.setDateHint(ValueUtils.nullToEmpty(DateUtils.formatTime(match.getMatchTime(), "MM月dd日")) + "/" + ValueUtils.nullToEmpty(hint));
        }
    }

    /**
     * The string argument is converted with NumberUtils.parseInt before it is sent as the
     * request's numeric argument.
     */
    public void loadFilters(String all) {
        ResultCallback<List<TempFilter>> cb = new ResultCallback<List<TempFilter>>() {
            // Gives each category list its own MaterialFilter instance, marked selected, so a
            // change to an entry in one list does not touch the matching entry in the all list.
            private MaterialFilter copySelected(MaterialFilter filter) {
                MaterialFilter selected = new MaterialFilter(filter.getLeagueName());
                selected.setLeagueId(filter.getLeagueId());
                selected.setLastSelected(true);
                selected.setSelected(true);
                selected.setLeagueName(filter.getLeagueName());
                selected.setSportType(filter.getSportType());
                return selected;
            }

            @Override
            public void onSuccess(List<TempFilter> t) {
                // A null list is reported through onFailed with code -1 and an empty message.
                if (t == null) {
                    onFailed(-1, "");
                    return;
                }
                List<MaterialFilter> all = new ArrayList<>();
                List<MaterialFilter> jc = new ArrayList<>();
                List<MaterialFilter> hot = new ArrayList<>();
                List<MaterialFilter> five = new ArrayList<>();
                for (TempFilter i : t) {
                    if (i == null) continue;
                    MaterialFilter filter = new MaterialFilter(i.getCnAlias());
                    filter.setLeagueId(i.getId());
                    filter.setLastSelected(true);
                    filter.setSelected(true);
                    all.add(filter);
                    // Each flag must equal the string "1"; any other value, including null, leaves
                    // the league out of that list. A row with isJc and isHot both "1" ends up in
                    // all, jc and hot as three distinct objects.
                    if ("1".equals(i.getIsJc())) jc.add(copySelected(filter));
                    if ("1".equals(i.getIsHot())) hot.add(copySelected(filter));
                    if ("1".equals(i.getIsFive())) five.add(copySelected(filter));
                }
                MaterialFilterGroup group = new MaterialFilterGroup();
                group.setAll(all);
                group.setFive(five);
                group.setHot(hot);
                group.setJc(jc);
                LiveDataResult<MaterialFilterGroup> result = new LiveDataResult<>();
                result.setSuccess(group);
                filterGroupLive.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<MaterialFilterGroup> result = new LiveDataResult<>();
                // The error code is always -1; the incoming code is dropped and only the message
                // is kept.
                result.setError(-1, msg);
                filterGroupLive.setValue(result);

            }
        };
        addDisposable(api.getTempFilters(NumberUtils.parseInt(all), cb));
    }

    public void setFilter(SelectorFilter filter) {
        this.filter = filter;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }
}
