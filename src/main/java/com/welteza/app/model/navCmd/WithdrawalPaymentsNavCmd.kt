/*
 * Defines the navigation command for the withdrawal payments screen, declared in Zone.AUTH. Both
 * launch paths first load the current user and stop silently when there is none. If the user's
 * problems bundle holds a withdrawal problem command, that command runs in place of this screen.
 * Otherwise the screen gets a PaymentsScreenBundle fixed to PaymentDirection.WITHDRAWAL with the
 * initial amount and payment id, plus the IxreRenBundle of navigation flags.
 */
package com.welteza.app.model.navCmd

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
import app.navigation.actions.ActionGlobalWithdrawalPaymentsFragment
import app.navigation.actions.ActionGlobalWithdrawalPaymentsFragmentNoAnim
import app.payment.flow.PaymentsFragmentArgs
import model.PaymentDirection

/**
 * initAmount is passed as text and defaults to "0"; it and initPaymentId are copied unchanged into
 * every PaymentsScreenBundle this command builds.
 */
class WithdrawalPaymentsNavCmd(
    private val initAmount: String = "0",
    private val initPaymentId: String? = null,
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(backButtonVisible = true),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = false,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI,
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

    override val zone: Zone = Zone.AUTH
    override val uniqueLabel: String = "Withdrawal payments list"
    override val fragmentId: Int = R.id.withdrawalPaymentsFragment

    override val emergencyKey: String
        get() = "withdrawal"

    override fun createBundle(bundle: IxreRenBundle): Bundle {
        val paymentsScreenBundle = PaymentsScreenBundle(
            initAmount = initAmount,
            initPaymentId = initPaymentId,
            paymentDirection = PaymentDirection.WITHDRAWAL,
        )
        // The keys are the argument names under which toBundle writes the two values, so renaming
        // them changes what the fragment receives.
        return PaymentsFragmentArgs(hashMapOf("paymentsScreenBundle" to paymentsScreenBundle, "ixreRenBundle" to bundle)).toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController,
    ) {
        // Without a user nothing is opened, and the method returns with no feedback.
        val user = userRepository.getUser() ?: return

        val userProblemsBundle = user.toUserProblemsBundle()
        
        // A pending withdrawal problem takes priority: its command runs against the same activity,
        // and this screen is not opened.
        userProblemsBundle.problemWithdrawalNavCmd?.let {
            it.execute(mainActivity)
            return
        }

        // Both directions get an equal PaymentsScreenBundle built fresh here; only the animation
        // differs, chosen from the passed bundle.
        val action = if (bundle.noAnim) {
            ActionGlobalWithdrawalPaymentsFragmentNoAnim(
                PaymentsScreenBundle(
                    initAmount = initAmount,
                    initPaymentId = initPaymentId,
                    paymentDirection = PaymentDirection.WITHDRAWAL,
                ),
                bundle,
            )
        } else {
            ActionGlobalWithdrawalPaymentsFragment(
                PaymentsScreenBundle(
                    initAmount = initAmount,
                    initPaymentId = initPaymentId,
                    paymentDirection = PaymentDirection.WITHDRAWAL,
                ),
                bundle,
            )
        }

        navController.navigate(action)
    }

    override fun executeWithOtherActivity(
        bundle: IxreRenBundle,
        activity: Activity,
    ) {
        // Same user and problem checks as in executeWithMainActivity, so the guard holds whichever
        // activity launches the command.
        val user = userRepository.getUser() ?: return

        val userProblemsBundle = user.toUserProblemsBundle()

        userProblemsBundle.problemWithdrawalNavCmd?.let {
            it.execute(activity)
            return
        }

        // Reached only when a user exists and no withdrawal problem command is set.
        super.executeWithOtherActivity(bundle, activity)
    }
}
