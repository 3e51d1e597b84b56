/*
 * Click handler that makes the fragment's view model resend the code with a null argument.
 */
package app.smsauth

import android.view.View
import com.welteza.app.ui.smsAuthFlow.SmsAuthFragment

internal class SmsAuthCodeLambda(private val fragment: SmsAuthFragment) : (View) -> Unit {

    override fun invoke(
        v: View,
    ) {
        fragment.viewModel.sendRepeatCode(null)
    }
}
