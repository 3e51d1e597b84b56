/*
 * Click listener that ignores its view and launches setPasswordCoroutine on the fragment's view
 * model, with each click starting its own coroutine.
 */
package app.nav.regnewstep3

import android.view.View
import com.welteza.app.ui.regNewStep3Flow.RegNewStep3Fragment
import kotlinx.coroutines.launch

class SetPasswordClickHandler(
    private val fragment: RegNewStep3Fragment
) : (@Suppress("UNUSED_PARAMETER") View) -> Unit {

    override fun invoke(v: View) {
        fragment.viewModel.launch {
            setPasswordCoroutine(fragment.viewModel)
        }
    }
}
