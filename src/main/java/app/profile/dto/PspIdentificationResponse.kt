package app.profile.dto

import api.response2.ApiResponse
import oc.b_2

/**
 * The flag is held as text and stays null until set.
 */
class PspIdentificationResponse : ApiResponse() {
    @b_2("isPspIdentificationExist")
    val pspIdentificationExist: String? = null
}
