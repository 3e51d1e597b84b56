/*
 * Reports a deposit click for the match screen to analytics, then asks the view model to navigate
 * to deposit payments, with HideOrdinarStrategy.UI passed on the command.
 */
package app.match.toolbar

import android.view.View
import app.analytics2.ClickDepositEvent
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import com.welteza.app.ui.matchFlow.MatchFragment
import com.welteza.app.ui.matchFlow.MatchViewModel
import kotlin.jvm.internal.Lambda

class MatchDepositClickListener(private val fragment: MatchFragment) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment.viewModel) {
            appReport.report(ClickDepositEvent(MatchViewModel.SCREEN))
            postNavCommand(DepositPaymentsNavCmd(hideOrdinarStrategy = HideOrdinarStrategy.UI))
        }
    }
}
