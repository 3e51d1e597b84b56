/*
 * Opens the code-check step of the new registration. The step-1 result is paired with the
 * registration code digit count from remoteSettingsGetter in a RegNewStep2Bundle. generateBundle
 * stores that bundle under "regNewStep2Bundle", and executeWithCalraLinActivity sends it with
 * ActionGlobalRegNewStep2Fragment.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.RegNewStep1Result
import com.welteza.app.model.RegNewStep2Bundle
import app.navigation.actions.ActionGlobalRegNewStep2Fragment
import quabebex.RegNewStep2FragmentArgs
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import java.io.Serializable

/**
 * Data class equality uses only regNewStep1Result. The digit count read from settings plays no
 * part in equals or hashCode.
 */
data class RegNewStep2NavCmd(private val regNewStep1Result: RegNewStep1Result) : CalraLinNavCmd() {

    override val zone: Zone
        get() = Zone.NOT_AUTH
    override val fragmentId: Int
        get() = R.id.regNewStep2Fragment
    /**
     * Fixed to false here, while RegNewNavCmd returns true.
     */
    override val fromBackStack: Boolean
        get() = false
    override val uniqueLabel: String
        get() = "Registration. Step 2. Check code."

    /**
     * This is a getter, not a stored value. Each access builds a new RegNewStep2Bundle and reads
     * the remote settings again. So generateBundle and executeWithCalraLinActivity can carry
     * different settings if those change in between.
     */
    private val bundle
        get() = RegNewStep2Bundle(
            regNewStep1Result = regNewStep1Result,
            checkCodeSettingsItem = remoteSettingsGetter.localeConfig.checkCodeSettings.registrationCodeDigitCount
        )

    override fun generateBundle(): Bundle {
        // Copies the getter's result into a local once, so the null check, the map and the Bundle
        // all use one instance built from one settings read.
        val bundle = this.bundle
        val map = HashMap<String, Any?>()
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"regNewStep2Bundle\" is marked as non-null but was passed a null value.")
        }
        map["regNewStep2Bundle"] = bundle
        val args = RegNewStep2FragmentArgs(map)
        // Pack the navigation argument into a Bundle
        val result = Bundle()
        val arguments = args.arguments
        if (arguments.containsKey("regNewStep2Bundle")) {
            val value = arguments["regNewStep2Bundle"] as RegNewStep2Bundle?
            if (!Parcelable::class.java.isAssignableFrom(RegNewStep2Bundle::class.java) && value != null) {
                if (!Serializable::class.java.isAssignableFrom(RegNewStep2Bundle::class.java)) {
                    throw UnsupportedOperationException(
                        RegNewStep2Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("regNewStep2Bundle", Serializable::class.java.cast(value))
            } else {
                result.putParcelable("regNewStep2Bundle", Parcelable::class.java.cast(value))
            }
        }
        return result
    }

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>
    ) {
        // Reads the getter again, so this action carries a newly built bundle and not the one from
        // an earlier generateBundle call.
        val action = ActionGlobalRegNewStep2Fragment(bundle)
        navController.navigate(action)
    }

}
