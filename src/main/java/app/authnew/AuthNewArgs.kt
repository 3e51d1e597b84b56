package app.authnew

import android.os.Bundle
import com.welteza.app.model.AuthNewBundle

/**
 * Arguments of the new auth screen: the AuthNewBundle under "authNewBundle", as AuthNewNavCmd
 * writes it.
 */
class AuthNewArgs(val arguments: Map<String, Any?>) {

    val args: AuthNewBundle
        get() = arguments["authNewBundle"] as AuthNewBundle

    companion object {
        @Suppress("DEPRECATION")
        fun from(bundle: Bundle) = AuthNewArgs(mapOf("authNewBundle" to bundle.getSerializable("authNewBundle")))
    }
}
