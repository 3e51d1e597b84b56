package solbeTor

import app.popup.LoadingButtonModel
import app.form.validation.FormState
import app.form.validation.ValidatedInput2 as WrapInputModel2

/**
 * Adds a loading flag and the button state derived from it.
 */
abstract class InputModels(inputModels: List<WrapInputModel2>) : InputModelsViewModel(inputModels) {

    abstract val loading: Boolean
    override val isLoading: Boolean get() = loading
}

/**
 * The login-via-session form as its screen renders it: the inputs are disabled while [isLoading],
 * and the login button shows [getInputState].
 */
abstract class InputModelsViewModel(inputModels: List<WrapInputModel2>) : FormState(inputModels) {
    abstract val isLoading: Boolean
    abstract fun getInputState(): LoadingButtonModel
}
