/*
 * Requests a new code by calling repeatCaptcha with no captcha in a coroutine on the view model.
 * onCaptchaSuccess supplies a solved captcha instead.
 */
package app.checkcode

import android.view.View
import kotlinx.coroutines.launch

class RepeatCodeClickAction(private val fragment: CheckCodeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewModel = fragment.checkCodeViewModel
        viewModel.launch {
            viewModel.repeatCaptcha(null)
        }
    }
}
