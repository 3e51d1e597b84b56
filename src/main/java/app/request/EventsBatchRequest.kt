package app.request

import oc.b_2

/**
 * platform uses the key "platforma", as in PhoneVerificationRequest and ProfileRequest.
 */
class EventsBatchRequest(
    @b_2("platforma") val platform: String,
    @b_2("bundle_id") val bundleId: String,
    @b_2("events") val events: ArrayList<Event2>,
) {

    class Event2(
        @b_2("name") val name: String,
        @b_2("timestamp") val timestamp: Long,
        @b_2("parameters") val parameters: Map<String, String>,
    ) {}
}
