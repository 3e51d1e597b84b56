/*
 * Turns mutable flags (loading, countdown, code step, seconds left) into an immutable view-state
 * snapshot for the second phone-confirmation step. Callers set the vars first and then call
 * buildViewState. Nothing changes on screen until the next call.
 */
package app.args.confirmphone

import android.app.Application
import com.welteza.app.bet.R
import com.welteza.app.model.ConfirmCodeStep
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel
import app.util.formatMinutesSeconds
import app.util.getStringOrEmpty

internal class ConfirmPhoneStep2ViewStateBuilder(application: Application, inputModels: List<ValidatedInput2>) :
    ViewStateBuilder(inputModels) {

    /**
     * While true, every control is made non-clickable and the continue button shows its progress
     * state.
     */
    var isLoading: Boolean = false
    /**
     * While true, the repeat button is inactive and its label gets the remaining time appended.
     */
    var isCounting: Boolean = false
    val repeatText = application.getStringOrEmpty(R.string.send_sms_code_again)

    var codeStep: ConfirmCodeStep = ConfirmCodeStep.ENTER_CODE

    /**
     * Read only while isCounting is true. The value is cut to Int before formatting, so 180 gives
     * the formatMinutesSeconds text of 180.
     */
    var secondsLeft: Long = 180L

    override fun buildViewState(): ConfirmPhoneStep2ViewStateModel {
        val disabled = isLoading

        return ConfirmPhoneStep2ViewStateModel(
            isLoading = isLoading,
            repeatButtonModel = when (codeStep) {
                // No code has been sent yet, so the repeat button model is empty and the button is
                // also hidden.
                ConfirmCodeStep.REQUEST_CODE -> LoadingButtonModel.EMPTY
                ConfirmCodeStep.ENTER_CODE -> LoadingButtonModel(
                    !isCounting,
                    false,
                    textWrapper = (repeatText + if (isCounting) " (${secondsLeft.toInt().formatMinutesSeconds()})" else "").toTextWrapper(),
                    viewClickable = !isCounting && !disabled
                )
            },
            continueButtonModel = LoadingButtonModel(
                !isLoading,
                isLoading,
                textWrapper = when (codeStep) {
                    ConfirmCodeStep.REQUEST_CODE -> R.string.send_code.toTextWrapper()
                    ConfirmCodeStep.ENTER_CODE -> R.string.continue_2.toTextWrapper()
                },
                viewClickable = !disabled
            ),
            isRepeatButtonVisible = when (codeStep) {
                ConfirmCodeStep.REQUEST_CODE -> false
                ConfirmCodeStep.ENTER_CODE -> true
            },
            isCodeEditTextEnabled = when (codeStep) {
                ConfirmCodeStep.REQUEST_CODE -> false
                // In ENTER_CODE the code field stays editable unless loading is active.
                ConfirmCodeStep.ENTER_CODE -> !disabled
            }
        )
    }
}
