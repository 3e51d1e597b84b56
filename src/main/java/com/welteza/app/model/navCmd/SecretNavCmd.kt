/*
 * Opens the secret fragment, labelled technical information, with only the shared IxreRenBundle as
 * its argument. The constructor collects every option into that bundle, placing toolbarConfig
 * before fromBackStack, and hands it to IxreRen. createBundle serialises the bundle into a Bundle
 * by hand under a single key. executeWithMainActivity then navigates with a generated global
 * action chosen by the bundle's noAnim flag.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import app.navigation.actions.ActionGlobalSecretFragment
import app.navigation.actions.ActionGlobalSecretFragmentNoAnim
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import java.io.Serializable

/**
 * see also [SecretWithPasswordNavCmd]
 */
class SecretNavCmd(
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
    override val zone = Zone.NOT_AUTH
    override val fragmentId = R.id.secretFragment
    /**
     * The Bundle is built by hand under the key "ixreRenBundle". Parcelable is preferred, and
     * Serializable is used only when the class is not Parcelable.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        val map = HashMap<String, Any>()
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        map["ixreRenBundle"] = bundle
        val result = Bundle()
        // The key was put into the map just above, so this branch always runs and the Bundle
        // always gets the ixreRenBundle entry.
        if (map.containsKey("ixreRenBundle")) {
            val bundleArg = map["ixreRenBundle"] as IxreRenBundle?
            // Non-Parcelable values are stored as Serializable
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && bundleArg != null) {
                // If IxreRenBundle is neither Parcelable nor Serializable, building the Bundle
                // fails here with UnsupportedOperationException, before any navigation is
                // attempted.
                if (!Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
                    throw UnsupportedOperationException(
                        IxreRenBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("ixreRenBundle", Serializable::class.java.cast(bundleArg))
            } else {
                result.putParcelable("ixreRenBundle", Parcelable::class.java.cast(bundleArg))
            }
        }
        return result
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController,
    ) {
        // For example, SecretNavCmd(noAnim = true) uses ActionGlobalSecretFragmentNoAnim, and the
        // default uses ActionGlobalSecretFragment. args and mainActivity are not read.
        navController.navigate(
            if (bundle.noAnim) {
                ActionGlobalSecretFragmentNoAnim(bundle)
            } else {
                ActionGlobalSecretFragment(bundle)
            }
        )
    }

    /**
     * This label differs from that of SecretWithPasswordNavCmd, which reaches this command through
     * a password check.
     */
    override val uniqueLabel: String = "Technical information"
}
