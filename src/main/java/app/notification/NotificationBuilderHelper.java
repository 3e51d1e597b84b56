/*
 * Sets the channel id on a Notification.Builder by direct delegation.
 */
package app.notification;

import android.app.Notification;

public final class NotificationBuilderHelper {
    public static void setChannelId(Notification.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }
}
