/*
 * Describes navigation to the password-setting step of the new recovery flow, in the
 * not-authorized zone. Unlike step 2, the RecoveryNewStep3Bundle is created once from the
 * CheckCodeResult when the command is constructed. generateBundle and the navigation action
 * therefore share that one instance. generateBundle routes it through RecoveryNewStep3Args and
 * stores it under "recoveryNewStep3Bundle", as a Parcelable or a Serializable. Because this is a
 * data class, two commands built with equal check results are equal.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.CheckCodeResult
import com.welteza.app.model.RecoveryNewStep3Bundle
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import java.io.Serializable
import app.navigation.actions.RecoveryNewStep3Action
import app.melvebex.RecoveryNewStep3Args

data class RecoveryNewStep3NavCmd(
    val checkCodeResult: CheckCodeResult
) : CalraLinNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH

    override val fragmentId: Int = R.id.recoveryNewStep3Fragment

    override val fromBackStack: Boolean = false

    override val uniqueLabel: String = "Recovery new. Set password"

    /**
     * Property initializers run after the constructor parameters are set, so checkCodeResult is
     * already available when this bundle is built.
     */
    private val bundle = RecoveryNewStep3Bundle(checkCodeResult = checkCodeResult)

    override fun generateBundle(): Bundle {
        val recoveryBundle = bundle
        val map = HashMap<String, Any?>()
        if (recoveryBundle == null) {
            throw IllegalArgumentException("Argument \"recoveryNewStep3Bundle\" is marked as non-null but was passed a null value.")
        }
        map["recoveryNewStep3Bundle"] = recoveryBundle
        val fragmentArgs = RecoveryNewStep3Args(map)
        val result = Bundle()
        // These args expose their map as values, while the step 2 args use arguments; the key
        // looked up below must match the one written into the map.
        val arguments = fragmentArgs.values
        if (arguments.containsKey("recoveryNewStep3Bundle")) {
            val value = arguments["recoveryNewStep3Bundle"] as RecoveryNewStep3Bundle?
            // Stored as Parcelable when possible, otherwise as Serializable
            if (!Parcelable::class.java.isAssignableFrom(RecoveryNewStep3Bundle::class.java) && value != null) {
                if (!Serializable::class.java.isAssignableFrom(RecoveryNewStep3Bundle::class.java)) {
                    throw UnsupportedOperationException(
                        RecoveryNewStep3Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Throws UnsupportedOperationException above if the class is neither Parcelable
                // nor Serializable, so this cast is reached only for a Serializable type.
                result.putSerializable("recoveryNewStep3Bundle", Serializable::class.java.cast(value))
            } else {
                result.putParcelable("recoveryNewStep3Bundle", Parcelable::class.java.cast(value))
            }
        }
        return result
    }

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>
    ) {
        // Passes the same instance that generateBundle writes, so both routes carry identical
        // data.
        navController.navigate(RecoveryNewStep3Action(bundle))
    }
}
