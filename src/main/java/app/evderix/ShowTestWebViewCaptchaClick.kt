/*
 * On click, posts the shared captcha navigation command to the view model. It does nothing while
 * that command is null.
 */
package app.evderix

import android.view.View
import com.welteza.app.model.testWebViewCaptchaNavCmd
import com.welteza.app.ui.branoRelFlow.BranoRelFragment

class ShowTestWebViewCaptchaClick(
    private val fragment: BranoRelFragment
) : (View) -> Unit {

    override fun invoke(v: View) {
        val viewModel = fragment.viewModel
        testWebViewCaptchaNavCmd?.let { viewModel.postNavCommand(it) }
    }
}
