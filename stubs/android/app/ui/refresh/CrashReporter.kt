// Stand-in for Firebase Crashlytics' report sender (a crash-report service, not rebuilt), whose
// "report enqueued" callback R8 merged into TaskRefreshListener: the folders its reports are kept in,
// and the report that was sent with its session id.
package app.ui.refresh

import java.io.File

class CrashReporter(val fileStore: FileStore) {
    class FileStore(val reportsDir: File, val oldReportsDir: File, val sessionDir: File)
}

class CrashlyticsReportWithSessionId(private val sessionId: String) {
    fun reportId(): String = sessionId
}
