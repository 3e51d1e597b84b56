/*
 * Drives the first step of account recovery: it prefills and focuses the phone field, then
 * sendCode validates the form, parses the phone text and asks the repository for a code inside a
 * coroutine. The loading flag in the shared form state is set and posted before the request and
 * cleared before any navigation or error, so the continue button stays disabled while a request is
 * pending. Success navigates to step two with the message id and phone model. A captcha failure
 * opens the native captcha screen, and any other failure shows a mapped error message.
 */
package dordavel

import android.app.Application
import com.welteza.app.bet.R
import com.welteza.app.model.Captcha
import com.welteza.app.model.PhoneModelCreator
import com.welteza.app.model.RecoveryNewStep1Bundle
import com.welteza.app.model.navCmd.NativeCaptchaCmd
import com.welteza.app.model.navCmd.RecoveryNewStep2NavCmd
import com.work.api.model.CaptchaException
import app.error.NetworkErrorMapper
import app.ui.dialogs.ErrorMessageHandler
import app.form.validation.ValidatedInput2
import app.repository.AuthRepository
import app.repository.CountryRepository
import app.repository.impl.AuthNewFlowRepositoryImpl
import app.repository.impl.PhoneCountryRepositoryImpl2
import app.uicore.BaseInputViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.form.validation.FormState

class RecoveryNewStep1ViewModel(
    bundle: RecoveryNewStep1Bundle,
    application: Application,
    inputModels: List<ValidatedInput2>,
    repository: AuthNewFlowRepositoryImpl,
    phoneHelper: PhoneCountryRepositoryImpl2,
    errorMessageHandler: NetworkErrorMapper
) : BaseInputViewModel<RecoveryPageStateSource>(application) {

    val repository: AuthRepository = repository
    val phoneHelper: CountryRepository = phoneHelper
    val errorMessageHandler: ErrorMessageHandler = errorMessageHandler
    val inputListState = RecoveryPageStateSourceImpl(inputModels)
    override fun getState(): RecoveryPageStateSource = inputListState
    /**
     * This instance's toString value, passed as the tag of each NativeCaptchaCmd this view model
     * posts.
     */
    val tag = this.toString()

    init {
        postState()

        bundle.initialCredentialValue?.let { initialCredentialValue ->
            setFieldValue(R.id.phone_edit_text, initialCredentialValue)
        }

        focusAfterDelay(R.id.phone_edit_text)
    }

    fun sendCode(captcha: Captcha?) {
        // An invalid form sends no request and leaves the loading state unchanged.
        val isValid = validateAndFocus()
        if (!isValid) return

        val phoneModel = PhoneModelCreator.createByAnyPhone(
            inputListState.getTextById(R.id.phone_edit_text)
        )

        launch {
            runCatching {
                inputListState.loading = true
                postState()

                // The request starts only after a 300 ms pause that follows posting the loading
                // state.
                delay(300)

                repository.sendRegistrationCode(captcha, phoneModel)
            }.onSuccess { sendCodeResult ->
                inputListState.loading = false
                postState()

                postNavCommand(RecoveryNewStep2NavCmd(sendCodeResult.messageId, phoneModel))
            }.onFailure { e ->
                when (e) {
                    is CancellationException -> {
                        // A cancellation with no cause is ignored, with no state post, navigation
                        // or error; only a wrapped cause is unpacked and handled like a direct
                        // failure.
                        val cause = e.cause
                        if (cause != null) {
                            inputListState.loading = false
                            postState()
                            // A captcha failure leads to the captcha screen, not an error message.
                            if (cause is CaptchaException) {
                                postNavCommand(NativeCaptchaCmd(tag))
                            } else {
                                showError(errorMessageHandler.toErrorMessage(cause))
                            }
                        }
                    }
                    else -> {
                        inputListState.loading = false
                        postState()
                        if (e is CaptchaException) {
                            postNavCommand(NativeCaptchaCmd(tag))
                        } else {
                            showError(errorMessageHandler.toErrorMessage(e))
                        }
                    }
                }
            }
        }
    }
}
