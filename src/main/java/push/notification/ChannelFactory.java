/*
 * Builds notification channels with fixed IDs: a push channel named by the caller at default
 * importance, and a core-service channel at low importance.
 */
package push.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class ChannelFactory {
    /**
     * The ID must match the one PushChannelConfig sets on builders, or posted notifications target
     * a different channel.
     */
    public static NotificationChannel createPushChannel(String channelName) {
        return new NotificationChannel(
                "HwPushChannelID",
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
        );
    }

    public static NotificationChannel createCoreServiceChannel() {
        return new NotificationChannel(
                "org_linphone_core_service_notification_channel",
                "Linphone Core Service",
                NotificationManager.IMPORTANCE_LOW
        );
    }
}
