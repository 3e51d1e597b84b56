/*
 * Opens step 1 of the new registration form. The three nullable inputs are packed once into a
 * RegNewStep1Bundle. generateBundle stores it in an Android Bundle under "regNewStep1Bundle", and
 * executeWithCalraLinActivity passes it to ActionGlobalRegNewStep1Fragment.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.CheckCodeResult
import com.welteza.app.model.RegNewStep1Bundle
import app.navigation.actions.ActionGlobalRegNewStep1Fragment
import app.regstep1.RegNewStep1NavArgs
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import java.io.Serializable

/**
 * As a data class, equality and hashCode come from promoCode, checkCodeResult and
 * initCredentialValue only, so two commands built from the same three values compare equal.
 */
data class RegNewNavCmd(
    private val promoCode: String?,
    private val checkCodeResult: CheckCodeResult?,
    private val initCredentialValue: String?
) : CalraLinNavCmd() {

    override val zone: Zone
        get() = Zone.NOT_AUTH
    override val fragmentId: Int
        get() = R.id.regNewStep1Fragment
    override val uniqueLabel: String
        get() = "Registration new. Step 1. Form."

    /**
     * Built once when the command is created. generateBundle and executeWithCalraLinActivity
     * both pass this same instance.
     */
    private val bundle = RegNewStep1Bundle(promoCode, checkCodeResult, initCredentialValue)

    override fun generateBundle(): Bundle {
        val bundle = this.bundle
        val map = HashMap<String, Any?>()
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"regNewStep1Bundle\" is marked as non-null but was passed a null value.")
        }
        map["regNewStep1Bundle"] = bundle
        val args = RegNewStep1NavArgs(map)
        // Pack the navigation argument into a Bundle
        val result = Bundle()
        // Values are read back through RegNewStep1NavArgs.arguments, and the key checked there
        // must match the one written above.
        val arguments = args.arguments
        if (arguments.containsKey("regNewStep1Bundle")) {
            val value = arguments["regNewStep1Bundle"] as RegNewStep1Bundle?
            if (!Parcelable::class.java.isAssignableFrom(RegNewStep1Bundle::class.java) && value != null) {
                if (!Serializable::class.java.isAssignableFrom(RegNewStep1Bundle::class.java)) {
                    throw UnsupportedOperationException(
                        RegNewStep1Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("regNewStep1Bundle", Serializable::class.java.cast(value))
            } else {
                result.putParcelable("regNewStep1Bundle", Parcelable::class.java.cast(value))
            }
        }
        return result
    }

    /**
     * Always true for this command, whatever the constructor inputs.
     */
    override val fromBackStack: Boolean
        get() = true

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>
    ) {
        // The args map and the activity are not read; only the stored bundle travels with the
        // action.
        val action = ActionGlobalRegNewStep1Fragment(bundle)
        navController.navigate(action)
    }

}
