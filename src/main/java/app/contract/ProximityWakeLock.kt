/*
 * Builds, at construction, a proximity-screen-off wake lock from the system PowerManager; nothing
 * here acquires or releases it.
 */
package app.contract

import android.content.Context
import android.os.PowerManager

class ProximityWakeLock(
    val logger: AppLogger,
    context: Context
) {
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    val proximityWakeLock: PowerManager.WakeLock =
        powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "lock:proximity_screen_off")
}
