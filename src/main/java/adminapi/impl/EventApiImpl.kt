package adminapi.impl

import app.config4.ConfigApi
import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import app.network.api.EventApi

class EventApiImpl(
    httpDataStorage: HttpDataStorage,
    val config: ConfigApi.Config,
    val eventApi: EventApi,
) : SimpleApi(httpDataStorage) {

    suspend fun sendEvents(events: List<EventEntity>) {
        // An empty list returns before makeSimpleRequest, so no request is made.
        if (events.isEmpty()) return

        return this.makeSimpleRequest<Unit> {
            val request = SendEventsRequest(config.bundleId, events)
            eventApi.sendEvents(events = request, authToken = it)
        }
    }
}
