package solbeTor

import app.popup.LoadingButtonModel
import app.form.validation.FormState
import app.form.validation.ValidatedInput2 as WrapInputModel2

/**
 * Adds a loading flag and the button state derived from it.
 */
abstract class InputModels(inputModels: List<WrapInputModel2>) : InputModelsViewModel(inputModels) {

    abstract val loading: Boolean
    abstract fun getInputState(): LoadingButtonModel

    override val isLoading: Boolean get() = loading
    override val inputState: LoadingButtonModel get() = getInputState()
}

/**
 * The login-via-session form as its screen renders it: the inputs are disabled while [isLoading],
 * and the login button shows [inputState].
 */
abstract class InputModelsViewModel(inputModels: List<WrapInputModel2>) : FormState(inputModels) {
    abstract val isLoading: Boolean
    abstract val inputState: LoadingButtonModel
}
