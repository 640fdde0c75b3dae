/*
 * The constructor creates the low-importance channel, since on Android O and later a channel must
 * exist before a notification on it can show, and both builders target that channel id. The
 * onlyAlertOnce flag is read when a builder is made, so it must be set before building. Builders
 * come back unposted with auto-cancel on, and the caller posts them through
 * getNotificationManager.
 */
package text;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Builds the app's plain notifications on one channel (a channel is made on Android O and later)
 * and hands out the NotificationManager that posts them.
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "app_notification";
    private static final String CHANNEL_NAME = "app";
    private final Context context;
    private NotificationManager notificationManager;
    private boolean onlyAlertOnce;

    public NotificationHelper(Context context) {
        this.context = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW shows the notification without a sound.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            getNotificationManager().createNotificationChannel(channel);
        }
    }

    public NotificationManager getNotificationManager() {
        // Looked up on first use and cached; the constructor's channel setup is that first use on
        // Android O and later.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public void setOnlyAlertOnce2(boolean onlyAlertOnce) {
        this.onlyAlertOnce = onlyAlertOnce;
    }

    /**
     * The platform builder's channel constructor needs Android O; buildCompatNotification also
     * runs on older versions, where NotificationCompat ignores the channel id.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public Notification.Builder buildNotification(String title, String content, int icon) {
        return new Notification.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(icon)
                .setOnlyAlertOnce(onlyAlertOnce)
                .setAutoCancel(true);
    }

    public NotificationCompat.Builder buildCompatNotification(String title, String content, int icon) {
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(icon)
                .setOnlyAlertOnce(onlyAlertOnce)
                .setAutoCancel(true);
    }
}
