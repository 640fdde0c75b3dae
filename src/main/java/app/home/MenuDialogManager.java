/*
 * Decides, per channel and app version, whether to pop the full APK dialog and whether to open the
 * menu screen. init must run first: it reads the stored visible flag, keeps the Activity weakly,
 * creates the Handler and fetches the toast switch. A "1" reply sets configLoaded, stores the
 * switch and may schedule the dialog. State lives both in fields and in MmkvUtils keys, and
 * canShow and launchAfterDelay depend on what init has set up.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.activity.FullApkDialogActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.WeakReference;

import app.match.score.MatchManager;
import app.util.DateUtils;
import app.util.MmkvUtils;
import callback2.HandlerResultCallback;

public class MenuDialogManager {

    private static MenuDialogManager instance;

    private WeakReference<Activity> activityRef;
    private Class<? extends Activity> targetActivity;
    private Handler handler;
    private boolean menuVisible;
    private boolean configLoaded;

    private MenuDialogManager() {}

    public static MenuDialogManager getInstance() {
        if (instance == null) {
            synchronized (MenuDialogManager.class) {
                if (instance == null) {
                    instance = new MenuDialogManager();
                }
            }
        }
        return instance;
    }

    public void init(Activity activity, Class<? extends Activity> menuClass) {
        menuVisible = isMenuVisibleStored();
        targetActivity = menuClass;
        activityRef = new WeakReference<>(activity);
        // The no-argument Handler binds to the calling thread's Looper, so init must run on a
        // thread that has one, such as the main thread. Both delayed tasks run on that thread.
        handler = new Handler();

        // With channel code "F0" or a menu already marked visible, no request is made and
        // configLoaded stays false, so canShow returns false.
        if ("F0".equals(ResourceUtils.getChannelCode())
                || menuVisible) {
            return;
        }

        MenuApi api = new MenuApi();
        api.fetchToast(new HandlerResultCallback<String>() {
            @Override
            public void onData(String data) {
                if ("1".equals(data)) {
                    // The first qualifying response only sets isSecond. Any later one, while
                    // shouldShow stays true, schedules the dialog.
                    if (shouldShow()) {
                        if (isSecondShown()) {
                            scheduleDelayedDialog();
                        }
                        markSecondShown();
                    }
                    configLoaded = true;
                    // The stored flag still holds the previous response here.
                    if (isSwitchOpen()) {
                        LiveEventBus.get("KEY_SwitchOpenEvent")
                                .post(new SpareHolder());
                    }
                    // This is written after the check above, so the event fires only when the
                    // previous response had also been "1".
                    saveSwitchOpen(true);
                } else {
                    saveSwitchOpen(false);
                }
            }
            @Override
            public void onError(int e, String error) {}
        });
    }

    public boolean isMenuVisible() {
        return menuVisible;
    }

    public boolean canShow() {
        return !"F0".equals(ResourceUtils.getChannelCode())
                && !menuVisible
                && configLoaded;
    }


    public boolean isSwitchOpen() {
        return MmkvUtils.getBoolOrDefault("switch_open_show"
                + ResourceUtils.getChannelCode(), false);
    }

    public void markShownToday() {
        // Only this method writes the day key that shouldShow compares against.
        MmkvUtils.putString(buildKey("day"), todayDate());
    }

    public void launchAfterDelay() {
        if (handler == null) return;
        // Only the stored flag is written; the menuVisible field keeps its old value until init
        // reads it again. When init has not run, handler is null and nothing happens, not even
        // this write.
        MenuDialogManager.getInstance().markMenuVisible();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ResourceUtils.dismissCurrentDialog();
                MenuDialogManager.getInstance().launchActivity(targetActivity);
            }
        }, 500);
    }


    /**
     * Keys include the channel code and app version, so after an update the day and isSecond
     * values start from their defaults. For example, suffix "day" gives
     * menu_config_dialog_<channel>_<version>_day.
     */
    private String buildKey(String suffix) {
        return "menu_config_dialog_"
                + ResourceUtils.getChannelCode() + "_"
                + ResourceUtils.getAppVersion() + "_"
                + suffix;
    }

    private void scheduleDelayedDialog() {
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The Activity is held weakly, so if it has been collected within the 1000 ms
                    // delay, the dialog is skipped.
                    if (activityRef != null
                            && activityRef.get() != null) {
                        FullApkDialogActivity
                                .startFullApkDialog(
                                        activityRef.get());
                    }
                }
            }, 1000);
        }
    }

    private boolean isSecondShown() {
        return MmkvUtils.getBoolOrDefault(
                buildKey("isSecond"), false);
    }

    private void markSecondShown() {
        MmkvUtils.putBool(buildKey("isSecond"), true);
    }

    private boolean isMenuVisibleStored() {
        // Unlike buildKey, this key has no channel or version, so a visible menu stays recorded
        // across updates.
        return MmkvUtils.getBoolOrDefault(
                "menu_config_dialog_menu_is_visible", false);
    }

    private void markMenuVisible() {
        MmkvUtils.putBool(
                "menu_config_dialog_menu_is_visible", true);
    }

    // True once per day, when the stored day is older than today.
    private boolean shouldShow() {
        if (menuVisible) return false;
        if (!MatchManager.getInstance().isLoaded()) {
            return false;
        }
        String currentDay = todayDate();
        String lastDayStr = lastShownDay();
        // yyyyMMdd digits rise with the calendar, so a later day parses to a larger int. The same
        // day gives cur == last, which returns false.
        int cur = NumberUtils.parseInt(currentDay);
        int last = NumberUtils.parseInt(lastDayStr);
        return cur > last;
    }

    private void saveSwitchOpen(boolean open) {
        MmkvUtils.putBool("switch_open_show"
                + ResourceUtils.getChannelCode(), open);
    }

    private String todayDate() {
        return DateUtils.formatMillis(
                System.currentTimeMillis(), "yyyyMMdd");
    }

    private String lastShownDay() {
        return MmkvUtils.getStringOrDefault(
                buildKey("day"), "");
    }

    private void launchActivity(
            Class<? extends Activity> clazz) {
        if (clazz == null) return;
        try {
            // The intent is started from whatever Activity ResourceUtils reports as current, with
            // FLAG_ACTIVITY_NEW_TASK. Any exception while building or starting it is printed and
            // swallowed.
            Intent intent = new Intent(
                    ResourceUtils.getCurrentActivity(),
                    clazz);
            intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            ResourceUtils.getCurrentActivity()
                    .startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
