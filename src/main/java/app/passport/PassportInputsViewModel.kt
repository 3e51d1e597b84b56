/*
 * Form state for the passport step, built from the given inputs, that on creation passes the
 * stored order's inn and snils to isValidById for their fields. The continue button and completion
 * status both derive from allFieldsFilled. The application, field text and storage are exposed for
 * code outside the class.
 */
package app.passport

import android.app.Application
import app.livechat2.PassportIdentStorage as IdentificationStorage
import app.livechat2.PassportIdentStorage
import app.popup.LoadingButtonModel
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.toTextWrapper
import app.form.validation.ValidatedInput2

class PassportInputsViewModel(
    inputModels: List<ValidatedInput2>,
    private val application: Application,
    identificationStorage: PassportIdentStorage,
) : BaseIdentInputsViewModel(inputModels) {

    private val storage: IdentificationStorage = identificationStorage

    var allFieldsFilled: Boolean = false

    /**
     * Builds a new model on every call from the current allFieldsFilled value; the label is always
     * continue_2.
     */
    override fun getContinueButtonState(): LoadingButtonModel {
        return LoadingButtonModel(
            isLoading = allFieldsFilled,
            textWrapper = R.string.continue_2.toTextWrapper(),
            viewClickable = !allFieldsFilled
        )
    }

    init {
        // Reads the order once, at creation, so later changes in storage are not re-checked here.
        identificationStorage.getOrder().apply {
            isValidById(R.id.inn_edit_text, inn)
            isValidById(R.id.snils_edit_text, snils)
        }
    }

    override fun isComplete(): Boolean = allFieldsFilled

    /** What the continue handler reads: the application, a field's text and the stored order. */
    val app: Application get() = application
    fun fieldText(id: Int): String = getTextById(id)
    val orderStore: IdentificationStorage get() = storage
}
