package app.api.request

import oc.b_2

/**
 * The ids are passed as a single string, and anyHandicap as an Int.
 */
class CoefsSessionRequest(
        @b_2("session")
        private val session: String,
        @b_2("coefs_ids")
        private val coefsIds: String,
        @b_2("platforma")
        private val platform: String,
        @b_2("time_shift")
        private val timeShift: Int,
        @b_2("lang_id")
        private val langId: Int,
        @b_2("any_handicap")
        private val anyHandicap: Int
)
