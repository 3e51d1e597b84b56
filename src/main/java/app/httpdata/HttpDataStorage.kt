package app.httpdata

import app.logging.HttpLogEntry

interface HttpDataStorage {

    fun saveError(httpLogEntry: HttpLogEntry)

    /**
     * Converts any throwable into an entry that saveError can accept.
     */
    fun toErrorModel(throwable: Throwable): HttpLogEntry

    suspend fun logError(requestId: String, throwable: Throwable)
}
