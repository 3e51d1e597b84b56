/*
 * Batches stored analytics messages from LiveService and either uploads them or writes them back
 * to the event file. Under the owner's mutex it reads the saved batch and converts each message
 * list with its matching request mapper. The results form one MessageBatch tagged with the
 * configured domain and platform. The age of the oldest message decides whether to send now. Any
 * failure, including one from the upload, is caught and logged with the ClickHouse tag.
 */
package app.analytics3

import app.messages.MessageBatch
import app.requests.ActionRequest
import app.requests.BalanceRequest
import app.requests.BetRequest
import app.requests.ClickRequest
import app.requests.DepositRequest
import app.requests.PageViewRequest
import app.requests.RequestOrigin
import app.requests.WithdrawRequest
import kotlinx.coroutines.sync.withLock

class ClickHouseSendJob(
    private val owner: LiveService,
    private val betRequest: BetRequest,
    private val balanceRequest: BalanceRequest,
    private val actionRequest: ActionRequest,
    private val clickRequest: ClickRequest,
    private val depositRequest: DepositRequest,
    private val withdrawRequest: WithdrawRequest,
    private val pageViewRequest: PageViewRequest,
) {
    suspend fun invokeSuspend() {
        kotlin.runCatching {
            // Holding the mutex across the read and the send-and-delete or save keeps other jobs
            // from touching the event file mid-cycle.
            owner.mutex.withLock {
                //read events
                val batch = owner.readMessageBatch()
                val clickHouseConfig = owner.apiSettings.localeConfig.clickHouseAnalyticSettings

                //create MessageBatch
                val origin = RequestOrigin(
                    clickHouseConfig.domain,
                    clickHouseConfig.platform,
                )
                val messageBatch = MessageBatch(
                    origin,
                    owner.toRequests(batch.betMessages, betRequest),
                    owner.toRequests(batch.cardMessages, balanceRequest),
                    owner.toRequests(batch.userMessages, actionRequest),
                    owner.toRequests(batch.clickMessages, clickRequest),
                    owner.toRequests(batch.depositMessages, depositRequest),
                    owner.toRequests(batch.withdrawMessages, withdrawRequest),
                    owner.toRequests(batch.pageVisitMessages, pageViewRequest)
                )

                //send to server once the oldest event is older than two minutes, otherwise save the request
                val currentTimestamp = System.currentTimeMillis()
                val earliestTimestamp = messageBatch.earliestTimestamp()
                val time = currentTimestamp - earliestTimestamp
                val twoMinutesInMillis = 60 * 2 * 1000L
                // Uploads only when the oldest message is more than 120000 ms old: an earliest
                // timestamp 130 s ago is sent, and one 100 s ago is saved for a later run.
                if (time > twoMinutesInMillis) {
                    owner.logger.logWithTag("send event request, (size: ${messageBatch.messageCount()})", "ClickHouse")
                    val configUpdater = owner.apiProvider.provide()
                    // If this call throws, the outer runCatching skips the delete below, so the
                    // file keeps its messages.
                    configUpdater.updateConfig(messageBatch)

                    //delete the file
                    try {
                        owner.eventFile.file.delete()
                        owner.logger.logWithTag("event request was deleted", "ClickHouse")
                    } catch (t: Throwable) {
                        owner.logger.logWithTag(t, "ClickHouse")
                    }
                } else {
                    owner.saveRequest(messageBatch)
                }
            }
        }.onFailure {
            owner.logger.logWithTag(it, "ClickHouse")
        }
    }
}
