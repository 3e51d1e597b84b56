/*
 * Creates a NotificationChannel with the given id and title at default importance; nothing here
 * registers it.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannelFactory {
    public static NotificationChannel createNotificationChannel(String channelId, String channelTitle) {
        return new NotificationChannel(channelId, channelTitle, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
