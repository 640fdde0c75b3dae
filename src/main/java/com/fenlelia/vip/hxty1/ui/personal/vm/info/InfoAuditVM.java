/*
 * Pages one user's news items for the audit screen through the LoadMoreVM base class, and gives
 * each loaded item a display date. The caller sets the user id before any load, because loadData
 * reads it on every page request. Results land in the base class's refresh or load-more LiveData,
 * which this class exposes under its own names. The caller passes a loaded list to fillShowDates,
 * which turns each created timestamp into "date / 今天" or "date / weekday" text.
 */
package com.fenlelia.vip.hxty1.ui.personal.vm.info;

import androidx.lifecycle.MutableLiveData;
import app.livedata.LiveDataResult;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty1.data.InfoNews;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.news.api.NewsApi;

/**
 * 我的审核
 */
public class InfoAuditVM extends LoadMoreVM<InfoNews> {
    /**
     * Same object as the base refreshLiveData, so observers of either one see first-page results;
     * moreData likewise aliases loadMoreLiveData.
     */
    public final MutableLiveData<LiveDataResult<List<InfoNews>>> initialData = refreshLiveData;
    public final MutableLiveData<LiveDataResult<List<InfoNews>>> moreData = loadMoreLiveData;

    private NewsApi repository = new NewsApi();

    private String userId;
    private int page = 1;

    public InfoAuditVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        // The base class supplies both the page parameters and the callback, and that callback
        // decides whether the result goes to the refresh channel or the load-more channel.
        repository.getHomepageNewsForUser(userId, getPageParams(), getLoadCallback());
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    //日期与日期下的信息分组
    public List<InfoNews> fillShowDates(List<InfoNews> infoNewsList) {
        // Sets showDate on each item in place and returns the same items, in order, in a new list;
        // an empty input gives an empty list.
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
        // Null or empty timestamps get an empty label; strings of ten characters or fewer are
        // returned unchanged.
        if (TextUtils.isEmpty(createdDate)) {
            return "";
        }
        if (createdDate.length() > 10) {
            // Keeps the leading yyyy-MM-dd part, so "yyyy-MM-dd HH:mm:ss" is cut to its first ten
            // characters.
            String date = createdDate.substring(0, 10).trim();
            if (isToday(date)) {
                return date + " / " + "今天";
            } else {
                String week = "";
                try {
                    switch (getDayOfWeek(createdDate)) {
                        case 1:
                            week = "星期一";
                            break;
                        case 2:
                            week = "星期二";
                            break;
                        case 3:
                            week = "星期三";
                            break;
                        case 4:
                            week = "星期四";
                            break;
                        case 5:
                            week = "星期五";
                            break;
                        case 6:
                            week = "星期六";
                            break;
                        case 7:
                            week = "星期日";
                            break;
                    }
                } catch (Exception e1) {
                    // A parse failure leaves week empty, so the label ends in " / ".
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

    /**
     * 判断是星期几(1-7:星期一-星期日)
     */
    public int getDayOfWeek(String sdate) throws Exception {
        // parse reads only the leading date and ignores the trailing time text, which is why
        // callers can pass the full timestamp.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = format.parse(sdate);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar numbers Sunday as 1 and Monday as 2, so subtracting one and mapping 1 to 7
        // gives Monday=1 through Sunday=7; for example, DAY_OF_WEEK 4 returns 3.
        return calendar.get(Calendar.DAY_OF_WEEK) != 1 ? calendar.get(Calendar.DAY_OF_WEEK) - 1 : 7;
    }
}
