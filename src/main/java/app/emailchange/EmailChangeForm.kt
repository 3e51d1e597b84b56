/*
 * Holds the state of a two-step email change form. The current step and the inProgress flag decide
 * which inputs are validated, the next button's label and loading state, the title text and the
 * step queries. The view model changes those two fields in place and then posts this object, so
 * every getter reads them at the moment it is called. oldEmail is captured once, when the form is
 * built.
 */
package app.emailchange

import android.app.Application
import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel
import app.repository.UserRepository2
import app.ui.base.Step
import app.util.getStringOrEmpty
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.toTextWrapper

class EmailChangeForm(
    private val application: Application,
    userRepository: UserRepository2,
    inputModels: List<ValidatedInput2>
) : DriveState(inputModels) {
    /**
     * Set by the view model while a request runs. It puts the button into loading and makes the
     * step-active checks false.
     */
    var inProgress: Boolean = false
    var step = Step.STEP_1

    /**
     * Read only once, at construction. It falls back to an empty string when the user, its info or
     * the email is null, so the title's old-email placeholder is then replaced with nothing.
     */
    val oldEmail: String = userRepository.user?.info?.email ?: ""

    /**
     * Each step ignores the other step's inputs. Step 1 skips both code fields and step 2 skips
     * the email field, so hidden inputs never block the current step.
     */
    override fun isValid(): Boolean {
        return when (step) {
            Step.STEP_1 -> isValidExcept(
                withoutInputIds = listOf(
                    R.id.old_code_edit_text,
                    R.id.new_code_edit_text
                )
            )
            Step.STEP_2 -> isValidExcept(withoutInputIds = listOf(R.id.email_edit_text))
        }
    }

    override fun getNextButton(): LoadingButtonModel {
        val textForBtn = when (step) {
            Step.STEP_1 -> R.string.next.toTextWrapper()
            Step.STEP_2 -> R.string.settings_email_action_change_send_codes_action.toTextWrapper()
        }
        // While a request runs, the button shows loading and is not clickable, so onNextClick
        // cannot be triggered from it a second time.
        return LoadingButtonModel(
            isLoading = inProgress,
            textWrapper = textForBtn,
            viewClickable = !inProgress
        )
    }

    override fun getTitle(): String {
        return when (step) {
            Step.STEP_1 -> application.getStringOrEmpty(R.string.enter_new_email)
            Step.STEP_2 -> {
                val emailText = getTextById(R.id.email_edit_text)
                // With a blank new email, the fallback text only gets its old-email placeholder
                // filled. Otherwise both the new-email and old-email placeholders are replaced.
                if (emailText.isBlank()) {
                    application.getStringOrEmpty(
                        R.string.settings_email_action_change_subtitle_step2_unknown,
                    ).replace("[OLD_EMAIL]", oldEmail)
                } else {
                    application.getStringOrEmpty(R.string.settings_email_action_change_subtitle_step2)
                        .replace("[NEW_EMAIL]", emailText)
                        .replace("[OLD_EMAIL]", oldEmail)
                }
            }
        }
    }

    /**
     * The active checks turn false during a request even on the matching step. isStep1 and isStep2
     * look only at the step.
     */
    override fun isStep1Active() = step == Step.STEP_1 && !inProgress
    override fun isStep2Active() = step == Step.STEP_2 && !inProgress

    override fun isStep2Ready() = step == Step.STEP_2 && !inProgress
    override fun isInProgress() = inProgress
    override fun isStep1() = step == Step.STEP_1
    override fun isStep2() = step == Step.STEP_2

    override fun isStep2Visible() = step == Step.STEP_2
}
