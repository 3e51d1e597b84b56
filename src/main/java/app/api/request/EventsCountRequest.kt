/*
 * Body for an event count filtered by time, a live flag and a sport id; count_events is nullable,
 * unlike the other Int fields.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class EventsCountRequest(
    @SerializedName("time") private val time: Int,
    @SerializedName("live") private val live: Int,
    @SerializedName("sport_id") private val sportId: Int,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("count_events") private val countEvents: Int?
)
