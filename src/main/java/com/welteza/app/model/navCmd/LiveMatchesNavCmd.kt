/*
 * Describes how to open the live matches screen with a starting sport id, in the NOT_AUTH zone.
 * The sport id is kept on the command, and the other options go into the IxreRenBundle held by the
 * IxreRen base. createBundle writes both as fragment arguments through LiveFragmentArgs.
 * executeWithMainActivity sets the same two keys on the chosen action. createBundle and the
 * actions must therefore agree on key names and on the -1 default.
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
import java.io.Serializable
import app.livematches.LiveFragmentArgs
import app.navigation.actions.ActionGlobalLiveFragment
import app.navigation.actions.ActionGlobalLiveFragmentNoAnim
import app.navigation.NavigationHelper

class LiveMatchesNavCmd(
    private val sportId: Int = -1,
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = "LIVE",
    isCouponAllowed: Boolean = true,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = true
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

    override val uniqueLabel: String = "Live matches"

    override val zone: Zone = Zone.NOT_AUTH

    override val fragmentId: Int = R.id.liveFragment

    /**
     * Writes two keys, "sportId" and "ixreRenBundle". Their names must stay in step with the
     * ones set on the actions in executeWithMainActivity.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        // Unlike the other commands, there is no null guard, and the map is built from both the
        // bundle and sportId.
        val map = HashMap<String, Any>()
        map["ixreRenBundle"] = bundle
        map["sportId"] = sportId
        val liveArgs = LiveFragmentArgs(map)
        val result = Bundle()
        val arguments = liveArgs.values
        // Falls back to -1 when the args drop the key, e.g. sportId = 5 is written as 5, while a
        // missing key is written as -1.
        if (arguments.containsKey("sportId")) {
            result.putInt("sportId", arguments["sportId"] as Int)
        } else {
            result.putInt("sportId", -1)
        }
        if (arguments.containsKey("ixreRenBundle")) {
            val value = arguments["ixreRenBundle"] as IxreRenBundle?
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && value != null) {
                if (!Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
                    throw UnsupportedOperationException(
                        IxreRenBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("ixreRenBundle", Serializable::class.java.cast(value))
            } else {
                result.putParcelable("ixreRenBundle", Parcelable::class.java.cast(value))
            }
        } else {
            // A missing key still produces an "ixreRenBundle" entry with a null value, so readers
            // always find the key present.
            result.putSerializable("ixreRenBundle", null)
        }
        return result
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController
    ) {
        navController.navigate(
            if (NavigationHelper.shouldSkipAnimation(args, bundle, mainActivity, navController)) {
                // These actions take no constructor arguments, so both keys are set through their
                // arguments map after they are built.
                ActionGlobalLiveFragmentNoAnim().apply {
                    arguments["ixreRenBundle"] = bundle
                    arguments["sportId"] = this@LiveMatchesNavCmd.sportId
                }
            } else {
                ActionGlobalLiveFragment().apply {
                    arguments["ixreRenBundle"] = bundle
                    arguments["sportId"] = this@LiveMatchesNavCmd.sportId
                }
            }
        )
    }

    /**
     * Adds the sport id to the command's description, e.g. the default command gives "With initial
     * sportId = -1".
     */
    override fun description(): String = "With initial sportId = $sportId"
}
