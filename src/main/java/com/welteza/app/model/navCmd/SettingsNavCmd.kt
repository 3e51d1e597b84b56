/*
 * Navigates to the settings screen, which is reachable without authorization. The constructor
 * flags are packed into an IxreRenBundle that is handed to the IxreRen base. createBundle turns
 * that bundle into fragment arguments for R.id.settingsFragment. executeWithMainActivity picks an
 * animated or a no-animation navigation action from bundle.noAnim.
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
import app.navigation.actions.ActionGlobalSettingsFragmentNoAnim
import app.navigation.actions.SettingsAction
import ixreren.IxreRenFragmentArgs
import java.io.Serializable

/**
 * The bundle takes its values by position, with toolbarConfig and fromBackStack in the reverse
 * order from this constructor. Because one is a ToolbarConfig and the other a Boolean, the
 * compiler rejects any mix-up.
 */
class SettingsNavCmd(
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
        isNotAuthButtonsAllowed,
    )
) {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int
        get() = R.id.settingsFragment

    override val uniqueLabel: String
        get() = "Settings screen"

    /**
     * The only fragment argument is the IxreRenBundle under "ixreRenBundle". That key must
     * match what IxreRenFragmentArgs reads.
     */
    override fun createBundle(bundle: IxreRenBundle) : Bundle {
        val map = HashMap<String, Any>()
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        map["ixreRenBundle"] = bundle
        // The result is built from the values that IxreRenFragmentArgs returns, not from the map
        // directly.
        val arguments = IxreRenFragmentArgs(map).values

        // раскладываем аргументы фрагмента в Bundle: как Parcelable или как Serializable
        val result = Bundle()
        if (arguments.containsKey("ixreRenBundle")) {
            val bundleArg = arguments["ixreRenBundle"] as IxreRenBundle?
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && bundleArg != null) {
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
        navController: NavController
    ) {
        // Both actions carry the same bundle and differ only in which navigation action is used.
        // The args and mainActivity parameters are not read.
        val action = if (bundle.noAnim) {
            ActionGlobalSettingsFragmentNoAnim(bundle)
        } else SettingsAction(bundle)

        navController.navigate(action)
    }


}
