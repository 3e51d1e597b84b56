/*
 * A click handler that ignores the clicked view and forwards to the fragment's view model
 * wannaLogin.
 */
package solbeTor

import android.view.View
import com.welteza.app.ui.solbeTor.SolbeTorFragment

class WannaLoginClickListener(
    private val fragment: SolbeTorFragment,
) : (View) -> Unit {
    override fun invoke(view: View): Unit =
        fragment.viewModel.wannaLogin()
}
