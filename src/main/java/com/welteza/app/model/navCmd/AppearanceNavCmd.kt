/*
 * Navigates to the appearance-settings screen, which takes no data of its own, only the shared
 * IxreRen options in an IxreRenBundle. The constructor packs its arguments into that bundle, and
 * createBundle wraps it in an Android Bundle through the file-local putNavArgument helper.
 * executeWithMainActivity chooses the animated or non-animated global action, each carrying the
 * same bundle.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import app.navigation.NavigationHelper
import app.navigation.actions.ActionGlobalAppearanceFragment
import app.navigation.actions.ActionGlobalAppearanceFragmentNoAnim
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import java.io.Serializable

/**
 * Unlike the referral command, toolbarConfig defaults to ToolbarConfig() and the zone is NOT_AUTH.
 * Arguments are forwarded by position, so their order in the IxreRenBundle call must follow its
 * parameter list, with toolbarConfig fourth.
 */
class AppearanceNavCmd(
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
    override val fragmentId: Int = R.id.appearanceFragment
    override val uniqueLabel: String = "Appearance settings"
    override val zone: Zone = Zone.NOT_AUTH

    /**
     * The only argument is the shared IxreRenBundle; the screen takes no data of its own.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        val arguments = HashMap<String, Any?>()
        arguments["ixreRenBundle"] = bundle

        val result = Bundle()
        // The key is always put in the map just above, so the result always holds the
        // IxreRenBundle. It is stored as Parcelable or Serializable depending on how IxreRenBundle
        // is declared.
        result.putNavArgument(arguments, "ixreRenBundle", IxreRenBundle::class.java)
        return result
    }

    override fun description(): String {
        return "Change here settings such as: theme, components, navigation type"
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController
    ) {
        // shouldSkipAnimation looks at args, bundle, activity and controller. Only the action
        // class changes with its answer; the bundle passed is the same.
        val navDirections = if (NavigationHelper.shouldSkipAnimation(args, bundle, mainActivity, navController)) {
            ActionGlobalAppearanceFragmentNoAnim(bundle)
        } else {
            ActionGlobalAppearanceFragment(bundle)
        }
        navController.navigate(navDirections)
    }
}

// Stores a navigation argument as Parcelable or Serializable, depending on its type
private fun <T> Bundle.putNavArgument(arguments: Map<String, Any?>, key: String, type: Class<T>) {
    // This private copy is visible only in this file, so any change to the storage rules must be
    // made here and in AboutReferralNavCmd alike.
    if (!arguments.containsKey(key)) return
    val value = type.cast(arguments[key])
    // Null values go to putParcelable and are stored as null. Non-null values of a class that is
    // neither Parcelable nor Serializable throw UnsupportedOperationException.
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
