// Obfuscated push-SDK helper of the Galvenor SDK stand-in: builds the notification channel the
// push handler registers (default importance).
package cloud.galvenor.mobile_sdk.pushes

import android.app.NotificationChannel
import android.app.NotificationManager

object c_2 {
    @JvmStatic
    fun b(id: String, name: CharSequence) = NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
}
