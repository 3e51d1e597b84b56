/*
 * Appends every analytics event as text to a file in the app's files directory and exposes it as a
 * FileBundle. onReportReady logs the event and launches the write on an IO scope. getFileBundle
 * and deleteFileBundle take the same mutex, so they never run in the middle of an append. Write
 * failures are silently dropped.
 */
package app.analytics3

import android.app.Application
import app.analytics.AnalyticsListener
import app.analytics2.AnalyticsEvent
import app.contract.AppLogger
import com.welteza.app.model.FileBundle
import com.welteza.app.model.User
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LocalEventsReport(
    private val logger: AppLogger,
    application: Application
) : AnalyticsListener, CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    private val mutex = Mutex()
    val fileBundle = FileBundle(File(application.filesDir, "local_events_log.txt"), "local_events_log.txt", "text/plain")

    override fun onUserUpdated(user: User) = Unit

    override fun onReportReady(event: AnalyticsEvent) {
        logger.logWithTag(event, "EVENT_DEBUG_TAG")
        // Each write is its own coroutine, so entries follow lock order, which need not match call
        // order.
        launch {
            runCatching {
                mutex.withLock {
                    // An event E is written as "E", a blank line, "-----" and a newline.
                    fileBundle.file.appendText("$event\n\n-----\n", Charsets.UTF_8)
                }
            }
        }
    }

    override fun onFlush() = Unit

    /**
     * Returns null when the file is missing or empty, so a returned bundle always had content at
     * check time.
     */
    suspend fun getFileBundle() = mutex.withLock {
        return@withLock if (fileBundle.file.exists() && fileBundle.file.length() > 0L) {
            fileBundle
        } else {
            null
        }
    }

    /**
     * Returns true whenever no exception is thrown, without checking delete()'s own result.
     */
    suspend fun deleteFileBundle() = mutex.withLock {
        try {
            if (fileBundle.file.exists()) fileBundle.file.delete()

            true
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    init {
        // Removes the previous file at construction, before any write is launched.
        if(fileBundle.file.exists()) fileBundle.file.delete()
    }
}
