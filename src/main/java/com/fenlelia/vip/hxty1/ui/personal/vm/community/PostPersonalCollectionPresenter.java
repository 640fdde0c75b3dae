/*
 * Pages through a user's favourite posts and provides static helpers that turn date-time strings
 * into list labels. loadData passes the parsed user id and getPage() to NewsApi, with results
 * going to the inherited LiveData. formatDateText keeps the first ten characters as a yyyy-MM-dd
 * date. If that date matches the device's current date, it appends the today label. Otherwise it
 * appends a slash and a weekday name computed by getWeekDay.
 */
package com.fenlelia.vip.hxty1.ui.personal.vm.community;

import androidx.lifecycle.MutableLiveData;
import app.livedata.LiveDataResult;
import java.util.List;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.data.ZoneParams;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.resources.StringRes2;

import app.news.api.NewsApi;

public class PostPersonalCollectionPresenter extends LoadMoreVM<CommunityPost> {
    public final MutableLiveData<LiveDataResult<List<CommunityPost>>> firstPageLiveData = refreshLiveData;
    public final MutableLiveData<LiveDataResult<List<CommunityPost>>> nextPageLiveData = loadMoreLiveData;
    private NewsApi newsApi = new NewsApi();
    private ZoneParams zoneParams;

    public PostPersonalCollectionPresenter(@NonNull Application application) {
        super(application);
    }


    /**
     * Day of week with Monday as 1 and Sunday as 7.
     */
    public static int getWeekDay(String dateStr) throws Exception {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // A string that does not start with a yyyy-MM-dd date makes parse throw; trailing text,
        // such as a time, is ignored.
        calendar.setTime(format.parse(dateStr));
        int r = calendar.get(calendar.DAY_OF_WEEK);
        // Calendar numbers the days Sunday 1 through Saturday 7, so Sunday maps to 7 and every
        // other day shifts down by one: Calendar's 2 for Monday becomes 1.
        return r == 1 ? 7 : r - 1;
    }

    public static String formatDateText(String dateStr) {
        try {
            if (TextUtils.isEmpty(dateStr)) {
                return "";
            }
            // Strings of ten characters or fewer are returned unchanged, without a weekday.
            if (dateStr.length() <= 10) {
                return dateStr;
            }
            String date = dateStr.substring(0, 10).trim();
            // The today label is appended directly, with no separator.
            if (isToday(date)) {
                return date + ResourceUtils.getString(StringRes2.today);
            }
            String weekDayText = "";
            try {
                // getWeekDay receives the full string, not the trimmed ten characters.
                switch (PostPersonalCollectionPresenter.getWeekDay(dateStr)) {
                    case 1:
                        weekDayText = ResourceUtils.getString(StringRes2.monday);
                        break;
                    case 2:
                        weekDayText = ResourceUtils.getString(StringRes2.tuesday);
                        break;
                    case 3:
                        weekDayText = ResourceUtils.getString(StringRes2.wednesday);
                        break;
                    case 4:
                        weekDayText = ResourceUtils.getString(StringRes2.thursday);
                        break;
                    case 5:
                        weekDayText = ResourceUtils.getString(StringRes2.friday);
                        break;
                    case 6:
                        weekDayText = ResourceUtils.getString(StringRes2.saturday);
                        break;
                    case 7:
                        weekDayText = ResourceUtils.getString(StringRes2.sunday);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return date + " / " + weekDayText;
        } catch (Exception e) {
            // Any other exception yields an empty string.
            e.printStackTrace();
            return "";
        }
    }

    private int parseUserId() {
        // Null zoneParams gives user id 0.
        return zoneParams == null ? 0 : NumberUtils.parseInt(zoneParams.getUserId());
    }

    private static boolean isToday(String dateStr) {
        Date today = new Date();
        // Compares against the current date, formatted in the default time zone and locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String todayTime = format.format(today);
        return (dateStr.equals(todayTime));
    }

    @Override
    protected void loadData() {
        addDisposable(newsApi.getSpaceFavorites(parseUserId(), getPage(), getLoadCallback()));
    }

    public void setZoneParams(ZoneParams zoneParams) {
        this.zoneParams = zoneParams;
    }
}
