/*
 * Sends a filter string, session and platform with a paging offset, a time shift and a language
 * id. Gson writes them as one JSON body keyed by the annotations.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class FilteredOffsetRequest(
    filter: String,
    session: String,
    platform: String,
    @field:SerializedName("offset") private val offset: Int,
    @field:SerializedName("time_shift") private val timeShift: Int,
    @field:SerializedName("lang_id") private val langId: Int
) {
    @field:SerializedName("filter")
    private val filter: String
    @field:SerializedName("session")
    private val session: String
    @field:SerializedName("platforma")
    private val platform: String

    /**
     * filter, session and platform arrive as plain parameters; they are copied here into the
     * annotated fields so they appear under their JSON keys.
     */
    init {
        this.filter = filter
        this.session = session
        this.platform = platform
    }
}
