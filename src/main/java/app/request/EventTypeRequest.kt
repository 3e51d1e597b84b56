/*
 * Gson request body that pairs an event type with a login and a bundle id.
 */
package app.request

import com.google.gson.annotations.SerializedName

class EventTypeRequest(
    @SerializedName("type") val type: String,
    @SerializedName("login") val login: String,
    @SerializedName("bundle_id") val bundleId: String,
)
