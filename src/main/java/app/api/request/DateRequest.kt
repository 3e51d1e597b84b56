package app.api.request

import oc.b_2

/**
 * Only timeShift is public. The other values are readable only inside this class.
 */
class DateRequest(
    @b_2("date")
    private val date: String,
    @b_2("id")
    private val id: Int,
    @b_2("time_shift")
    val timeShift: Int,
    @b_2("lang_id")
    private val langId: Int,
    @b_2("platforma")
    private val platform: String
)
