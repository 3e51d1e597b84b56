/*
 * Gson request body naming an event by sport id and Long id, with an integer live flag, platform,
 * time shift and language.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class SportEventRequest(
    @SerializedName("live")
    private val live: Int,
    @SerializedName("sport_id")
    private val sportId: Int,
    @SerializedName("id")
    private val id: Long,
    @SerializedName("platforma")
    private val platform: String,
    @SerializedName("time_shift")
    val timeShift: Int,
    @SerializedName("lang_id")
    private val langId: Int
)
