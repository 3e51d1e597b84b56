/*
 * Click handler that asks the live matches coordinator to open deposit payments, passing false and
 * the UI strategy.
 */
package app.livematches

import android.view.View
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.ui.liveFlow.LiveFragment

internal class HideOrdinarClickListener(private val fragment: LiveFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment) {
            viewModel.liveMatchesCoordinator.openDepositPayments(false, HideOrdinarStrategy.UI)
        }
    }
}
