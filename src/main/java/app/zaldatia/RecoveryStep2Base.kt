/*
 * Abstract form state for the second recovery step, adding captcha status, a submit button model
 * and a busy flag to the validated inputs.
 */
package app.zaldatia

import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel

abstract class RecoveryStep2Base(inputModels: List<ValidatedInput2>) : FormState(inputModels) {

    abstract val captchaState: CaptchaState
    abstract val button: LoadingButtonModel

    abstract val isBusy: Boolean

}
