/*
 * Turns the mutable flags of the code-confirmation form into a view model for its continue and
 * resend buttons. The view model writes isCheckingCode, isRepeating and resendSeconds, then calls
 * buildState to derive each button's enabled, loading and clickable flags and the resend label
 * with its countdown.
 */
package app.checkcode

import app.form.validation.ValidatedInput2
import com.welteza.app.bet.R
import com.welteza.app.model.CheckCodeBundle
import com.welteza.app.model.textWrapper.MultiTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import app.util.formatMinutesSeconds
import app.popup.LoadingButtonModel

class CheckCodeState(
    inputModels: List<ValidatedInput2>,
    val checkCodeBundle: CheckCodeBundle
) : CheckCodeStateBase(inputModels) {

    /**
     * True while a code check request runs; shows the continue button as loading.
     */
    var isCheckingCode = false
    var isRepeating = false
    /**
     * Seconds left before a resend is allowed; 0 means the resend button is active.
     */
    var resendSeconds = 0L

    private val repeatText = R.string.send_code_again.toTextWrapper()

    override fun buildState(): CheckCodeViewStateModel {
        // Continue is clickable only when no check and no resend is running, so a resend in
        // progress also blocks it.
        val canLoading = !isCheckingCode && !isRepeating
        val continueButtonModel = LoadingButtonModel(
            textWrapper = R.string.continue_2.toTextWrapper(),
            enabled = !isCheckingCode,
            isLoading = isCheckingCode,
            viewClickable = canLoading
        )

        val titleText: TextWrapper
        // For example, with 12 seconds left the label is the resend text followed by 12 passed
        // through formatMinutesSeconds, and the button is disabled and gray; with 0 it shows the
        // plain text.
        if (resendSeconds == 0L) {
            titleText = repeatText
        } else {
            titleText = MultiTextWrapper(
                textWrappers = arrayListOf(
                    repeatText,
                    resendSeconds.toInt().formatMinutesSeconds().toTextWrapper(),
                )
            )
        }

        val repeatButtonModel = LoadingButtonModel(
            textWrapper = titleText,
            enabled = resendSeconds == 0L,
            isLoading = isRepeating,
            viewClickable = resendSeconds == 0L && !isCheckingCode,
            textColorAnyResId = if (resendSeconds == 0L) null else R.attr.grayC4
        )

        return CheckCodeViewStateModel(
            isLoading = isCheckingCode,
            repeatButtonModel = repeatButtonModel,
            continueButtonModel = continueButtonModel
        )
    }
}
