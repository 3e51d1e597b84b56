package app.profile.dto

import api.response2.ApiResponse
import oc.b_2

/**
 * The link is nullable text, so check it before opening.
 */
class EsiaLinkResponse : ApiResponse() {
    @b_2("identificationLinkId")
    private var identificationLinkId: String? = null

    @b_2("esiaIdentificationLink")
    val esiaIdentificationLink: String? = null
}
