/*
 * Navigates to the first step of the new recovery flow. The nullable initial credential value is
 * wrapped once, at construction, in a RecoveryNewStep1Bundle. That same bundle feeds both
 * generateBundle, which stores it in an Android Bundle via RecoveryNewNavArgs, and
 * executeWithCalraLinActivity, which passes it to the generated global action.
 */
package com.welteza.app.model.navCmd

import app.navigation.actions.ActionGlobalRecoveryNewStep1Fragment
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.RecoveryNewStep1Bundle
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import java.io.Serializable
import dordavel.RecoveryNewNavArgs

class RecoveryNewNavCmd(
    initCredentialValue: String?,
) : CalraLinNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int = R.id.recoveryNewStep1Fragment

    override val uniqueLabel: String = "Recovery new. Step 1. Entering a phone number."

    /**
     * Fixed to true for every instance, unlike the re-prepare command, which fixes it to false.
     */
    override val fromBackStack: Boolean = true

    /**
     * Built once per command, so a null initCredentialValue still yields a non-null
     * RecoveryNewStep1Bundle wrapping null.
     */
    private val bundle = RecoveryNewStep1Bundle(initCredentialValue)

    /**
     * The key "recoveryNewStep1Bundle" must match between the map, the lookup and the put calls
     * below. A mismatch leaves the returned Bundle without the entry.
     */
    override fun generateBundle(): Bundle {
        val map = HashMap<String, Any>()
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"recoveryNewStep1Bundle\" is marked as non-null but was passed a null value.")
        }
        map["recoveryNewStep1Bundle"] = bundle
        val arguments = RecoveryNewNavArgs(map).arguments
        val result = Bundle()
        if (arguments.containsKey("recoveryNewStep1Bundle")) {
            // A null value falls through to putParcelable and is stored as null. A non-null value
            // is stored as Serializable only when the class is not Parcelable.
            val value = arguments["recoveryNewStep1Bundle"] as RecoveryNewStep1Bundle?
            // Non-Parcelable values are stored as Serializable
            if (!Parcelable::class.java.isAssignableFrom(RecoveryNewStep1Bundle::class.java) && value != null) {
                // Checked on the declared class, so a RecoveryNewStep1Bundle type that is neither
                // Parcelable nor Serializable throws on every non-null call.
                if (!Serializable::class.java.isAssignableFrom(RecoveryNewStep1Bundle::class.java)) {
                    throw UnsupportedOperationException(
                        RecoveryNewStep1Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("recoveryNewStep1Bundle", Serializable::class.java.cast(value))
            } else {
                result.putParcelable("recoveryNewStep1Bundle", Parcelable::class.java.cast(value))
            }
        }
        return result
    }

    /**
     * The action gets the same wrapped object that generateBundle stores. The activity and args
     * parameters go unused.
     */
    override fun executeWithCalraLinActivity(navController: NavController, activity: CalraLinActivity, args: Map<String, Any?>) {
        navController.navigate(
            ActionGlobalRecoveryNewStep1Fragment(bundle)
        )
    }
}
