package app.request

import oc.b_2

/**
 * appVersion uses the key "app_v", the same key as in ProfileRequest.
 */
class LoginBundleRequest(
    @b_2("login") val login: String,
    @b_2("bundle_id") val bundleId: String,
    @b_2("app_v") val appVersion: String,
)
