/*
 * Adds a bet item to the ordinar view of the main screen, passing on the initial amount, the
 * analytics bundle and the coefficient changes. It works only when the activity is a MainActivity
 * whose hideOrdinarController is set; otherwise it returns false and nothing changes. The command
 * sits in the AUTH zone, unlike the share commands in this package.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.CoefficientsChanges
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.OrdinarItem
import com.welteza.app.ui.mainFlow.MainActivity

class ShowOrdinarNavCmd(
    private val ordinarItem: OrdinarItem,
    private val initialAmount: String?,
    private val ordinarAnalyticsBundle: OrdinarAnalyticsBundle,
    private val initialCoefficientsChanges: CoefficientsChanges?
) : AbstractNavCmd() {

    override val uniqueLabel: String = "Show ordinar view"

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        // A null activity or any other activity type fails the safe cast and returns false here.
        val mainActivity = (activity as? MainActivity<*>) ?: return false

        val ordinarController = mainActivity.hideOrdinarController ?: return false

        ordinarController.addItem(
            ordinarItem = ordinarItem,
            amountTextOnShow = initialAmount,
            analyticsBundle = ordinarAnalyticsBundle,
            coefficientsChanges = initialCoefficientsChanges,
        )

        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        return executeWithActivity(fragment?.activity, args)
    }
}
