package app.contract

import locale.Lingver
import org.koin.core.context.stopKoin
import org.robolectric.android.controller.ActivityController

/**
 * Stops the app that BaseApplication started for a test: the [opened] activities first (so that work their screens
 * keep running, such as a code's resend countdown, stops with the test), then its Koin, and the locale helper, which it
 * makes only once a process.
 */
fun stopApp(opened: List<ActivityController<*>> = emptyList()) {
    opened.forEach { it.pause().stop().destroy() }
    stopKoin()
    Lingver.instance = null
}
