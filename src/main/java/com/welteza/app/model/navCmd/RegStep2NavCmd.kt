/*
 * Routes to regStep2Fragment with a RegistrationResult as its only argument. Inside
 * CalraLinActivity it navigates with the global action. generateBundle places the same value under
 * the key "registrationResult", as a Parcelable or Serializable. fromBackStack can be overridden
 * per instance, while zone, fragmentId and label are fixed.
 */
package com.welteza.app.model.navCmd

import app.navigation.actions.ActionGlobalRegStep2Fragment
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.RegistrationResult
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import java.io.Serializable
import app.registration.RegStep2FragmentArgs

class RegStep2NavCmd(
    private val registrationResult: RegistrationResult,
    override val fromBackStack: Boolean = false,
) : CalraLinNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH

    override val fragmentId: Int = R.id.regStep2Fragment

    override val uniqueLabel: String = "Registration step 2"

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>
    ) {
        // The global action receives only registrationResult, the same single value that
        // generateBundle writes.
        navController.navigate(
            ActionGlobalRegStep2Fragment(registrationResult)
        )
    }

    override fun generateBundle(): Bundle {
        val arguments = HashMap<String, Any?>()
        if (registrationResult == null) {
            throw IllegalArgumentException("Argument \"registrationResult\" is marked as non-null but was passed a null value.")
        }
        arguments["registrationResult"] = registrationResult
        // The map key must match the name RegStep2FragmentArgs uses, because the value is read
        // back through args under that key.
        val fragmentArgs = RegStep2FragmentArgs(arguments)
        // Puts the fragment arguments into a bundle, as Parcelable or Serializable
        val bundle = Bundle()
        val fragmentArguments = fragmentArgs.args
        if (fragmentArguments.containsKey("registrationResult")) {
            val result = fragmentArguments["registrationResult"] as RegistrationResult?
            if (!Parcelable::class.java.isAssignableFrom(RegistrationResult::class.java) && result != null) {
                if (!Serializable::class.java.isAssignableFrom(RegistrationResult::class.java)) {
                    throw UnsupportedOperationException(
                        RegistrationResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("registrationResult", Serializable::class.java.cast(result))
            } else {
                bundle.putParcelable("registrationResult", Parcelable::class.java.cast(result))
            }
        }
        return bundle
    }
}
