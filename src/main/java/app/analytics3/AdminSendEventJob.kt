/*
 * Prepends one analytics event to the admin report file while holding the report's mutex, so the
 * stored list stays newest first. invoke lets the job run as a coroutine block. The whole
 * read-modify-write runs inside one lock, so concurrent jobs cannot overwrite each other's events.
 */
package app.analytics3

import app.analytics.AnalyticsListener
import app.analytics3.AdminReport.Companion.toEventModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class AdminSendEventJob(
    private val adminReport: AdminReport,
    private val reportEvent: AnalyticsListener.EventRecord,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        kotlin.runCatching {
            adminReport.mutex.withLock {
                val readModel = adminReport.readModel()

                val events = readModel.events
                val eventModel = reportEvent.toEventModel()
                val newEvents = listOf(eventModel) + events

                val saveModel = AdminReport.AdminReportModel(newEvents)
                // Only serialization or write failures are logged; a failure in readModel is
                // absorbed by the outer runCatching.
                kotlin.runCatching {
                    val json = adminReport.gson.toJson(saveModel)
                    adminReport.eventFile.file.writeText(json)
                }.onFailure {
                    adminReport.logger.logWithTag(it, "AdminReport")
                }
            }
        }
    }
}
