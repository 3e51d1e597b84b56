/*
 * Opens the set-password step of the new registration. code, messageId and phoneModel are copied
 * out of the given CheckCodeResult into one RegNewStep3Bundle. generateBundle stores it under
 * "regNewStep3Bundle", and executeWithCalraLinActivity sends it with
 * ActionGlobalRegNewStep3Fragment.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.CheckCodeResult
import com.welteza.app.model.RegNewStep3Bundle
import app.navigation.actions.ActionGlobalRegNewStep3Fragment
import app.nav.regnewstep3.RegNewStep3FragmentArgs
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import java.io.Serializable

/**
 * A plain class, not a data class like the step 1 and step 2 commands, so two instances are equal
 * only when they are the same object.
 */
class RegNewStep3NavCmd(private val checkCodeResult: CheckCodeResult) : CalraLinNavCmd() {

    override val zone: Zone
        get() = Zone.NOT_AUTH
    override val fragmentId: Int
        get() = R.id.regNewStep3Fragment
    /**
     * Fixed to false, as in the step 2 command.
     */
    override val fromBackStack: Boolean
        get() = false
    override val uniqueLabel: String
        get() = "Registration. Step 3. Set password."

    /**
     * Built once when the command is created. Later generateBundle and
     * executeWithCalraLinActivity calls reuse this instance.
     */
    private val bundle = RegNewStep3Bundle(
        code = checkCodeResult.code,
        messageId = checkCodeResult.messageId,
        phoneModel = checkCodeResult.phoneModel
    )

    override fun generateBundle(): Bundle {
        // Only the three copied fields reach the Bundle; anything else in checkCodeResult is left
        // out.
        val bundle = this.bundle
        val map = HashMap<String, Any?>()
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"regNewStep3Bundle\" is marked as non-null but was passed a null value.")
        }
        map["regNewStep3Bundle"] = bundle
        // RegNewStep3FragmentArgs wraps the map, and arguments reads it back. The key written and
        // the key checked must stay the same string, or the returned Bundle is empty.
        val args = RegNewStep3FragmentArgs(map)
        // Pack the navigation argument into a Bundle
        val result = Bundle()
        val arguments = args.arguments
        if (arguments.containsKey("regNewStep3Bundle")) {
            val value = arguments["regNewStep3Bundle"] as RegNewStep3Bundle?
            if (!Parcelable::class.java.isAssignableFrom(RegNewStep3Bundle::class.java) && value != null) {
                if (!Serializable::class.java.isAssignableFrom(RegNewStep3Bundle::class.java)) {
                    throw UnsupportedOperationException(
                        RegNewStep3Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("regNewStep3Bundle", Serializable::class.java.cast(value))
            } else {
                result.putParcelable("regNewStep3Bundle", Parcelable::class.java.cast(value))
            }
        }
        return result
    }

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>
    ) {
        // The args map and the activity are not used; navigation depends only on the stored
        // bundle.
        val action = ActionGlobalRegNewStep3Fragment(bundle)
        navController.navigate(action)
    }

}
