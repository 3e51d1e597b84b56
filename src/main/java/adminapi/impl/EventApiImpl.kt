/*
 * Sends a list of events through the package's batch sender and skips the call when the list is
 * empty.
 */
package adminapi.impl

import app.config4.ConfigApi
import app.events.Event2
import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import app.network.api.EventApi
import adminapi.impl.sendEvents as sendEventsBatch

class EventApiImpl(
    httpDataStorage: HttpDataStorage,
    val config: ConfigApi.Config,
    val eventApi: EventApi,
) : SimpleApi(httpDataStorage) {

    suspend fun sendEvents(events: List<Event2>) {
        if (events.isEmpty()) return

        // The alias is needed because a plain sendEvents call here would resolve to this member
        // and call itself.
        return sendEventsBatch(events)
    }
}
