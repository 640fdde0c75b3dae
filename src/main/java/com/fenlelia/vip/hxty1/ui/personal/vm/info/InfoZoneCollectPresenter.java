/*
 * Pages the current user's favourite news items through LoadMoreVM, removes a single favourite on
 * request, and labels loaded items with a display date. collectFlag must be set before loading
 * because every page request reads it. Page results reach the base refresh and load-more LiveData,
 * each exposed here under two names. fillShowDates takes each item's created timestamp and builds
 * a label from its date plus localized text for today or the weekday.
 */
package com.fenlelia.vip.hxty1.ui.personal.vm.info;

import androidx.lifecycle.MutableLiveData;
import app.livedata.LiveDataResult;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback2.HandlerResultCallback;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty1.data.InfoNews;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.resources.StringRes2;

import app.news.api.NewsApi;

/*******
 * 我的收藏
 */
public class InfoZoneCollectPresenter extends LoadMoreVM<InfoNews> {
    /**
     * These four fields name only two objects: listResult and firstPageData are both
     * refreshLiveData, and loadMoreResult and moreData are both loadMoreLiveData.
     */
    public final MutableLiveData<LiveDataResult<List<InfoNews>>> listResult = refreshLiveData;
    public final MutableLiveData<LiveDataResult<List<InfoNews>>> firstPageData = refreshLiveData;
    public final MutableLiveData<LiveDataResult<List<InfoNews>>> loadMoreResult = loadMoreLiveData;
    public final MutableLiveData<LiveDataResult<List<InfoNews>>> moreData = loadMoreLiveData;

    private NewsApi repository = new NewsApi();

    /**
     * Passed unchanged to getFavorites on every page request; it is false until setCollectFlag
     * changes it.
     */
    private boolean collectFlag = false;

    public InfoZoneCollectPresenter(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        // The request is registered with addDisposable, so the base class can dispose of it
        // together with the ViewModel's other requests.
        addDisposable(repository.getFavorites(collectFlag, getPageParams(), getLoadCallback()));
    }

    public void load(String newsId, HandlerResultCallback callback) {
        // Sends a favourite-removal request for the given news id and reports the result only
        // through the supplied callback, not through the list LiveData.
        addDisposable(repository.removeNewsFavorite(newsId, callback));
    }

    //日期与日期下的信息分组
    public List<InfoNews> fillShowDates(List<InfoNews> infoNewsList) {
        // Writes showDate into each item in place and returns the items in their original order.
        List<InfoNews> retList = new ArrayList<>();
        List<String> existsDates = new ArrayList<>();
        for (InfoNews infoNews : infoNewsList) {
            String showDate = formatShowDate(infoNews.getCreatedDate());
            if (!existsDates.contains(showDate) && !TextUtils.isEmpty(showDate)) {
                existsDates.add(showDate);
            }
            infoNews.setShowDate(showDate);
            retList.add(infoNews);
        }
        return retList;
    }

    //格式化日期 今天 / 星期一
    private String formatShowDate(String createdDate) {
        // Null or empty input gives "", and input of ten characters or fewer is returned as it is.
        if (TextUtils.isEmpty(createdDate)) {
            return "";
        }
        if (createdDate.length() > 10) {
            String date = createdDate.substring(0, 10).trim();
            if (isToday(date)) {
                // The today suffix is appended directly with no " / " separator, so whatever
                // spacing appears comes from the string resource.
                return date + ResourceUtils.getString(StringRes2.today_suffix);
            } else {
                String week = "";
                try {
                    // getDayOfWeek returns 1 for Monday through 7 for Sunday, and each case picks
                    // the matching localized weekday name.
                    switch (getDayOfWeek(createdDate)) {
                        case 1:
                            week = ResourceUtils.getString(StringRes2.week_monday);
                            break;
                        case 2:
                            week = ResourceUtils.getString(StringRes2.week_tuesday);
                            break;
                        case 3:
                            week = ResourceUtils.getString(StringRes2.week_wednesday);
                            break;
                        case 4:
                            week = ResourceUtils.getString(StringRes2.week_thursday);
                            break;
                        case 5:
                            week = ResourceUtils.getString(StringRes2.week_friday);
                            break;
                        case 6:
                            week = ResourceUtils.getString(StringRes2.week_saturday);
                            break;
                        case 7:
                            week = ResourceUtils.getString(StringRes2.week_sunday);
                            break;
                    }
                } catch (Exception e1) {
                    // If parsing fails, week stays empty and the result is the date followed by "
                    // / ".
                    e1.printStackTrace();
                }
                return date + " / " + week;
            }
        }
        return createdDate;
    }

    private boolean isToday(String dateStr) {
        Date nowDate = new Date();
        String oldDateStr = new SimpleDateFormat("yyyy-MM-dd").format(nowDate);
        return dateStr.equals(oldDateStr);
    }

    private int getDayOfWeek(String sdate) throws Exception {
        // Only the leading yyyy-MM-dd part is parsed, and any trailing time text is ignored.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = format.parse(sdate);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Shifts Calendar's Sunday-first numbering so that Monday is 1; for example, Sunday (1)
        // becomes 7 and Saturday (7) becomes 6.
        return calendar.get(Calendar.DAY_OF_WEEK) != 1 ? calendar.get(Calendar.DAY_OF_WEEK) - 1 : 7;
    }

    public void setCollectFlag(boolean collectFlag) {
        // Takes effect on the next loadData call; pages that are already loaded keep their old
        // results.
        this.collectFlag = collectFlag;
    }
}
