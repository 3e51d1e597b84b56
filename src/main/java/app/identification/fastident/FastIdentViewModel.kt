/*
 * Drives a date-of-birth form that places a fast identification order. wannaContinue2 reads the
 * field and has fetchIdentInfo parse it with dateFormat and send the order through
 * identificationRepository. It then refreshes the user and navigates to the after-order command.
 * fetchIdentInfo and handleError turn failures into phone confirmation or an error dialog.
 * inputFields.valid acts as a busy flag, and each change to it is followed by postState so
 * observers see it.
 */
package app.identification.fastident

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.contract.NavCmdSink
import app.ui.dialogs.ErrorMessageHandler
import app.form.validation.FocusAction
import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.repository.IdentificationRepository
import app.repository.UserRepository2
import app.uicore.BaseInputViewModel
import app.uicore.SingleLiveEvent
import app.util.createDateOnlyFormat
import app.util.parseTimestamp
import app.verification3.IdentInfo
import app.verification3.IdentMethod
import com.welteza.app.bet.R
import com.welteza.app.model.exception.NeedCloseIdentException
import com.welteza.app.model.getAfterOrderNavCmd
import com.welteza.app.model.navCmd.ConfirmPhoneNavCmd
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.work.ruapicpsv.model.PhoneNotVerifiedException
import java.text.SimpleDateFormat
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

/**
 * getState hands the base class the same inputFields instance this class mutates, so postState
 * publishes those mutations.
 */
class FastIdentViewModel(
    application: Application,
    inputModels: List<ValidatedInput2>,
    private val userRepository: UserRepository2,
    private val navCmdPipeline: NavCmdSink,
    private val errorMessageHandler: ErrorMessageHandler,
    private val identificationRepository: IdentificationRepository,
) : BaseInputViewModel<DateOfBirthState>(application) {

    /**
     * parseTimestamp reads the typed text through this format in fetchIdentInfo, on every submit.
     */
    val dateFormat: SimpleDateFormat = createDateOnlyFormat()
    /**
     * Built once over the supplied input models and the user repository; it holds the date text
     * and the valid flag read and written below.
     */
    val inputFields = InitialDateOfBirthState(
        inputModels,
        userRepository,
    )
    override fun getState(): DateOfBirthState = inputFields

    val timerLiveData = SingleLiveEvent<Long>()
    /**
     * Same object as timerLiveData, so both names observe the same events.
     */
    val timerData: SingleLiveEvent<Long> = timerLiveData

    /**
     * Publishes the initial state before asking for delayed focus on the date field.
     */
    init {
        postState()
        focusAfterDelay(R.id.date_of_birth_edit_text)
    }

    /**
     * isValid goes true while the request runs and back to false on each handled outcome.
     * Exceptions thrown inside the block are passed to handleError, which clears the flag.
     */
    fun wannaContinue2() {
        viewModelScope.launch {
            runCatching {
                inputFields.valid = true
                postState()
                val dateText = inputFields.getTextById(R.id.date_of_birth_edit_text)
                // A null result means fetchIdentInfo already reported the failure or opened phone
                // confirmation, so the block stops here without touching the flag again.
                val identData = fetchIdentInfo(dateText) ?: return@runCatching
                // The profile is refreshed before navigating; if this throws, onFailure reports it
                // and no navigation happens.
                userRepository.fetchData()
                inputFields.valid = false
                postState()
                // Navigation goes straight to the pipeline, and only afterwards is the dialog
                // dismissed through postNavCommand.
                navCmdPipeline.navigate(identData.getAfterOrderNavCmd(IdentMethod.FAST))
                postNavCommand(DismissDialogNavCmd())
            }.onFailure { handleError(it, false) }
        }
    }

    /**
     * Returns the order result, or null after handling the failure itself; it does not rethrow
     * what it catches, so onFailure in wannaContinue2 only sees errors from the later steps.
     */
    private suspend fun fetchIdentInfo(dateText: String): IdentInfo? {
        return try {
            val timestamp = parseTimestamp(dateText, dateFormat)
            identificationRepository.sendFastIdentOrder(timestamp)
        } catch (t: Throwable) {
            // An unverified phone clears the flag and opens phone confirmation instead of an error
            // dialog.
            if (t is PhoneNotVerifiedException) {
                val navCmd = ConfirmPhoneNavCmd()
                inputFields.valid = false
                postState()
                navCmdPipeline.navigate(navCmd)
                postNavCommand(DismissDialogNavCmd())
            } else if (t is NeedCloseIdentException) {
                // The wrapped cause is reported with close set, so its error dialog is navigated
                // and the current dialog dismissed.
                handleError(t.cause, true)
            } else {
                handleError(t, false)
            }
            null
        }
    }

    /**
     * Cancellation returns before the flag is cleared or any dialog is shown. With close false the
     * dialog is posted through postNavCommand; with close true it goes to the pipeline, followed
     * by a dismiss command.
     */
    private fun handleError(error: Throwable, close: Boolean) {
        when (error) {
            is CancellationException -> return
        }
        inputFields.valid = false
        postState()
        val errorDialogNavCmd = ErrorDialogNavCmd(errorMessageHandler.toErrorMessage(error))
        if (close) {
            navCmdPipeline.navigate(errorDialogNavCmd)
            postNavCommand(DismissDialogNavCmd())
        } else {
            postNavCommand(errorDialogNavCmd)
        }
    }

    /**
     * Always returns true, whatever the base call returned; focus is cleared only when the base
     * call accepted the value.
     */
    override fun setFieldValue(id: Int, value: String): Boolean {
        // Ten characters make a complete date of birth, so the field gives up focus
        if (super.setFieldValue(id, value) && id == R.id.date_of_birth_edit_text && value.length == 10) {
            postFocus(R.id.date_of_birth_edit_text, FocusAction.CLEAR_FOCUS)
        }
        return true
    }
}
