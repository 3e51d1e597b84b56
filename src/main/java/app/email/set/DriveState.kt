package app.email.set

import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel

/**
 * The set-e-mail form's state: what its screen reads for the two steps, the subtitle and the
 * button.
 */
abstract class DriveState(inputModels: List<ValidatedInput2>) : FormState(inputModels) {
    abstract fun isStep1Active(): Boolean
    abstract fun isStep2Active(): Boolean
    abstract fun getButtonState(): LoadingButtonModel
    abstract fun isOnStep1(): Boolean
    abstract fun isOnStep2(): Boolean
    abstract fun isLoading(): Boolean
    abstract fun isInputValid(): Boolean

    /** The form is valid when the current step's fields are. */
    override fun isValid() = isInputValid()
    abstract fun getSubtitle(): String

    fun getText(id: Int) = getTextById(id)

    /** Validates every input but the given ones. */
    fun isValidExcept(ids: Collection<Int>) = isValidExcept(ids.toList())
}
