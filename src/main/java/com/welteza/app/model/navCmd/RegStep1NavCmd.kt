/*
 * Opens registration step 1 with a RegistrationBundle from the caller. generateBundle stores it
 * under "registrationBundle" after a round trip through RegistrationFragmentArgs.
 * executeWithCalraLinActivity sends it unchanged with ActionGlobalRegStep1Fragment. Unlike the
 * other registration commands, the caller sets fromBackStack, which defaults to false.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.RegistrationBundle
import app.navigation.actions.ActionGlobalRegStep1Fragment
import app.args.registration.RegistrationFragmentArgs
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import java.io.Serializable

class RegStep1NavCmd(
    private val registrationBundle: RegistrationBundle,
    override val fromBackStack: Boolean = false,
) : CalraLinNavCmd() {

    override val zone: Zone get() = Zone.NOT_AUTH
    override val fragmentId: Int get() = R.id.regStep1Fragment
    override val uniqueLabel: String get() = "Registration step 1"

    override fun generateBundle(): Bundle {
        // The RegistrationBundle from the constructor is used as given; nothing is rebuilt between
        // calls.
        val registrationBundle = this.registrationBundle
        val map = HashMap<String, Any?>()
        if (registrationBundle == null) {
            throw IllegalArgumentException("Argument \"registrationBundle\" is marked as non-null but was passed a null value.")
        }
        map["registrationBundle"] = registrationBundle
        val args = RegistrationFragmentArgs(map)
        // Pack the navigation argument into a Bundle
        val result = Bundle()
        // Uses RegistrationFragmentArgs.values, whose key must match the "registrationBundle"
        // written above for the Bundle to be filled.
        val arguments = args.values
        if (arguments.containsKey("registrationBundle")) {
            val value = arguments["registrationBundle"] as RegistrationBundle?
            if (!Parcelable::class.java.isAssignableFrom(RegistrationBundle::class.java) && value != null) {
                if (!Serializable::class.java.isAssignableFrom(RegistrationBundle::class.java)) {
                    throw UnsupportedOperationException(
                        RegistrationBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("registrationBundle", Serializable::class.java.cast(value))
            } else {
                result.putParcelable("registrationBundle", Parcelable::class.java.cast(value))
            }
        }
        return result
    }

    override fun executeWithCalraLinActivity(navController: NavController, activity: CalraLinActivity, args: Map<String, Any?>) {
        // Both methods pass the same constructor object, so what is packed and what is navigated
        // with always match.
        val action = ActionGlobalRegStep1Fragment(registrationBundle)
        navController.navigate(action)
    }

}
