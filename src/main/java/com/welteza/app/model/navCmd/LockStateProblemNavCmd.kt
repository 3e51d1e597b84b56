/*
 * Navigation command for the lock-state screen at R.id.lockStateProblemFragment, reported in the
 * AUTH zone with the emergency key "identification". The LockState2 value is wrapped once in a
 * LockStateProblemBundle at construction. That single instance is used by both paths.
 * executeWithCalraLinActivity passes it to LockStateProblemFragmentAction and navigates.
 * generateBundle writes it into an Android Bundle under "lockStateProblemBundle" by way of
 * LockStateProblemFragmentArgs.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavController

import com.welteza.app.bet.R
import com.welteza.app.model.LockStateProblemBundle
import com.welteza.app.ui.calraLinFlow.CalraLinActivity

import app.identification.LockStateProblemFragmentArgs

import app.navigation.actions.LockStateProblemFragmentAction

import app.verification3.LockState2

import java.io.Serializable

internal class LockStateProblemNavCmd(
    private val lockStateProblemType: LockState2,
    override val fromBackStack: Boolean = false
) : CalraLinNavCmd() {

    override val uniqueLabel: String
        get() = "Identification. LockState screen"

    override val emergencyKey: String
        get() = "identification"

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.AUTH

    override val fragmentId: Int
        get() = R.id.lockStateProblemFragment

    /**
     * This is declared after the constructor properties, so lockStateProblemType is already set
     * when the bundle is built. Both navigation and generateBundle then use this same instance.
     */
    private val bundle = LockStateProblemBundle(lockStateProblemType)

    override fun description(): String {
        super.description()
        return "lockStateProblemType = $lockStateProblemType"
    }

    override fun executeWithCalraLinActivity(navController: NavController, activity: CalraLinActivity, args: Map<String, Any?>) {
        val action = LockStateProblemFragmentAction(bundle)

        navController.navigate(action)
    }

    override fun generateBundle(): Bundle {
        val bundle = this.bundle
        val map = HashMap<String, Any>()
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"lockStateProblemBundle\" is marked as non-null but was passed a null value.")
        }
        map.put("lockStateProblemBundle", bundle)
        val fragmentArgs = LockStateProblemFragmentArgs(map)
        val result = Bundle()
        val argumentMap = fragmentArgs.values
        // There is no else branch here. If the args object lacks the key, the result comes back
        // without any "lockStateProblemBundle" entry instead of holding a null one.
        if (argumentMap.containsKey("lockStateProblemBundle")) {
            val value = argumentMap.get("lockStateProblemBundle") as LockStateProblemBundle?
            // stored as Parcelable when the class supports it, otherwise as Serializable
            if (!Parcelable::class.java.isAssignableFrom(LockStateProblemBundle::class.java) && value != null) {
                // Only a non-null value whose class is neither Parcelable nor Serializable reaches
                // this exception, and it aborts generateBundle.
                if (!Serializable::class.java.isAssignableFrom(LockStateProblemBundle::class.java)) {
                    throw UnsupportedOperationException(LockStateProblemBundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("lockStateProblemBundle", Serializable::class.java.cast(value))
            } else {
                result.putParcelable("lockStateProblemBundle", Parcelable::class.java.cast(value))
            }
        }
        return result
    }
}
