package app.httpdata

import app.logging.HttpLogEntry

interface HttpDataStorage {

    fun saveError(httpLogEntry: HttpLogEntry)

    /**
     * The entry saveError logged for the request that logError tied to this throwable; null when
     * there is none.
     */
    fun toErrorModel(throwable: Throwable): HttpLogEntry?

    suspend fun logError(requestId: String, throwable: Throwable)
}
