/*
 * Shows the promo-code activation dialog on whichever fragment manager can be found. It returns
 * false when none is available. The activity path uses the activity's manager and the fragment
 * path the fragment's child manager.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.promocode2.ActivatePromoCodeDialog
import app.util.getChildManagerOrNull
import app.util.getFragmentManager

class EnterPromoCodeDialogNavCmd : AbstractNavCmd() {

    /**
     * Unlike the other dialog commands here, this one is in the AUTH zone.
     */
    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val uniqueLabel: String = "Dialog. Enter PromoCode"

    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        if (fragmentManager != null) {
            // The tag is the simple class name, whereas the neighbouring dialogs use the full
            // name.
            ActivatePromoCodeDialog().show(fragmentManager, ActivatePromoCodeDialog::class.java.simpleName)
        } else {
            // No dialog is shown, and the caller sees false.
            return false
        }
        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return concreteExecute(getFragmentManager(activity))
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return concreteExecute(fragment.getChildManagerOrNull())
    }
}
