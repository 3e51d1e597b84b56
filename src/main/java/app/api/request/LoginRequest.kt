package app.api.request

import oc.b_2

/**
 * The login credential and password are both plain strings.
 */
class LoginRequest(
        @b_2("passw")
        private val password: String,
        @b_2("platforma")
        private val platform: String,
        @b_2("login")
        private val credential: String,
        @b_2("lang_id")
        private val langId: Int
)
