/*
 * Keeps analytics events in a JSON file in the app's files directory and uploads them in batches
 * of at most 100 from a background loop. The loop starts 15 s after construction and then calls
 * sendEvents every second. Under the mutex, sendEvents skips any call that comes within 30 s of
 * the previous attempt. Each call reads the file, sorts the events and sends the first 100. It
 * then writes the rest back, or deletes the file when nothing is left. onReportReady and
 * sendEvents both do nothing unless the remote admin report settings are enabled and their
 * conditions pass.
 */
package app.analytics3

import android.app.Application
import app.analytics.AnalyticsListener
import app.analytics2.AnalyticsEvent
import app.config.ApiSettings as RemoteSettings
import app.config.SettingsStore
import app.contract.AppLogger
import app.events.Event2
import app.impl.FileLogger
import app.io.FileUtils
import app.network.parsing.displayMessage
import com.google.gson.Gson
import com.welteza.app.model.FileBundle
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.User
import java.io.File
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AdminReport(
    logger: FileLogger,
    remoteSettingsGetter: SettingsStore,
    application: Application
) : AnalyticsListener, CoroutineScope {

    /**
     * Shape of the stored JSON: the pending events as one list.
     */
    data class AdminReportModel(val events: List<Event2>) : Serializable {
        override fun toString(): String = "Model(events=$events)"
    }

    internal val logger: AppLogger = logger

    private val remoteSettings: RemoteSettings = remoteSettingsGetter

    /**
     * Returned by readModel when the file is missing, blank or unreadable.
     */
    private val emptyModel = AdminReportModel(emptyList())

    internal val eventFile = FileBundle(
        File(application.filesDir, "admin_event_request.json"),
        "admin_event_request.json",
        "application/json"
    )

    companion object {
        // Each parameter value is turned into a string with toString, so Event2 only ever holds
        // string parameters.
        fun AnalyticsListener.EventRecord.toEventModel(): Event2 {
            val eventRecord = this
            return Event2(
                name = eventRecord.name,
                timestamp = eventRecord.timestamp,
                parameters = eventRecord.getValues().map { it.key to it.value.toString() }.toMap()
            )
        }
    }

    /**
     * Starts at 0, so the first attempt always passes the 30 s check. It is read and written only
     * inside the mutex.
     */
    private var lastSendTime = 0L
    internal val gson = Gson()
    internal val mutex = Mutex()

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the scope and the other
     * coroutines in it.
     */
    override val coroutineContext: CoroutineContext =
        Dispatchers.Default + SupervisorJob()

    init {
        // Sending is effectively throttled to once per 30 s by sendEvents. Any throwable that
        // escapes ends the loop for good after it is logged.
        launch {
            try {
                delay(15_000)
                sendEvents()
                while (true) {
                    delay(1_000)
                    sendEvents()
                }
            } catch (throwable: Throwable) {
                logger.logWithTag("global events looper error", tag = "AdminReport")
                logger.logWithTag(throwable, tag = "AdminReport")
            }
        }
    }

    override fun onUserUpdated(user: User) {
    }

    override fun onReportReady(event: AnalyticsEvent) {
        val config = remoteSettings.localeConfig.adminReportSettings
        // Skip when admin reports are disabled
        if (!config.enabled || !config.conditions.check()) {
            return
        }
        launch(block = AdminSendEventJob(this@AdminReport, event))
    }

    override fun onFlush() {
    }

    /**
     * Never throws. A parse that yields null hits the !! and is caught like any other error, so
     * the result is emptyModel.
     */
    internal fun readModel(): AdminReportModel {
        return try {
            if (eventFile.file.exists()) {
                val text = FileUtils.readText(eventFile.file)
                if (text.isBlank()) {
                    emptyModel
                } else {
                    gson.fromJson(text, AdminReportModel::class.java)!!
                }
            } else {
                emptyModel
            }
        } catch (e: Throwable) {
            logger.logWithTag(e, tag = "AdminReport")
            emptyModel
        }
    }

    private suspend fun sendEvents() {
        val config = remoteSettings.localeConfig.adminReportSettings
        if (!config.enabled || !config.conditions.check()) {
            return
        }
        // The mutex serialises access to the file and to lastSendTime. An early return here leaves
        // lastSendTime unchanged.
        mutex.withLock {
            val timeDelta = System.currentTimeMillis() - lastSendTime
            if (timeDelta < 30_000) {
                return
            }
            try {
                val model = readModel()
                // The list is copied so that sorting does not change the model that was read.
                val events = ArrayList(model.events)
                if (events.size > 1) {
                    events.sortWith(EventOrderComparator())
                }
                // Send events max by 100
                val eventParts =
                    if (events.size > 100) events.subList(0, 100)
                    else events
                if (eventParts.isEmpty()) {
                    logger.logWithTag(
                        "no need to send events, cause events are empty",
                        tag = "AdminReport"
                    )
                } else {
                    val api = KoinHelper.apiScope.getApiProvider().provide()
                    api.getZalriTix().sendEvents(eventParts)
                    logger.logWithTag("${eventParts.size} have been sent", tag = "AdminReport")
                    try {
                        if (events.size > 100) {
                            val rest = AdminReportModel(events.subList(100, events.size).toList())
                            eventFile.file.writeText(gson.toJson(rest))
                        } else {
                            eventFile.file.delete()
                        }
                    } catch (e: Throwable) {
                        logger.logWithTag(e, tag = "AdminReport")
                    }
                }
            } catch (error: Throwable) {
                logger.logWithTag(
                    "send attempt error (${error.displayMessage()})",
                    tag = "AdminReport"
                )
            }
            // Set after every attempt that got past the throttle, whether it succeeded or failed.
            lastSendTime = System.currentTimeMillis()
        }
    }
}
