/*
 * Describes how to open the referral screen. It fixes the zone, destination id and label, turns an
 * IxreRenBundle into an Android Bundle under "ixreRenBundle", and navigates with a NavController.
 * createBundle moves the bundle through a map and ReferralFragmentArgs, then a type check picks
 * Parcelable or Serializable storage. executeWithMainActivity chooses between a no-animation
 * action and the global action, and both carry the same bundle.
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
import app.navigation.NavigationHelper
import app.navigation.actions.ActionGlobalReferralFragment
import app.navigation.actions.ReferralNoAnimAction
import referral.ReferralFragmentArgs
import com.welteza.app.ui.mainFlow.MainActivity
import java.io.Serializable

/**
 * Navigation command for the referral screen. Every constructor argument goes unchanged into the
 * IxreRenBundle handed to the base class.
 */
class ReferralNavCmd(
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
    isNotAuthButtonsAllowed: Boolean = false,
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
    /**
     * Fixed to NOT_AUTH on every read; no constructor argument changes it.
     */
    override val zone: Zone get() = Zone.NOT_AUTH

    override val fragmentId: Int get() = R.id.referralFragment

    override val uniqueLabel: String get() = "Referral"

    /**
     * The key "ixreRenBundle" is written into the map, checked with containsKey and used in the
     * put calls. All of them must change together, or the check can miss and an empty Bundle is
     * returned.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        val map = HashMap<String, Any?>()
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        map["ixreRenBundle"] = bundle
        val args = ReferralFragmentArgs(map)
        // Pack the navigation argument into a Bundle
        val result = Bundle()
        // Reads the map back through ReferralFragmentArgs.values, so the Bundle is filled from
        // what that class exposes and not from the local map directly.
        val arguments = args.values
        if (arguments.containsKey("ixreRenBundle")) {
            val value = arguments["ixreRenBundle"] as IxreRenBundle?
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && value != null) {
                // Reached only for a non-null value of a type that is not Parcelable. A type that
                // is neither Parcelable nor Serializable ends here with
                // UnsupportedOperationException, and no Bundle is returned.
                if (!Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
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
        args: Map<String, Any?>, bundle: IxreRenBundle, mainActivity: MainActivity<*>, navController: NavController
    ) {
        // NavigationHelper.shouldSkipAnimation gets the raw args, the bundle, the activity and the
        // controller. True picks ReferralNoAnimAction and false picks
        // ActionGlobalReferralFragment; both wrap the same bundle.
        val action = if (NavigationHelper.shouldSkipAnimation(args, bundle, mainActivity, navController)) {
            ReferralNoAnimAction(bundle)
        } else {
            ActionGlobalReferralFragment(bundle)
        }
        navController.navigate(action)
    }

    /**
     * Fixed text that does not depend on the bundle.
     */
    override fun description(): String = "Your referral code and your referrals"


}
