/*
 * Describes navigation to the fourth recovery step for a user who is not signed in. The command
 * carries a RecoveryStep4Bundle supplied by the caller. generateBundle routes it through
 * RecoveryStep4Args and writes it under "recoveryBundle", choosing Parcelable or Serializable
 * storage according to the bundle class. executeWithCalraLinActivity passes that same instance to
 * ActionGlobalRecoveryStep4Fragment.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.RecoveryStep4Bundle
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import java.io.Serializable
import app.navigation.actions.ActionGlobalRecoveryStep4Fragment
import recovery.step4.RecoveryStep4Args

class RecoveryStep4NavCmd(
    private val bundle: RecoveryStep4Bundle,
    override val fromBackStack: Boolean = false
) : CalraLinNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int = R.id.recoveryStep4Fragment

    override val uniqueLabel: String = "Auth. Recovery step 4"

    /**
     * The Bundle key is "recoveryBundle", not the class name, so the fragment must read it under
     * that exact key.
     */
    override fun generateBundle(): Bundle {
        val recoveryBundle = bundle
        val map = HashMap<String, Any?>()
        if (recoveryBundle == null) {
            throw IllegalArgumentException("Argument \"recoveryBundle\" is marked as non-null but was passed a null value.")
        }
        map["recoveryBundle"] = recoveryBundle
        val fragmentArgs = RecoveryStep4Args(map)
        val result = Bundle()
        val arguments = fragmentArgs.arguments
        if (arguments.containsKey("recoveryBundle")) {
            val value = arguments["recoveryBundle"] as RecoveryStep4Bundle?
            // Stored as Parcelable when possible, otherwise as Serializable
            if (!Parcelable::class.java.isAssignableFrom(RecoveryStep4Bundle::class.java) && value != null) {
                if (!Serializable::class.java.isAssignableFrom(RecoveryStep4Bundle::class.java)) {
                    // Thrown only when the class implements neither interface, which means the
                    // failure shows up when the Bundle is generated rather than when navigating.
                    throw UnsupportedOperationException(
                        RecoveryStep4Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("recoveryBundle", Serializable::class.java.cast(value))
            } else {
                result.putParcelable("recoveryBundle", Parcelable::class.java.cast(value))
            }
        }
        return result
    }

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>
    ) {
        // Navigates with the same caller-supplied bundle that generateBundle serializes.
        navController.navigate(
            ActionGlobalRecoveryStep4Fragment(bundle)
        )
    }
}
