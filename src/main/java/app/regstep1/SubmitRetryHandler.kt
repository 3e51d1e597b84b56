/*
 * Retry action that takes no view and, like the submit click, launches sendCode(null).
 */
package app.regstep1

import com.welteza.app.ui.regNewStep1Flow.RegNewStep1Fragment
import kotlinx.coroutines.launch

class SubmitRetryHandler(private val fragment: RegNewStep1Fragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.launch {
            viewModel.sendCode(null)
        }
    }
}
