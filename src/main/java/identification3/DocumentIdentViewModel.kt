/*
 * Drives the identification form. It owns the DocumentIdentFormState and posts it as the screen
 * state. It moves focus between document fields as they fill, validates only the fields of the
 * selected document type and ends the flow on fatal errors. The wannaContinue extension performs
 * the submit, using repository, formState and errorMessageHandler from this class.
 */
package identification3

import android.app.Application
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import app.ui.dialogs.ErrorMessageHandler
import app.impl.NavCmdPipeline
import app.repository.IdentificationRepository
import app.uicore.BaseInputViewModel
import app.form.validation.FocusAction
import app.form.validation.ValidatedInput2

class DocumentIdentViewModel(
    application: Application,
    inputModels: List<ValidatedInput2>,
    val repository: IdentificationRepository,
    val navCmdPipeline: NavCmdPipeline,
    val errorMessageHandler: ErrorMessageHandler
) : BaseInputViewModel<DocumentIdentFormState>(application) {

    /**
     * Also the base's state, so both names refer to the same instance.
     */
    val formState: DocumentIdentFormState = DocumentIdentFormState(inputModels)

    override fun getState(): DocumentIdentFormState = formState

    /**
     * Initializers and init blocks run in declaration order, so formState is already assigned when
     * this first state is posted.
     */
    init {
        postState()
    }

    override fun setFieldValue(id: Int, value: String): Boolean {
        // Focus moves only when the base accepts the value. For example, a fourth passport series
        // character moves focus to the number field, and a sixth number character clears focus
        // from it.
        if (super.setFieldValue(id, value)) {
            when (id) {
                R.id.passport_series_edit_text -> {
                    if (value.length == 4) {
                        postFocus(R.id.passport_number_edit_text, FocusAction.FOCUS)
                    }
                }
                R.id.passport_number_edit_text -> {
                    if (value.length == 6) {
                        postFocus(R.id.passport_number_edit_text, FocusAction.CLEAR_FOCUS)
                    }
                }
                R.id.snils_number_edit_text -> {
                    if (value.length == 14) {
                        postFocus(R.id.snils_number_edit_text, FocusAction.CLEAR_FOCUS)
                    }
                }
            }
        }
        return true
    }

    override fun validateAndFocus(focusStrategy: FocusAction): Boolean {
        // For PASSPORT, the number field is listed before the series field; SNILS has just its
        // number field.
        val idList = when (formState.documentType) {
            DocumentType.PASSPORT -> {
                listOf(
                    R.id.passport_number_edit_text,
                    R.id.passport_series_edit_text
                )
            }
            DocumentType.SNILS -> {
                listOf(R.id.snils_number_edit_text)
            }
        }
        val validateIdsAndFocus = validateIdsAndFocus(idList, focusStrategy)
        return validateIdsAndFocus
    }

    fun emitErrorAndFinish(navCmd: ErrorDialogNavCmd) {
        // The error dialog goes through the pipeline's delayed navigation with 200 and a null
        // third argument, while AuthFinishNavCmd is posted directly.
        navCmdPipeline.navigateDelayed(navCmd, 200, null)
        postNavCommand(AuthFinishNavCmd)
    }

}
