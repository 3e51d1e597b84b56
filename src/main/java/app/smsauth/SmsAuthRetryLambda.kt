/*
 * No-argument callback that also makes the fragment's view model retry sending the code.
 */
package app.smsauth

import com.welteza.app.ui.smsAuthFlow.SmsAuthFragment

internal class SmsAuthRetryLambda(private val fragment: SmsAuthFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.retrySendCode()
    }
}
