/*
 * Builds the two button models of an SMS code entry screen from mutable flags that callers set: a
 * top continue button and a bottom resend button with a countdown. Both buttons stop taking clicks
 * while isSendingCode reports a send or load in progress. Subclasses supply the input hint.
 */
package app.auth.code

import android.app.Application
import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel
import app.util.formatMinutesSeconds
import app.util.getStringOrEmpty
import com.welteza.app.bet.R
import com.welteza.app.model.Captcha
import com.welteza.app.model.SendCodeResponse
import com.welteza.app.model.textWrapper.toTextWrapper

abstract class SmsCodeInputModel<T>(
    application: Application,
    inputModels: List<ValidatedInput2>
) : SmsActionBaseViewModel<T>(inputModels) {

    var captcha: Captcha? = null
    var captchaRequired = false
    var loading = false
    var sendCodeResponse: SendCodeResponse? = null
    var sendingCode = false
    /**
     * Seconds left before a resend is allowed. The resend button is enabled, and shows the plain
     * label, only when this is exactly 0.
     */
    var resendTimeoutSeconds = 180L
    var timerEnabled = true

    val sendAgainText = application.getStringOrEmpty(R.string.send_sms_code_again)
    val smsHintText = application.getString(R.string.login_code_from_sms_hint)
    val pushHintText = application.getString(R.string.login_code_from_push_hint)

    abstract fun getInputHint(): String

    /** Sets the field [id] to what [compute] makes of its current value. */
    fun put(id: Int, compute: (String?) -> String) = isValidById(id, compute(models.find { it.type == id }?.value))

    /**
     * The spinner follows only sendingCode, but clickability also drops while loading. So
     * loading=true with sendingCode=false shows an idle yet unclickable button.
     */
    override fun getTopModel(): LoadingButtonModel {
        return LoadingButtonModel(
            isLoading = sendingCode,
            textWrapper = R.string.continue_2.toTextWrapper(),
            viewClickable = !isSendingCode(),
        )
    }

    override fun getBottomModel(): LoadingButtonModel {
        // No code has been requested yet, so there is nothing to resend
        return if (sendCodeResponse == null) {
            LoadingButtonModel.EMPTY
        } else {
            // With 90 seconds left the button is disabled and reads sendAgainText followed by the
            // formatted 90 in parentheses. At 0 it becomes enabled, and clickable unless a send or
            // load is running.
            LoadingButtonModel(
                enabled = resendTimeoutSeconds == 0L,
                isLoading = loading,
                textWrapper = if (resendTimeoutSeconds == 0L) {
                    sendAgainText.toTextWrapper()
                } else {
                    val remainingTime = resendTimeoutSeconds.toInt().formatMinutesSeconds()
                    "${sendAgainText} ($remainingTime)".toTextWrapper()
                },
                viewClickable = resendTimeoutSeconds == 0L && !isSendingCode(),
            )
        }
    }

    override fun isSendingCode(): Boolean {
        return sendingCode || loading
    }
}
