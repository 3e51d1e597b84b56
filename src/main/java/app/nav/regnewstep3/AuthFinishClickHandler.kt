/*
 * Click listener that ignores the clicked view and posts AuthFinishNavCmd through the fragment's
 * view model, which it reads at click time.
 */
package app.nav.regnewstep3

import android.view.View
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.ui.regNewStep3Flow.RegNewStep3Fragment

class AuthFinishClickHandler(
    private val fragment: RegNewStep3Fragment
) : (@Suppress("UNUSED_PARAMETER") View) -> Unit {

    override fun invoke(v: View) {
        fragment.viewModel.postNavCommand(AuthFinishNavCmd)
    }
}
