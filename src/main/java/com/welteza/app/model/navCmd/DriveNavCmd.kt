/*
 * Opens the drive screen through the main activity's nav controller. All constructor options are
 * packed into an IxreRenBundle for the parent, with HideOrdinarStrategy.UI_AND_DATA as the default
 * strategy. createBundle stores only that bundle, under the key ixreRenBundle.
 * executeWithMainActivity navigates with an animated or non-animated global action picked by the
 * bundle's noAnim flag.
 */
package com.welteza.app.model.navCmd

import app.navigation.actions.ActionGlobalDriveFragment
import app.navigation.actions.ActionGlobalDriveFragmentNoAnim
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

class DriveNavCmd(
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
    isNotAuthButtonsAllowed: Boolean = false,
) : IxreRen(
    ixreRenBundle = IxreRenBundle(
        noAnim = noAnim,
        forceOther = forceOther, menuItemKey = menuItemKey,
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
    override val zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int = R.id.driveFragment

    override val uniqueLabel: String = "Drive"

    /**
     * Only the navigation bundle is passed; the drive screen gets no screen-specific arguments.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        val arguments = HashMap<String, Any?>()
        arguments["ixreRenBundle"] = bundle
        // The bundle is stored as Parcelable or Serializable, whichever IxreRenBundle implements
        val result = Bundle()
        if (arguments.containsKey("ixreRenBundle")) {
            val ixreRenBundle = arguments["ixreRenBundle"] as IxreRenBundle?
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && ixreRenBundle != null) {
                if (!Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
                    // The check is made on the class, not the instance, so if IxreRenBundle
                    // implements neither interface this throws on every call.
                    throw UnsupportedOperationException(
                        IxreRenBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("ixreRenBundle", Serializable::class.java.cast(ixreRenBundle))
            } else {
                result.putParcelable("ixreRenBundle", Parcelable::class.java.cast(ixreRenBundle))
            }
        }
        return result
    }

    override fun executeWithMainActivity(
        args: NavCmdArgs, bundle: IxreRenBundle,
        mainActivity: MainActivity<*>, navController: NavController
    ) {
        // with(bundle) lets noAnim read the bundle's flag. The same bundle is passed to whichever
        // action is chosen.
        with(bundle) {
            navController.navigate(
                if (noAnim) ActionGlobalDriveFragmentNoAnim(bundle)
                else ActionGlobalDriveFragment(bundle)
            )
        }
    }
}
