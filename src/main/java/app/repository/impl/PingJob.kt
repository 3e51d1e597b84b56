/*
 * After a first 14-second wait, sends an LCPingPayload message over the repository socket every 14
 * seconds until an exception or cancellation ends the loop.
 */
package app.repository.impl

import com.welteza.app.model.livechat.payloads.LCPingPayload
import kotlinx.coroutines.delay

class PingJob(private val repository: LivechatRepositoryImpl) {
    suspend fun run() {
        try {
            delay(14_000)
            while (true) {
                val pingPayload = LCPingPayload().formMessage()
                repository.socket.send(pingPayload)

                delay(14_000)
            }
        } catch (ignore: Throwable) {

        }
    }
}
