/*
 * Describes navigation to the code-check screen, the second step of the new recovery flow, in the
 * not-authorized zone. The command keeps a message id and a phone model, and builds a
 * RecoveryNewStep2Bundle from them together with the recovery code digit count taken from remote
 * settings. generateBundle passes that bundle through RecoveryNewStep2Args and writes it into an
 * Android Bundle under "recoveryNewStep2Bundle". executeWithCalraLinActivity hands a freshly built
 * copy to ActionGlobalRecoveryNewStep2Fragment.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.PhoneModel
import com.welteza.app.model.RecoveryNewStep2Bundle
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import java.io.Serializable
import app.navigation.actions.ActionGlobalRecoveryNewStep2Fragment
import app.recovery2.RecoveryNewStep2Args

class RecoveryNewStep2NavCmd(
    private val messageId: String,
    private val phoneModel: PhoneModel
) : CalraLinNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH

    override val fragmentId: Int = R.id.recoveryNewStep2Fragment

    override val fromBackStack: Boolean = false

    // Built anew on every access so the current remote settings are used
    private val bundle: RecoveryNewStep2Bundle
        get() = RecoveryNewStep2Bundle(
            phoneModel = phoneModel,
            initMessageId = messageId,
            checkCodeSettingsItem = remoteSettingsGetter.localeConfig.checkCodeSettings.recoveryCodeDigitCount
        )

    override val uniqueLabel: String = "Recovery new. Step 2. Check code"

    /**
     * Reads the getter once into a local, so the value placed in the map and the value written to
     * the Bundle come from a single settings read.
     */
    override fun generateBundle(): Bundle {
        val recoveryBundle = bundle
        val map = HashMap<String, Any?>()
        if (recoveryBundle == null) {
            throw IllegalArgumentException("Argument \"recoveryNewStep2Bundle\" is marked as non-null but was passed a null value.")
        }
        map["recoveryNewStep2Bundle"] = recoveryBundle
        val fragmentArgs = RecoveryNewStep2Args(map)
        val result = Bundle()
        val arguments = fragmentArgs.arguments
        // The key was put into the map just above, so this branch runs whenever the args keep that
        // entry; if they do not, an empty Bundle is returned.
        if (arguments.containsKey("recoveryNewStep2Bundle")) {
            val value = arguments["recoveryNewStep2Bundle"] as RecoveryNewStep2Bundle?
            // Stored as Parcelable when possible, otherwise as Serializable
            if (!Parcelable::class.java.isAssignableFrom(RecoveryNewStep2Bundle::class.java) && value != null) {
                if (!Serializable::class.java.isAssignableFrom(RecoveryNewStep2Bundle::class.java)) {
                    throw UnsupportedOperationException(
                        RecoveryNewStep2Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("recoveryNewStep2Bundle", Serializable::class.java.cast(value))
            } else {
                // Nulls fall through to here as well, so putParcelable runs when the class
                // implements Parcelable or when the value is null.
                result.putParcelable("recoveryNewStep2Bundle", Parcelable::class.java.cast(value))
            }
        }
        return result
    }

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>
    ) {
        // The getter builds a second bundle here, so the digit count reflects the settings at
        // navigation time rather than at construction.
        navController.navigate(
            ActionGlobalRecoveryNewStep2Fragment(bundle)
        )
    }
}
