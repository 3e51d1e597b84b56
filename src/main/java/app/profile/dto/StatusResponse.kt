package app.profile.dto

import api.response2.ApiResponse
import oc.b_2

/**
 * status is raw text and stays null until set; compare its string value.
 */
class StatusResponse : ApiResponse() {
    @b_2("status")
    val status: String? = null
}
