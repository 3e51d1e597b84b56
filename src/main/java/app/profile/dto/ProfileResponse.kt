/*
 * Gson model of a profile: identification and binding states as strings, plus a nested info
 * object. That object holds phone, paternal, birth date, lock state, lock list, creation time and
 * phone-approval state.
 */
package app.profile.dto

import api.response2.ApiResponse
import com.google.gson.annotations.SerializedName

class ProfileResponse : ApiResponse() {
    @SerializedName("ruInfo")
    val ruInfo: RuInfo? = null

    @SerializedName("stateIdent")
    val stateIdent: String? = null

    @SerializedName("stateBinding")
    val stateBinding: String? = null

    class RuInfo {
        @SerializedName("login")
        private var login: String? = null

        @SerializedName("phone")
        val phone: String? = null

        @SerializedName("paternal")
        val paternal: String? = null

        /**
         * Keys in this nested object are snake_case, unlike the outer response's camelCase keys.
         */
        @SerializedName("birth_date")
        val birthDate: String? = null

        @SerializedName("state_lock")
        val stateLock: String? = null

        @SerializedName("locks")
        val locks: List<String>? = null

        @SerializedName("created_at")
        val createdAt: String? = null

        @SerializedName("state_phone_approve")
        val statePhoneApprove: String? = null
    }
}
