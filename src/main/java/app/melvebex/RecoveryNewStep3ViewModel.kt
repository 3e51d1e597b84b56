/*
 * Holds the form for the new-password recovery step and the services the continue handlers call.
 * The concrete repository and error mapper are stored under their AuthRepository and
 * ErrorMessageHandler types, and the form itself is returned as the state. The init block posts it
 * once so observers get an initial state.
 */
package app.melvebex

import android.app.Application
import com.welteza.app.bet.R
import app.ui.dialogs.ErrorMessageHandler
import app.error.NetworkErrorMapper
import app.form.validation.FocusAction
import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import com.welteza.app.model.RecoveryNewStep3Bundle
import app.repository.AuthRepository
import app.repository.impl.AuthNewFlowRepositoryImpl
import app.uicore.BaseInputViewModel

class RecoveryNewStep3ViewModel(
    application: Application,
    inputModels: List<ValidatedInput2>,
    internal val bundle: RecoveryNewStep3Bundle,
    repository: AuthNewFlowRepositoryImpl,
    errorMessageHandler: NetworkErrorMapper,
) : BaseInputViewModel<FormState>(application) {

    internal val repository: AuthRepository = repository

    internal val errorMessageHandler: ErrorMessageHandler = errorMessageHandler

    internal val form = ViewStateSource(inputModels)

    override fun getState(): FormState = form

    init {
        postState()
    }

    override fun validateAndFocus(focusStrategy: FocusAction): Boolean {
        if (!super.validateAndFocus(focusStrategy)) {
            return false
        }

        // Runs only after base validation passes; differing texts, such as "abc1" and "abc2", flag
        // the confirmation field and return false.
        return if (form.getTextById(R.id.password_edit_text) != form.getTextById(R.id.password_confirmation_edit_text)) {
            showRepeatPasswordError(R.id.password_confirmation_edit_text)
            false
        } else true
    }
}
