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
    val historyRetrofitApi: HistoryApi,
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler), ItemRepository {

    /**
     * The page number reaches the server only through the mapper, since the Retrofit call takes
     * just the request and session id.
     */
    override suspend fun loadItems(request: HistoryRequest, page: Int) =
        makeRequestAuth(false, DeliveryRequestMapper(request, page, this), HistoryPageLambda(this))

    /**
     * ticketID goes to both the mapper and the continuation, so both get the same value.
     */
    override suspend fun deleteItem(id: Long) =
        makeRequestAuth(false, SessionToCashOutRequest(id, this), FindOutCashOutContinuation(this, id))

    /** Cashes the bet out for the given amount. */
    override suspend fun saveItem(id: Long, value: String) =
        makeRequestAuth(false, SessionMapper(id, value, this), CashOutContinuation(this))

    /** Whether the history may be cleared. */
    override suspend fun loadItemsPage() =
        makeRequestAuth(false, HistorySessionRequestMapper(this), HistoryCanClearContinuation(this))

    /**
     * Nothing is returned to the caller, who learns of failure only through a thrown exception.
     */
    override suspend fun loadItemsByKey() {
        makeRequestAuth(false, SessionHistoryRequestFactory(this), ClearHistoryContinuation(this))
    }
}

/** The continuations name the history client by this name. */
typealias HistoryApiImpl = TicketApiClient
