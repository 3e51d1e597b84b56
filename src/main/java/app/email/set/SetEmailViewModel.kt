/*
 * Screen view model for setting an email. It wraps one SetEmailInputModel as its state, and on
 * submit it starts the coroutine for whichever step is current.
 */
package app.email.set

import android.app.Application
import com.welteza.app.bet.R
import app.ui.dialogs.ErrorMessageHandler
import app.form.validation.FocusAction
import app.form.validation.ValidatedInput2
import app.repository.BonusRepository
import app.repository.UserInfoLoader
import app.ui.base.BaseScreenViewModel
import app.ui.base.Step as SetEmailStep
import app.uicore.focusAndScroll
import kotlinx.coroutines.launch

class SetEmailViewModel(
    val application: Application,
    inputModels: List<ValidatedInput2>,
     val setEmailRepository: BonusRepository,
     val errorMessageHandler: ErrorMessageHandler,
     val checkEmailRepository: UserInfoLoader,
) : BaseScreenViewModel<SetEmailInputModel>(application) {

     val inputModel: SetEmailInputModel = SetEmailInputModel(application, inputModels)

    override fun getState(): SetEmailInputModel = inputModel

    /**
     * Posts the initial state first, then focuses the email input.
     */
    init {
        postState()
        postFocus(R.id.email_edit_text, FocusAction.FOCUS)
    }

    fun onSubmitClicked() {
        // Nothing is submitted when focusAndScroll returns false.
        if (!focusAndScroll()) {
            return
        }
        // The step read at click time decides which coroutine is launched.
        when (inputModel.step) {
            SetEmailStep.STEP_1 -> {
                launch {
                    wannaDoStep1()
                }
            }
            SetEmailStep.STEP_2 -> {
                launch {
                    wannaDoStep2()
                }
            }
        }

    }

}
