/*
 * Navigates the main screen to the line fragment for one sport. It passes a sportId plus the
 * display options that the constructor gathers into an IxreRenBundle. executeWithMainActivity
 * picks the animated or non-animated global action and adds sportId to that action's arguments
 * before navigating. createBundle builds the same two arguments as a plain Bundle by going through
 * LineFragmentArgs.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import java.io.Serializable
import app.filter.LineFragmentArgs
import app.navigation.NavigationHelper.shouldSkipAnimation
import app.navigation.actions.ActionGlobalLineFragment
import app.navigation.actions.ActionGlobalLineFragmentNoAnim

/**
 * sportId defaults to -1, the same value createBundle writes when the arguments lack the key, so
 * LineNavCmd() and a missing key both yield -1.
 */
class LineNavCmd(
    private val sportId: Int = -1,
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = "LINE",
    isCouponAllowed: Boolean = true,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = true,
) : IxreRen(
    IxreRenBundle(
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

    @IdRes
    override val fragmentId: Int = R.id.lineFragment

    override val uniqueLabel: String = "Line"
    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    // Builds the line fragment arguments (sportId and ixreRenBundle) as a Bundle
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        val map = HashMap<String, Any?>()
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        map["ixreRenBundle"] = bundle
        map["sportId"] = sportId
        val lineFragmentArgs = LineFragmentArgs(map)
        val argsBundle = Bundle()
        val arguments = lineFragmentArgs.arguments
        if (arguments.containsKey("sportId")) {
            // The value is cast back to the Int put into the map, so sportId 7 becomes
            // putInt("sportId", 7).
            argsBundle.putInt("sportId", arguments["sportId"] as Int)
        } else {
            argsBundle.putInt("sportId", -1)
        }
        if (arguments.containsKey("ixreRenBundle")) {
            // The storage type is chosen by reflection on the IxreRenBundle class, not on the
            // instance. A Parcelable class is stored with putParcelable. Otherwise a Serializable
            // class is stored with putSerializable, and a class that is neither throws
            // UnsupportedOperationException.
            val navCmdBundle = arguments["ixreRenBundle"] as IxreRenBundle?
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && navCmdBundle != null) {
                if (!Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
                    throw UnsupportedOperationException(
                        IxreRenBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                argsBundle.putSerializable("ixreRenBundle", Serializable::class.java.cast(navCmdBundle))
            } else {
                // A null navCmdBundle also reaches this branch. Class.cast(null) returns null, so
                // the key is stored with a null value.
                argsBundle.putParcelable("ixreRenBundle", Parcelable::class.java.cast(navCmdBundle))
            }
        }
        return argsBundle
    }

    override fun description(): String = "With sportId = $sportId"

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController
    ) {
        // When shouldSkipAnimation returns true, the NoAnim action is used. In both branches
        // sportId is added to the action's arguments, so the destination receives the same keys
        // that createBundle produces.
        val navDirections = if (shouldSkipAnimation(args, bundle, mainActivity, navController)) {
            ActionGlobalLineFragmentNoAnim(bundle).apply {
                arguments.put("sportId", this@LineNavCmd.sportId)
            }
        } else {
            ActionGlobalLineFragment(bundle).apply {
                arguments.put("sportId", this@LineNavCmd.sportId)
            }
        }
        navController.navigate(navDirections)
    }

}
