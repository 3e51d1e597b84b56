/*
 * Abstract FormState for verification step 2 that adds a selected contact type and an input title.
 */
package app.verification2

import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import com.welteza.app.model.ContactType

abstract class VerificationStep2Base(inputModels: List<ValidatedInput2>) : FormState(inputModels) {

    abstract fun getContactType(): ContactType
    abstract fun getInputTitle(): String

}
