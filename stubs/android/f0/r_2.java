// Obfuscated name of androidx NotificationCompat.Builder as the push handler uses it: fields C
// (channel id), I (the notification whose icon is set), A (colour), g (content intent); d/c set
// title and text, j the style, f a flag; a() builds. Hands on to the real NotificationCompat.Builder.
package f0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import androidx.core.app.NotificationCompat;

public class r_2 {
    public String C;
    public final Notification I = new Notification();
    public int A;
    public PendingIntent g;
    private final NotificationCompat.Builder builder;
    private int flags;

    public r_2(Context context, String channelId) {
        builder = new NotificationCompat.Builder(context, channelId);
        C = channelId;
    }

    public r_2 d(CharSequence title) { builder.setContentTitle(title); return this; }

    public r_2 c(CharSequence text) { builder.setContentText(text); return this; }

    public r_2 j(NotificationCompat.Style style) { builder.setStyle(style); return this; }

    public void f(int mask, boolean value) { flags = value ? (flags | mask) : (flags & ~mask); }

    public Notification a() {
        builder.setChannelId(C).setSmallIcon(I.icon).setColor(A).setContentIntent(g)
            .setAutoCancel((flags & Notification.FLAG_AUTO_CANCEL) != 0)
            .setOngoing((flags & Notification.FLAG_ONGOING_EVENT) != 0);
        return builder.build();
    }
}
