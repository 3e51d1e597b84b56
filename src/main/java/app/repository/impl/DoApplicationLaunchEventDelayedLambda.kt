package app.repository.impl

import app.analytics2.ApplicationLaunchEvent
import app.repository.getUser
import kotlinx.coroutines.delay

// Reports the application launch after a short delay; any failure is swallowed by runCatching.
suspend fun UserRepositoryImpl.reportApplicationLaunchDelayed() = runCatching {
    // The user is read after the 1500 ms wait; without one, the event's login is null.
    delay(1500)
    appReport.onReportReady(ApplicationLaunchEvent(getUser()?.info?.login))
}
