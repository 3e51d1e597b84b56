package app.api.request

import oc.b_2

/**
 * Only timeShift is public. The query text is private.
 */
class SearchRequest(
    @b_2("text")
    private val query: String,
    @b_2("platforma")
    private val platform: String,
    @b_2("time_shift")
    val timeShift: Int,
    @b_2("lang_id")
    private val langId: Int
)
