/*
 * Holds the mutable state of the step: the view model sets the loading flag, captcha token and
 * captcha state, and the button and busy flag are rebuilt from those fields on every read.
 */
package app.zaldatia

import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.toTextWrapper

class RecoveryStep2Delegate(
    val phone: String,
    inputModels: List<ValidatedInput2>,
) : RecoveryStep2Base(inputModels) {

    var isLoading = false
    var captchaToken = ""
    override var captchaState: CaptchaState = CaptchaState.Loading

    /**
     * The button can be clicked only once a captcha image has loaded and no submit is running.
     */
    override val button: LoadingButtonModel
        get() = LoadingButtonModel(
            isLoading = isLoading,
            textWrapper = R.string.next.toTextWrapper(),
            viewClickable = captchaState is CaptchaState.Success && !isLoading
        )

    override val isBusy: Boolean
        get() {
            // loading or captcha isn't success
            if (isLoading || captchaState !is CaptchaState.Success) return true

            return false
        }

    /**
     * Empties the token and marks the captcha failed, so the button stays disabled until a new
     * image loads.
     */
    fun resetCaptcha() {
        captchaToken = ""
        captchaState = CaptchaState.Error
    }

}
