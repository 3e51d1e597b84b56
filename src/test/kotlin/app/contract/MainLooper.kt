package app.contract

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (and gives background threads time) until [done] (asked once a round, as it may call the server), about 6 s at most. */
fun awaitMainLooper(done: () -> Boolean) {
    repeat(300) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
}
