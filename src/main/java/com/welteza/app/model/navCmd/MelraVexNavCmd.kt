/*
 * Sends the CalraLin activity to the destination labelled as failed identification, carrying one
 * MelraVexBundle. That bundle also feeds the description text. generateBundle wraps it in
 * MelraVexFragmentArgs and reads it back before choosing Parcelable or Serializable storage for
 * the result.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import melravex.MelraVexFragmentArgs
import com.welteza.app.model.MelraVexBundle
import app.navigation.actions.ActionGlobalMelraVexFragment
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import java.io.Serializable

class MelraVexNavCmd(
    private val bundle: MelraVexBundle,
    override val fromBackStack: Boolean = false,
) : CalraLinNavCmd() {
    override val uniqueLabel: String = "Identification. Failed"

    /**
     * Appends three bundle fields, one per line, after the base description. The labels are
     * literal strings, so renaming a property does not change its label.
     */
    override fun description(): String {
        return super.description() + "\n" +
                "identMethod = ${bundle.identMethod}" + "\n" +
                "identificationErrorV2 = ${bundle.identificationError}" + "\n" +
                "identV2FailedState = ${bundle.melraVexState}"
    }

    override val emergencyKey: String
        get() = "identification"

    override val zone: Zone = Zone.AUTH

    override val fragmentId: Int = R.id.melraVexFragment

    override fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>
    ) {
        // The same MelraVexBundle goes into the action and into generateBundle, so both paths
        // deliver identical data.
        navController.navigate(ActionGlobalMelraVexFragment(bundle))
    }

    /**
     * Produces the argument Bundle read through MelraVexFragmentArgs, with the bundle under
     * "melraVexBundle".
     */
    override fun generateBundle(): Bundle {
        // Unlike HistoryNavCmd.createBundle, the map starts empty, so melraVexBundle is its only
        // entry.
        val map = HashMap<String, Any?>()
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"melraVexBundle\" is marked as non-null but was passed a null value.")
        }
        // The key must match the one checked below and read by MelraVexFragmentArgs, or the
        // argument is dropped silently.
        map["melraVexBundle"] = bundle
        val fragmentArgs = MelraVexFragmentArgs(map)
        val result = Bundle()
        val arguments = fragmentArgs.arguments
        if (arguments.containsKey("melraVexBundle")) {
            // A null value falls through to putParcelable. A MelraVexBundle type that is neither
            // Parcelable nor Serializable throws only when the value is non-null.
            val value = arguments["melraVexBundle"] as MelraVexBundle?
            if (!Parcelable::class.java.isAssignableFrom(MelraVexBundle::class.java) && value != null) {
                if (!Serializable::class.java.isAssignableFrom(MelraVexBundle::class.java)) {
                    throw UnsupportedOperationException(
                        MelraVexBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Example: a Serializable-only MelraVexBundle with a non-null value fails the
                // Parcelable test, passes the Serializable test and is stored here.
                result.putSerializable("melraVexBundle", Serializable::class.java.cast(value))
            } else {
                result.putParcelable("melraVexBundle", Parcelable::class.java.cast(value))
            }
        }
        return result
    }
}
