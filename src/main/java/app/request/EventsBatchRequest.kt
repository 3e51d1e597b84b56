/*
 * Gson request body that sends a list of events together with the platform (under the key
 * platforma) and the bundle id.
 */
package app.request

import com.google.gson.annotations.SerializedName

class EventsBatchRequest(
    @SerializedName("platforma") val platform: String,
    @SerializedName("bundle_id") val bundleId: String,
    @SerializedName("events") val events: ArrayList<Event2>,
) {

    /**
     * A single event with a name, a Long timestamp, and string parameters that Gson writes as one
     * JSON object.
     */
    class Event2(
        @SerializedName("name") val name: String,
        @SerializedName("timestamp") val timestamp: Long,
        @SerializedName("parameters") val parameters: Map<String, String>,
    ) {}
}
