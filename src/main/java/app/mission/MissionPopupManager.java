/*
 * Fetches the user's mission data, opens MissionActivity when the response asks for a check-in,
 * and schedules the next fetch on a Handler. getInstance shares one manager, which holds a weak
 * reference to the bound activity. bindActivity must run before fetchMissions, because the request
 * reads that reference. After a success, the next fetch is planned for shortly after the next day
 * begins by server time; after a failure, it is retried in 30 seconds.
 */
package app.mission;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import callback2.OwnerResultCallback;

import com.fenlelia.vip.baselib.utils.DateUtils;
import com.fenlelia.vip.common.activity.MissionActivity;
import com.fenlelia.vip.common.api.ResourceConfigApi;
import com.fenlelia.vip.common.data.bean.MissionBaseBean;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty.data.FollowedHttpApi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import constants.AppConstants;

public class MissionPopupManager {

    private FollowedHttpApi missionApi = new FollowedHttpApi();

    /**
     * The reference is weak so that the shared manager does not keep a finished activity alive;
     * get() may return null once the activity is collected.
     */
    private WeakReference<LifecycleOwner> activityRef;


    /**
     * new Handler() binds to the looper of the thread that runs the constructor, so the first
     * getInstance call needs a thread with a looper, such as the main thread.
     */
    private Handler handler;
    private Runnable refreshTask;
    /**
     * Delay of the pending refresh in milliseconds, recomputed each time a response arrives.
     */
    private long refreshDelay = 0;
    private static MissionPopupManager instance;


    /**
     * Creates the instance on the first call and returns the same one afterwards. The constructor
     * is public too, so separate instances can also be made.
     */
    public static MissionPopupManager getInstance() {
        if (instance == null) {
            instance = new MissionPopupManager();
        }
        return instance;
    }

    // Delay until shortly after the start of the next day.
    private long computeRefreshDelay() {

        long now = ResourceConfigApi.getServerTime();

        // Formats now plus 24 hours with DATE_FORMAT and parses it back, which drops the time of
        // day if that format holds only the date. The delay is the difference plus 10 s; for
        // example, at 23:00 server time the result is 3,610,000 ms.
        String tomorowTime = DateUtils.formatTime(now + ((3600 * 1000) * 24), AppConstants.DATE_FORMAT);
        long tomorrow=DateUtils.parseTime(tomorowTime,AppConstants.DATE_FORMAT);
        return (tomorrow - now) + 10 * 1000;
    }
    public void fetchMissions() {
        // The request is skipped only when the user is logged out and a live activity is bound.
        if (!UserSession.isLoggedIn() && activityRef != null && activityRef.get() != null) {
            return;
        }
        missionApi.getMissionData(new OwnerResultCallback<MissionBaseBean>(activityRef.get()) {
            @Override
            public void onSuccess(MissionBaseBean data) {
                // The check-in is shown only with a non-empty task list, a check-in object whose
                // checkIn text is non-empty, and isShow equal to "1".
                boolean showCheck = data != null
                        && data.getTaskList() != null
                        && !data.getTaskList().isEmpty()
                        && data.getUserCheckInVO() != null
                        && !TextUtils.isEmpty(data.getUserCheckInVO().getCheckIn())
                        && data.getUserCheckInVO().getIsShow().equals("1");

                // Removing any pending task before posting keeps at most one refresh queued.
                cancelRefresh();
                refreshDelay = computeRefreshDelay();
                handler.postDelayed(refreshTask, refreshDelay);

                // MissionActivity is started only when the owner is still present and is an
                // Activity, which is then used as the Context.
                if (showCheck && activityRef != null && activityRef.get() != null) {
                    LifecycleOwner owner = activityRef.get();
                    if (owner instanceof Activity) {
                        MissionActivity.startMission((Context) owner, (ArrayList) data.getTaskList(),data.getUserCheckInVO().getCheckIn());
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                cancelRefresh();
                // A failed request is retried after 30 seconds.
                refreshDelay = 30 * 1000;
                handler.postDelayed(refreshTask, refreshDelay);
            }
        });
    }

    /**
     * Does nothing until both handler and task exist. It removes only the queued refresh, not a
     * request already sent.
     */
    public void cancelRefresh() {
        if (handler != null && refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
    }

    /**
     * An activity that is not a LifecycleOwner is ignored, and any earlier reference stays in
     * place.
     */
    public void bindActivity(Activity activity) {
        if (activity instanceof LifecycleOwner) {
            activityRef = new WeakReference<>((LifecycleOwner) activity);
        }
    }

    public MissionPopupManager() {
        handler = new Handler();

        // The task fetches again only if an activity reference was ever set, even when that
        // activity has since been collected.
        refreshTask = new Runnable() {
            @Override
            public void run() {
                if (activityRef != null) {
                    fetchMissions();
                }
            }
        };
    }
}
