package app.emailflow.confirm

import app.error3.ErrorViewState
import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel

/**
 * A confirm screen's form state: its title, the button and the state of the sent code.
 */
abstract class BaseConfirmViewState(inputModels: List<ValidatedInput2>) : FormState(inputModels) {
    abstract val title: String
    abstract val buttonModel: LoadingButtonModel
    abstract val isButtonEnabled: Boolean
    abstract val errorState: ErrorViewState?
    abstract val isSuccess: Boolean
    abstract val isError: Boolean
    abstract val isLoading: Boolean
}
