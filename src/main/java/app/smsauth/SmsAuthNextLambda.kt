/*
 * Click handler that makes the fragment's view model retry sending the code.
 */
package app.smsauth

import android.view.View
import com.welteza.app.ui.smsAuthFlow.SmsAuthFragment

internal class SmsAuthNextLambda(private val fragment: SmsAuthFragment) : (View) -> Unit {

    override fun invoke(
        v: View,
    ) {
        fragment.viewModel.retrySendCode()
    }
}
