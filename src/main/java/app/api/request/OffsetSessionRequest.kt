/*
 * Session body with an offset and a time shift; only timeShift is public, and the rest are read by
 * Gson alone.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class OffsetSessionRequest(
    @SerializedName("session") private val session: String,
    @SerializedName("offset") private val offset: Int,
    @SerializedName("time_shift") val timeShift: Int,
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("platforma") private val platform: String
)
