/*
 * Navigates to the re-prepare screen with one RePrepareFragmentBundle, which it delivers in two
 * forms. generateBundle passes the value through RePrepareFragmentArgs and stores it in an Android
 * Bundle. executeWithCalraLinActivity instead hands the same object straight to the generated
 * global action.
 */
package com.welteza.app.model.navCmd

import app.navigation.actions.ActionGlobalRePrepareFragment
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.RePrepareFragmentBundle
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import java.io.Serializable
import nav.reprepare.RePrepareFragmentArgs

class RePrepareNavCmd(
    private val rePrepareBundle: RePrepareFragmentBundle,
) : CalraLinNavCmd() {

    /**
     * Fixed to false for every instance.
     */
    override val fromBackStack: Boolean = false

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Re-prepare screen"

    override val fragmentId: Int = R.id.rePrepareFragment

    /**
     * The value is stored as Serializable only when its class is not Parcelable and the value is
     * non-null. Otherwise it goes through putParcelable.
     */
    override fun generateBundle(): Bundle {
        val map = HashMap<String, Any>()
        if (rePrepareBundle == null) {
            throw IllegalArgumentException("Argument \"rePrepareBundle\" is marked as non-null but was passed a null value.")
        }
        map["rePrepareBundle"] = rePrepareBundle
        // Only what the RePrepareFragmentArgs view exposes under "rePrepareBundle" is copied. If
        // the key is absent, an empty Bundle is returned.
        val arguments = RePrepareFragmentArgs(map).values
        val result = Bundle()
        if (arguments.containsKey("rePrepareBundle")) {
            val value = arguments["rePrepareBundle"] as RePrepareFragmentBundle?
            // Non-Parcelable values are stored as Serializable
            if (!Parcelable::class.java.isAssignableFrom(RePrepareFragmentBundle::class.java) && value != null) {
                // Checked on the declared class, so if RePrepareFragmentBundle is neither
                // Parcelable nor Serializable every non-null call throws.
                if (!Serializable::class.java.isAssignableFrom(RePrepareFragmentBundle::class.java)) {
                    throw UnsupportedOperationException(
                        RePrepareFragmentBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("rePrepareBundle", Serializable::class.java.cast(value))
            } else {
                result.putParcelable("rePrepareBundle", Parcelable::class.java.cast(value))
            }
        }
        return result
    }

    /**
     * The action receives the constructor value directly and does not use the Bundle from
     * generateBundle. The activity and args parameters go unused.
     */
    override fun executeWithCalraLinActivity(navController: NavController, activity: CalraLinActivity, args: Map<String, Any?>) {
        navController.navigate(
            ActionGlobalRePrepareFragment(
                rePrepareBundle,
            )
        )
    }
}
