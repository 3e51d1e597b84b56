/*
 * Waits five seconds, logs, then passes "registration_date" and the report's timestamp to f5_2.N,
 * returning a Result instead of throwing.
 */
package app.analytics3

import app.contract.AppLogger
import com.onesignal.f5_2
import kotlinx.coroutines.delay

class OneSignalReportRegistrationCoroutine(
    private val logger: AppLogger,
    private val oneSignalReport: OneSignalReport,
) {

    suspend fun run() = runCatching {
        delay(5000L)
        logger.logWithTag("sendRegistrationCompletedEvent send", "ONE_SIGNAL_DEBUG_TAG")
        f5_2.N("registration_date", oneSignalReport.currentTimestampSeconds())
    }
}
