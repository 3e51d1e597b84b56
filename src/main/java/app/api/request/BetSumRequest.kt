package app.api.request

import oc.b_2

/**
 * The sum is a String and the coefficient ids are one string. Both are passed through unchanged.
 */
class BetSumRequest(
        @b_2("sum")
        private val sum: String,
        @b_2("sport_id")
        private val sportId: Int,
        @b_2("coefs_ids")
        private val coefsId: String,
        @b_2("session")
        private val session: String,
        @b_2("platforma")
        private val platform: String,
        @b_2("time_shift")
        private val timeShift: Int,
        @b_2("lang_id")
        private val langId: Int,
        @b_2("any_handicap")
        private val anyHandicap: Int
)
