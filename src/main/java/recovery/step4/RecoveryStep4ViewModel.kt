/*
 * Keeps the state of the last recovery step: the bundle with phone and SMS code, the repositories
 * used on submit, and one password form state that getState always returns.
 */
package recovery.step4

import android.app.Application
import app.ui.dialogs.ErrorMessageHandler
import app.form.validation.FocusAction
import app.form.validation.ValidatedInput2
import app.repository.LoginInteractor
import app.repository.ProfileUpdater
import app.uicore.BaseInputViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.RecoveryStep4Bundle

class RecoveryStep4ViewModel(
    application: Application,
    inputModels: List<ValidatedInput2>,
    val bundle: RecoveryStep4Bundle,
    val loginRepository: LoginInteractor,
    val recoveryRepository: ProfileUpdater,
    val errorMessageHandler: ErrorMessageHandler,
) : BaseInputViewModel<BaseFormState>(application) {

    val inputState: PasswordFormState = PasswordFormState(inputModels)
    override fun getState(): BaseFormState = inputState

    init {
        // The initial button state is posted, and focus is requested on the password field, as
        // soon as the view model is created.
        postState()
        postFocus(id = R.id.password_edit_text, focusStrategy = FocusAction.FOCUS)
    }
}
