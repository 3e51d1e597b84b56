package app.api.request

import oc.b_2

/**
 * filter, session and platform are set once in init; offset and timeShift are stored without any
 * range check.
 */
class FilteredOffsetRequest(
    filter: String,
    session: String,
    platform: String,
    @field:b_2("offset") private val offset: Int,
    @field:b_2("time_shift") private val timeShift: Int,
    @field:b_2("lang_id") private val langId: Int
) {
    @field:b_2("filter")
    private val filter: String
    @field:b_2("session")
    private val session: String
    @field:b_2("platforma")
    private val platform: String

    init {
        this.filter = filter
        this.session = session
        this.platform = platform
    }
}
