package solbeTor

import app.popup.LoadingButtonModel
import solbeTor.InputModelsViewModel
import validation.WrapInputModel2

/**
 * Adds a loading flag and the button state derived from it.
 */
abstract class InputModels(inputModels: List<WrapInputModel2>) : InputModelsViewModel(inputModels) {

    abstract val loading: Boolean
    abstract fun getInputState(): LoadingButtonModel
}
