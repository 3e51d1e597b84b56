/*
 * Watches LiveData values and reacts by the kind given at construction. Kind 0 shows a non-null
 * message as a long Toast. Any other kind passes a received code to the SMS view model. Null
 * values do nothing in either branch.
 */
package app.impl

import android.widget.Toast
import androidx.lifecycle.Observer
import app.auth.code.SmsActionViewModel
import com.welteza.app.bet.R

class LiveDataObserver(
    private val kind: Int,
    private val target: Any,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The casts here and in the other branch fail at runtime if target does not match
                // kind.
                val dispatcher = target as ErrorMessageDispatcher
                val message = value as String?
                message?.let { m ->
                    Toast.makeText(dispatcher.app, m, Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                val viewModel = target as SmsActionViewModel
                val code = value as String?
                code?.let { c ->
                    viewModel.pushCodeTimer.stopCountDown()
                    // Any non-null code stops the countdown. The field is filled and sending
                    // retried only when a send-code response exists and the code field is still
                    // empty.
                    if (c.isNotBlank()) {
                        val viewState = viewModel.smsActionViewState
                        if (viewState.hasSendCodeResponse != null &&
                            viewState.getFieldValue(R.id.code_edit_text).isBlank()
                        ) {
                            viewModel.setFieldValue(R.id.code_edit_text, c)
                            viewState.isCaptchaRequired = true
                            viewModel.retrySendCode()
                        }
                    }
                }
            }
        }
    }
}
