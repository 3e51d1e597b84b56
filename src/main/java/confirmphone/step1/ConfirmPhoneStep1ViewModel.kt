/*
 * Drives the first phone-confirmation screen. The user's phone, prefixed with "+" or empty if
 * missing, feeds one mutable state factory, and its output is pushed through a StateFlow to
 * LiveData. requestCode sets the factory's loading flag, republishes the state and clears
 * repository data. On success it stores the phone with the request time and posts navigation to
 * code entry. On failure it clears loading and shows an error.
 */
package confirmphone.step1

import androidx.lifecycle.asLiveData
import app.repository.getUser
import app.ui.dialogs.ErrorMessageHandler
import app.livechat2.ConfirmPhoneStorage
import app.repository.DataCleaner
import app.repository.impl.UserRepositoryImpl
import app.uicore.BaseViewModel
import app.util.ensurePrefix
import com.welteza.app.model.ConfirmCodeStep
import com.welteza.app.model.ConfirmPhoneSavableModel
import com.welteza.app.model.ConfirmPhoneStep2Bundle
import com.welteza.app.model.navCmd.ConfirmPhoneStep2NavCmd
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class ConfirmPhoneStep1ViewModel(
    userRepository: UserRepositoryImpl,
    private val errorMessageHandler: ErrorMessageHandler,
    private val confirmPhoneStorage: ConfirmPhoneStorage,
    private val confirmPhoneRepository: DataCleaner,
) : BaseViewModel() {

    /*
     * In -----------------------------------------------------------------------------------------
     */
    val phoneNumber: String = userRepository.getUser()
        ?.additionalInfo?.cpsInfo?.cleanPhone
        ?.ensurePrefix("+")
        .orEmpty()

    /*
     * Out ----------------------------------------------------------------------------------------
     */
    private val stateFactory = ConfirmPhoneStep1ViewStateFactory(phoneNumber)
    /**
     * Starts with a non-loading state, so observers see an enabled button before any request.
     */
    private val viewState = MutableStateFlow(stateFactory.buildViewState())
    /**
     * A timeout of 0 ms stops collecting the flow as soon as the LiveData has no active observer.
     */
    val state = viewState.asLiveData(coroutineContext, 0L)

    /**
     * The factory is mutable, so each change to its loading flag needs this call to reach the UI.
     */
    private fun publishViewState() {
        viewState.value = stateFactory.buildViewState()
    }

    /*
     * Actions ------------------------------------------------------------------------------------
     */
    fun requestCode() {
        launch {
            runCatching {
                stateFactory.loading = true
                publishViewState()
                // Keeps the loading button visible for at least 300 ms before the clear starts.
                delay(300)
                confirmPhoneRepository.clearData()
            }.onSuccess {
                stateFactory.loading = false
                publishViewState()

                val lastRequestCodeMs = System.currentTimeMillis()
                val model = ConfirmPhoneSavableModel(phoneNumber, lastRequestCodeMs)

                // Stored before navigation, holding the same timestamp that step 2 receives as
                // lastCodeRequest.
                confirmPhoneStorage.saveModel(model)

                postNavCommand(
                    ConfirmPhoneStep2NavCmd(
                        step2Bundle = ConfirmPhoneStep2Bundle(
                            uiPhone = phoneNumber,
                            initStep = ConfirmCodeStep.ENTER_CODE,
                            lastCodeRequest = model.lastRequestCodeMs,
                        )
                    )
                )
            }.onFailure { failure ->
                // A cancellation is only reported through its cause, if it has one
                val throwable = if (failure is CancellationException) {
                    // With no cause it returns early, so loading stays true and no error is shown.
                    failure.cause ?: return@onFailure
                } else {
                    failure
                }
                stateFactory.loading = false
                publishViewState()
                showError(errorMessageHandler.toErrorMessage(throwable))
            }
        }
    }
}
