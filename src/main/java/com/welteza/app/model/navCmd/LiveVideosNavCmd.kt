/*
 * Describes how to open the live videos screen in the NOT_AUTH zone, with no password check.
 * Constructor options become the IxreRenBundle held by the IxreRen base. createBundle writes that
 * bundle as the single fragment argument through LiveVideosFragmentArgs. executeWithMainActivity
 * navigates with ActionGlobalLiveVideosFragment or its no-animation twin, chosen by
 * NavigationHelper.shouldSkipAnimation. The password-gated route is in
 * LiveVideosWithPasswordNavCmd.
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
import mainnav.LiveVideosFragmentArgs
import app.navigation.actions.ActionGlobalLiveVideosFragment
import app.navigation.actions.ActionGlobalLiveVideosFragmentNoAnim
import app.navigation.NavigationHelper

/**
 * Its defaults are the same as those of the Link TV and links commands: back button shown, coupon
 * off, no bottom menu entry.
 */
class LiveVideosNavCmd(
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(
        backButtonVisible = true
    ),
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

    override val uniqueLabel: String = "Live videos"

    override val zone: Zone = Zone.NOT_AUTH

    override val fragmentId: Int = R.id.liveVideosFragment

    /**
     * Uses the same conversion as the Link TV command: a single "ixreRenBundle" key, stored as
     * Serializable only when IxreRenBundle is not Parcelable.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        val map = HashMap<String, Any>()
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        map["ixreRenBundle"] = bundle
        // The map passes through LiveVideosFragmentArgs, and its contents are read back from the
        // arguments property, not from values as in the Link TV and live matches commands.
        val liveVideosArgs = LiveVideosFragmentArgs(map)
        val result = Bundle()
        val arguments = liveVideosArgs.arguments
        // If the key is absent, the returned Bundle stays empty, with no null placeholder, unlike
        // the live matches command.
        if (arguments.containsKey("ixreRenBundle")) {
            val value = arguments["ixreRenBundle"] as IxreRenBundle?
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && value != null) {
                if (!Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
                    // Thrown only when IxreRenBundle is neither Parcelable nor Serializable and
                    // the value is non-null.
                    throw UnsupportedOperationException(
                        IxreRenBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("ixreRenBundle", Serializable::class.java.cast(value))
            } else {
                result.putParcelable("ixreRenBundle", Parcelable::class.java.cast(value))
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
        // Both actions take the bundle directly; only the transition differs.
        navController.navigate(
            if (NavigationHelper.shouldSkipAnimation(args, bundle, mainActivity, navController)) {
                ActionGlobalLiveVideosFragmentNoAnim(bundle)
            } else {
                ActionGlobalLiveVideosFragment(bundle)
            }
        )
    }
}
