package app.httpdata

import app.logging.HttpData

interface HttpDataStorage {

    fun saveError(httpLogEntry: HttpData)

    /**
     * Converts any throwable into an entry that saveError can accept.
     */
    fun toErrorModel(throwable: Throwable): HttpData

    suspend fun logError(requestId: String, throwable: Throwable)
}
