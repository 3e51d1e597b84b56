/*
 * Defines how the app reaches the e-mail settings fragment. Zone, fragment id and label are fixed
 * per instance. createBundle turns an IxreRenBundle into a platform Bundle by way of
 * IxreRenFragmentArgs. executeWithMainActivity navigates with one of two global actions carrying
 * the same bundle. Neither method touches instance state, so they can run in any order and any
 * number of times.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import ixreren.IxreRenFragmentArgs
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import app.navigation.NavigationHelper
import app.navigation.actions.ActionGlobalEmailSettingsFragment
import app.navigation.actions.ActionGlobalEmailSettingsFragmentNoAnim
import com.welteza.app.ui.mainFlow.MainActivity
import java.io.Serializable

/**
 * Opens the e-mail settings screen in the main flow. All constructor options are packed into one
 * IxreRenBundle, which is handed to the base class and later passed to createBundle and
 * executeWithMainActivity.
 */
class EmailSettingsNavCmd(
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(false, true, false),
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
     * AUTH marks this target as belonging to the authorised zone, unlike the NOT_AUTH commands
     * beside it.
     */
    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    /**
     * Must be the id of the e-mail settings destination in the navigation graph that the actions
     * below lead to.
     */
    override val fragmentId: Int = R.id.emailSettingsFragment

    /**
     * Fixed text for this command; it does not vary with the options passed to the constructor.
     */
    override val uniqueLabel: String = "E-mail. Settings"

    // Builds the fragment arguments bundle the same way the generated navigation args do
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        // Holds the single argument entry that IxreRenFragmentArgs is built from.
        val map = HashMap<String, Any?>()
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        // "ixreRenBundle" must match the key the fragment reads its arguments from. Renaming it
        // here alone would leave the fragment without its bundle.
        map["ixreRenBundle"] = bundle
        // The args object is built from the map and then read back, so the bundle's contents come
        // from its values rather than from the map directly.
        val emailSettingsArgs = IxreRenFragmentArgs(map)
        val result = Bundle()
        val arguments = emailSettingsArgs.values
        // When the key is absent, the returned Bundle is empty rather than an error.
        if (arguments.containsKey("ixreRenBundle")) {
            val ixreRenBundle = arguments["ixreRenBundle"] as IxreRenBundle?
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && ixreRenBundle != null) {
                // Both class checks test the IxreRenBundle type, not the instance, so every call
                // takes the same branch. A class that is neither Parcelable nor Serializable fails
                // here with UnsupportedOperationException.
                if (!Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
                    throw UnsupportedOperationException(
                        IxreRenBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Reached only for a non-null value of a non-Parcelable type, so the cast cannot
                // meet null here.
                result.putSerializable("ixreRenBundle", Serializable::class.java.cast(ixreRenBundle))
            } else {
                // A null value also lands here, because the non-null test above then fails, and is
                // stored as a null Parcelable under the same key.
                result.putParcelable("ixreRenBundle", Parcelable::class.java.cast(ixreRenBundle))
            }
        }
        // Holds at most the one "ixreRenBundle" entry.
        return result
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController
    ) {
        // Each value is passed with its own name string, and the Boolean result only chooses
        // between the two action variants. The destination and the bundle stay the same either
        // way.
        navController.navigate(
            if (NavigationHelper.shouldSkipAnimation(
                    args,
                    "args",
                    bundle,
                    "bundle",
                    mainActivity,
                    "mainActivity",
                    navController,
                    "navController"
                )
            ) {
                // Taken when shouldSkipAnimation returns true.
                ActionGlobalEmailSettingsFragmentNoAnim(bundle)
            } else {
                // The default, animated path.
                ActionGlobalEmailSettingsFragment(bundle)
            }
        )
    }
}
