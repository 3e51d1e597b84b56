package app.profile.dto

import api.response2.ApiResponse
import oc.b_2

/** The answer to a deposit or withdrawal request: the payment page that the app opens. */
class RequestResult : ApiResponse() {
    @b_2("url")
    val url: String? = null

    @b_2("requestId")
    val requestId: String? = null
}
