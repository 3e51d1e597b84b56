/*
 * Gson request body pairing a session with event ids given as one string, plus time shift,
 * language and platform.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class EventsSessionRequest(
        @SerializedName("session")
        private val session: String,
        @SerializedName("time_shift")
        private val timeShift: Int,
        @SerializedName("events_ids")
        private val eventIds: String,
        @SerializedName("lang_id")
        private val langId: Int,
        @SerializedName("platforma")
        private val platform: String
)
