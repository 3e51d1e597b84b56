package app.request

import oc.b_2

/**
 * bundleId is keyed "bundle" here, unlike "bundle_id" in other requests.
 */
class SessionTokenRequest(
    @b_2("token") val token: String,
    @b_2("session") val session: String,
    @b_2("bundle") val bundleId: String,
)
