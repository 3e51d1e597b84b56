/*
 * Gson request body with a live flag and platform; the platform key here is platform, not
 * platforma.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class LivePlatformRequest(
    @SerializedName("live")
    private val live: Boolean,
    @SerializedName("platform")
    private val platform: String
)
