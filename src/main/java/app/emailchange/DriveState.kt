package app.emailchange

import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel

/**
 * The e-mail change form's state: what its screen reads for the two steps, the title and the
 * button.
 */
abstract class DriveState(inputModels: List<ValidatedInput2>) : FormState(inputModels) {
    abstract fun getNextButton(): LoadingButtonModel
    abstract fun getTitle(): String
    abstract fun isStep1Active(): Boolean
    abstract fun isStep2Active(): Boolean
    abstract fun isStep2Ready(): Boolean
    abstract fun isInProgress(): Boolean
    abstract fun isStep1(): Boolean
    abstract fun isStep2(): Boolean
    abstract fun isStep2Visible(): Boolean

    /** Validates every input but the listed ones. */
    fun isValidExcept(withoutInputIds: Collection<Int>) = isValidExcept(withoutInputIds.toList())
}
