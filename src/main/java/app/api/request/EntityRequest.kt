package app.api.request

import oc.b_2

/**
 * The id is a Long. All values are private.
 */
class EntityRequest(
        @b_2("id")
        private val id: Long,
        @b_2("platforma")
        private val platform: String,
        @b_2("time_shift")
        private val timeShift: Int,
        @b_2("lang_id")
        private val langId: Int
)
