/*
 * Navigates to notificationReadFragment for a single message through the IxreRen base, in the AUTH
 * zone. The message wrapper is built once, when the command is created. The same object goes into
 * the navigation action in executeWithMainActivity and into the Bundle from createBundle.
 * createBundle packs the wrapper and the IxreRenBundle into NotificationReadArgs and writes each
 * back out as Parcelable or Serializable, so the target fragment gets both arguments under
 * separate keys.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.NotificationReadBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import androidx.navigation.NavController
import app.navigation.actions.NotificationReadNavAction
import app.navigation.actions.NotificationReadNoAnimDirections
import app.navigation.NavigationHelper
import app.notification2.NotificationReadArgs
import model.Message
import java.io.Serializable

/**
 * Opens notificationReadFragment for one message. The message is wrapped in its own bundle next to
 * IxreRenBundle. Unlike MenuNavCmd, the defaults are ToolbarConfig(true, true) and no bottom
 * menu entry.
 */
class NotificationReadCmd(
    private val message: Message,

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
    ixreRenBundle = IxreRenBundle(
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
     * AUTH zone, unlike the NOT_AUTH menu command.
     */
    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH
    override val fragmentId: Int = R.id.notificationReadFragment
    override val uniqueLabel: String = "Read notification"
    /**
     * Built once from message, so every navigate and createBundle call on this command sends the
     * same wrapper object.
     */
    private val notificationReadBundle: NotificationReadBundle = NotificationReadBundle(message)

    /**
     * The message appears through its toString.
     */
    override fun description(): String = "Object = $message"

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController
    ) {
        // The same helper as in the menu command decides. True picks
        // NotificationReadNoAnimDirections, otherwise NotificationReadNavAction, each given the
        // message wrapper first and the IxreRenBundle second.
        val action = if (NavigationHelper.shouldSkipAnimation(
                args, "args",
                bundle, "bundle",
                mainActivity, "mainActivity",
                navController, "navController"
            )
        ) {
            NotificationReadNoAnimDirections(notificationReadBundle, bundle)
        } else {
            NotificationReadNavAction(notificationReadBundle, bundle)
        }
        navController.navigate(action)
    }

    override fun createBundle(bundle: IxreRenBundle): Bundle {
        // Local copy of the field, used for the check and the put below.
        val notificationReadBundle = this.notificationReadBundle

        // Both keys are filled before NotificationReadArgs is built; these names must match the
        // keys read back from navArgs.arguments below.
        val params = HashMap<String, Any>()
        if (notificationReadBundle == null) {
            throw IllegalArgumentException("Argument \"notificationReadBundle\" is marked as non-null but was passed a null value.")
        }
        params["notificationReadBundle"] = notificationReadBundle
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        params["ixreRenBundle"] = bundle
        val navArgs = NotificationReadArgs(params)

        // Same packing as the generated navigation arguments class does
        val result = Bundle()
        // Values come back through arguments here, whereas MenuNavCmd reads
        // IxreRenFragmentArgs.values.
        val arguments = navArgs.arguments
        if (arguments.containsKey("notificationReadBundle")) {
            val readBundle = arguments["notificationReadBundle"] as NotificationReadBundle?
            if (!Parcelable::class.java.isAssignableFrom(NotificationReadBundle::class.java) && readBundle != null) {
                // A class that is neither Parcelable nor Serializable cannot be stored in a
                // Bundle, so this throws UnsupportedOperationException naming it.
                if (!Serializable::class.java.isAssignableFrom(NotificationReadBundle::class.java)) {
                    throw UnsupportedOperationException(
                        NotificationReadBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("notificationReadBundle", Serializable::class.java.cast(readBundle))
            } else {
                result.putParcelable("notificationReadBundle", Parcelable::class.java.cast(readBundle))
            }
        }
        // The same rule applies to IxreRenBundle. Each key is handled on its own, so one missing
        // key does not stop the other from being written.
        if (arguments.containsKey("ixreRenBundle")) {
            val ixreRenBundle = arguments["ixreRenBundle"] as IxreRenBundle?
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && ixreRenBundle != null) {
                if (!Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
                    throw UnsupportedOperationException(
                        IxreRenBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("ixreRenBundle", Serializable::class.java.cast(ixreRenBundle))
            } else {
                result.putParcelable("ixreRenBundle", Parcelable::class.java.cast(ixreRenBundle))
            }
        }
        // The result holds at most two keys, "notificationReadBundle" and "ixreRenBundle".
        return result
    }
}
