/*
 * Builds and runs navigation to the referral-details screen for one Referral, on top of the shared
 * IxreRen options packed into an IxreRenBundle. createBundle converts the referral into an
 * AboutReferralScreenBundle and stores it next to the IxreRenBundle in an Android Bundle.
 * executeWithMainActivity picks an animated or non-animated global action and navigates with the
 * same two values. The file-local putNavArgument helper decides how each value is written into the
 * Bundle.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import app.navigation.NavigationHelper
import app.navigation.actions.ActionGlobalAboutReferralFragment
import app.navigation.actions.ActionGlobalAboutReferralFragmentNoAnim
import com.welteza.app.bet.R
import com.welteza.app.model.AboutReferralScreenBundle
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.toAboutReferralScreenBundle
import com.welteza.app.ui.mainFlow.MainActivity
import model.Referral
import java.io.Serializable

/**
 * Every constructor argument except referral goes straight into IxreRenBundle by position, so
 * toolbarConfig, declared after fromBackStack, is passed fourth, ahead of it. The default
 * toolbarConfig here is ToolbarConfig(true, true, true), not the no-argument form.
 */
class AboutReferralNavCmd(
    private val referral: Referral,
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

    override val zone: Zone = Zone.AUTH
    override val fragmentId: Int = R.id.aboutReferralFragment
    override val uniqueLabel: String = "Referral details"

    override fun createBundle(bundle: IxreRenBundle): Bundle {
        // The referral is converted here and again in executeWithMainActivity, so each call works
        // from the referral's state at that moment.
        val aboutReferralScreenBundle = referral.toAboutReferralScreenBundle()
        val arguments = HashMap<String, Any?>()
        // A null conversion result stops bundle creation with IllegalArgumentException carrying
        // this message, before anything is written.
        requireNotNull(aboutReferralScreenBundle) {
            "Argument \"aboutReferralScreenBundle\" is marked as non-null but was passed a null value."
        }
        arguments["aboutReferralScreenBundle"] = aboutReferralScreenBundle
        arguments["ixreRenBundle"] = bundle

        val result = Bundle()
        // These keys must match the argument names the destination reads. Each value goes through
        // putNavArgument, which picks Parcelable or Serializable storage from the declared class.
        result.putNavArgument(arguments, "aboutReferralScreenBundle", AboutReferralScreenBundle::class.java)
        result.putNavArgument(arguments, "ixreRenBundle", IxreRenBundle::class.java)
        return result
    }

    override fun description(): String {
        return "Object = $referral"
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController
    ) {
        // NavigationHelper.shouldSkipAnimation decides from args, the bundle, the activity and the
        // controller which of the two generated actions is used. Both receive the same converted
        // referral and bundle.
        val navDirections = if (NavigationHelper.shouldSkipAnimation(args, bundle, mainActivity, navController)) {
            ActionGlobalAboutReferralFragmentNoAnim(referral.toAboutReferralScreenBundle(), bundle)
        } else {
            ActionGlobalAboutReferralFragment(referral.toAboutReferralScreenBundle(), bundle)
        }
        navController.navigate(navDirections)
    }
}

// Stores a navigation argument as Parcelable or Serializable, depending on its type
private fun <T> Bundle.putNavArgument(arguments: Map<String, Any?>, key: String, type: Class<T>) {
    // A key absent from the map leaves the Bundle untouched, unlike a key mapped to null, which
    // still gets written.
    if (!arguments.containsKey(key)) return
    val value = type.cast(arguments[key])
    // Parcelable classes, and any null value, take the putParcelable branch, so a null is stored
    // as a null entry under the key. A non-null value of a class that is neither Parcelable nor
    // Serializable fails with UnsupportedOperationException. Enum classes pass the Serializable
    // check because Java enums implement Serializable.
    if (!Parcelable::class.java.isAssignableFrom(type) && value != null) {
        if (!Serializable::class.java.isAssignableFrom(type)) {
            throw UnsupportedOperationException(
                type.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        putSerializable(key, Serializable::class.java.cast(value))
    } else {
        putParcelable(key, Parcelable::class.java.cast(value))
    }
}
