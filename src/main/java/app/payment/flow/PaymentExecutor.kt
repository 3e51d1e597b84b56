/*
 * Starts a payment in two steps: wannaPay asks the repository for a fee, and wannaAgreeFee submits
 * the payment and navigates to the returned payment request. wannaPay keeps its arguments in
 * public fields so that wannaAgreeFee can reuse them. wannaPay calls wannaAgreeFee directly when
 * the fee is not positive, and wannaAgreeFee is otherwise public for callers. Both steps run in
 * the view model's scope, show loading around the request, and on failure report an analytics
 * error event and post an error dialog. On success the second step also reports, stores a limit
 * and an attempt state, and navigates onward.
 */
package app.payment.flow

import app.verification3.PaymentAccount
import app.analytics.AnalyticsListener
import analyticsevents.InitiatePaymentErrorEvent
import app.analytics2.InitiatePaymentSuccessEvent
import android.app.Application
import com.welteza.app.bet.R
import com.welteza.app.model.Payment
import com.welteza.app.model.PaymentRequest
import com.welteza.app.model.betCurrency
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.welteza.app.model.navCmd.PaymentWebNavCmd
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.work.networkext.exceptions.BaseNetworkException
import app.ui.dialogs.ErrorMessageHandler
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.PaymentDirection
import app.repository.PaymentProcessor
import app.repository.UserRepository2
import app.livechat2.BalanceLimitStorage
import app.livechat2.VerificationAttemptStorage
import app.uicore.BaseViewModel
import app.util.AndroidUtils
import app.util.formatAmountString
import app.util.withCurrentUserCurrency

/**
 * startLoading runs before each request. stopLoading runs on every outcome the two steps handle,
 * except a cancellation that has no cause.
 */
