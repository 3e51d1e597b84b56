/*
 * Gson request body sending the search query under the text key, with platform, time shift and
 * language.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class SearchRequest(
    @SerializedName("text")
    private val query: String,
    @SerializedName("platforma")
    private val platform: String,
    @SerializedName("time_shift")
    val timeShift: Int,
    @SerializedName("lang_id")
    private val langId: Int
)
