/*
 * Click handler that opens deposit payments with isDeposit false, passing the fragment bundle's
 * hideOrdinarStrategy.
 */
package app.filter

import android.view.View
import com.welteza.app.ui.lineFlow.LineFragment

class HideOrdinarClick(private val fragment: LineFragment) : (View) -> Unit {

    override operator fun invoke(view: View) {
        fragment.viewModel.toolbarBalanceViewModel.openDepositPayments(
            isDeposit = false,
            hideOrdinarStrategy = fragment.ixreRenBundle.hideOrdinarStrategy,
        )
    }

}
