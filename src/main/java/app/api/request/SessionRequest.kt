package app.api.request

import oc.b_2

/**
 * Carries only a session and a platform, with no language or time shift.
 */
class SessionRequest(
        @b_2("session")
        private val session: String,
        @b_2("platforma")
        private val platform: String
)
