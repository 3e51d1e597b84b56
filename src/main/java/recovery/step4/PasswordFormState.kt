/*
 * Holds the recovery password form and one flag that marks a running submit; while it is true, the
 * done button is built as loading and not clickable.
 */
package recovery.step4

import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.toTextWrapper

class PasswordFormState(inputModels: List<ValidatedInput2>) : BaseFormState(inputModels) {

    var submitEnabled: Boolean = false

    override fun buildState(): LoadingButtonModel {
        return LoadingButtonModel(
            viewClickable = !submitEnabled,
            textWrapper = R.string.done.toTextWrapper(),
            isLoading = submitEnabled
        )
    }

    override fun isSubmitEnabled(): Boolean {
        return submitEnabled
    }
}
