/*
 * On a click, launches a coroutine on the view model that calls sendCode with null.
 */
package app.regstep1

import android.view.View
import com.welteza.app.ui.regNewStep1Flow.RegNewStep1Fragment
import kotlinx.coroutines.launch

class SubmitClickHandler(private val fragment: RegNewStep1Fragment) : (View) -> Unit {
    override fun invoke(v: View) {
        val viewModel = fragment.viewModel
        viewModel.launch {
            viewModel.sendCode(null)
        }
    }
}
