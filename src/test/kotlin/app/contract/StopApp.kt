package app.contract

import locale.Lingver
import org.koin.core.context.stopKoin
import org.robolectric.android.controller.ActivityController

/** Activities that helpers open for a test (such as [openAsBettor]'s main activity); [stopApp] closes them too. */
val shownScreens = mutableListOf<ActivityController<*>>()

/**
 * Stops the app that BaseApplication started for a test: the [opened] activities first (so that work their screens
 * keep running, such as a code's resend countdown, stops with the test), then its Koin, and the locale helper, which it
 * makes only once a process.
 */
fun stopApp(opened: List<ActivityController<*>> = emptyList()) {
    (opened + shownScreens).forEach { it.pause().stop().destroy() }
    shownScreens.clear()
    stopKoin()
    Lingver.instance = null
}
