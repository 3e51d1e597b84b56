/*
 * Opens the search matches fragment with a chosen Screen and a color-config flag alongside the
 * shared IxreRenBundle. createBundle writes the three arguments into a Bundle by hand, picking
 * Parcelable or Serializable storage from each argument's class. executeWithMainActivity passes
 * the same values to a generated global action. When no screen is given, the two paths fall back
 * differently: createBundle goes straight to LIVE_MATCHES, while executeWithMainActivity first
 * tries args["screen_key"].
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import app.navigation.actions.ActionGlobalSearchMatchesFragment
import app.navigation.actions.ActionGlobalSearchMatchesFragmentNoAnim
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import java.io.Serializable

/**
 * screen may be null, in which case each path picks its own default. isInitialColorConfigAlways is
 * passed through to both paths unchanged. The remaining parameters fill an IxreRenBundle in which
 * toolbarConfig comes before fromBackStack, not in the parameter order.
 */
class SearchMatchesNavCmd(
    private val screen: Screen?,
    private val isInitialColorConfigAlways: Boolean,
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(true, true),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = false,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = false
) : IxreRen(
    IxreRenBundle(
        noAnim,
        forceOther,
        menuItemKey,
        toolbarConfig,
        fromBackStack,
        scrollIfCurrent,
        bottomMenuEntry,
        isCouponAllowed,
        initialColorConfig,
        hideOrdinarStrategy,
        isNotAuthButtonsAllowed
    )
) {
    override val zone = Zone.NOT_AUTH
    override val fragmentId = R.id.searchMatchesFragment

    override fun createBundle(bundle: IxreRenBundle): Bundle {
        // createBundle has no args map, so a null screen becomes LIVE_MATCHES here even when the
        // caller supplied a screen_key.
        val screenGot = screen ?: Screen.LIVE_MATCHES
        val isInitialColorConfigAlwaysGot = isInitialColorConfigAlways
        val map = HashMap<String, Any>()
        if (screenGot == null) {
            throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.")
        }
        map["screen"] = screenGot
        map["isInitialColorConfigAlways"] = isInitialColorConfigAlwaysGot
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        map["ixreRenBundle"] = bundle
        // The Bundle uses the same three keys as the map: "screen", "isInitialColorConfigAlways"
        // and "ixreRenBundle".
        val result = Bundle()
        if (map.containsKey("screen")) {
            val screenArg = map["screen"] as Screen?
            // Non-Parcelable values are stored as Serializable
            if (!Parcelable::class.java.isAssignableFrom(Screen::class.java) && screenArg != null) {
                // When Screen implements Parcelable it is stored that way. Otherwise it must be
                // Serializable, or this call throws UnsupportedOperationException.
                if (!Serializable::class.java.isAssignableFrom(Screen::class.java)) {
                    throw UnsupportedOperationException(
                        Screen::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("screen", Serializable::class.java.cast(screenArg))
            } else {
                result.putParcelable("screen", Parcelable::class.java.cast(screenArg))
            }
        }
        if (map.containsKey("isInitialColorConfigAlways")) {
            // The flag is always put into the map above, so this key is always written. The cast
            // cannot fail because the value came from a Boolean property.
            result.putBoolean("isInitialColorConfigAlways", map["isInitialColorConfigAlways"] as Boolean)
        }
        // The branch depends only on the class of IxreRenBundle, so every call takes the same
        // path.
        if (map.containsKey("ixreRenBundle")) {
            val bundleArg = map["ixreRenBundle"] as IxreRenBundle?
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && bundleArg != null) {
                if (!Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
                    throw UnsupportedOperationException(
                        IxreRenBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("ixreRenBundle", Serializable::class.java.cast(bundleArg))
            } else {
                result.putParcelable("ixreRenBundle", Parcelable::class.java.cast(bundleArg))
            }
        }
        return result
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController,
    ) {
        // The fallback order is the constructor screen, then args["screen_key"] if it holds a
        // Screen, then LIVE_MATCHES. For example, with screen = null and args["screen_key"] =
        // "abc", the safe cast yields null and LIVE_MATCHES is used. A missing key gives the same
        // result.
        val screenToSet = screen ?: args["screen_key"] as? Screen ?: Screen.LIVE_MATCHES
        val isInitialColorConfigAlwaysToSet = isInitialColorConfigAlways
        // bundle.noAnim picks between the NoAnim and animated actions. Both receive screenToSet,
        // the flag and the bundle in the same order.
        navController.navigate(
            if (bundle.noAnim) {
                ActionGlobalSearchMatchesFragmentNoAnim(screenToSet, isInitialColorConfigAlwaysToSet, bundle)
            } else {
                ActionGlobalSearchMatchesFragment(screenToSet, isInitialColorConfigAlwaysToSet, bundle)
            }
        )
    }

    override val uniqueLabel: String = "Search matches"
}
