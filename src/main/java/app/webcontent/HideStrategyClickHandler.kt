/*
 * Click handler opening deposit payments through wgHelper, passing true and the bundle's
 * hideOrdinarStrategy.
 */
package app.webcontent

import android.view.View

internal class HideStrategyClickHandler(private val host: WebGameFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        host.webGameViewModel.wgHelper.openDepositPayments(true, host.ixreRenBundle.hideOrdinarStrategy)
    }
}
