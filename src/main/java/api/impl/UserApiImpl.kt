/*
 * Wraps UserApi endpoints behind BaseApiImpl's request helpers. Each call pairs a request builder,
 * usually fed the session id, with a function that runs the call. deleteMessage is the only call
 * that uses the unauthenticated path. getMessagesCount, queryList and readAllMessages do both
 * steps inline, and the rest use helper objects.
 */
package api.impl

import api.UserApi
import api.dto.MessageCounts
import api3.BaseApiV1Config
import api3.Labeled
import api3.ListQuery
import app.api.request.DeviceTokenRequest
import app.api.request.SessionPairRequest
import app.api.request.SessionPlatformRequest2
import app.api.request.TypeSessionRequest
import app.obvabex.requireData
import app.obvabex.valueOrDefault
import app.network.parsing.toMillis
import app.httpdata.HttpDataStorage
import error401handler.api.Error401Handler
import com.work.networkext.exceptions.NotOkStatusException
import model.Message
import model.MessageStatus
import model.MessagesCount

class UserApiImpl(
    config: BaseApiV1Config,
    provider: Labeled,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    val userRetrofitApi: UserApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler), ListQuery {
    /**
     * The token goes only into the request factory, and the result type is whatever
     * CancelTransactionFetcher returns.
     */
    suspend fun changeNickname(token: String) =
        makeRequestAuth(false, SessionRequestFactory(this, token), CancelTransactionFetcher(this))

    /**
     * amount and currency shape the request, and the continuation's result is discarded.
     */
    suspend fun updatePassword(amount: String, currency: String) {
        makeRequestAuth(false, TransactionRequestMapper(this, amount, currency), ChangePasswordContinuation(this))
    }

    /**
     * The lambda forwards the built request and its second argument to changePasswordViaCode.
     */
    suspend fun registerUser(folderId: String, title: String, parentId: String, extra: String) {
        makeRequestAuth(false, ParamSessionRequestMapper(folderId, title, this, parentId, extra)) { request, code -> changePasswordViaCode(request, code) }
    }

    /**
     * decimals reaches only the continuation, not the request.
     */
    suspend fun getBalance(decimals: Int) =
        makeRequestAuth(false, SessionBalanceRequestFactory(this), GetBalanceContinuation(this, decimals))

    /**
     * Null counters come out as 0. For example, readed = 3 and notread = null give read 3 and
     * notRead 0.
     */
    suspend fun getMessagesCount(): MessagesCount {
        return makeRequestAuth(false, { SessionPlatformRequest2(it, baseUrl, getProviderCode()) }) { request, session ->
            val flowResult = userRetrofitApi.getMessageCount(request, session).valueOrDefault(MessageCounts())
            MessagesCount(
                read = flowResult.readed ?: 0,
                notRead = flowResult.notread ?: 0,
                waiting = flowResult.waiting ?: 0
            )
        }
    }

    /**
     * Each Message carries the requested status rather than one read from the response.
     */
    override suspend fun queryList(type: MessageStatus): List<Message> {
        return makeRequestAuth(false, { sessionId ->
            TypeSessionRequest(
                // The API names message states by these keys
                type = when (type) {
                    MessageStatus.READ -> "readed"
                    MessageStatus.WAITING -> "waiting"
                    MessageStatus.NOT_READ -> "notread"
                },
                session = sessionId,
                platform = baseUrl,
                langId = getProviderCode()
            )
        }) { request, session ->
            userRetrofitApi.getMessages(request, session)
                .valueOrDefault(emptyList()).map {
                    // A null id becomes 0L and null text becomes an empty string.
                    Message(
                        id = it.id ?: 0L,
                        date = it.addDate.toMillis(),
                        text = it.text ?: "",
                        type = type
                    )
                }
        }
    }

    /**
     * The request builder ignores its argument and sends messageId as deviceToken.
     */
    suspend fun deleteMessage(messageId: String) =
        makeRequestNotAuth(
            { _ ->
                DeviceTokenRequest(
                    platform = baseUrl,
                    langId = getProviderCode(),
                    deviceToken = messageId
                )
            },
            SessionByDeviceTokenContinuation(this)
        )

    suspend fun readAllMessages() {
        val response = makeRequestAuth(false, { sessionId -> SessionPairRequest(sessionId, baseUrl) }) { request, session ->
            userRetrofitApi.markAllMessagesAsRead(request, session).requireData()
        }
        // The case is ignored, so "OK" passes, while "fail" throws with both the received value
        // and "ok".
        if (!response.equals(other = "ok", ignoreCase = true)) {
            throw NotOkStatusException(response, "ok")
        }
    }

    suspend fun deleteMessageById(userId: Long) {
        makeRequestAuth(false, SessionRequestMapper(userId, this), ReadMessageLambda(this))
    }

    /**
     * The result of SetDeviceTokenContinuation is dropped.
     */
    suspend fun updateNickname(deviceToken: String) {
        makeRequestAuth(false, DeviceTokenRequestMapper(this, deviceToken), SetDeviceTokenContinuation(this))
    }
}
