/*
 * Opens the deposit or withdrawal payment screen for one payment and amount, in the authorized
 * zone. Like the settings command, it wraps the constructor flags in an IxreRenBundle for the
 * IxreRen base. createBundle writes payment, amount and that bundle into fragment arguments. Both
 * the main-activity and the other-activity paths first fetch the current user and stop silently if
 * there is none. If that user has a payment-process problem for this payment's direction, the
 * problem's own command runs and the payment screen is not opened.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Payment
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.toUserProblemsBundle
import com.welteza.app.ui.mainFlow.MainActivity
import app.navigation.actions.SolvaVanDirections
import app.navigation.actions.SolvaVanNoAnimAction
import solvavan.SolvaVanNavCmdArgs
import model.PaymentDirection
import java.io.Serializable

class SolvaVanNavCmd(
    private val amount: String,
    private val payment: Payment,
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
        get() = NavCmd.Zone.AUTH
    override val fragmentId: Int
        get() = R.id.depositPaymentsFragment
    override val uniqueLabel: String
        get() = "Select Payment Used"
    /**
     * DEPOSIT gives "deposit" and WITHDRAWAL gives "withdrawal". Because the when is an exhaustive
     * expression over the enum, adding a PaymentDirection value stops compilation here until it is
     * mapped.
     */
    override val emergencyKey: String
        get() = when (payment.paymentDirection) {
            PaymentDirection.DEPOSIT -> "deposit"
            PaymentDirection.WITHDRAWAL -> "withdrawal"
        }

    /**
     * Argument keys "payment", "amount" and "ixreRenBundle" must match the ones
     * SolvaVanNavCmdArgs uses.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        val map = HashMap<String, Any>()
        if (payment == null) {
            throw IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.")
        }
        map["payment"] = payment
        if (amount == null) {
            throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
        }
        map["amount"] = amount
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.")
        }
        map["ixreRenBundle"] = bundle
        // Every key written below is read back from the arguments of SolvaVanNavCmdArgs, so the
        // keys must stay identical on both sides.
        val arguments = SolvaVanNavCmdArgs(map).arguments

        // раскладываем аргументы фрагмента в Bundle: как Parcelable или как Serializable
        val result = Bundle()
        if (arguments.containsKey("payment")) {
            val paymentArg = arguments["payment"] as Payment?
            if (!Parcelable::class.java.isAssignableFrom(Payment::class.java) && paymentArg != null) {
                if (!Serializable::class.java.isAssignableFrom(Payment::class.java)) {
                    throw UnsupportedOperationException(
                        Payment::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("payment", Serializable::class.java.cast(paymentArg))
            } else {
                result.putParcelable("payment", Parcelable::class.java.cast(paymentArg))
            }
        }
        if (arguments.containsKey("amount")) {
            // amount is a plain String, so it is stored directly with putString, with no
            // Parcelable or Serializable choice.
            result.putString("amount", arguments["amount"] as String?)
        }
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
        // With no current user the method returns without navigating and without reporting
        // anything.
        val user = userRepository.getUserOrNull() ?: return

        // если у юзера есть проблемы, связанные с процессом оплаты - выполняем команду по проблеме
        val problemPaymentProcessNavCmd = user.toUserProblemsBundle()
            .problemPaymentProcessNavCmd(payment.paymentDirection)
        if (problemPaymentProcessNavCmd != null) {
            // The problem command is executed against the same main activity, and the early return
            // keeps the payment screen from opening on top of it.
            problemPaymentProcessNavCmd.execute(mainActivity)
            return
        }

        // Both actions receive payment, amount and bundle in the same order. noAnim only decides
        // which navigation action is used.
        val action = if(bundle.noAnim) {
            SolvaVanNoAnimAction(
                payment,
                amount,
                bundle
            )
        } else {
            SolvaVanDirections(
                payment,
                amount,
                bundle
            )
        }

        navController.navigate(action)
    }

    /**
     * Runs the same user and problem checks as the main-activity path before falling back to the
     * base behaviour.
     */
    override fun executeWithOtherActivity(bundle: IxreRenBundle, activity: Activity) {
        val user = userRepository.getUserOrNull() ?: return

        // если у юзера есть проблемы, связанные с процессом оплаты - выполняем команду по проблеме
        val problemPaymentProcessNavCmd = user.toUserProblemsBundle()
            .problemPaymentProcessNavCmd(payment.paymentDirection)
        if (problemPaymentProcessNavCmd != null) {
            problemPaymentProcessNavCmd.execute(activity)
            return
        }

        // The base path is reached only when a user exists and has no payment-process problem for
        // this direction.
        super.executeWithOtherActivity(bundle, activity)
    }

}
