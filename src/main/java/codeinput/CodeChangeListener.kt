package codeinput

import com.bellato.smsconfirmationview.SmsConfirmationView
import com.welteza.app.uiCore.widget.CodeEditTextWrapper

/**
 * Passes each code change of CodeEditTextWrapper's code view to the listener, and runs the
 * wrapper's onCompleteAction once the code is complete.
 */
class CodeChangeListener(
    private val listener: (String) -> Unit,
    private val wrapper: CodeEditTextWrapper,
) : SmsConfirmationView.OnChangeListener {
    override fun onCodeChange(code: String, isComplete: Boolean) {
        listener(code)
        if (isComplete) wrapper.onCompleteAction()
    }
}
