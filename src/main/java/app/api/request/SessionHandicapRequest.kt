package app.api.request

import oc.b_2

/**
 * Holds the same five annotated fields as SessionHandicapV2Request, in the same order.
 */
class SessionHandicapRequest(
    @field:b_2("session") private val session: String,
    @field:b_2("time_shift") private val timeShift: Int,
    @field:b_2("lang_id") private val langId: Int,
    @field:b_2("any_handicap") private val anyHandicap: Int,
    @field:b_2("platforma") private val platform: String
)
