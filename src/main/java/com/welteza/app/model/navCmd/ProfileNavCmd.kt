/*
 * Builds the navigation request for the profile screen in two forms: an Android Bundle from
 * createBundle and a generated global action from executeWithMainActivity. Both carry the same
 * pair of values, the initial ProfileTab held by this command and an IxreRenBundle. Every
 * constructor option except profileTab is folded into one IxreRenBundle that is handed to the
 * IxreRen superclass. createBundle passes its inputs through ProfileTabsFragmentArgs and copies
 * back only the keys that view exposes, choosing Parcelable or Serializable storage per type.
 */
package com.welteza.app.model.navCmd

import app.navigation.actions.ActionGlobalProfileFragment
import app.navigation.actions.ActionGlobalProfileFragmentNoAnim
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ProfileTab
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.navigation.NavigationHelper
import profiletabs.ProfileTabsFragmentArgs
import java.io.Serializable

/**
 * Navigation command for the profile screen. Every option except profileTab is packed into one
 * IxreRenBundle, and profileTab travels as its own argument next to it.
 */
class ProfileNavCmd(
    private val profileTab: ProfileTab = ProfileTab.default,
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
     * Fixed to AUTH for every instance, whatever the constructor arguments.
     */
    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val fragmentId: Int = R.id.profileFragment

    /**
     * The tab name is part of the label, so two commands that differ only in their initial tab get
     * different labels.
     */
    override val uniqueLabel: String = "Profile with init tab = ${profileTab.name}"

    override fun createBundle(bundle: IxreRenBundle): Bundle {
        // The keys put here are the same strings looked up in the arguments view below, so
        // renaming one side alone drops that entry from the result.
        val map = HashMap<String, Any>()
        if (profileTab == null) {
            throw IllegalArgumentException("Argument \"profileTab\" is marked as non-null but was passed a null value.")
        }
        map["profileTab"] = profileTab
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        map["ixreRenBundle"] = bundle
        // Values are read back from the ProfileTabsFragmentArgs view rather than from the map, and
        // an entry is copied only when its key is present there.
        val arguments = ProfileTabsFragmentArgs(map).arguments
        val result = Bundle()
        if (arguments.containsKey("profileTab")) {
            // A null tab fails the condition below and is written with putParcelable, where
            // Class.cast returns null, so the key is still stored with a null value.
            val tab = arguments["profileTab"] as ProfileTab?
            // Non-Parcelable values are stored as Serializable
            if (!Parcelable::class.java.isAssignableFrom(ProfileTab::class.java) && tab != null) {
                // The test is on the declared class, not the value. If ProfileTab is an enum class
                // it passes, because java.lang.Enum implements Serializable.
                if (!Serializable::class.java.isAssignableFrom(ProfileTab::class.java)) {
                    throw UnsupportedOperationException(
                        ProfileTab::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("profileTab", Serializable::class.java.cast(tab))
            } else {
                // Reached when ProfileTab implements Parcelable, for any value, or when the tab is
                // null.
                result.putParcelable("profileTab", Parcelable::class.java.cast(tab))
            }
        }
        if (arguments.containsKey("ixreRenBundle")) {
            // The same storage choice as for profileTab, applied to IxreRenBundle under its own
            // key.
            val navBundle = arguments["ixreRenBundle"] as IxreRenBundle?
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && navBundle != null) {
                if (!Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
                    throw UnsupportedOperationException(
                        IxreRenBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("ixreRenBundle", Serializable::class.java.cast(navBundle))
            } else {
                result.putParcelable("ixreRenBundle", Parcelable::class.java.cast(navBundle))
            }
        }
        return result
    }

    /**
     * args and mainActivity are only forwarded to shouldSkipAnimation. The tab comes from this
     * command's field and the IxreRenBundle from the parameter.
     */
    override fun executeWithMainActivity(args: Map<String, Any?>, bundle: IxreRenBundle, mainActivity: MainActivity<*>, navController: NavController) {
        navController.navigate(
            if (NavigationHelper.shouldSkipAnimation(args, "args", bundle, "bundle", mainActivity, "mainActivity", navController, "navController")) {
                ActionGlobalProfileFragmentNoAnim(profileTab, bundle)
            } else {
                ActionGlobalProfileFragment(profileTab, bundle)
            }
        )
    }
}
