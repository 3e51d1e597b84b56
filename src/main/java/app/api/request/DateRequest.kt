/*
 * Gson request body for a date and an id, with time shift, language and platform; timeShift is the
 * only field callers can read back.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class DateRequest(
    @SerializedName("date")
    private val date: String,
    @SerializedName("id")
    private val id: Int,
    @SerializedName("time_shift")
    val timeShift: Int,
    @SerializedName("lang_id")
    private val langId: Int,
    @SerializedName("platforma")
    private val platform: String
)
