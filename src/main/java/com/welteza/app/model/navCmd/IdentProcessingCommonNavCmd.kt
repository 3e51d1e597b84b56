/*
 * Navigation command for the common identification processing screen in the CalraLin flow. The
 * IdentMethod given at construction is wrapped once into an IdentProcessingBundle. That bundle is
 * passed to IdentProcessingFragmentAction when navigating and is also written into a plain Bundle
 * by generateBundle, so either way the screen gets the same method.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.IdentProcessingBundle
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import app.navigation.actions.IdentProcessingFragmentAction
import app.verification3.IdentMethod
import processing.IdentProcessingFragmentArgs
import java.io.Serializable

class IdentProcessingCommonNavCmd(
    identMethod: IdentMethod,
    override val fromBackStack: Boolean = false
) : CalraLinNavCmd() {
    override val zone: Zone
        get() = Zone.AUTH

    override val fragmentId: Int
        get() = R.id.identProcessingFragment

    override val uniqueLabel: String
        get() = "Identification. Processing. Common"

    /**
     * Built once per command, so repeated executions of the same instance reuse this one bundle.
     */
    private val bundle: IdentProcessingBundle = IdentProcessingBundle(identMethod)

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>
    ) {
        // Passes the prebuilt bundle as the action's argument; the args map is not used.
        navController.navigate(IdentProcessingFragmentAction(bundle))
    }

    override fun generateBundle(): Bundle {
        val bundle = this.bundle
        val arguments = HashMap<String, Any?>()
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"identProcessingBundle\" is marked as non-null but was passed a null value.")
        }
        // Stored under identProcessingBundle, the key that is read back from fragmentArgs just
        // below.
        arguments["identProcessingBundle"] = bundle
        val fragmentArgs = IdentProcessingFragmentArgs(arguments)
        val result = Bundle()
        val argumentsMap = fragmentArgs.arguments
        if (argumentsMap.containsKey("identProcessingBundle")) {
            val value = argumentsMap["identProcessingBundle"] as IdentProcessingBundle?
            // Serializable is used only when the type is not Parcelable and the value is present
            if (!Parcelable::class.java.isAssignableFrom(IdentProcessingBundle::class.java) && value != null) {
                if (!Serializable::class.java.isAssignableFrom(IdentProcessingBundle::class.java)) {
                    throw UnsupportedOperationException(
                        IdentProcessingBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("identProcessingBundle", Serializable::class.java.cast(value))
            } else {
                result.putParcelable("identProcessingBundle", Parcelable::class.java.cast(value))
            }
        }
        return result
    }

    override val emergencyKey: String
        get() = "identification"
}
