/*
 * Holds the passport identification form: DalriDexInputState keeps the field values, loading flag
 * and public-official answer, and getState hands that same object to BaseInputViewModel. Field
 * edits pass through setFieldValue, which moves focus to the next passport field once an entry
 * reaches its full length. The order built from the form is written to PassportIdentStorage when
 * the view model is cleared, and an error dialog is always paired with an AuthFinishNavCmd.
 */
package app.dalridex

import android.app.Application
import app.error.ReportingErrorMapper
import app.form.validation.FocusAction
import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.impl.NavCmdPipeline
import com.welteza.app.repository.impl.IdentificationRepositoryImpl
import app.livechat2.PassportIdentStorage
import app.uicore.BaseInputViewModel
import app.uicore.SingleLiveEvent
import app.util.DateFormats
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.navCmd.ErrorDialogNavCmd

class DalriDexIdentViewModel(
    application: Application,
    val errorMessageHandler: ReportingErrorMapper,
    val navCmdPipeline: NavCmdPipeline,
    val repository: IdentificationRepositoryImpl,
    val storage: PassportIdentStorage,
    inputModels: List<ValidatedInput2>
) : BaseInputViewModel<DalriDexInputBase>(application) {

    val dateFormat = DateFormats.createDateOnlyFormat()

    val inputState = DalriDexInputState(inputModels)
    /**
     * inputStateHolder is the same instance as inputState, so getState and direct users of
     * inputState share one state object.
     */
    private val inputStateHolder = inputState

    val birthdayTimestamp = SingleLiveEvent<Long>()
    /**
     * Same event object as birthdayTimestamp under a second name; DateOfBirthClickListener posts
     * to it.
     */
    val birthdayTimestampLive: SingleLiveEvent<Long> = birthdayTimestamp

    override fun getState(): DalriDexInputBase {
        return inputStateHolder
    }


    override fun onCleared() {
        super.onCleared()
        storage.setOrder(inputState.toOrder())
    }


    fun openErrorDialogAndFinish(dialogNavCmd: ErrorDialogNavCmd) {
        // The dialog command goes through navCmdPipeline with a 200 ms delay, while
        // AuthFinishNavCmd is posted right away.
        navCmdPipeline.navigateDelayed(dialogNavCmd, 200, null)
        postNavCommand(AuthFinishNavCmd)
    }


    /**
     * Declared after inputState and inputStateHolder, so both are initialised by the time
     * postState runs.
     */
    init {
        postState()
    }

    /**
     * Returns true whether or not the base class accepted the value; focus changes only when it
     * did.
     */
    override fun setFieldValue(fieldId: Int, value: String): Boolean {
        if (super.setFieldValue(fieldId, value)) {
            val order = inputState.toOrder()
            when (fieldId) {
                R.id.date_of_birth_edit_text -> {
                    // Only a full 10-character date moves focus: to the series if it is not 4
                    // characters, else to the number if it is not 6, else back to the series.
                    if (value.length == 10) {
                        when {
                            order.passportSeries.length != 4 -> {
                                postFocus(R.id.passport_series_edit_text, FocusAction.FOCUS_AND_SCROLL)
                            }
                            order.passportNumber.length != 6 -> {
                                postFocus(R.id.passport_number_edit_text, FocusAction.FOCUS_AND_SCROLL)
                            }
                            else -> {
                                postFocus(R.id.passport_series_edit_text, FocusAction.FOCUS_AND_SCROLL)
                            }
                        }
                    }
                }

                R.id.passport_series_edit_text -> {
                    // A complete 4-character series moves focus to the number field without
                    // scrolling.
                    if (value.length == 4) {
                        postFocus(R.id.passport_number_edit_text, FocusAction.FOCUS)
                    }
                }

                R.id.passport_number_edit_text -> {
                    // A complete 6-character number clears focus from that field.
                    if (value.length == 6) {
                        postFocus(R.id.passport_number_edit_text, FocusAction.CLEAR_FOCUS)
                    }
                }
            }
        }
        return true
    }
}
