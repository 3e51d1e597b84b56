/*
 * Extension on EventApiImpl that sends a list of events as one batch. Each event's name, timestamp
 * and parameters go into the request, together with the configured platform and bundle id.
 */
package adminapi.impl

import app.events.Event2
import app.request.EventsBatchRequest

suspend inline fun EventApiImpl.sendEvents(events: List<Event2>) = makeSimpleRequest { auth ->
    eventApi.sendEvent(
        request = EventsBatchRequest(
            platform = config.platform,
            bundleId = config.bundleId,
            events = events.mapTo(ArrayList()) { event ->
                EventsBatchRequest.Event2(event.name, event.timestamp, event.parameters)
            }
        ),
        requestId = auth
    )
}
