package app.profile.dto

import api.response2.ApiResponse
import com.google.gson.annotations.SerializedName

/** The answer to a deposit or withdrawal request: the payment page that the app opens. */
class RequestResult : ApiResponse() {
    @SerializedName("url")
    val url: String? = null

    @SerializedName("requestId")
    val requestId: String? = null
}
