package app.profile.dto

import api.response2.ApiResponse
import oc.b_2

/**
 * If ruInfo is null, none of the nested profile fields are available.
 */
class ProfileResponse : ApiResponse() {
    @b_2("ruInfo")
    val ruInfo: RuInfo? = null

    @b_2("stateIdent")
    val stateIdent: String? = null

    @b_2("stateBinding")
    val stateBinding: String? = null

    class RuInfo {
        @b_2("login")
        private var login: String? = null

        @b_2("phone")
        val phone: String? = null

        @b_2("paternal")
        val paternal: String? = null

        /**
         * Dates stay as raw strings, and no format is enforced here.
         */
        @b_2("birth_date")
        val birthDate: String? = null

        @b_2("state_lock")
        val stateLock: String? = null

        /**
         * locks may be null or empty, so check both before iterating.
         */
        @b_2("locks")
        val locks: List<String>? = null

        @b_2("created_at")
        val createdAt: String? = null

        @b_2("state_phone_approve")
        val statePhoneApprove: String? = null
    }
}
