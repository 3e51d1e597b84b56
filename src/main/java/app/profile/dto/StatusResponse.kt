package app.profile.dto

import app.api.ApiResponse
import oc.b_2

/**
 * status is raw text and stays null until set; compare its string value.
 */
class StatusResponse : ApiResponse() {
    @b_2("status")
    val status: String? = null
}
