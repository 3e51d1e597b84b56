package app.profile.dto

import api.response2.ApiResponse
import oc.b_2

/**
 * inn is kept as a string, so leading zeros are preserved.
 */
class InnResponse : ApiResponse() {
    @b_2("inn")
    val inn: String? = null
}
