/*
 * Declares a config updater that consumes a message batch, plus a serializable url-and-timeout
 * pair.
 */
package app.config6

import app.httpdata.TelroRaApi
import app.messages.MessageBatch
import java.io.Serializable

interface ConfigUpdater : TelroRaApi {

    data class TimedUrlConfig(
        val url: String,
        val timeoutMs: Long,
    ) : Serializable

    suspend fun updateConfig(messageBatch: MessageBatch)
}
