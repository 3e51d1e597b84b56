/*
 * Runs a two-stage phone confirmation screen. While codeStep is REQUEST_CODE, resendCode calls
 * requestCode, which clears repository data and starts a 180-second resend countdown that also
 * switches the step to ENTER_CODE. In ENTER_CODE, resendCode checks the code, refreshes the user's
 * ident info and sends a fast-ident order, in that order, and stops at the first false or null
 * result. It finishes auth only if all three succeed. Every step writes to the one shared state
 * builder and publishes it with postState, and failures go through handleError.
 */
package app.args.confirmphone

import android.app.Application
import app.impl.NavCmdPipeline
import app.impl.NavCmdPipeline as NavCmdPipelineImpl
import app.livechat2.ConfirmPhoneStorage
import app.form.validation.FocusAction
import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.repository.DataCleaner
import app.repository.IdentificationRepository
import app.repository.UserRepository2
import app.repository.impl.ConfirmPhoneRepositoryImpl
import com.welteza.app.repository.impl.IdentificationRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.ConfirmPhoneSavableStorage
import app.ui.dialogs.ErrorMessageHandler
import app.error.ReportingErrorMapper
import app.uicore.BaseInputViewModel
import app.util.AndroidUtils
import com.welteza.app.bet.R
import com.welteza.app.model.ConfirmCodeStep
import com.welteza.app.model.ConfirmPhoneStep2Bundle
import com.welteza.app.model.Timer
import com.welteza.app.model.exception.NeedCloseIdentException
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.navCmd.ChooseIdentNavCmd
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.welteza.app.model.navCmd.FastIdenNavCmd
import com.work.networkext.exceptions.NoResponseDataException
import com.work.ruapicpsv.model.IncorrectCodeException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class ConfirmPhoneStep2ViewModel(
    inputModels: List<ValidatedInput2>,
    private val application: Application,
    private val bundle: ConfirmPhoneStep2Bundle,
    navCmdPipeline: NavCmdPipelineImpl,
    userRepository: UserRepositoryImpl,
    errorMessageHandler: ReportingErrorMapper,
    confirmPhoneStorage: ConfirmPhoneSavableStorage,
    confirmPhoneRepository: ConfirmPhoneRepositoryImpl,
    identificationRepository: IdentificationRepositoryImpl,
) : BaseInputViewModel<ViewStateBuilder>(application) {

    /**
     * The constructor takes concrete implementations, but these fields keep them only as their
     * interface types, so the rest of the class uses only interface members.
     */
    private val navCmdPipeline: NavCmdPipeline = navCmdPipeline
    private val userRepository: UserRepository2 = userRepository
    private val errorMessageHandler: ErrorMessageHandler = errorMessageHandler
    private val confirmPhoneStorage: ConfirmPhoneStorage = confirmPhoneStorage
    private val confirmPhoneRepository: DataCleaner = confirmPhoneRepository
    private val identificationRepository: IdentificationRepository = identificationRepository

    private val state = ConfirmPhoneStep2ViewStateBuilder(application, inputModels)

    /**
     * This is the same object as state, so a write through either one is what getState returns.
     */
    private val viewState = state

    override fun getState(): ViewStateBuilder = viewState

    private val resendTimer = Timer(coroutineScope = this)

    init {
        // REQUEST_CODE leaves the step and the timer untouched, so the screen opens waiting for a
        // code request.
        when (bundle.initStep) {
            ConfirmCodeStep.REQUEST_CODE -> Unit

            ConfirmCodeStep.ENTER_CODE -> {
                // resume the countdown from the last code request
                val lastCodeRequestTimeInMs = bundle.lastCodeRequest
                // A resend opens 180000 ms after the last request. For example, if the last
                // request was at T and now is T+60000, the countdown starts with 120000 ms left.
                val resendIsAvailableAtInMs = lastCodeRequestTimeInMs + 180000L
                val diffTimeInMs = resendIsAvailableAtInMs - System.currentTimeMillis()

                startResendTimer(diffTimeInMs)
            }
        }
        // The initial state is published for both steps, so the countdown fields set by
        // startResendTimer appear at once.
        postState()
    }

    fun resendCode() {
        when (state.codeStep) {
            ConfirmCodeStep.REQUEST_CODE -> {
                requestCode()
            }

            ConfirmCodeStep.ENTER_CODE -> {
                // The check chain runs only when focusAndScroll returns true.
                if (focusAndScroll()) {
                    launch {
                        state.isLoading = true
                        postState()

                        // A false or null result ends the coroutine here, because each helper's
                        // catch block has already reported any thrown error.
                        if (!checkCode()) return@launch
                        getIdentInfoV2AfterRefreshUser() ?: return@launch
                        fetchIdentInfo() ?: return@launch

                        state.isLoading = false
                        postState()
                        postNavCommand(AuthFinishNavCmd)
                    }
                }
            }
        }
    }

    fun requestCode() {
        launch {
            try {
                state.isLoading = true
                postState()

                confirmPhoneRepository.clearData()

                state.isLoading = false
                // isLoading is cleared before the timer starts, so the single postState below
                // publishes both the idle state and the ENTER_CODE step.
                startResendTimer(180000L)
                postState()
            } catch (e: Throwable) {
                // The error is shown in place with no navigation, so the user stays on the screen
                // and can request again.
                handleError(e, navigateFromErrorDialog = false)
            }
        }
    }

    /**
     * The typed code is passed to removeByKey. The result is true only if that call completes. An
     * IncorrectCodeException marks the code field, and any other error goes to handleError.
     */
    private suspend fun checkCode(): Boolean = try {
        confirmPhoneRepository.removeByKey(state.getTextById(R.id.code_edit_text))
        true
    } catch (errorWithMessage: IncorrectCodeException) {
        state.isLoading = false
        postState()

        val errorMessage = AndroidUtils.getStringOrEmpty(application, R.string.validation_sms_code_not_correct)

        // If no model has the code field's id, the message is simply not set.
        viewState.models
            .firstOrNull { it.type == R.id.code_edit_text }
            ?.errorMessage = errorMessage
        postState()
        // Focus moves to the code field after the error state is posted, so the user can retype
        // the code.
        postFocus(
            R.id.code_edit_text,
            FocusAction.FOCUS
        )
        false
    } catch (e: Throwable) {
        handleError(e, navigateFromErrorDialog = false)
        false
    }

    private suspend fun getIdentInfoV2AfterRefreshUser() = try {
        // A null fetch result becomes NoResponseDataException, so it takes the same path as other
        // failures: an error dialog, then auth finish.
        val user = userRepository.fetchData() ?: throw NoResponseDataException()
        user.additionalInfo.cpsInfo.identInfo
    } catch (e: Throwable) {
        handleError(e, navigateFromErrorDialog = true)
        null
    }

    /**
     * The result is sendFastIdentOrder's value. On failure it is null, after the error has been
     * reported or the flow redirected.
     */
    private suspend fun fetchIdentInfo() = try {
        identificationRepository.sendFastIdentOrder(null)
    } catch (e: Throwable) {
        if (e is NeedCloseIdentException) {
            handleError(e.cause, navigateFromErrorDialog = true)
        } else {
            // For errors other than NeedCloseIdentException, FastIdenNavCmd is scheduled 200 ms
            // later, while ChooseIdentNavCmd is posted right away.
            navCmdPipeline.navigateDelayed(FastIdenNavCmd, 200L, null)
            postNavCommand(ChooseIdentNavCmd)
        }
        null
    }

    private fun handleError(
        e: Throwable,
        navigateFromErrorDialog: Boolean
    ) {
        // A cancellation leaves the loading flag and the screen as they are.
        if (e is CancellationException) {
            // ignore
        } else {
            state.isLoading = false
            postState()

            val errorMessage = errorMessageHandler.toErrorMessage(e)

            if (navigateFromErrorDialog) {
                // The error dialog is delayed 200 ms, while AuthFinishNavCmd is posted
                // immediately.
                navCmdPipeline.navigateDelayed(ErrorDialogNavCmd(errorMessage), 200L, null)

                postNavCommand(AuthFinishNavCmd)
            } else {
                showError(errorMessage)
            }
        }
    }

    /**
     * This sets the step and the counting flag but posts nothing itself. The callers in init and
     * requestCode publish the state afterwards.
     */
    private fun startResendTimer(diffTimeInMs: Long) {
        state.codeStep = ConfirmCodeStep.ENTER_CODE
        state.isCounting = true

        // onFinal clears isCounting. onNewTimerDiff publishes the seconds left from diffSec.
        resendTimer.startCountDown(
            onFinal = {
                state.isCounting = false
                postState()
            },
            milliseconds = diffTimeInMs,
            onNewTimerDiff = { diffTime ->
                state.secondsLeft = diffTime.diffSec
                postState()
            },
        )
    }
}
