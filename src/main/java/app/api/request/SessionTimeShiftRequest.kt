package app.api.request

import oc.b_2

/**
 * Like OptionalIdSessionRequest but without id; timeShift is a plain Int.
 */
class SessionTimeShiftRequest(
    @field:b_2("session") private val session: String,
    @field:b_2("platforma") private val platform: String,
    @field:b_2("time_shift") private val timeShift: Int,
    @field:b_2("lang_id") private val langId: Int
)
