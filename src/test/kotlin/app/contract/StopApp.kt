package app.contract

import locale.Lingver
import org.koin.core.context.stopKoin

/** Stops the app that BaseApplication started for a test: its Koin, and the locale helper, which it makes only once a process. */
fun stopApp() {
    stopKoin()
    Lingver.instance = null
}
