/*
 * Runs the second registration step: it checks the form, changes the password saved at
 * registration to the one typed, then logs in by phone with the new password. The one
 * RegStep2Inputs instance holds all state, and each change to its loading flag is followed by
 * postState so observers see it; init posts the first state. Success ends in the auth-finish
 * navigation command, and a reported failure clears loading and shows an error message.
 */
package app.registration

import android.app.Application
import com.welteza.app.bet.R
import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import com.welteza.app.model.AuthCredential
import com.welteza.app.model.PhoneModelCreator
import com.welteza.app.model.RegistrationResult
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import app.repository.CodeVerifier
import app.repository.LoginInteractor
import app.uicore.BaseInputViewModel
import app.ui.dialogs.ErrorMessageHandler
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class RegStep2ViewModel(
    application: Application,
    inputModels: List<ValidatedInput2>,
    private val loginRepository: LoginInteractor,
    private val registrationResult: RegistrationResult,
    private val errorMessageHandler: ErrorMessageHandler,
    private val changePasswordRepository: CodeVerifier
) : BaseInputViewModel<RegStep2BaseInputs>(application) {

    private val inputHolder = RegStep2Inputs(inputModels)

    init {
        postState()
    }

    override fun getState(): RegStep2BaseInputs = inputHolder

    fun clickOnSetPassword() {
        // Nothing is sent unless focusAndScroll returns true.
        if (!focusAndScroll()) return

        launch {
            runCatching {
                inputHolder.loading = true
                postState()

                val newPassword = inputHolder.getTextById(R.id.new_password_edit_text)
                val password = registrationResult.password
                // The change must finish before login, because login uses newPassword; if it
                // throws, login is skipped and runCatching takes the failure branch.
                changePasswordRepository.changePassword(password = password, newPassword = newPassword)

                // The phone comes from registrationResult.credential, not from the form.
                val phone = AuthCredential.PHONE(PhoneModelCreator.createByAnyPhone(registrationResult.credential))
                loginRepository.loginWithCredential(null, newPassword, true, phone)
            }.onSuccess {
                inputHolder.loading = false
                postState()
                postNavCommand(AuthFinishNavCmd)
            }.exceptionOrNull()
                // A cancellation is only reported through its cause, if it has one
                ?.let { error -> if (error is CancellationException) error.cause else error }
                ?.let { error ->
                    inputHolder.loading = false
                    postState()
                    showError(errorMessageHandler.toErrorMessage(error))
                }
        }
    }
}
