package app.api.request

import oc.b_2

/**
 * The id is a Long. Only timeShift is public.
 */
class SportEventRequest(
    @b_2("live")
    private val live: Int,
    @b_2("sport_id")
    private val sportId: Int,
    @b_2("id")
    private val id: Long,
    @b_2("platforma")
    private val platform: String,
    @b_2("time_shift")
    val timeShift: Int,
    @b_2("lang_id")
    private val langId: Int
)
