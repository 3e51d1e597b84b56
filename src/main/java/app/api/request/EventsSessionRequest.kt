package app.api.request

import oc.b_2

/**
 * The event ids travel as one string, not a list.
 */
class EventsSessionRequest(
        @b_2("session")
        private val session: String,
        @b_2("time_shift")
        private val timeShift: Int,
        @b_2("events_ids")
        private val eventIds: String,
        @b_2("lang_id")
        private val langId: Int,
        @b_2("platforma")
        private val platform: String
)
