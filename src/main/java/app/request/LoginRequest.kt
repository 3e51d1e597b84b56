package app.request

import oc.b_2

/**
 * Login only; LoginBundleRequest adds bundleId and appVersion beside the same login key.
 */
class LoginRequest(
    @b_2("login") val login: String,
)
