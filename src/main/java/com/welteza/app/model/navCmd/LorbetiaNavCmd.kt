/*
 * Builds the navigation to the shared webViewFragment, carrying a URL, an IxreRenBundle assembled
 * from the constructor options, and the sendUpdateSeen flag. There are two ways to deliver this
 * input. createBundle turns it into an Android Bundle. executeWithMainActivity navigates with a
 * generated action that is either animated or not, depending on
 * NavigationHelper.shouldSkipAnimation. Both paths use the keys "url", "ixreRenBundle" and
 * "sendUpdateSeen", so the fragment reads the same arguments whichever path delivered them.
 */
package com.welteza.app.model.navCmd

import app.navigation.actions.LorbetiaFragmentAction
import app.navigation.actions.LorbetiaFragmentNoAnimAction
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
import app.navigation.NavigationHelper
import app.lorbetia.LorbetiaFragmentArgs

/**
 * Opens Lorbetia in the shared web view fragment. sendUpdateSeen is not a constructor argument of
 * the navigation actions and is added to their argument maps separately.
 */
class LorbetiaNavCmd(
    private val url: String?,
    private val sendUpdateSeen: Boolean,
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
    override val zone: Zone = Zone.NOT_AUTH

    override val fragmentId: Int = R.id.webViewFragment

    override val uniqueLabel: String = "Lorbetia"

    /**
     * Mirrors the fragment's argument keys "url", "ixreRenBundle" and "sendUpdateSeen", so this
     * bundle and the navigation actions give the fragment the same input.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        // The keys must match those that LorbetiaFragmentArgs reads back through values. A null
        // url is still stored, so the "url" key is always present and putString receives null.
        val arguments = HashMap<String, Any?>()
        arguments["url"] = url
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        arguments["ixreRenBundle"] = bundle
        arguments["sendUpdateSeen"] = sendUpdateSeen
        // The map is wrapped and then read back at the next steps, so every value passes through
        // the fragment-args type before it goes into the Bundle.
        val fragmentArgs = LorbetiaFragmentArgs(arguments)
        // Puts the fragment arguments into a bundle, as Parcelable or Serializable where needed
        val result = Bundle()
        val fragmentArguments = fragmentArgs.values
        if (fragmentArguments.containsKey("url")) {
            result.putString("url", fragmentArguments["url"] as String?)
        }
        // The key is always set above, so the false default only applies if that map write is
        // removed.
        if (fragmentArguments.containsKey("sendUpdateSeen")) {
            result.putBoolean("sendUpdateSeen", fragmentArguments["sendUpdateSeen"] as Boolean)
        } else {
            result.putBoolean("sendUpdateSeen", false)
        }
        // Parcelable is checked first. If IxreRenBundle implements Parcelable, putParcelable is
        // used. Otherwise the type must be Serializable, or an UnsupportedOperationException is
        // thrown. A null value skips the check and goes to the Parcelable branch, where
        // Class.cast(null) returns null.
        if (fragmentArguments.containsKey("ixreRenBundle")) {
            val navCmdBundle = fragmentArguments["ixreRenBundle"] as IxreRenBundle?
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && navCmdBundle != null) {
                if (!Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
                    throw UnsupportedOperationException(
                        IxreRenBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("ixreRenBundle", Serializable::class.java.cast(navCmdBundle))
            } else {
                result.putParcelable("ixreRenBundle", Parcelable::class.java.cast(navCmdBundle))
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
        // Each argument is passed together with its name as a string. A true result picks the
        // no-animation action, and false picks the animated one, with the same url and bundle.
        val action = if (
            NavigationHelper.shouldSkipAnimation(
                args, "args",
                bundle, "bundle",
                mainActivity, "mainActivity",
                navController, "navController",
            )
        ) {
            LorbetiaFragmentNoAnimAction(url, bundle).apply {
                // Inside apply, "this" is the action, so the qualified reference is needed to read
                // the command's own flag. Both branches add it, because neither action's
                // constructor accepts it.
                arguments.put("sendUpdateSeen", this@LorbetiaNavCmd.sendUpdateSeen)
            }
        } else {
            LorbetiaFragmentAction(url, bundle).apply {
                arguments.put("sendUpdateSeen", this@LorbetiaNavCmd.sendUpdateSeen)
            }
        }

        // The action now carries url, ixreRenBundle and sendUpdateSeen, matching what createBundle
        // produces.
        navController.navigate(action)
    }
}
