/*
 * Points notification builders at the push channel ID and turns off badges on a channel.
 */
package push.notification;

import android.app.Notification;
import android.app.NotificationChannel;

public final class PushChannelConfig {
    public static void applyPushChannelId(Notification.Builder builder) {
        builder.setChannelId("HwPushChannelID");
    }

    public static void disableBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
