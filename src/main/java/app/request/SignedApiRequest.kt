package app.request

import com.google.gson.annotations.SerializedName

/** Body of the signed video-info request for one match. */
class SignedApiRequest(
    @SerializedName("match_id") val matchId: Long,
    @SerializedName("provider_id") val providerId: Int,
    @SerializedName("token") val token: String,
    @SerializedName("app_id") val appId: String,
)
