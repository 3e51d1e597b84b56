/*
 * Builds the navigation request for the promotions screen, which carries no screen-specific
 * options of its own. createBundle starts from the parameter map made by NavParamsFactory, adds
 * the IxreRenBundle, and reads the result back through PromotionsFragmentArgs. It then writes a
 * promoCode string and the bundle into an Android Bundle. executeWithMainActivity navigates with
 * one of two generated global actions, chosen by NavigationHelper.shouldSkipAnimation.
 */
package com.welteza.app.model.navCmd

import app.navigation.actions.ActionGlobalPromotionsFragment
import app.navigation.actions.ActionGlobalPromotionsFragmentNoAnim
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.navigation.NavParamsFactory
import app.navigation.NavigationHelper
import app.promo.PromotionsFragmentArgs
import java.io.Serializable

/**
 * Navigation command for the promotions screen.
 */
class PromotionsNavCmd(
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(),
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
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed,
    )
) {

    /**
     * Fixed to NOT_AUTH for every instance.
     */
    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int = R.id.promotionsFragment

    /**
     * A constant label, so every PromotionsNavCmd shares it whatever its options.
     */
    override val uniqueLabel: String = "Promotions"

    override fun createBundle(bundle: IxreRenBundle): Bundle {
        // The map starts from NavParamsFactory with the bundle. The bundle is then also stored
        // under "ixreRenBundle", the key read back below.
        val map = NavParamsFactory.createParamsMap(bundle)
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        map.put("ixreRenBundle", bundle)
        // Entries are copied from the PromotionsFragmentArgs view, not from the map built above.
        val arguments = PromotionsFragmentArgs(map).args
        val result = Bundle()
        // A missing promoCode is written as an empty string, so the result always has a promoCode
        // entry. A key that is present but holds null is written as null.
        if (arguments.containsKey("promoCode")) {
            result.putString("promoCode", arguments["promoCode"] as String?)
        } else {
            result.putString("promoCode", "")
        }
        if (arguments.containsKey("ixreRenBundle")) {
            // A null value skips the Serializable branch and is stored through putParcelable as
            // null.
            val navBundle = arguments["ixreRenBundle"] as IxreRenBundle?
            // Non-Parcelable values are stored as Serializable
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && navBundle != null) {
                // Checked on the class, so a IxreRenBundle that is neither Parcelable nor
                // Serializable throws on every non-null call.
                if (!Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
                    throw UnsupportedOperationException(
                        IxreRenBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("ixreRenBundle", Serializable::class.java.cast(navBundle))
            } else {
                // Reached when IxreRenBundle implements Parcelable, for any value, or when
                // navBundle is null.
                result.putParcelable("ixreRenBundle", Parcelable::class.java.cast(navBundle))
            }
        }
        return result
    }

    /**
     * Only the bundle parameter goes into the action. args, mainActivity and navController are
     * also passed to shouldSkipAnimation to pick between the two actions.
     */
    override fun executeWithMainActivity(args: Map<String, Any?>, bundle: IxreRenBundle, mainActivity: MainActivity<*>, navController: NavController) {
        navController.navigate(
            if (NavigationHelper.shouldSkipAnimation(args, "args", bundle, "bundle", mainActivity, "mainActivity", navController, "navController")) {
                ActionGlobalPromotionsFragmentNoAnim(bundle)
            } else {
                ActionGlobalPromotionsFragment(bundle)
            }
        )
    }
}
