/*
 * Opens the web identification screen inside MainActivity. The screen gets two arguments: an
 * IdentWebBundle made from identMethod, and the IxreRenBundle held by the IxreRen base.
 * executeWithMainActivity passes both through a navigation action, and createBundle writes the
 * same pair into a Bundle, so both entry paths deliver matching data.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IdentWebBundle
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.navigation.actions.ActionGlobalIdentV2WebFragment
import app.navigation.actions.ActionGlobalIdentV2WebFragmentNoAnim
import app.verification3.IdentMethod
import app.identification.actions.IdentWebFragmentArgs
import java.io.Serializable

/**
 * Web identification screen shown inside the main activity. Only identMethod is used here; every
 * other parameter is forwarded into IxreRenBundle. By default the coupon is not allowed and
 * hideOrdinarStrategy is UI_AND_DATA.
 */
class IdentWebNavCmd(
    private val identMethod: IdentMethod,
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(true, true, true),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = false,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = false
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
     * Unlike the other identification commands shown, which use Zone.AUTH, this command is in
     * Zone.NOT_AUTH.
     */
    override val zone: Zone
        get() = Zone.NOT_AUTH

    override val fragmentId: Int
        get() = R.id.identWebFragment

    override val uniqueLabel: String
        get() = "identification. Web"

    /**
     * Writes both arguments under identV2WebBundle and ixreRenBundle, the keys
     * IdentWebFragmentArgs reads, so starting from this bundle gives the fragment the same data as
     * navigate.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        // A new IdentWebBundle is made on each call from identMethod, so it always reflects the
        // value fixed at construction.
        val webBundle = IdentWebBundle(identMethod)
        val arguments = HashMap<String, Any?>()
        arguments["identV2WebBundle"] = webBundle
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        arguments["ixreRenBundle"] = bundle
        val fragmentArgs = IdentWebFragmentArgs(arguments)
        val result = Bundle()
        val argumentsMap = fragmentArgs.arguments
        // Each key is converted on its own. A missing key is skipped, and the Parcelable or
        // Serializable choice depends only on the class, so for a given type every call takes the
        // same branch.
        if (argumentsMap.containsKey("identV2WebBundle")) {
            val value = argumentsMap["identV2WebBundle"] as IdentWebBundle?
            // Serializable is used only when the type is not Parcelable and the value is present
            if (!Parcelable::class.java.isAssignableFrom(IdentWebBundle::class.java) && value != null) {
                // Reached only when IdentWebBundle is not Parcelable. If it is not Serializable
                // either, no Bundle can hold it and the call throws UnsupportedOperationException.
                if (!Serializable::class.java.isAssignableFrom(IdentWebBundle::class.java)) {
                    throw UnsupportedOperationException(
                        IdentWebBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("identV2WebBundle", Serializable::class.java.cast(value))
            } else {
                result.putParcelable("identV2WebBundle", Parcelable::class.java.cast(value))
            }
        }
        // Same type-based conversion as above, applied to the IxreRenBundle passed in.
        if (argumentsMap.containsKey("ixreRenBundle")) {
            val value = argumentsMap["ixreRenBundle"] as IxreRenBundle?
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
        }
        return result
    }

    /**
     * Produces "identMethod= " followed by identMethod's string form, for example identMethod=
     * FAST if that value prints as its name.
     */
    override fun description(): String = "identMethod= $identMethod"

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController
    ) {
        // The action gets a fresh IdentWebBundle plus the IxreRenBundle unchanged; args is not
        // used.
        val actionBundle = IdentWebBundle(identMethod)
        // noAnim picks the action: with bundle.noAnim true, ActionGlobalIdentV2WebFragmentNoAnim
        // is used, and otherwise ActionGlobalIdentV2WebFragment. Both carry the same two
        // arguments.
        navController.navigate(
            if (bundle.noAnim) ActionGlobalIdentV2WebFragmentNoAnim(actionBundle, bundle)
            else ActionGlobalIdentV2WebFragment(actionBundle, bundle)
        )
    }
}
