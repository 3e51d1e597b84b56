package api.impl

import error401handler.api.Error401Handler
import api3.BaseApiV1Config
import api3.ItemRepository
import api3.Labeled
import model.HistoryRequest
import app.httpdata.HttpDataStorage
import api.HistoryApi

/**
 * Each call passes makeRequestAuth a mapper built with this client, and the mapper's request plus
 * the transformed session id go to the Retrofit call.
 */
class TicketApiClient(
    config: BaseApiV1Config,
    provider: Labeled,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    private val historyRetrofitApi: HistoryApi,
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler), ItemRepository {

    /**
     * The page number reaches the server only through the mapper, since the Retrofit call takes
     * just the request and session id.
     */
    override suspend fun getHistoryPage(
        request: HistoryRequest, page: Int
    ): HistoryResponse {
        return makeRequestAuth(
            false,
            HistorySessionRequestMapper(request, page, this)
        ) { transformedRequest, transformedSessionId ->
            historyRetrofitApi.getHistory(
                transformedRequest,
                transformedSessionId
            )
        }
    }

    override suspend fun getHistory(): HistoryResponse {
        return makeRequestAuth(
            false,
            HistoryPageLambda(this)
        ) { transformedRequest, transformedSessionId ->
            historyRetrofitApi.getHistory(
                transformedRequest,
                transformedSessionId
            )
        }
    }

    /**
     * ticketID goes to both the mapper and the Retrofit call, so both must get the same value.
     */
    override suspend fun getHistoryItem(ticketID: Long): TicketHistoryResponse {
        return makeRequestAuth(
            false,
            CashOutContinuation(ticketID, this)
        ) { transformedRequest, transformedSessionId ->
            historyRetrofitApi.getHistoryItem(
                ticketID,
                transformedRequest,
                transformedSessionId
            )
        }
    }

    /**
     * The response is discarded, so callers learn of failure only through a thrown exception.
     */
    override suspend fun removeHistoryItem(cashOutKey: Long, userId: String) {
        makeRequestAuth(
            false,
            ClearHistoryContinuation(cashOutKey, userId, this)
        ) { transformedRequest, transformedSessionId ->
            historyRetrofitApi.removeHistoryItem(
                transformedRequest,
                transformedSessionId
            )
        }
    }

    /**
     * As with removal, nothing is returned to the caller.
     */
    override suspend fun clearHistory() {
        makeRequestAuth(
            false,
            HistoryCanClearContinuation(this)
        ) { transformedRequest, transformedSessionId ->
            historyRetrofitApi.clearHistory(
                transformedRequest,
                transformedSessionId
            )
        }
    }
}
