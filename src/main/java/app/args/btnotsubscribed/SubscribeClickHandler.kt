/*
 * A click listener that starts wannaSubscribe through the fragment's view model. The clicked view
 * is not read.
 */
package app.args.btnotsubscribed

import android.view.View
import com.welteza.app.ui.betaTestFlow.notSubscribed.BTNotSubscribedFragment
import kotlinx.coroutines.launch

class SubscribeClickHandler(private val fragment: BTNotSubscribedFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val vm = fragment.viewModel
        vm.launch { wannaSubscribe(vm) }
    }
}
