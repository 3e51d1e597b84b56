package app.profile.dto

import api.response2.ApiResponse
import oc.b_2

/**
 * The link is nullable text, so check it before use.
 */
class TinkoffLinkResponse : ApiResponse() {
    @b_2("tinkoffIdentificationLink")
    val tinkoffIdentificationLink: String? = null
}
