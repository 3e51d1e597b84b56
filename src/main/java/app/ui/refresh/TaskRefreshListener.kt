/*
 * Serves as either a Tasks continuation or a swipe-refresh listener, with the untyped instance
 * cast to what each role needs. As a continuation, it deletes a sent Crashlytics report's files
 * and returns whether the task succeeded. As a refresh listener, it picks the page to reload by
 * type.
 */
package app.ui.refresh

import android.util.Log
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.persistence.ReportFileStore
import app.persistence.SessionFilter
import app.sba.SbaFragment
import app.sba.reload
import app.ui.favouriteMatches.FavouriteMatchesPageFragment2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

class TaskRefreshListener(
    private val type: Int,
    private val instance: Any,
) : Continuation<Any?, Boolean>, SwipeRefreshLayout.OnRefreshListener {

    override fun then(task: Task<Any?>): Boolean {
        // Smart-casts instance for the rest of the method; any other type throws
        // ClassCastException here, before the task is checked.
        instance as CrashReporter
        if (task.isSuccessful) {
            val crashlyticsReportWithSessionId = task.result as CrashlyticsReportWithSessionId
            val sessionId = crashlyticsReportWithSessionId.reportId()

            val logMessage =
                "Crashlytics report successfully enqueued to DataTransport: $sessionId"
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", logMessage, null)
            }

            val fileStore = instance.fileStore
            // The report id filters all three directories, and the merged matching files are
            // deleted.
            val sessionFilter = SessionFilter(sessionId)
            ReportFileStore.merge(
                ReportFileStore.filter(fileStore.reportsDir, sessionFilter),
                ReportFileStore.filter(fileStore.oldReportsDir, sessionFilter),
                ReportFileStore.filter(fileStore.sessionDir, sessionFilter),
            ).forEach { it.delete() }
            return true
        } else {
            Log.w(
                "FirebaseCrashlytics",
                "Crashlytics report could not be enqueued to DataTransport",
                task.exception
            )
            // On failure the files are kept and false is returned.
            return false
        }
    }

    // type 1 refreshes the favourite matches page, any other type the SBA page
    override fun onRefresh() {
        when (type) {
            1 -> {
                // Same cast rule as in then: an instance of another type throws here.
                instance as FavouriteMatchesPageFragment2
                // The page's own pull-to-refresh action.
                instance.run()
            }
            else -> {
                instance as SbaFragment
                val viewModel = instance.viewModel
                // The reload is launched in the view model's scope, so onRefresh returns before
                // it runs.
                viewModel.reload()
            }
        }
    }
}
