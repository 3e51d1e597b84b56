package app.profile.dto

import api.response2.ApiResponse
import oc.b_2

/**
 * verified is kept as text, not a Boolean, and may be null.
 */
class VerificationResponse : ApiResponse() {
    @b_2("isVerified")
    val verified: String? = null

    @b_2("failReason")
    private var failReason: String? = null
}
