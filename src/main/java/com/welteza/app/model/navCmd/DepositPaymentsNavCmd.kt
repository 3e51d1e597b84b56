/*
 * Opens the deposit payments list after checking the current user. With no user, nothing happens.
 * If the user's problems bundle names a deposit-problem command, that command runs instead.
 * Otherwise, inside the main activity, the nav controller moves to the deposit screen with an
 * animated or non-animated action chosen by the bundle's noAnim flag. From any other activity, the
 * parent class's path is taken.
 */
package com.welteza.app.model.navCmd

import app.navigation.actions.DepositPaymentsAction
import app.navigation.actions.DepositPaymentsFragmentNoAnimAction
import android.app.Activity
import android.os.Bundle
import androidx.navigation.NavController
import app.repository.getUser
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.PaymentsScreenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.toUserProblemsBundle
import com.welteza.app.ui.mainFlow.MainActivity
import model.PaymentDirection
import app.payment.flow.PaymentsFragmentArgs

/**
 * initAmount defaults to the string "0" and initPaymentId to null. Every other parameter is only
 * packed into the IxreRenBundle handed to the parent.
 */
class DepositPaymentsNavCmd(
    private val initAmount: String = "0",
    private val initPaymentId: String? = null,

    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(true, true),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = false,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI,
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
    /**
     * Marks the deposit list as belonging to the authenticated zone.
     */
    override val zone = NavCmd.Zone.AUTH

    override val fragmentId: Int = R.id.depositPaymentsFragment

    override val uniqueLabel: String = "Deposit payments list"

    override val emergencyKey: String = "deposit"

    /**
     * Builds the fragment arguments map under the keys paymentsScreenBundle and ixreRenBundle,
     * with the payment direction fixed to DEPOSIT. It then converts the map through
     * PaymentsFragmentArgs.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        return PaymentsFragmentArgs(
            hashMapOf(
                "paymentsScreenBundle" to PaymentsScreenBundle(
                    initAmount = initAmount,
                    initPaymentId = initPaymentId,
                    paymentDirection = PaymentDirection.DEPOSIT,
                ),
                "ixreRenBundle" to bundle,
            )
        ).toBundle()
    }

    override fun description(): String {
        return "initAmount = $initAmount" +
            " initPaymentId = $initPaymentId"
    }

    override fun executeWithMainActivity(
        args: NavCmdArgs,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController,
    ) {

        // When getUser returns null, the command stops without navigating or reporting anything.
        val user = userRepository.getUser() ?: return

        val problemDepositNavCmd = user.toUserProblemsBundle().problemDepositNavCmd
        // A pending deposit problem takes priority: its own command runs on the same activity, and
        // the deposit list is not opened.
        if (problemDepositNavCmd != null) {
            problemDepositNavCmd.execute(mainActivity)
            return
        }

        // Both actions carry an identical PaymentsScreenBundle and the same navigation bundle, so
        // noAnim only decides which action is used.
        val navDirections = if (bundle.noAnim) {
            DepositPaymentsFragmentNoAnimAction(
                PaymentsScreenBundle(
                    initAmount = initAmount,
                    initPaymentId = initPaymentId,
                    paymentDirection = PaymentDirection.DEPOSIT,
                ),
                bundle,
            )
        } else {
            DepositPaymentsAction(
                PaymentsScreenBundle(
                    initAmount = initAmount,
                    initPaymentId = initPaymentId,
                    paymentDirection = PaymentDirection.DEPOSIT,
                ),
                bundle,
            )
        }
        navController.navigate(navDirections)
    }

    override fun executeWithOtherActivity(bundle: IxreRenBundle, activity: Activity) {
        // Repeats the user and deposit-problem checks so the redirect also applies when navigation
        // starts from another activity.
        val user = userRepository.getUser() ?: return

        val problemDepositNavCmd = user.toUserProblemsBundle().problemDepositNavCmd
        if (problemDepositNavCmd != null) {
            problemDepositNavCmd.execute(activity)
            return
        }

        super.executeWithOtherActivity(bundle, activity)
    }
}
