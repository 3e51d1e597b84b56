package app.login.viewmodel

import android.os.Bundle

/**
 * Arguments of the login-by-password screen: "asRoot", as LoginViaPasswordNavCmd writes it. A login
 * opened as the root of its activity finishes the auth flow when it succeeds.
 */
class LoginViaPasswordFragmentArgs(val argumentMap: Map<String, Any?>) {

    val isAuthFinishRequired: Boolean
        get() = argumentMap["asRoot"] as? Boolean ?: false

    companion object {
        fun fromBundle(bundle: Bundle) = LoginViaPasswordFragmentArgs(mapOf("asRoot" to bundle.getBoolean("asRoot")))
    }
}
