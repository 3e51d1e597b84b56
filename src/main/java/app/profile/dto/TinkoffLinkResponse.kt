package app.profile.dto

import app.api.ApiResponse
import oc.b_2

/**
 * The link is nullable text, so check it before use.
 */
class TinkoffLinkResponse : ApiResponse() {
    @b_2("tinkoffIdentificationLink")
    val tinkoffIdentificationLink: String? = null
}
