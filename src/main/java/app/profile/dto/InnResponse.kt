package app.profile.dto

import app.api.ApiResponse
import oc.b_2

/**
 * inn is kept as a string, so leading zeros are preserved.
 */
class InnResponse : ApiResponse() {
    @b_2("inn")
    val inn: String? = null
}