class PaymentExecutor(
    private val appReport: AnalyticsListener,
    private val application: Application,
    val stopLoading: () -> Unit,
    private val startLoading: () -> Unit,
    private val baseViewModel: BaseViewModel,
    private val userRepository: UserRepository2,
    private val paymentsStorage: BalanceLimitStorage,
    private val statisticStorage: VerificationAttemptStorage,
    private val paymentsRepository: PaymentProcessor,
    private val errorMessageHandler: ErrorMessageHandler,
) {

    /**
     * Overwritten only when a fee calculation succeeds. wannaAgreeFee sends whatever value is
     * current when its coroutine runs.
     */
    var fee: Float = 0.0f
    /**
     * These four fields are written by wannaPay before its coroutine starts, and wannaAgreeFee
     * reads them. The first three must be non-null for submission to happen.
     */
    var amount: String? = null
    var payment: Payment? = null
    var amountBd: BigDecimal? = null
    var pendingRequest: PaymentAccount? = null

    /**
     * Stores the request, then fetches the fee off the caller's thread. A positive fee raises a
     * yes/no dialog with id 2334 showing sum and fee; any other fee goes straight to submission.
     */
    fun wannaPay(
        amount: String,
        payment: Payment,
        amountBd: BigDecimal,
        pendingRequest: PaymentAccount?
    ) {
        // Read before launching, so the error events use the currency code current at the time of
        // the call.
        val betCurrency = userRepository.user.betCurrency.code

        this.amount = amount
        this.payment = payment
        this.amountBd = amountBd
        this.pendingRequest = pendingRequest

        baseViewModel.launch {
            runCatching {
                startLoading()
                // Loading is shown before this 300 ms pause, so it stays visible through both the
                // pause and the fee call.
                delay(300L)
                this@PaymentExecutor.paymentsRepository.calculateFee(amount, payment)
            }.onSuccess { feeFloat ->
                this@PaymentExecutor.fee = feeFloat

                // True for any positive fee and also for NaN, since NaN <= 0 is false. For
                // example, 1.5 and NaN show the dialog, while 0.0 and -1.0 skip it.
                if (!(feeFloat <= 0)) {
                    stopLoading()
                    delay(300L)
                    val i1: Int
                    val i3: Int
                    // Both vals must be assigned on each branch, so each direction picks its own
                    // title and message resources.
                    when (payment.paymentDirection) {
                        PaymentDirection.DEPOSIT -> {
                            i1 = R.string.dialog_check_deposit_fee_title
                            i3 = R.string.dialog_check_deposit_fee_message
                        }
                        PaymentDirection.WITHDRAWAL -> {
                            i1 = R.string.dialog_check_withdrawal_fee_title
                            i3 = R.string.dialog_check_withdrawal_fee_message
                        }
                    }
                    // The message replaces the [SUM] and [FEE] placeholders with the formatted
                    // amount and fee plus the user's currency. Spaces become non-breaking spaces
                    // so a value stays on one line with its currency.
                    baseViewModel.postMessage(
                        DialogUIMessage.Builder()
                            .withTitle(i1)
                            .withMessage(
                                AndroidUtils.getStringOrEmpty(
                                    application,
                                    i3
                                ).replace(
                                    "[SUM]",
                                    amount.formatAmountString().withCurrentUserCurrency(false)
                                        .replace(" ", "\u00A0", true)
                                ).replace(
                                    "[FEE]",
                                    feeFloat.toString().formatAmountString()
                                        .withCurrentUserCurrency(false)
                                        .replace(" ", "\u00A0", true)
                                )
                            )
                            .withCancelable(false)
                            .withPositiveActionText(R.string.yes)
                            .withNegativeActionText(R.string.no)
                            // id of the fee confirmation dialog
                            .withId(2334)
                            .create()
                    )
                } else {
                    // A zero or negative fee needs no confirmation, so the payment is submitted at
                    // once with the fields set above.
                    wannaAgreeFee()
                }
            }.onFailure { th ->
                if (th is CancellationException) {
                    // runCatching also catches coroutine cancellation. Only a cancellation
                    // carrying a cause is reported and shown; a plain cancellation is ignored and
                    // leaves loading as it was.
                    val cause = th.cause
                    if (cause != null) {
                        stopLoading()
                        appReport.onReportReady(
                            InitiatePaymentErrorEvent(
                                if (cause is BaseNetworkException)
                                    InitiatePaymentErrorEvent.ErrorType.API_ERROR
                                else
                                    InitiatePaymentErrorEvent.ErrorType.OTHER_ERROR,
                                amountBd,
                                payment,
                                betCurrency
                            )
                        )
                        baseViewModel.postNavCommand(ErrorDialogNavCmd(errorMessageHandler.handle(cause)))
                    }
                } else {
                    // Any other failure, including a network exception, is classed as API_ERROR or
                    // OTHER_ERROR by its type before the dialog is posted.
                    stopLoading()
                    appReport.onReportReady(
                        InitiatePaymentErrorEvent(
                            if (th is BaseNetworkException)
                                InitiatePaymentErrorEvent.ErrorType.API_ERROR
                            else
                                InitiatePaymentErrorEvent.ErrorType.OTHER_ERROR,
                            amountBd,
                            payment,
                            betCurrency
                        )
                    )
                    baseViewModel.postNavCommand(ErrorDialogNavCmd(errorMessageHandler.handle(th)))
                }
            }
        }
    }

    /**
     * Submits the stored payment with the current fee. Calling it before wannaPay has stored its
     * values does nothing.
     */
    fun wannaAgreeFee() {
        // The locals capture the stored values at call time, so a later wannaPay cannot change
        // what this coroutine submits, except for fee.
        val localAmount = amount ?: return
        val localPayment = payment ?: return
        val betCurrency = userRepository.user.betCurrency.code
        val localAmountBd = amountBd ?: return
        // May be null, and is passed on as is.
        val localPendingRequest = pendingRequest
        baseViewModel.launch {
            runCatching {
                startLoading()
                delay(300)
                // A result that is not a PaymentRequest throws ClassCastException. That exception
                // reaches onFailure and is reported as OTHER_ERROR.
                paymentsRepository.processPayment(fee, localAmount, localPayment, localPendingRequest) as PaymentRequest
            }.onSuccess { paymentRequest: PaymentRequest ->
                stopLoading()
                delay(300L)
                appReport.onReportReady(
                    InitiatePaymentSuccessEvent(
                        localAmountBd,
                        localPayment,
                        betCurrency
                    )
                )
                // After a success, the amount is saved as the limit for this direction. An attempt
                // state is also saved under the payment id before navigating to the payment page.
                paymentsStorage.setLimit(localAmountBd, localPayment.paymentDirection)
                statisticStorage.saveState(localPayment.paymentId, localPayment.paymentDirection)
                baseViewModel.postNavCommand(PaymentWebNavCmd(paymentRequest))
            }.onFailure { th ->
                if (th is CancellationException) {
                    val cause = th.cause
                    if (cause != null) {
                        stopLoading()
                        // Unlike in wannaPay, both error paths here wait 300 ms after hiding
                        // loading before reporting.
                        delay(300L)
                        appReport.onReportReady(
                            InitiatePaymentErrorEvent(
                                if (cause is BaseNetworkException)
                                    InitiatePaymentErrorEvent.ErrorType.API_ERROR
                                else
                                    InitiatePaymentErrorEvent.ErrorType.OTHER_ERROR,
                                localAmountBd,
                                localPayment,
                                betCurrency
                            )
                        )
                        baseViewModel.postNavCommand(
                            ErrorDialogNavCmd(errorMessageHandler.handle(cause))
                        )
                    }
                } else {
                    stopLoading()
                    delay(300)
                    appReport.onReportReady(
                        InitiatePaymentErrorEvent(
                            if (th is BaseNetworkException)
                                InitiatePaymentErrorEvent.ErrorType.API_ERROR
                            else
                                InitiatePaymentErrorEvent.ErrorType.OTHER_ERROR,
                            localAmountBd,
                            localPayment,
                            betCurrency
                        )
                    )
                    baseViewModel.postNavCommand(ErrorDialogNavCmd(errorMessageHandler.handle(th)))
                }
            }
        }
    }
}
