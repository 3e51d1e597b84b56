/*
 * Sends a nullable time and a live flag with the platform and language, without a sport id or
 * session.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class TimeLiveRequest(
    @SerializedName("time") private val time: Int?,
    @SerializedName("live") private val live: Int,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("lang_id") private val langId: Int
)
