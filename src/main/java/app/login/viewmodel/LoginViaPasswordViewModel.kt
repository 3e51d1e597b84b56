/*
 * Drives login with a password through a PasswordLoginForm that serves as the posted state.
 * wannaLogin validates fields, marks the form in progress and calls loginWithCredential in a
 * coroutine. On success it saves the login method and navigates with AuthFinishNavCmd. On failure
 * the AuthRetryPolicy may handle the error; otherwise an error message is shown. A LiveData
 * observer on the shared phone is registered at construction and removed in onCleared, where the
 * typed phone and credential are also saved.
 */
package app.login.viewmodel

import android.app.Application
import app.contract.AuthRetryPolicy
import app.ui.dialogs.ErrorMessageHandler
import app.form.validation.FocusAction
import app.form.validation.ValidatedInput2
import app.livechat2.QuickLoginStorage
import app.repository.LoginInteractor
import app.uicore.BaseInputViewModel
import app.util.nullIfEmpty
import com.welteza.app.bet.R
import com.welteza.app.model.AuthAttempt
import com.welteza.app.model.AuthCredential
import com.welteza.app.model.LoginBy
import com.welteza.app.model.LoginMethod
import com.welteza.app.model.PhoneModelCreator
import com.welteza.app.model.SharedLoginPhone
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.livechat2.loginMethod
import app.livechat2.loginMethodModel

class LoginViaPasswordViewModel(
    application: Application,
    inputModels: List<ValidatedInput2>,
    private val loginStorage: QuickLoginStorage,
    private val loginRepository: LoginInteractor,
    private val authAttemptHandler: AuthRetryPolicy?,
    private val sharedLoginPhone: SharedLoginPhone,
    private val errorMessageHandler: ErrorMessageHandler,
) : BaseInputViewModel<LoginFormModel>(application) {
    val loginForm = PasswordLoginForm(
        inputModels = inputModels,
        loginStorage = loginStorage,
        sharedLoginPhone = sharedLoginPhone,
    )
    override fun getState(): LoginFormModel = loginForm
    private val phoneObserver = PhoneInputObserver(this)
    var pendingAutoLogin: Boolean = false

    /**
     * Kotlin runs initializers in declaration order, so loginForm and phoneObserver already exist
     * when this block posts state and registers the observer.
     */
    init {
        postState()
        sharedLoginPhone.phoneLiveData.observeForever(phoneObserver)
    }

    /** Shows the fields of the login method the user switched to. */
    fun onLoginMethodChanged() = postState()

    fun wannaLogin() {
        val fieldIdsToValidate = when (loginForm.loginMethod) {
            LoginMethod.WITH_PHONE      -> listOf(R.id.credential_edit_text)
            LoginMethod.WITH_CREDENTIAL -> listOf(R.id.phone_edit_text)
        }
        if (validateIdsAndFocus(fieldIdsToValidate, FocusAction.FOCUS).not()) return
        // A repeated tap while a login is running is ignored until inProgress is cleared.
        if (loginForm.inProgress) return

        launch {
            loginForm.inProgress = true
            postState()

            // Captured once so a success stores the method that was actually submitted.
            val loginMethod = loginForm.loginMethod
            val finalLoginMethodBy = when (loginMethod) {
                LoginMethod.WITH_PHONE      -> LoginBy.PHONE_AND_PASSWORD
                LoginMethod.WITH_CREDENTIAL -> LoginBy.LOGIN_AND_PASSWORD
            }
            val credential = when (loginForm.loginMethod) {
                LoginMethod.WITH_PHONE      -> AuthCredential.PHONE(PhoneModelCreator.createByAnyPhone(loginForm.getTextById(id = R.id.phone_edit_text)))
                LoginMethod.WITH_CREDENTIAL -> AuthCredential.LOGIN(loginForm.getTextById(id = R.id.credential_edit_text))
            }
            val password = loginForm.getTextById(id = R.id.password_edit_text)
            val result = runCatching {
                // The delay is inside runCatching, so a cancellation during the wait becomes a
                // failure result rather than propagating.
                delay(300)
                loginRepository.loginWithCredential(
                    loginBy = finalLoginMethodBy,
                    login = password,
                    remember = true,
                    credential = credential,
                )
            }
            result.onSuccess {
                // Storing the method lets a later PasswordLoginForm start with it, since its
                // loginMethod is read from loginStorage.
                loginStorage.loginMethod = loginMethod
                loginForm.inProgress = false
                postState()
                postNavCommand(AuthFinishNavCmd)
            }
            // After a success exceptionOrNull is null and the coroutine ends here, so only
            // failures reach the steps below.
            val failure = result.exceptionOrNull() ?: return@launch
            // a cancellation is only handled when it carries a cause
            val error = (if (failure is CancellationException) failure.cause else failure) ?: return@launch
            loginForm.inProgress = false
            postState()

            // Comparing with true treats a missing policy and a false answer the same, and in both
            // cases the error is shown.
            val isRetryHandled = authAttemptHandler?.shouldRetry(
                error = error,
                attempt = AuthAttempt.Password(
                    loginBy = finalLoginMethodBy,
                    password = password,
                    loginMethod = loginForm.loginMethod,
                    authCredential = credential
                ),
            ) == true
            if (isRetryHandled.not()) {
                showError(errorMessageHandler.toErrorMessage(throwable = error))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Only non-empty visible texts overwrite the stored model. For example, an empty phone and
        // a credential of "abc" replace only the credential and keep the stored phone.
        val phone = loginForm.getVisibleText(id = R.id.phone_edit_text).nullIfEmpty()
        val credential = loginForm.getVisibleText(id = R.id.credential_edit_text).nullIfEmpty()
        var model = loginStorage.loginMethodModel
        if (phone != null) model = model.copy(phone = phone)
        loginStorage.loginMethodModel = if (credential != null) model.copy(credential = credential) else model
        // observeForever registrations are not bound to a lifecycle, so without this call the
        // observer would stay registered after the view model is cleared.
        sharedLoginPhone.phoneLiveData.removeObserver(phoneObserver)
    }

    override fun setFieldValue(id: Int, value: String): Boolean {
        val isFieldSet = super.setFieldValue(id, value)
        // The phone text is copied into sharedLoginPhone even when the base call returns false.
        if (id == R.id.phone_edit_text) {
            sharedLoginPhone.phone = value
        }
        return isFieldSet
    }
}
