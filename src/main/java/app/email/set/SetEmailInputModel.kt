/*
 * Holds the state of a two-step email form, which is the current step plus a loading flag, and
 * works out what the screen shows from them. From these two values it gives which step is active,
 * the submit button's label and clickability, which inputs count toward validity, and the subtitle
 * text. Callers change the state only through updateStep and updateLoading, then read the derived
 * values.
 */
package app.email.set

import android.app.Application
import com.welteza.app.bet.R
import app.form.validation.ValidatedInput2
import com.welteza.app.model.textWrapper.toTextWrapper
import app.ui.base.Step as SetEmailStep
import app.util.getStringOrEmpty
import app.popup.LoadingButtonModel

class SetEmailInputModel(
    private val application: Application,
    inputModels: List<ValidatedInput2>,
) : DriveState(inputModels) {
    /**
     * Starts on STEP_1. The when expressions below have no else branch, so Step must keep exactly
     * these two values or they stop compiling.
     */
    var step: SetEmailStep = SetEmailStep.STEP_1
    var loading: Boolean = false

    fun updateStep(step: SetEmailStep) {
        this.step = step
    }

    fun updateLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * While loading, neither step reports active, but isOnStep1 and isOnStep2 still report the
     * step itself.
     */
    override fun isStep1Active(): Boolean {
        return !loading && step == SetEmailStep.STEP_1
    }

    override fun isStep2Active(): Boolean {
        return !loading && step == SetEmailStep.STEP_2
    }

    /**
     * The label is next on STEP_1 and send_code on STEP_2. Loading shows the spinner and makes the
     * button unclickable.
     */
    override fun getButtonState(): LoadingButtonModel {
        return LoadingButtonModel(
            isLoading = loading,
            textWrapper = when (step) {
                SetEmailStep.STEP_1 -> R.string.next.toTextWrapper()
                SetEmailStep.STEP_2 -> R.string.send_code.toTextWrapper()
            },
            viewClickable = !loading
        )
    }

    override fun isOnStep2(): Boolean {
       return step == SetEmailStep.STEP_2
    }

    override fun isOnStep1(): Boolean {
        return step == SetEmailStep.STEP_1
    }

    override fun isLoading(): Boolean {
        return loading
    }

    /**
     * Each step leaves the other step's field out of validation: STEP_1 skips the code field,
     * STEP_2 skips the email field.
     */
    override fun isInputValid(): Boolean {
        return when (step) {
            SetEmailStep.STEP_1 -> isValidExcept(setOf(R.id.code_edit_text))
            SetEmailStep.STEP_2 -> isValidExcept(setOf(R.id.email_edit_text))
        }
    }

    /**
     * On STEP_2 the literal "[EMAIL]" placeholder is replaced with the typed email,
     * case-sensitively. A blank or whitespace-only email uses the unknown-email string instead.
     */
    override fun getSubtitle(): String {
        return when (step) {
            SetEmailStep.STEP_1 -> application.getStringOrEmpty(R.string.enter_new_email)
            SetEmailStep.STEP_2 -> {
                val emailText = getTextById(R.id.email_edit_text)
                if (emailText.isBlank()) {
                    application.getStringOrEmpty(R.string.settings_email_action_set_subtitle_step2_unknown)
                } else {
                    application.getStringOrEmpty(R.string.settings_email_action_set_subtitle_step2)
                        .replace("[EMAIL]", emailText, false)
                }
            }
        }
    }
}
