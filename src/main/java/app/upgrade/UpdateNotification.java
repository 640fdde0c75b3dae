/*
 * Shows the update download as one progress notification with a fixed id, text "n/100" and a tap
 * that opens UpdateActivity. From Oreo on it builds a platform Notification.Builder through
 * NotificationHelper, earlier a NotificationCompat.Builder; each update method chooses the same
 * branch by SDK level and re-posts the whole notification.
 */
package app.upgrade;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.resources2.DrawableRes2;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.activity.UpdateActivity;
import constants.AppConstants;
import text.NotificationHelper;

public class UpdateNotification {

    private NotificationCompat.Builder builder2;
    private Notification.Builder builder;
    /**
     * Fixed id, so every notify replaces the same entry and cancel2 removes it.
     */
    private int notificationId = 100;
    private NotificationHelper notificationHelper = null;

    public UpdateNotification() {
        notificationHelper = new NotificationHelper(ResourceUtils.getAppContext());
        notificationHelper.setOnlyAlertOnce2(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Starts as a determinate bar at 0 of 100.
            builder = notificationHelper.buildNotification(AppConstants.UPDATE_DOWNLOADING, "0/100", DrawableRes2.ic_launcher_5);
            builder.setProgress(100, 0, false);
        } else {
            builder2 = notificationHelper.buildCompatNotification(AppConstants.UPDATE_DOWNLOADING, "0/100", DrawableRes2.ic_launcher_5);
            builder2.setProgress(100, 0, false);
            builder2.setContentIntent(createContentIntent(ResourceUtils.getAppContext(), 123456));
            // builder is never set on this branch, so the method returns here and the intent set
            // on builder2 is the one used.
            if (builder == null) {
                return;
            }
        }
        builder.setContentIntent(createContentIntent(ResourceUtils.getAppContext(), 123456));
    }

    private PendingIntent createContentIntent(Context context, int id) {
        Intent intent = new Intent();
        // A unique action per call keeps the system from reusing an earlier PendingIntent with the
        // same request code.
        intent.setAction(Long.toString(System.currentTimeMillis()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // pendingInfo is read when the intent is built, not when the notification is tapped.
        intent.putExtra("isForceUpdate", UpdateManager.getInstance().getPendingInfo());
        intent.putExtra("pkgInfo", UpdateManager.getInstance().getPendingInfo());
        intent.putExtra("from", 1);
        intent.setComponent(new ComponentName(context, UpdateActivity.class));
        // FLAG_ONE_SHOT lets the intent be sent only once.
        return PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_ONE_SHOT);
    }

    public void cancel2() {
        try {
            notificationHelper.getNotificationManager().cancel(notificationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTitle(String title) {
        try {
            // Null titles become empty; every call re-posts the notification.
            if(title == null){
                title = "";
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setContentTitle(title);
                notificationHelper.getNotificationManager().notify(notificationId, builder.build());
            } else {
                builder2.setContentTitle(title);
                notificationHelper.getNotificationManager().notify(notificationId, builder2.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Values are passed through unchecked; for example 42 shows the bar at 42 of 100 with text
     * "42/100".
     */
    public void setProgress(int progress) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setProgress(100, progress, false);
                builder.setContentText(progress + "/100");
                notificationHelper.getNotificationManager().notify(notificationId, builder.build());
            } else {
                builder2.setProgress(100, progress, false);
                builder2.setContentText(progress + "/100");
                notificationHelper.getNotificationManager().notify(notificationId, builder2.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
