/*
 * Navigates the main activity to the match results screen, optionally preset to a sport. Every
 * constructor option except sportId is packed into an IxreRenBundle handed to the IxreRen base,
 * while sportId stays on this command. createBundle builds fragment arguments holding both values.
 * executeWithMainActivity navigates through an action chosen by whether animation is skipped, and
 * adds sportId to that action's arguments.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.navigation.actions.ActionGlobalResultsFragment
import app.navigation.actions.ActionGlobalResultsFragmentNoAnim
import app.navigation.NavigationHelper
import java.io.Serializable

/**
 * sportId defaults to -1 and is passed through unchanged, so the screen receives -1 when the
 * caller names no sport.
 */
class ResultsNavCmd(
    private val sportId: Int = -1,
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(backButtonVisible = true),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = false,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = false
) : IxreRen(
    ixreRenBundle = IxreRenBundle(
        noAnim = noAnim,
        forceOther = forceOther,
        menuItemKey = menuItemKey,
        toolbarConfig = toolbarConfig,
        fromBackStack = fromBackStack,
        scrollIfCurrent = scrollIfCurrent,
        bottomMenuEntry = bottomMenuEntry,
        isCouponAllowed = isCouponAllowed,
        initialColorConfig = initialColorConfig,
        hideOrdinarStrategy = hideOrdinarStrategy,
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed
    )
) {
    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel: String = "Results"

    override val fragmentId: Int = R.id.resultsFragment

    override fun description(): String {
        return "Matches results that can be filtered by day, with initial sportId = $sportId"
    }

    /**
     * Builds the fragment arguments by hand: sportId as an Int, and the main bundle as Parcelable
     * if IxreRenBundle implements it, otherwise Serializable.
     */
    override fun createBundle(bundle: IxreRenBundle): android.os.Bundle {
        // Values are first collected in a map keyed by argument name, then copied into the Bundle
        // under the same keys, "sportId" and "ixreRenBundle".
        val arguments = HashMap<String, Any?>()
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        arguments["ixreRenBundle"] = bundle
        arguments["sportId"] = sportId

        val result = Bundle()
        if (arguments.containsKey("sportId")) {
            // sportId is stored as an Int, and the map always holds it at this point. For example,
            // ResultsNavCmd(sportId = 3) yields sportId = 3 in the Bundle.
            result.putInt("sportId", arguments["sportId"] as Int)
        } else {
            result.putInt("sportId", -1)
        }
        if (arguments.containsKey("ixreRenBundle")) {
            // The Parcelable test checks IxreRenBundle's class rather than the value, and the
            // value is non-null here, so every call takes the same branch.
            val value = arguments["ixreRenBundle"] as IxreRenBundle?
            if (Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) || value == null) {
                result.putParcelable("ixreRenBundle", Parcelable::class.java.cast(value))
            } else {
                if (!Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
                    // If IxreRenBundle implements neither interface it cannot be placed in a
                    // Bundle, so building the arguments fails with UnsupportedOperationException
                    // and no navigation happens.
                    throw UnsupportedOperationException(
                        IxreRenBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("ixreRenBundle", Serializable::class.java.cast(value))
            }
        }
        return result
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController
    ) {
        // The no-animation action is used when shouldSkipAnimation returns true for these args,
        // bundle, activity and controller. Both branches carry the same bundle and sportId.
        val directions = if (NavigationHelper.shouldSkipAnimation(args, bundle, mainActivity, navController)) {
            ActionGlobalResultsFragmentNoAnim(bundle).also {
                // sportId goes through arguments because the action constructors take only the
                // bundle.
                it.arguments["sportId"] = sportId
            }
        } else {
            ActionGlobalResultsFragment(bundle).also {
                it.arguments["sportId"] = sportId
            }
        }

        // navigate receives the action together with its arguments, including the sportId added
        // above.
        navController.navigate(directions)
    }
}
