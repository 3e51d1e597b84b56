/*
 * Action that takes no arguments and launches setPasswordCoroutine on the fragment's view model,
 * the same work SetPasswordClickHandler does.
 */
package app.nav.regnewstep3

import com.welteza.app.ui.regNewStep3Flow.RegNewStep3Fragment
import kotlinx.coroutines.launch

class SetPasswordAction(
    private val fragment: RegNewStep3Fragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.launch {
            setPasswordCoroutine(fragment.viewModel)
        }
    }
}
