/*
 * A zero-argument function object that forwards to the fragment's view model wannaLogin.
 */
package solbeTor

import com.welteza.app.ui.solbeTor.SolbeTorFragment

class WannaLoginCallback(
    private val fragment: SolbeTorFragment,
) : () -> Unit {
    override fun invoke(): Unit =
        fragment.viewModel.wannaLogin()
}
