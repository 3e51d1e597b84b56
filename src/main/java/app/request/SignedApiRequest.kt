package app.request

import oc.b_2

/** Body of the signed video-info request for one match. */
class SignedApiRequest(
    @b_2("match_id") val matchId: Long,
    @b_2("provider_id") val providerId: Int,
    @b_2("token") val token: String,
    @b_2("app_id") val appId: String,
)
