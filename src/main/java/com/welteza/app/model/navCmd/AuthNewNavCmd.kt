/*
 * Navigation command to the new authentication screen, holding an AuthNewBundle. When executed in
 * the CalraLin activity, it hands that bundle to a global navigation action. generateBundle builds
 * the same argument as an Android Bundle under the key "authNewBundle", passing it through
 * AuthNewArgs as a map. The command sets fromBackStack to true.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavController

import com.welteza.app.bet.R
import com.welteza.app.model.AuthNewBundle
import com.welteza.app.ui.calraLinFlow.CalraLinActivity

import app.navigation.actions.ActionGlobalAuthNewFragment

import app.authnew.AuthNewArgs

import java.io.Serializable

class AuthNewNavCmd(private val bundle: AuthNewBundle) : CalraLinNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId = R.id.authNewFragment

    override val uniqueLabel: String = "Auth new fragment"

    override val fromBackStack = true

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>
    ) {
        val action = ActionGlobalAuthNewFragment(bundle)
        navController.navigate(action)
    }

    /**
     * The same key string is used to write the map, to read it back from AuthNewArgs and to write
     * the Bundle. If the key did not match at the read step, the method would return an empty
     * Bundle without any error.
     */
    override fun generateBundle(): Bundle {
        val bundle = this.bundle

        val map = HashMap<String, Any>()
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"authNewBundle\" is marked as non-null but was passed a null value.")
        }
        map["authNewBundle"] = bundle
        val authNewArgs = AuthNewArgs(map)

        // Puts the argument as Parcelable or Serializable, whichever the bundle type supports
        val result = Bundle()
        val arguments = authNewArgs.arguments
        if (arguments.containsKey("authNewBundle")) {
            val authNewBundle = arguments["authNewBundle"] as AuthNewBundle?
            if (!Parcelable::class.java.isAssignableFrom(AuthNewBundle::class.java) && authNewBundle != null) {
                if (!Serializable::class.java.isAssignableFrom(AuthNewBundle::class.java)) {
                    throw UnsupportedOperationException(
                        AuthNewBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("authNewBundle", Serializable::class.java.cast(authNewBundle))
            } else {
                result.putParcelable("authNewBundle", Parcelable::class.java.cast(authNewBundle))
            }
        }
        return result
    }

}
