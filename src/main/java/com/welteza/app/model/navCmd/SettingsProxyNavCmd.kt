/*
 * Navigation command for the proxy settings fragment, built on IxreRen. The constructor turns its
 * options into one IxreRenBundle. createBundle turns that bundle into the Android Bundle used as
 * fragment arguments. executeWithMainActivity navigates with an animated or non-animated action,
 * chosen by NavigationHelper.shouldSkipAnimation.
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

import app.navigation.NavigationHelper
import app.navigation.NavParamsFactory
import app.navigation.actions.SettingsProxyFragmentAction
import app.navigation.actions.SettingsProxyFragmentNoAnimAction
import app.nav.settingsproxy.SettingsProxyFragmentArgs

import java.io.Serializable

/**
 * Command that opens the proxy settings screen. Every constructor argument is packed into one
 * IxreRenBundle and handed to the base class.
 */
class SettingsProxyNavCmd(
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
        ixreRenBundle = IxreRenBundle(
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
    override val uniqueLabel = "Proxy settings"

    override val zone: Zone = Zone.NOT_AUTH

    override val fragmentId = R.id.settingsProxyFragment

    /**
     * Puts the bundle under the "ixreRenBundle" key, which is the key SettingsProxyFragmentArgs
     * is read with.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        val map = NavParamsFactory.createParamsMap(bundle)
        // Replaces any "ixreRenBundle" entry from the generated map, so the key always holds
        // the bundle passed in.
        map["ixreRenBundle"] = bundle
        // The args object is built from the map only so the value can be read back from its
        // arguments under the same key.
        val args = SettingsProxyFragmentArgs(map)
        return Bundle().apply {
            // If the key is absent, the returned Bundle stays empty and nothing fails.
            if (args.arguments.containsKey("ixreRenBundle")) {
                // The nullable cast lets a null entry through to the Parcelable branch. An entry
                // of another type would throw ClassCastException here.
                val xxx = args.arguments["ixreRenBundle"] as IxreRenBundle?
                // Null values and Parcelable types go in as Parcelable, anything else must be Serializable
                if (Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) ||
                    xxx == null
                ) {
                    // For a null value, as? Parcelable gives null, so the key is stored with a
                    // null Parcelable.
                    putParcelable("ixreRenBundle", xxx as? Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
                    putSerializable("ixreRenBundle", xxx as? Serializable)
                } else {
                    // Reached only for a non-null value when IxreRenBundle implements neither
                    // Parcelable nor Serializable.
                    throw UnsupportedOperationException(IxreRenBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController
    ) {
        // Every argument is passed next to its name. A true result picks
        // SettingsProxyFragmentNoAnimAction, false picks the animated SettingsProxyFragmentAction.
        // Both carry the same bundle.
        val action = if (NavigationHelper.shouldSkipAnimation(
                args, "args", bundle, "bundle", mainActivity, "mainActivity", navController, "navController"
            )
        ) {
            SettingsProxyFragmentNoAnimAction(bundle)
        } else {
            SettingsProxyFragmentAction(bundle)
        }
        navController.navigate(action)
    }
}
