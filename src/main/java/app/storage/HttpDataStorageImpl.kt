/*
 * Keeps a short-lived, in-memory link between request failures and their logged HTTP data, so an
 * error can later be turned back into the HTTP entry it came from. logError and saveError each
 * pass their input to the logger first. Then, under one shared mutex, each puts a new record
 * stamped with the current time at the front of its list and drops records older than 300,000 ms.
 * toErrorModel finds the error record for a throwable, then the HTTP entry with the same request
 * id.
 */
package app.storage

import app.contract.AppLogger
import app.httpdata.HttpDataStorage
import app.logging.HttpLogEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

class HttpDataStorageImpl(
    private val logger: AppLogger
) : HttpDataStorage, CoroutineScope {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later saveError calls
     * still run.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    /**
     * Newest first. Both lists are replaced as a whole rather than changed in place, and old
     * records are dropped only when a new one is added.
     */
    private var errors = emptyList<ErrorRecord>()
    private val mutex = Mutex()

    private var attachments = emptyList<TimedHttpData>()

    override suspend fun logError(requestId: String, throwable: Throwable) {
        logger.logError(requestId, throwable)
        runCatching {
            mutex.withLock {
                val now = System.currentTimeMillis()
                val actual = buildList {
                    add(ErrorRecord(now, requestId, throwable))
                    for (r in errors) {
                        if (now - r.timestamp <= 300_000) {
                            add(r)
                        }
                    }
                }
                errors = actual
            }
        }
    }

    override fun saveError(httpData: HttpLogEntry) {
        logger.logEvent(httpData)
        // saveError does not suspend, so the insert runs later; a lookup right after may not see it
        // yet.
        launch {
            runCatching {
                mutex.withLock {
                    val now = System.currentTimeMillis()
                    val actual = buildList {
                        add(TimedHttpData(httpData, now, httpData.id))
                        for (r in attachments) {
                            if (now - r.timestamp <= 300_000) {
                                add(r)
                            }
                        }
                    }
                    attachments = actual
                }
            }
        }
    }

    override fun toErrorModel(throwable: Throwable): HttpLogEntry? {
        // Lists are newest first, so the most recent record for an equal throwable is found. A
        // request id with no saved HTTP entry yields null.
        val errorRecord = errors.firstOrNull { it.throwable == throwable }
        return if (errorRecord == null) {
            null
        } else {
            return attachments.firstOrNull { it.requestId == errorRecord.requestId }?.httpData
        }
    }


    private class TimedHttpData(
        val httpData: HttpLogEntry,
        val timestamp: Long,
        val requestId: String
    )

    private class ErrorRecord(
        val timestamp: Long,
        val requestId: String,
        val throwable: Throwable
    )
}
