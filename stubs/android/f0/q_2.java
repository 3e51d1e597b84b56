// Obfuscated name of androidx NotificationCompat.BigTextStyle (the push notification's style).
package f0;

import androidx.core.app.NotificationCompat;

public class q_2 extends NotificationCompat.BigTextStyle {
}
