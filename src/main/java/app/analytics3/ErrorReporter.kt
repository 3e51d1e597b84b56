/*
 * Turns a throwable into a report key and description and records it with the user help
 * repository. It then sends it to Sentry and Crashlytics unless its key matches a remotely
 * configured ignore list. format returns the Sentry event id, or DEFAULT_SENTRY_ID when the error
 * is skipped.
 */
package app.analytics3

import app.analytics.ErrorFormatter
import app.config.ApiSettings
import app.contract.AppLogger
import app.httpdata.HttpDataStorage
import app.logging.HttpLogEntry
import app.repository.ErrorReporter as HelpOfUserRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welteza.app.model.DEFAULT_SENTRY_ID
import com.welteza.app.model.exception.ReportThrowable
import io.sentry.Sentry

class ErrorReporter(
    private val logger: AppLogger,
    private val httpDataStorage: HttpDataStorage,
    private val remoteSettingsGetter: ApiSettings,
    private val helpOfUserRepository: HelpOfUserRepository,
) : ErrorFormatter {

    /**
     * Caps request and response bodies at 256 characters when building keys and descriptions.
     */
    private val errorFormatter = HttpLogEntry.FormMessageConfig(
        maxRequestBodyLength = 256,
        maxResponseBodyLength = 256,
        isFullUrlForKey = false,
    )
    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun format(throwable: Throwable): String {
        val reportThrowable = when (throwable) {
            is ReportThrowable -> throwable
            else -> {
                val errorModel = httpDataStorage.toErrorModel(throwable)
                val key = HttpLogEntry.KeyDescriber.describeKey(errorFormatter, errorModel, throwable)
                // Falls back to the key as the description when no error model is found for the
                // throwable.
                val description = errorModel?.describe(errorFormatter, throwable) ?: key
                ReportThrowable(key, throwable, description)
            }
        }

        // Runs before filtering, so skipped errors still reach this repository.
        helpOfUserRepository.report(reportThrowable)

        val remoteSettings = remoteSettingsGetter.localeConfig
        // By default, accept error
        var isErrorAccepted = true
        // For each key in non-fatal error list
        remoteSettings.notReportKeys.forEach { key: String ->
            // If ignoredKey contains reportedKey - skip error
            if (key.contains(reportThrowable.key, ignoreCase = true)) {
                isErrorAccepted = false
            }
            // If reportedKey contains ignoredKey - skip error
            if (reportThrowable.key.contains(key, ignoreCase = true)) {
                isErrorAccepted = false
            }
        }
        if (!isErrorAccepted) {
            logger.log("skip error where: ${reportThrowable.key}")
            // Skipped errors are never sent to Sentry or to Crashlytics.
            return DEFAULT_SENTRY_ID
        }

        return Sentry.captureException(reportThrowable).toString().also { eventId ->
            crashlytics.setCustomKey("errorId", eventId)
            crashlytics.recordException(reportThrowable)
            logger.log("eventId: $eventId")
            logger.log(reportThrowable.key)
        }
    }
}
