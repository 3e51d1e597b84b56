package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import app.navigation.actions.ActionGlobalObroNoFragment
import app.navigation.actions.ObroNoNoAnimAction
import com.welteza.app.ui.mainFlow.MainActivity
import java.io.Serializable

/**
 * Values pass positionally into IxreRenBundle, whose order differs: toolbarConfig comes before
 * fromBackStack. Reordering either list can silently swap the adjacent Booleans.
 */
class ObroNoNavCmd(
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
        noAnim, forceOther, menuItemKey, toolbarConfig, fromBackStack, scrollIfCurrent,
        bottomMenuEntry, isCouponAllowed, initialColorConfig, hideOrdinarStrategy, isNotAuthButtonsAllowed
    )
) {

    override val zone: Zone = Zone.NOT_AUTH

    // Parcelable is preferred; a null value is also stored as Parcelable.
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        // The result always holds exactly one entry, under "ixreRenBundle".
        val arguments = HashMap<String, Any>()
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        arguments["ixreRenBundle"] = bundle
        val result = Bundle()
        if (arguments.containsKey("ixreRenBundle")) {
            val ixreRenBundle = arguments["ixreRenBundle"] as IxreRenBundle?
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && ixreRenBundle != null) {
                if (!Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
                    // The check is on the declared class, not on the value. If IxreRenBundle is
                    // neither Parcelable nor Serializable, every call throws, even for valid data.
                    throw UnsupportedOperationException(
                        IxreRenBundle::class.java.name
                            .plus(" must implement Parcelable or Serializable or must be an Enum.")
                    )
                }
                result.putSerializable("ixreRenBundle", Serializable::class.java.cast(ixreRenBundle))
            } else {
                result.putParcelable("ixreRenBundle", Parcelable::class.java.cast(ixreRenBundle))
            }
        }
        return result
    }

    override val fragmentId: Int = R.id.obroNoFragment
    override val uniqueLabel = "Custom platform & secret"

    /**
     * args is ignored. The destination receives everything through bundle.
     */
    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController
    ) {
        // Both actions carry the same bundle. noAnim only chooses which action is used.
        if (bundle.noAnim) {
            navController.navigate(ObroNoNoAnimAction(bundle))
        } else {
            navController.navigate(ActionGlobalObroNoFragment(bundle))
        }
    }

}
