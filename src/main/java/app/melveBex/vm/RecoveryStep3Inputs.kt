/*
 * Holds the mutable flags and countdown behind the recovery step-three buttons and turns them into
 * button models each time they are asked for. The view model, timer callbacks and resend handler
 * write isSubmitting, isResending and secondsLeft, then post state so these models are rebuilt.
 */
package app.melveBex.vm

import android.app.Application
import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel
import app.util.formatMinutesSeconds
import app.util.getStringOrEmpty
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.toTextWrapper

class RecoveryStep3Inputs(
    val phone: String,
    application: Application,
    inputModels: List<ValidatedInput2>,
) : BaseRecoveryStep3ViewModel(inputModels) {

    var isSubmitting: Boolean = false
    var isResending: Boolean = false
    /**
     * Starts at 30 to match the 30-second countdown started alongside it.
     */
    var secondsLeft: Long = 30L

    private val resendLabel = application.getStringOrEmpty(R.string.send_sms_code_again)

    override fun nextState() = LoadingButtonModel(
        textWrapper = R.string.next.toTextWrapper(),
        isLoading = isSubmitting,
        viewClickable = !isBusy()
    )

    override fun resendState() = LoadingButtonModel(
        secondsLeft == 0L,
        textWrapper = resendLabel.run {
            // With secondsLeft 12 the label is the resend text plus the formatted 12 in
            // parentheses; at 0 the bare text is used and the button becomes clickable.
            secondsLeft.takeIf {
                it != 0L
            }?.let {
                "$this (${it.toInt().formatMinutesSeconds()})"
            } ?: this
        }.toTextWrapper(),
        isLoading = isResending,
        viewClickable = (secondsLeft == 0L) && !isBusy()
    )

    /**
     * Either request in flight disables both buttons.
     */
    override fun isBusy() = isSubmitting || isResending
}
